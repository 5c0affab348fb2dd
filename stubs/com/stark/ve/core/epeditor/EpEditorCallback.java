// Stand-in for the maker's video editor library (not served): passes EpEditor results to an EditorListener.
package com.stark.ve.core.epeditor;

import android.os.Handler;
import android.os.Looper;

import com.stark.ve.core.EditorListener;

import java.io.File;

import VideoHandle.OnEditorListener;

/**
 * Hands the callbacks of one {@link VideoHandle.EpEditor} run to an {@link EditorListener} on the
 * main thread, and deletes the temporary file (if any) when the run ends. On failure the partly
 * written output is deleted too.
 */
public class EpEditorCallback implements OnEditorListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EditorListener listener;
    private final String outPath;
    private final String tmpFilePath;

    /**
     * @param editor      the editor that started the run (not needed by this stand-in)
     * @param outPath     file that onSuccess reports
     * @param tmpFilePath file to delete when the run ends, or null
     */
    public EpEditorCallback(EpVideoEditor editor, EditorListener listener, String outPath, String tmpFilePath) {
        this.listener = listener;
        this.outPath = outPath;
        this.tmpFilePath = tmpFilePath;
    }

    @Override
    public void onSuccess() {
        deleteFile(tmpFilePath);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(outPath);
                }
            }
        });
    }

    @Override
    public void onFailure() {
        deleteFile(tmpFilePath);
        deleteFile(outPath);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed("ffmpeg could not edit the video");
                }
            }
        });
    }

    @Override
    public void onProgress(float progress) {
        final int percent = Math.max(0, Math.min(100, Math.round(progress * 100)));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(percent);
                }
            }
        });
    }

    private static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}

// Stand-in for the EpMedia "VideoHandle" library's listener (not served): callbacks of one ffmpeg run.
package VideoHandle;

/**
 * Callbacks of one {@link EpEditor} run. They arrive on the worker thread that runs ffmpeg.
 */
public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    /** @param progress done part, 0..1 */
    void onProgress(float progress);
}

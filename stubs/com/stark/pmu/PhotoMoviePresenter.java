// Stand-in for the maker's photo movie UI library (not served): keeps the movie settings and saves it with ffmpeg.
package com.stark.pmu;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.stark.photomovie.PhotoMovieFactory;
import com.stark.photomovie.PhotoMoviePlayer;
import com.stark.photomovie.render.GLMovieRenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Holds the pictures, filter, movie type and music of a photo movie, and saves the movie as an mp4
 * made by ffmpeg: the pictures in order, {@value #SECONDS_PER_PHOTO} s each, with the music under
 * them. Filters and transitions are kept but not drawn (that is GL renderer work).
 */
public class PhotoMoviePresenter {

    private static final int SECONDS_PER_PHOTO = 2;
    private static final int FPS = 25;
    /** Longest side of the movie. */
    private static final int MAX_SIDE = 1280;

    public Context context;
    public GLMovieRenderer movieRenderer;
    public PhotoMoviePlayer moviePlayer;
    public Uri musicUri;
    public PhotoMovieFactory.PhotoMovieType movieType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> imagePaths = new ArrayList<>();
    private IMovieView movieView;

    public PhotoMoviePresenter(Context context, IMovieView movieView) {
        this.context = context;
        this.movieView = movieView;
    }

    /**
     * The presenter outlives its screen: a new screen (owner) takes over the view and the context.
     */
    public void bindLifecycle(LifecycleOwner owner) {
        if (owner instanceof IMovieView) {
            movieView = (IMovieView) owner;
        }
        if (owner instanceof Context) {
            context = (Context) owner;
        }
    }

    /**
     * Keeps the pictures that exist, makes a new renderer and player, and tells the view (on the
     * main thread) how many pictures are ready, or that none is.
     */
    public void setImagePaths(List<String> paths) {
        imagePaths.clear();
        if (paths != null) {
            for (String path : paths) {
                if (path != null && new File(path).isFile()) {
                    imagePaths.add(path);
                }
            }
        }
        movieRenderer = new GLMovieRenderer();
        moviePlayer = new PhotoMoviePlayer();
        if (musicUri != null) {
            moviePlayer.setMusic(context, musicUri);
        }
        final int count = imagePaths.size();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IMovieView view = movieView;
                if (view == null) {
                    return;
                }
                view.onPreparingPhoto(0f);
                if (count == 0) {
                    view.onPreparedError();
                } else {
                    view.onPreparedPhoto(count, count);
                }
            }
        });
    }

    public void applyMovieType(PhotoMovieFactory.PhotoMovieType type) {
        if (type != null) {
            movieType = type;
        }
    }

    /** Makes the mp4 in the background; the listener is called on the main thread. */
    public void saveVideo(final SaveVideoListener listener) {
        final List<String> pictures = new ArrayList<>(imagePaths);
        final Uri music = musicUri;
        final Context ctx = context;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                make(pictures, music, ctx, listener);
            }
        }, "PhotoMovie").start();
    }

    private void make(List<String> pictures, Uri music, Context ctx, final SaveVideoListener listener) {
        if (pictures.isEmpty()) {
            finish(listener, false, null);
            return;
        }
        String musicPath = null;
        File tmp = null;
        if (music != null) {
            if ("content".equals(music.getScheme())) {
                tmp = new File(ctx.getCacheDir(), "movie_music");
                FileP2pUtil.copyToPrivate(music, tmp.getPath());
                musicPath = tmp.getPath();
            } else {
                musicPath = music.getPath();
            }
        }
        int[] size = movieSize(pictures.get(0));
        int w = size[0];
        int h = size[1];
        int n = pictures.size();
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < n; i++) {
            Collections.addAll(args, "-loop", "1", "-framerate", String.valueOf(FPS), "-t", String.valueOf(SECONDS_PER_PHOTO),
                "-i", pictures.get(i));
            graph.append('[').append(i).append(":v:0]scale=").append(w).append(':').append(h)
                .append(":force_original_aspect_ratio=decrease,pad=").append(w).append(':').append(h)
                .append(":(ow-iw)/2:(oh-ih)/2:color=black,setsar=1,format=yuv420p[v").append(i).append("];");
        }
        for (int i = 0; i < n; i++) {
            graph.append("[v").append(i).append(']');
        }
        graph.append("concat=n=").append(n).append(":v=1:a=0[v]");
        if (musicPath != null) {
            Collections.addAll(args, "-i", musicPath);
        }
        Collections.addAll(args, "-filter_complex", graph.toString(), "-map", "[v]");
        if (musicPath != null) {
            Collections.addAll(args, "-map", n + ":a:0", "-c:a", "aac", "-b:a", "128k");
        }
        long totalMs = (long) n * SECONDS_PER_PHOTO * 1000;
        final String out = WorkPathUtil.generateVideoFilePath(null);
        Collections.addAll(args, "-t", String.valueOf(n * SECONDS_PER_PHOTO), "-r", String.valueOf(FPS),
            "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-movflags", "+faststart", out);
        final File tmpFile = tmp;
        EpEditor.execCmd(args, totalMs, new OnEditorListener() {
            @Override
            public void onSuccess() {
                deleteFile(tmpFile);
                finish(listener, true, out);
            }

            @Override
            public void onFailure() {
                deleteFile(tmpFile);
                deleteFile(new File(out));
                finish(listener, false, null);
            }

            @Override
            public void onProgress(final float progress) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(Math.max(0, Math.min(100, Math.round(progress * 100))));
                    }
                });
            }
        });
    }

    private void finish(final SaveVideoListener listener, final boolean isSuccess, final String outPath) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(isSuccess, outPath);
            }
        });
    }

    /** Size of the first picture, scaled down to {@link #MAX_SIDE} and made even. */
    private static int[] movieSize(String picture) {
        int[] size = EpEditor.videoSize(EpEditor.readInfo(picture));
        int w = size[0];
        int h = size[1];
        if (w <= 0 || h <= 0) {
            return new int[]{720, 1280};
        }
        double scale = Math.min(1.0, MAX_SIDE / (double) Math.max(w, h));
        return new int[]{Math.max(2, (int) (w * scale) / 2 * 2), Math.max(2, (int) (h * scale) / 2 * 2)};
    }

    private static void deleteFile(File file) {
        if (file != null) {
            file.delete();
        }
    }

    /** Progress and result of {@link #saveVideo}, on the main thread. */
    public interface SaveVideoListener {

        void onStart();

        /** @param progress 0..100 */
        void onProgress(int progress);

        /** @param outPath the mp4, or null on failure */
        void onFinish(boolean isSuccess, String outPath);
    }
}

package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import flc.ast.bean.VideoRecord;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stark.common.basic.utils.SPUtil;

/**
 * Shared test helpers: waiting for background work, toasts and dialogs, clips made with ffmpeg, and a media
 * store fed with the test's rows.
 */
public class TestUtil {

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds (60 s at most).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Text of the latest toast (utilcode shows its text in a custom view), or null.
     */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText()
            .toString();
    }

    public static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void typeInDialog(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /**
     * Clicks the view with the given id in the row at position.
     */
    public static void clickInRow(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes a clip with ffmpeg in the app's cache folder: seconds long, w x h, 10 fps, a test pattern in its
     * first half and blue in its second, at a camera-like 1 Mbit/s, with a sine tone when sound is set. The media store's metadata for it is fed
     * as a device would give it.
     */
    public static String makeClip(String name, int w, int h, int seconds, boolean sound) throws Exception {
        String out = new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getPath();
        String half = ":s=" + w + "x" + h + ":r=10:d=" + seconds / 2.0;
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc" + half.replace(":s=", "=s="),
            "-f", "lavfi", "-i", "color=c=blue" + half));
        if (sound) {
            cmd.addAll(List.of("-f", "lavfi", "-i", "sine=duration=" + seconds, "-map", "2:a"));
        }
        cmd.addAll(List.of("-filter_complex", "[0:v][1:v]concat=n=2[v]", "-map", "[v]", "-pix_fmt", "yuv420p", "-b:v", "1M", out));
        run(cmd);
        ShadowMediaMetadataRetriever.addMetadata(out, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + w);
        ShadowMediaMetadataRetriever.addMetadata(out, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + h);
        ShadowMediaMetadataRetriever.addMetadata(out, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + seconds * 1000);
        ShadowMediaMetadataRetriever.addMetadata(out, MediaMetadataRetriever.METADATA_KEY_BITRATE,
            "" + new File(out).length() * 8 / seconds);
        ShadowMediaMetadataRetriever.addMetadata(out, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT,
            "" + seconds * 10);
        return out;
    }

    /**
     * Red, green and blue of a video's first frame, averaged.
     */
    public static byte[] firstFrameColour(String path) throws Exception {
        return firstFrame(path, "scale=1:1");
    }

    /**
     * A video's first frame scaled by the given filter, as red, green and blue bytes per pixel.
     */
    static byte[] firstFrame(String path, String scale) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-i", path, "-frames:v", "1", "-vf",
            scale, "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        p.waitFor();
        return rgb;
    }

    /**
     * Makes a 2 s 320x240 clip in the app's cache folder whose left half has red and whose top half has green.
     */
    public static String makeHalvesClip(String name) throws Exception {
        String out = new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getPath();
        run(List.of("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i",
            "color=black:s=320x240:r=10:d=2,format=rgb24,geq=r='255*lt(X,W/2)':g='255*lt(Y,H/2)':b=0",
            "-pix_fmt", "yuv420p", out));
        return out;
    }

    /**
     * Where a video made by makeHalvesClip has its red and its green in the first frame, e.g. "red left, green top".
     */
    public static String halves(String path) throws Exception {
        byte[] rgb = firstFrame(path, "scale=2:2:flags=area");
        // Pixels top-left, top-right, bottom-left, bottom-right, three bytes each.
        return ((rgb[0] & 0xff) > (rgb[3] & 0xff) ? "red left" : "red right")
            + ((rgb[1] & 0xff) > (rgb[7] & 0xff) ? ", green top" : ", green bottom");
    }

    public static List<VideoRecord> records() {
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), new TypeToken<List<VideoRecord>>() {}.getType());
    }

    /**
     * The copy of a file in a public media folder, e.g. Environment.DIRECTORY_MOVIES.
     */
    public static File publicCopy(String type, String path) {
        return new File(Environment.getExternalStoragePublicDirectory(type), new File(path).getName());
    }

    /**
     * Output of ffprobe for one entry of the video stream, e.g. probe(path, "stream=width,height") gives
     * "240,320", or of the audio stream when the entry starts with "stream=a" ("stream=acodec_name").
     */
    public static String probe(String path, String entries) throws Exception {
        return run(List.of("ffprobe", "-v", "error", "-select_streams", entries.startsWith("stream=a") ? "a" : "v:0",
            "-show_entries", entries.replace("stream=a", "stream="), "-of", "csv=p=0", path)).trim();
    }

    static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(out, p.waitFor() == 0);
        return out;
    }

    /**
     * Makes the media store (authority "media") answer every query with these rows, one value per column of
     * the query's projection.
     */
    public static void feedMediaStore(Object[]... rows) {
        MediaProvider.rows = rows;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    public static class MediaProvider extends ContentProvider {
        static Object[][] rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

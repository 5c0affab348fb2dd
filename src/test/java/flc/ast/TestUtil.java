package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared test helpers: waiting for background work, toasts and dialogs, clips made with ffmpeg, and a media
 * store fed with the test's rows.
 */
public class TestUtil {

    /**
     * Runs the main looper until the condition holds (60 s at most).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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
     * Makes a clip with ffmpeg: seconds long, w x h, 10 fps, with a sine tone when sound is set.
     */
    public static String makeClip(File dir, String name, int w, int h, int seconds, boolean sound) throws Exception {
        File out = new File(dir, name);
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i",
            "testsrc=duration=" + seconds + ":size=" + w + "x" + h + ":rate=10"));
        if (sound) {
            cmd.addAll(List.of("-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest"));
        }
        cmd.addAll(List.of("-pix_fmt", "yuv420p", out.getPath()));
        run(cmd);
        return out.getPath();
    }

    /**
     * Output of ffprobe for one entry, e.g. probe(path, "stream=width,height") gives "240,320".
     */
    public static String probe(String path, String entries) throws Exception {
        return run(List.of("ffprobe", "-v", "error", "-select_streams", entries.startsWith("stream=a") ? "a" : "v:0",
            "-show_entries", entries.replace("stream=a", "stream="), "-of", "csv=p=0", path)).trim();
    }

    private static String run(List<String> cmd) throws Exception {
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

/*
 * Drives the Play tab's album flow under Robolectric, starting from the home screen. Small helpers
 * locate the PlayFragment in flHome and its album adapter, and add an album by opening the dialog,
 * typing a name and confirming. One test checks that a blank name is refused. The other runs a
 * single session in which each step depends on the state the previous step left. In that session,
 * files under the app's internal files folder are checked after imports, renames and deletes.
 */
package flc.ast;

import static flc.ast.TestUtil.clickInDialog;
import static flc.ast.TestUtil.clickInRow;
import static flc.ast.TestUtil.lastToast;
import static flc.ast.TestUtil.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import flc.ast.activity.AlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.RecordAdapter;
import flc.ast.fragment.PlayFragment;

import gzhj.tmys.andy.R;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Casts whatever fragment sits in flHome, so it relies on the Play tab being shown, which
     * holds after setup in these tests.
     */
    private PlayFragment playFragment(HomeActivity home) {
        return (PlayFragment) home.getSupportFragmentManager().findFragmentById(R.id.flHome);
    }

    private AlbumAdapter albums(HomeActivity home) {
        return (AlbumAdapter) playFragment(home).getView().<androidx.recyclerview.widget.RecyclerView>findViewById(
            R.id.rvAlbumList).getAdapter();
    }

    /**
     * button picks which add control opens the dialog. The name is typed as given, so blank or
     * padded names reach the app's own checks.
     */
    private void addAlbum(HomeActivity home, int button, String name) {
        playFragment(home).getView().findViewById(button).performClick();
        typeInDialog(R.id.etDialogAddAlbumText, name);
        clickInDialog(R.id.tvDialogAddAlbumConfirm);
    }

    @Test
    public void blankAlbumNameIsRefused() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Three spaces count as empty, so the name must be trimmed before the check, and
        // llAddAlbum must still be visible after the refusal.
        addAlbum(home, R.id.tvAddAlbum, "   ");
        assertEquals(home.getString(R.string.name_not_null), lastToast());
        assertEquals(View.VISIBLE, playFragment(home).getView().findViewById(R.id.llAddAlbum).getVisibility());
    }

    @Test
    public void albumsAreAddedCountedRenamedDeletedAndOpened() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        addAlbum(home, R.id.tvAddAlbum, "Trip");
        // The second album goes through tvAdd, a different control from the first, and both must
        // lead to the same dialog.
        addAlbum(home, R.id.tvAdd, "Home");
        assertEquals(2, albums(home).getItemCount());

        // open "Trip" and import two videos through the document picker
        clickInRow(playFragment(home).getView().findViewById(R.id.rvAlbumList), 0, 0);
        // Robolectric records started activities without launching them, so AlbumActivity is built
        // here from the captured intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), started.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, started).setup().get();
        assertEquals("Trip", album.mDataBinding.tvAlumName.getText().toString());
        // Each pass clicks import, checks that an ACTION_OPEN_DOCUMENT picker was requested, and
        // answers it with a fresh three-byte temp file.
        for (int i = 0; i < 2; i++) {
            album.findViewById(R.id.tvImportVideo).performClick();
            Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
            File source = File.createTempFile("clip", ".mp4");
            Files.write(source.toPath(), new byte[]{1, 2, 3});
            shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        }
        RecordAdapter videos = (RecordAdapter) album.mDataBinding.rvVideoList.getAdapter();
        assertEquals(2, videos.getItemCount());
        assertEquals(home.getString(R.string.import_suc), lastToast());

        // rename one to "clip", delete the other, share; each row shows its file's date
        for (File video : new File(PathUtils.getInternalAppFilesPath(), "Trip").listFiles()) {
            // Every file in Trip gets the same timestamp, so whichever file lands in row 0 must
            // show 2020/01/02 in yyyy/MM/dd form.
            video.setLastModified(new SimpleDateFormat("yyyy/MM/dd").parse("2020/01/02").getTime());
        }
        clickInRow(album.mDataBinding.rvVideoList, 0, R.id.ivRecordItemEdit);
        clickInDialog(R.id.tvDialogEditRename);
        typeInDialog(R.id.etDialogRenameText, "clip");
        clickInDialog(R.id.tvDialogRenameConfirm);
        File folder = new File(PathUtils.getInternalAppFilesPath(), "Trip");
        assertTrue(new File(folder, "clip.mp4").exists());
        assertEquals("2020/01/02", videos.getItem(0).date);
        // Row order after the rename is not fixed, so the test deletes whichever row is not
        // clip.mp4.
        int other = videos.getItem(0).name.equals("clip.mp4") ? 1 : 0;
        clickInRow(album.mDataBinding.rvVideoList, other, R.id.ivRecordItemEdit);
        clickInDialog(R.id.tvDialogEditDelete);
        clickInDialog(R.id.tvDialogDeleteVideoConfirm);
        assertEquals(1, folder.list().length);
        clickInRow(album.mDataBinding.rvVideoList, 0, R.id.ivRecordItemEdit);
        clickInDialog(R.id.tvDialogEditShare);
        Intent chooser = shadowOf(album).getNextStartedActivity();
        // The share arrives as a chooser that wraps the real intent in EXTRA_INTENT, and that
        // intent's EXTRA_STREAM must name the renamed file.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.toString().endsWith("clip.mp4"));

        // back on the Play tab the album counts what was imported
        controller.pause().resume();
        assertEquals("Trip", albums(home).getItem(0).name);
        assertEquals(1, albums(home).getItem(0).count);

        // rename the album, then delete the other one
        clickInRow(playFragment(home).getView().findViewById(R.id.rvAlbumList), 0, R.id.ivAlbumItemEdit);
        clickInDialog(R.id.tvDialogAlbumEditRename);
        // The spaces around the new name must be trimmed, so both the album and its folder become
        // Trips, with clip.mp4 moved along.
        typeInDialog(R.id.etDialogRenameText, " Trips ");
        clickInDialog(R.id.tvDialogRenameConfirm);
        assertEquals("Trips", albums(home).getItem(0).name);
        assertTrue(new File(PathUtils.getInternalAppFilesPath(), "Trips/clip.mp4").exists());
        // After the rename, row 1 is Home; deleting it must also remove its folder.
        clickInRow(playFragment(home).getView().findViewById(R.id.rvAlbumList), 1, R.id.ivAlbumItemEdit);
        clickInDialog(R.id.tvDialogAlbumEditDelete);
        clickInDialog(R.id.tvDialogDeleteAlbumConfirm);
        assertEquals(1, albums(home).getItemCount());
        assertFalse(new File(PathUtils.getInternalAppFilesPath(), "Home").exists());
    }
}

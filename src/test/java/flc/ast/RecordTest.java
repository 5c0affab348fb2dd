/*
 * Tests of the saved video records that SPUtil keeps as a list. The first test seeds five records
 * and opens the home screen's second tab, whose list shows at most three. It renames, shares and
 * deletes through a row's edit dialog, checking both storage and the list. The second test opens
 * the full record screen, clears everything, and checks the empty state on both screens.
 */
package flc.ast;

import static flc.ast.TestUtil.clickInDialog;
import static flc.ast.TestUtil.clickInRow;
import static flc.ast.TestUtil.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import flc.ast.activity.EditRecordActivity;
import flc.ast.bean.VideoRecord;

import gzhj.tmys.andy.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /**
     * Passed to SPUtil both to read and to write the record list.
     */
    private static final Type TYPE = new TypeToken<List<VideoRecord>>() {}.getType();
    private final Context context = RuntimeEnvironment.getApplication();

    private List<VideoRecord> stored() {
        return SPUtil.getObject(context, TYPE);
    }

    /**
     * Replaces the stored list with count records; for i = 2 the record is v2.mp4 with length
     * 00:02 and path /data/v2.mp4.
     */
    private void store(int count) {
        List<VideoRecord> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new VideoRecord("v" + i + ".mp4", "00:0" + i, "1KB", "2026/12/17", "/data/v" + i + ".mp4"));
        }
        SPUtil.putObject(context, list, TYPE);
    }

    @Test
    public void formatTabShowsThreeRecordsAndEditsThem() {
        store(5);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.mDataBinding.tlHome.getTabAt(1).view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.rvRecordList);
        // Five records are stored, but the home list shows only three.
        assertEquals(3, list.getAdapter().getItemCount());

        clickInRow(list, 1, R.id.ivRecordItemEdit);
        clickInDialog(R.id.tvDialogEditRename);
        // The spaces around the name must be trimmed before saving, and a rename edits the record
        // in place, so the stored count stays at five.
        typeInDialog(R.id.etDialogRenameText, "  trip  ");
        clickInDialog(R.id.tvDialogRenameConfirm);
        assertEquals("trip", stored().get(1).name);
        assertEquals(5, stored().size());

        clickInRow(list, 0, R.id.ivRecordItemEdit);
        clickInDialog(R.id.tvDialogEditShare);
        // The share intent is wrapped in a chooser, so the ACTION_SEND intent itself sits in
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        clickInRow(list, 0, R.id.ivRecordItemEdit);
        clickInDialog(R.id.tvDialogEditDelete);
        // Deleting row 0 removes the first stored record, so the renamed one moves to index 0 and
        // the list refills to three from the four left.
        clickInDialog(R.id.tvDialogDeleteConfirm);
        assertEquals(4, stored().size());
        assertEquals("trip", stored().get(0).name);
        assertEquals(3, list.getAdapter().getItemCount());

        // The more link must open the full record screen.
        home.findViewById(R.id.tvMoreRecord).performClick();
        assertEquals(EditRecordActivity.class.getName(),
            shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordScreenShowsAllAndClears() {
        store(4);
        EditRecordActivity records = Robolectric.buildActivity(EditRecordActivity.class).setup().get();
        assertEquals(4, records.mDataBinding.rvRecordList.getAdapter().getItemCount());

        // Clearing needs a confirm click; afterwards storage is empty and the screen shows its
        // no-data text in place of the list.
        records.mDataBinding.tvEditRecordClear.performClick();
        clickInDialog(R.id.tvDialogClearConfirm);
        assertEquals(0, stored().size());
        assertEquals(View.VISIBLE, records.mDataBinding.tvSelVideoNoData.getVisibility());
        assertEquals(View.GONE, records.mDataBinding.rvRecordList.getVisibility());

        // A new home screen reads the now empty storage and must show its no-record text.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tlHome.getTabAt(1).view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoRecord).getVisibility());
    }
}

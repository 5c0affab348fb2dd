package flc.ast;

import static flc.ast.TestUtil.lastToast;
import static flc.ast.TestUtil.makeClip;
import static flc.ast.TestUtil.probe;
import static flc.ast.TestUtil.records;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.AudioExtActivity;
import flc.ast.activity.GifConvertActivity;
import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoSpliceActivity;

import gzhj.tmys.andy.R;

import java.io.File;

/**
 * Splice, to GIF, extract audio and play-format, on clips made with ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class Edit2Test {

    private static File[] filesIn(File dir) {
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void spliceJoinsTheTwoSlotsAndRefusesAnEmptyOne() throws Exception {
        VideoSpliceActivity.videoPath = makeClip("s1.mp4", 320, 240, 2, true);
        ActivityController<VideoSpliceActivity> controller = Robolectric.buildActivity(VideoSpliceActivity.class).setup();
        VideoSpliceActivity activity = controller.get();
        activity.mDataBinding.tvVideoSpliceDerive.performClick();
        assertEquals(activity.getString(R.string.please_add_video), lastToast());
        activity.mDataBinding.ivVideoSwap.performClick();
        assertEquals(activity.getString(R.string.please_add_video), lastToast());

        activity.mDataBinding.rlSpliceAdd2.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelVideoActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("Again", false));
        String second = makeClip("s2.mp4", 320, 240, 3, true);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("VideoPath", second));
        activity.mDataBinding.tvVideoSpliceDerive.performClick();
        waitFor(() -> records() != null);
        String kept = records().get(0).path;
        assertTrue(kept.startsWith(PathUtils.getInternalAppFilesPath() + "/myTemp/"));
        double seconds = Double.parseDouble(probe(kept, "format=duration"));
        assertTrue(seconds > 4.8 && seconds < 5.3);
        assertEquals(1, filesIn(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)).length);

        // a video picked anew for slot 1 is what the preview shows on return
        activity.mDataBinding.ivSpliceDelete1.performClick();
        activity.mDataBinding.rlSpliceAdd1.performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        controller.pause();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("VideoPath", second));
        controller.resume();
        assertEquals(second, shadowOf(activity.mDataBinding.videoView).getVideoPath());
        assertEquals(3, activity.mDataBinding.sbVideo.getMax());
    }

    @Test
    public void gifIsHalvedAboveQhdAndSpedUp() throws Exception {
        GifConvertActivity.videoPath = makeClip("g.mp4", 1280, 720, 2, false);
        GifConvertActivity activity = Robolectric.buildActivity(GifConvertActivity.class).setup().get();
        activity.mDataBinding.sbSpeed.setProgress(4);
        activity.mDataBinding.tvGifConvertDerive.performClick();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        waitFor(() -> filesIn(pictures).length == 1);
        String gif = filesIn(pictures)[0].getPath();
        assertEquals("640,360", probe(gif, "stream=width,height"));
        double seconds = Double.parseDouble(probe(gif, "format=duration"));
        assertTrue(seconds > 0.8 && seconds < 1.2);
    }

    @Test
    public void audioIsExtractedThenExported() throws Exception {
        AudioExtActivity.videoPath = makeClip("a.mp4", 320, 240, 2, true);
        AudioExtActivity activity = Robolectric.buildActivity(AudioExtActivity.class).setup().get();
        activity.mDataBinding.tvAudioExtDerive.performClick();
        assertEquals(activity.getString(R.string.please_ext_audio), lastToast());

        activity.mDataBinding.tvAudioExt.performClick();
        waitFor(() -> activity.getString(R.string.extract_suc).equals(lastToast()));
        activity.mDataBinding.tvAudioExtDerive.performClick();
        File music = new File(PathUtils.getInternalAppFilesPath(), "MyMusic");
        waitFor(() -> filesIn(music).length == 1);
        assertEquals("mp3", probe(filesIn(music)[0].getPath(), "stream=acodec_name"));
    }

    @Test
    public void playFormatShowsTheSourceFiguresAndItsDialogs() throws Exception {
        String source = makeClip("p.mp4", 320, 240, 2, false);
        PlayFormatActivity.videoPath = source;
        PlayFormatActivity activity = Robolectric.buildActivity(PlayFormatActivity.class).setup().get();
        assertEquals("p.mp4", activity.mDataBinding.etFormatName.getText().toString());
        assertEquals("320240", activity.mDataBinding.tvFormatFbl.getText().toString());
        assertEquals("" + new File(source).length() / 1024 * 8 / 2, activity.mDataBinding.tvFormatMl.getText().toString());
        assertEquals("10", activity.mDataBinding.tvFormatZl.getText().toString());

        activity.mDataBinding.llFormatFbl.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rvDialogFormatList);
        assertEquals(5, choices.getAdapter().getItemCount());

        activity.mDataBinding.tvFormatStart.performClick();
        assertEquals(activity.getString(R.string.please_sel_format), lastToast());

        // a video shorter than a second opens too
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "500");
        PlayFormatActivity brief = Robolectric.buildActivity(PlayFormatActivity.class).setup().get();
        assertEquals("" + new File(source).length() / 1024 * 8 * 2, brief.mDataBinding.tvFormatMl.getText().toString());
    }
}

/*
 * Each test stores a clip path in an edit screen's public static videoPath, builds that screen
 * with Robolectric, clicks its controls and checks the output with TestUtil helpers. waitFor
 * blocks until a condition holds, because the work runs off the calling thread. Processing screens
 * replace videoPath with their output, so a test detects completion by waiting for that static to
 * change and chains the next step from the new path. Exports are confirmed through records() and
 * publicCopy in the public Movies folder, or by files appearing in Pictures or MyMusic.
 */
package flc.ast;

import static flc.ast.TestUtil.clickInDialog;
import static flc.ast.TestUtil.clickInRow;
import static flc.ast.TestUtil.feedMediaStore;
import static flc.ast.TestUtil.firstFrameColour;
import static flc.ast.TestUtil.halves;
import static flc.ast.TestUtil.lastToast;
import static flc.ast.TestUtil.makeClip;
import static flc.ast.TestUtil.makeHalvesClip;
import static flc.ast.TestUtil.probe;
import static flc.ast.TestUtil.publicCopy;
import static flc.ast.TestUtil.records;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import flc.ast.activity.AudioExtActivity;
import flc.ast.activity.GifConvertActivity;
import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoCompressActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpliceActivity;
import flc.ast.activity.VideoUpendActivity;

import gzhj.tmys.andy.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The edit choice, compress, format conversion, rotate/flip, reverse, splice, to GIF, extract audio and
 * play-format, on clips made with ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTest {

    @Test
    public void editChoiceOpensEachEditScreen() {
        // Seeds a single media entry whose path, /sdcard/a.mp4, must end up as videoPath on the
        // screens chosen below.
        feedMediaStore(new Object[]{"a.mp4", 2000L, "/sdcard/a.mp4"});
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab 1 holds tvEnterEdit, and idling the main looper lets the tab switch finish before
        // the click.
        home.mDataBinding.tlHome.getTabAt(1).view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.tvEnterEdit).performClick();
        SelVideoActivity picker = Robolectric.buildActivity(SelVideoActivity.class,
            shadowOf(home).getNextStartedActivity()).setup().get();
        int[] ids = {R.id.tvSelEditCompress, R.id.tvSelEditRotate, R.id.tvSelEditSplice, R.id.tvSelEditUpend,
            R.id.tvSelEditGif, R.id.tvSelEditAudio};
        Class<?>[] screens = {VideoCompressActivity.class, VideoRotateActivity.class, VideoSpliceActivity.class,
            VideoUpendActivity.class, GifConvertActivity.class, AudioExtActivity.class};
        // The same picker is reused: each pass clicks row 0 to reopen the choice dialog, picks the
        // next option and checks which screen was started.
        for (int i = 0; i < ids.length; i++) {
            clickInRow(picker.mDataBinding.rvSelVideoList, 0, 0);
            clickInDialog(ids[i]);
            Intent started = shadowOf(picker).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Spot-checks that choosing a screen also stores the picked path in that screen's static
        // videoPath.
        assertEquals("/sdcard/a.mp4", VideoCompressActivity.videoPath);
        assertEquals("/sdcard/a.mp4", AudioExtActivity.videoPath);
    }

    @Test
    public void compressScalesTheVideoAndSavesIt() throws Exception {
        String source = makeClip("c.mp4", 320, 240, 2, true);
        VideoCompressActivity.videoPath = source;
        VideoCompressActivity activity = Robolectric.buildActivity(VideoCompressActivity.class).setup().get();
        // Lets real time pass for any work off the main thread, then idle() runs whatever that
        // work posted, before compress is clicked.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.mDataBinding.tvCompressVideo.performClick();
        waitFor(() -> !VideoCompressActivity.videoPath.equals(source));
        String out = VideoCompressActivity.videoPath;
        // The default settings halve both sides, so 320x240 becomes 160x120, and the output file
        // must also be smaller.
        assertEquals("160,120", probe(out, "stream=width,height"));
        assertTrue(new File(out).length() < new File(source).length());

        activity.mDataBinding.tvCompressVideoDerive.performClick();
        waitFor(() -> records() != null);
        assertEquals(out, records().get(0).path);
        assertTrue(publicCopy(Environment.DIRECTORY_MOVIES, out).exists());

        // a high bitrate at full reaches the encoder whole (x264 writes its settings into the file)
        String high = makeClip("h.mp4", 320, 240, 2, false);
        // Reports 30,000,000 bit/s for the clip, so at progress 100 the encoder must receive 30000
        // kbit/s. x264 leaves that value in the file's settings text, which is read as ISO-8859-1
        // so that every byte maps to one char.
        ShadowMediaMetadataRetriever.addMetadata(high, MediaMetadataRetriever.METADATA_KEY_BITRATE, "30000000");
        VideoCompressActivity.videoPath = high;
        VideoCompressActivity full = Robolectric.buildActivity(VideoCompressActivity.class).setup().get();
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        full.mDataBinding.sbBitrate.setProgress(100);
        full.mDataBinding.tvCompressVideo.performClick();
        waitFor(() -> !VideoCompressActivity.videoPath.equals(high));
        assertTrue(new String(Files.readAllBytes(Paths.get(VideoCompressActivity.videoPath)), StandardCharsets.ISO_8859_1)
            .contains("bitrate=30000 "));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void seekBarsSpanTheWholeVideo() throws Exception {
        // a clip that the device reports as 2 min 5 s long
        String video = makeClip("long.mp4", 160, 120, 1, false);
        // 125000 ms makes the seek bars count whole seconds: max 125, a 65000 ms seek shows as 65,
        // and progress 100 seeks to 100000 ms.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        Class<?>[] screens = {VideoCompressActivity.class, VideoFormatActivity.class, VideoRotateActivity.class,
            VideoSpliceActivity.class, VideoUpendActivity.class, GifConvertActivity.class, AudioExtActivity.class};
        for (Class<?> screen : screens) {
            // Each screen has its own public static videoPath, which is set by reflection so one
            // loop covers all seven screens.
            screen.getField("videoPath").set(null, video);
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            SeekBar bar = activity.findViewById(R.id.sbVideo);
            assertEquals(screen.getSimpleName(), 125, bar.getMax());
            ((VideoView) activity.findViewById(R.id.videoView)).seekTo(65000);
            // Advances the main looper by one second so that any progress update posted to it can
            // run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(screen.getSimpleName(), 65, bar.getProgress());
            bar.setProgress(100);
            // setProgress does not fire onStopTrackingTouch, and the seek happens there, so the
            // listener is called directly.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            assertEquals(screen.getSimpleName(), 100000, ((VideoView) activity.findViewById(R.id.videoView)).getCurrentPosition());
        }
    }

    @Test
    public void formatConversionWritesTheChosenContainer() throws Exception {
        VideoFormatActivity.videoPath = makeClip("f.mp4", 320, 240, 2, true);
        VideoFormatActivity activity = Robolectric.buildActivity(VideoFormatActivity.class).setup().get();
        // Choosing AVI and then exporting must give both an .avi name and an avi container,
        // checked through probe's format_name.
        activity.mDataBinding.tvFormatAvi.performClick();
        activity.mDataBinding.tvVideoFormatDerive.performClick();
        waitFor(() -> records() != null);
        String out = records().get(0).path;
        assertTrue(out.endsWith(".avi"));
        assertEquals("avi", TestUtil.probe(out, "format=format_name"));
        assertTrue(publicCopy(Environment.DIRECTORY_MOVIES, out).exists());
    }

    @Test
    public void rotationsStackAndAreSaved() throws Exception {
        // The coloured halves let halves() report where red and green sit after each step.
        String source = makeHalvesClip("r.mp4");
        VideoRotateActivity.videoPath = source;
        VideoRotateActivity activity = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
        // Each step works on the previous output: a left turn swaps width and height, and the
        // right turn that follows returns them to 320x240.
        activity.mDataBinding.llTurnLeft.performClick();
        waitFor(() -> !VideoRotateActivity.videoPath.equals(source));
        String turned = VideoRotateActivity.videoPath;
        assertEquals("240,320", probe(turned, "stream=width,height"));
        activity.mDataBinding.llTurnRight.performClick();
        waitFor(() -> !VideoRotateActivity.videoPath.equals(turned));
        assertEquals("320,240", probe(VideoRotateActivity.videoPath, "stream=width,height"));
        // After a left and a right turn, red is on the left and green on top; the flips below
        // start from this layout.
        assertEquals("red left, green top", halves(VideoRotateActivity.videoPath));

        String back = VideoRotateActivity.videoPath;
        // A horizontal flip keeps the size and moves red to the right; the vertical flip after it
        // moves green to the bottom.
        activity.mDataBinding.llFlipHor.performClick();
        waitFor(() -> !VideoRotateActivity.videoPath.equals(back));
        String mirrored = VideoRotateActivity.videoPath;
        assertEquals("320,240", probe(mirrored, "stream=width,height"));
        assertEquals("red right, green top", halves(mirrored));
        activity.mDataBinding.llFlipVer.performClick();
        waitFor(() -> !VideoRotateActivity.videoPath.equals(mirrored));
        assertEquals("320,240", probe(VideoRotateActivity.videoPath, "stream=width,height"));
        assertEquals("red right, green bottom", halves(VideoRotateActivity.videoPath));

        activity.mDataBinding.tvVideoRotateDerive.performClick();
        waitFor(() -> records() != null);
        assertEquals(VideoRotateActivity.videoPath, records().get(0).path);
        assertTrue(records().get(0).name.endsWith(".mp4"));
        assertTrue(publicCopy(Environment.DIRECTORY_MOVIES, VideoRotateActivity.videoPath).exists());
    }

    @Test
    public void reverseStartsWithTheLastFrameAndIsSaved() throws Exception {
        String source = makeClip("u.mp4", 320, 240, 2, true);
        VideoUpendActivity.videoPath = source;
        VideoUpendActivity activity = Robolectric.buildActivity(VideoUpendActivity.class).setup().get();
        activity.mDataBinding.tvUpendVideo.performClick();
        waitFor(() -> !VideoUpendActivity.videoPath.equals(source));
        // The test takes high blue with low red in the output's first frame as the source's last
        // frame. Each byte is masked with 0xff because Java bytes are signed.
        byte[] rgb = firstFrameColour(VideoUpendActivity.videoPath);
        assertTrue((rgb[2] & 0xff) > 200 && (rgb[0] & 0xff) < 50);
        // the seek bar counts seconds; the player seeks in ms
        activity.mDataBinding.sbVideoUpend.setProgress(1);
        shadowOf(activity.mDataBinding.sbVideoUpend).getOnSeekBarChangeListener()
            .onStopTrackingTouch(activity.mDataBinding.sbVideoUpend);
        assertEquals(1000, activity.mDataBinding.videoView.getCurrentPosition());

        activity.mDataBinding.tvUpendVideoDerive.performClick();
        waitFor(() -> records() != null);
        assertTrue(publicCopy(Environment.DIRECTORY_MOVIES, VideoUpendActivity.videoPath).exists());
    }

    @Test
    public void aFileThatIsNotAVideoFails() throws Exception {
        File text = File.createTempFile("notes", ".mp4");
        // Text stored under an .mp4 name must make reversing fail with the upend_def toast and
        // must leave videoPath unchanged.
        Files.writeString(text.toPath(), "not a video");
        VideoUpendActivity.videoPath = text.getPath();
        VideoUpendActivity activity = Robolectric.buildActivity(VideoUpendActivity.class).setup().get();
        activity.mDataBinding.tvUpendVideo.performClick();
        waitFor(() -> activity.getString(R.string.upend_def).equals(lastToast()));
        assertEquals(text.getPath(), VideoUpendActivity.videoPath);
    }

    /**
     * listFiles returns null for a missing folder, so callers get an empty array instead and can
     * poll before the folder exists.
     */
    private static File[] filesIn(File dir) {
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void spliceJoinsTheTwoSlotsAndRefusesAnEmptyOne() throws Exception {
        VideoSpliceActivity.videoPath = makeClip("s1.mp4", 320, 240, 2, true);
        ActivityController<VideoSpliceActivity> controller = Robolectric.buildActivity(VideoSpliceActivity.class).setup();
        VideoSpliceActivity activity = controller.get();
        // With slot 2 still empty, both export and swap must refuse with please_add_video.
        activity.mDataBinding.tvVideoSpliceDerive.performClick();
        assertEquals(activity.getString(R.string.please_add_video), lastToast());
        activity.mDataBinding.ivVideoSwap.performClick();
        assertEquals(activity.getString(R.string.please_add_video), lastToast());

        activity.mDataBinding.rlSpliceAdd2.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelVideoActivity.class.getName(), pick.getComponent().getClassName());
        // The slot's picker is SelVideoActivity with the Again extra set, and its answer carries
        // the path under VideoPath.
        assertTrue(pick.getBooleanExtra("Again", false));
        String second = makeClip("s2.mp4", 320, 240, 3, true);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("VideoPath", second));
        activity.mDataBinding.tvVideoSpliceDerive.performClick();
        waitFor(() -> records() != null);
        String kept = records().get(0).path;
        assertTrue(kept.startsWith(PathUtils.getInternalAppFilesPath() + "/myTemp/"));
        // A 2 s clip joined to a 3 s clip should give about 5 s; the bounds leave room for
        // rounding.
        double seconds = Double.parseDouble(probe(kept, "format=duration"));
        assertTrue(seconds > 4.8 && seconds < 5.3);
        // Exactly one file must land in the public Movies folder.
        assertEquals(1, filesIn(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)).length);

        // a video picked anew for slot 1 is what the preview shows on return
        activity.mDataBinding.ivSpliceDelete1.performClick();
        activity.mDataBinding.rlSpliceAdd1.performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result arrives while the screen is paused, as when returning from the picker. After
        // resume, the preview must show the new video and the bar must be sized to its 3 s.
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
        // At speed progress 4, a 2 s clip must give a GIF of about 1 s. A 1280x720 source counts
        // as above the size limit, so it is halved to 640x360.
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
        // Exporting before extracting must refuse with please_ext_audio.
        assertEquals(activity.getString(R.string.please_ext_audio), lastToast());

        activity.mDataBinding.tvAudioExt.performClick();
        waitFor(() -> activity.getString(R.string.extract_suc).equals(lastToast()));
        activity.mDataBinding.tvAudioExtDerive.performClick();
        File music = new File(PathUtils.getInternalAppFilesPath(), "MyMusic");
        // The export lands in MyMusic under the internal files folder and must hold an mp3 stream.
        waitFor(() -> filesIn(music).length == 1);
        assertEquals("mp3", probe(filesIn(music)[0].getPath(), "stream=acodec_name"));
    }

    @Test
    public void playFormatShowsTheSourceFiguresAndItsDialogs() throws Exception {
        String source = makeClip("p.mp4", 320, 240, 2, false);
        PlayFormatActivity.videoPath = source;
        PlayFormatActivity activity = Robolectric.buildActivity(PlayFormatActivity.class).setup().get();
        assertEquals("p.mp4", activity.mDataBinding.etFormatName.getText().toString());
        // The resolution shows as width and height run together, 320240. tvFormatMl is the file's
        // KiB times 8 divided by the 2 s duration, for example 100 KiB giving 400.
        assertEquals("320240", activity.mDataBinding.tvFormatFbl.getText().toString());
        assertEquals("" + new File(source).length() / 1024 * 8 / 2, activity.mDataBinding.tvFormatMl.getText().toString());
        assertEquals("10", activity.mDataBinding.tvFormatZl.getText().toString());

        activity.mDataBinding.llFormatFbl.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rvDialogFormatList);
        // The resolution dialog must offer five choices.
        assertEquals(5, choices.getAdapter().getItemCount());

        activity.mDataBinding.tvFormatStart.performClick();
        // Starting without a chosen format must refuse with please_sel_format.
        assertEquals(activity.getString(R.string.please_sel_format), lastToast());

        // a video shorter than a second opens too
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "500");
        PlayFormatActivity brief = Robolectric.buildActivity(PlayFormatActivity.class).setup().get();
        // At 500 ms the expected figure is KiB × 8 × 2, which is the same as dividing by 0.5 s, so
        // the duration is taken in fractional seconds.
        assertEquals("" + new File(source).length() / 1024 * 8 * 2, brief.mDataBinding.tvFormatMl.getText().toString());
    }
}

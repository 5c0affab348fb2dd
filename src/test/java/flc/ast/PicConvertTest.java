/*
 * End-to-end test of making a video from pictures. Three one-colour PNGs made with ffmpeg are fed
 * to the media store, picked in SelPicActivity, and PicConvertActivity is started from the
 * picker's intent. A filter, a transition and a music file are then chosen through the three tabs'
 * fragments, and the static presenter is checked after each choice. The export runs twice, with
 * and without music, and each output is inspected with ffprobe and ffmpeg through TestUtil.
 */
package flc.ast;

import static flc.ast.TestUtil.clickInRow;
import static flc.ast.TestUtil.feedMediaStore;
import static flc.ast.TestUtil.firstFrameColour;
import static flc.ast.TestUtil.lastToast;
import static flc.ast.TestUtil.probe;
import static flc.ast.TestUtil.publicCopy;
import static flc.ast.TestUtil.records;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.photomovie.PhotoMovieFactory;
import com.stark.pmu.PhotoMoviePresenter;
import com.stark.pmu.bean.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.PicConvertActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.fragment.PicFilterFragment;
import flc.ast.fragment.PicMusicFragment;
import flc.ast.fragment.PicTurnFragment;

import gzhj.tmys.andy.R;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicConvertTest {

    /**
     * Writes a single 320x240 frame of the named colour as a PNG in the cache folder and returns
     * its path; ffmpeg must be installed or the test fails here.
     */
    private static String picture(String colour) throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), colour + ".png").getPath();
        TestUtil.run(List.of("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "color=c=" + colour + ":s=320x240",
            "-frames:v", "1", path));
        return path;
    }

    /**
     * Idles the looper first, so a fragment added by a tab change is in the manager, then returns
     * the first fragment of the type or fails with the type's name.
     */
    private static <T extends Fragment> T fragment(PicConvertActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void picturesBecomeAVideoWithAndWithoutMusic() throws Exception {
        String red = picture("red");
        feedMediaStore(new Object[]{red}, new Object[]{picture("green")}, new Object[]{picture("blue")});
        SelPicActivity picker = Robolectric.buildActivity(SelPicActivity.class).setup().get();
        // Pressing next with nothing picked must only toast and start no activity.
        picker.mDataBinding.tvSelPicNext.performClick();
        assertEquals(picker.getString(R.string.please_sel_pic), lastToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
        // An id of 0 clicks the row itself, so the three pictures are picked in media-store order
        // with red first, which listPath then holds at index 0.
        for (int i = 0; i < 3; i++) {
            clickInRow(picker.mDataBinding.rvSelPicList, i, 0);
        }
        picker.mDataBinding.tvSelPicNext.performClick();
        assertEquals(red, PicConvertActivity.listPath.get(0));
        PicConvertActivity activity = Robolectric.buildActivity(PicConvertActivity.class,
            shadowOf(picker).getNextStartedActivity()).setup().get();
        // Static on the activity; the checks below read the filter, transition type and music URI
        // from it.
        PhotoMoviePresenter presenter = PicConvertActivity.mMoviePresenter;

        // filter "黑白", transition "上下", a music file
        clickInRow(fragment(activity, PicFilterFragment.class).getView().findViewById(R.id.rvPicFilterList), 1, 0);
        assertEquals(FilterType.GRAY, presenter.movieRenderer.getMovieFilter().getType());
        // Selecting tabs 1 and 2 brings in the transition and music fragments; the transition list
        // reuses the id rvPicFilterList.
        activity.mDataBinding.tlPic.getTabAt(1).select();
        clickInRow(fragment(activity, PicTurnFragment.class).getView().<RecyclerView>findViewById(
            R.id.rvPicFilterList), 1, 0);
        assertEquals(PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS, presenter.movieType);
        activity.mDataBinding.tlPic.getTabAt(2).select();
        PicMusicFragment music = fragment(activity, PicMusicFragment.class);
        music.getView().findViewById(R.id.llAddMusic).performClick();
        String mp3 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "music.mp3").getPath();
        TestUtil.run(List.of("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "sine=duration=10", mp3));
        // Answers the music picker's started-for-result intent with RESULT_OK and a file URI to
        // the ten-second sine MP3, as a chooser would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
            Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(mp3))));
        // Loading the music is asynchronous, so the test polls until the presenter holds the URI.
        waitFor(() -> presenter.musicUri != null);

        activity.mDataBinding.tvPicConvertDerive.performClick();
        // records() stays null until the first export stores a record list.
        waitFor(() -> records() != null);
        String withMusic = records().get(0).path;
        assertTrue(publicCopy(Environment.DIRECTORY_MOVIES, withMusic).exists());
        assertEquals("aac", probe(withMusic, "stream=acodec_name"));
        double seconds = Double.parseDouble(probe(withMusic, "format=duration"));
        // With three pictures the video must last between 5.5 and 6.5 seconds.
        assertTrue(seconds > 5.5 && seconds < 6.5);
        // Byte 0 is the red of the first frame scaled to one pixel; a value above 200 of 255 shows
        // the red picture, picked first, opens the video.
        assertTrue((firstFrameColour(withMusic)[0] & 0xff) > 200);

        // Deleting the music and exporting again adds a second record; ffprobe prints nothing for
        // a file without an audio stream, so the trimmed result is empty.
        music.getView().findViewById(R.id.ivMusicDel).performClick();
        activity.mDataBinding.tvPicConvertDerive.performClick();
        waitFor(() -> records().size() == 2);
        assertEquals("", probe(records().get(1).path, "stream=acodec_name"));
    }
}

/*
 * Robolectric tests of playback along three routes: a local video picked from a fed media store,
 * the picker opened with the "Again" extra returning a path to its caller, and a typed link. Each
 * route that plays ends in PlayLocalActivity. Its StandardGSYVideoPlayer is checked through the
 * shadow of the VideoView it holds as its first child.
 */
package flc.ast;

import static flc.ast.TestUtil.clickInRow;
import static flc.ast.TestUtil.feedMediaStore;
import static flc.ast.TestUtil.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

import flc.ast.activity.PlayLinkActivity;
import flc.ast.activity.PlayLocalActivity;
import flc.ast.activity.SelVideoActivity;

import gzhj.tmys.andy.R;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * Set by playerOf, so the first test can still reach the started player after the helper
     * returns.
     */
    private PlayLocalActivity player;

    /**
     * Starts the activity that the intent names and returns its player's video view.
     */
    private ShadowVideoView playerOf(Intent started) {
        // Fails early if the intent does not target PlayLocalActivity, then builds that activity
        // from the same intent so its extras carry over.
        assertEquals(PlayLocalActivity.class.getName(), started.getComponent().getClassName());
        player = Robolectric.buildActivity(PlayLocalActivity.class, started).setup().get();
        // Under this test setup the player's first child is expected to be a VideoView; the cast
        // fails otherwise.
        VideoView video = (VideoView) player.mDataBinding.videoPlayer.getChildAt(0);
        return shadowOf(video);
    }

    @Test
    public void localVideoIsPickedAndPlayed() {
        // Two rows of three values, one for each column of the picker's query projection.
        feedMediaStore(new Object[]{"a.mp4", 2000L, "/sdcard/a.mp4"}, new Object[]{"b.mp4", 65000L, "/sdcard/b.mp4"});
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivPlayLocal).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Tapping the local-play button must leave the picker's static type at 8 before the picker
        // is built.
        assertEquals(8, SelVideoActivity.type);
        SelVideoActivity picker = Robolectric.buildActivity(SelVideoActivity.class, started).setup().get();
        assertEquals(2, picker.mDataBinding.rvSelVideoList.getAdapter().getItemCount());

        // Picking the second row must start the player on b.mp4 and put the video straight into
        // the started state.
        clickInRow(picker.mDataBinding.rvSelVideoList, 1, 0);
        ShadowVideoView video = playerOf(shadowOf(picker).getNextStartedActivity());
        assertEquals("/sdcard/b.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The fullscreen button must switch the player activity to landscape.
        player.mDataBinding.videoPlayer.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
    }

    @Test
    public void pickerStartedAgainAnswersTheCaller() {
        feedMediaStore(new Object[]{"a.mp4", 2000L, "/sdcard/a.mp4"});
        // With the "Again" extra, picking a row must not start the player; the picker returns the
        // path as "VideoPath" with RESULT_OK and finishes.
        SelVideoActivity picker = Robolectric.buildActivity(SelVideoActivity.class,
            new Intent().putExtra("Again", true)).setup().get();
        clickInRow(picker.mDataBinding.rvSelVideoList, 0, 0);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("/sdcard/a.mp4", shadow.getResultIntent().getStringExtra("VideoPath"));
        assertTrue(picker.isFinishing());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void linkIsPlayedAndBlankLinkRefused() {
        PlayLinkActivity link = Robolectric.buildActivity(PlayLinkActivity.class).setup().get();
        // With the link field empty, the play button only toasts and starts nothing.
        link.findViewById(R.id.tvPlayLink).performClick();
        assertEquals(link.getString(R.string.please_input_play_uri), lastToast());
        assertNull(shadowOf(link).getNextStartedActivity());

        link.mDataBinding.etVideoLink.setText("http://127.0.0.1/v.mp4");
        link.findViewById(R.id.tvPlayLink).performClick();
        assertEquals("http://127.0.0.1/v.mp4", playerOf(shadowOf(link).getNextStartedActivity()).getVideoPath());
    }
}

// Stand-in for GSYVideoPlayer (not served).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player, Object option) {
        mActivity = activity;
    }

    /**
     * Full screen button: turns the screen to landscape, or back to portrait.
     */
    public void resolveByClick() {
        mActivity.setRequestedOrientation(
                mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}

// Stand-in for GSYVideoPlayer's video manager (not served); name as the app calls it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class c {

    /**
     * The player that started last.
     */
    public static StandardGSYVideoPlayer sPlayer;

    /**
     * Stops and releases every player.
     */
    public static void m() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}

// Stand-in for GSYVideoPlayer's video manager (not served).
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    /**
     * The player that started last.
     */
    public static StandardGSYVideoPlayer sPlayer;

    /**
     * Stops and releases every player.
     */
    public static void releaseAllVideos() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}

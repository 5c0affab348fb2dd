// Stand-in for the maker's photo movie library (not served): the movie player, here only keeping the music.
package com.stark.photomovie;

import android.content.Context;
import android.net.Uri;

/**
 * Keeps the background music chosen for the movie.
 */
public class PhotoMoviePlayer {

    private Uri musicUri;

    public void setMusic(Context context, Uri musicUri) {
        this.musicUri = musicUri;
    }
}

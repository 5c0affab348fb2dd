// Stand-in for the maker's photo movie library (not served): the movie (transition) types.
package com.stark.photomovie;

/**
 * Holder of the movie types.
 */
public final class PhotoMovieFactory {

    /** Transition between pictures. */
    public enum PhotoMovieType {
        HORIZONTAL_TRANS, VERTICAL_TRANS, GRADIENT, WINDOW, THAW, SCALE, SCALE_TRANS
    }

    private PhotoMovieFactory() {
    }
}

// Stand-in for the maker's photo movie library (not served): the GL renderer, here only keeping the filter.
package com.stark.photomovie.render;

import com.stark.photomovie.filter.MovieFilter;

/**
 * Keeps the chosen filter. Drawing it is GL work that the stand-in doesn't do.
 */
public class GLMovieRenderer {

    private MovieFilter movieFilter;

    public void setMovieFilter(MovieFilter movieFilter) {
        this.movieFilter = movieFilter;
    }

    public MovieFilter getMovieFilter() {
        return movieFilter;
    }
}

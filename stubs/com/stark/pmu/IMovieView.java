// Stand-in for the maker's photo movie UI library (not served): the screen that shows the movie.
package com.stark.pmu;

import androidx.annotation.NonNull;

import com.stark.photomovie.render.GLTextureView;

/**
 * Screen of the photo movie; told how loading the pictures went.
 */
public interface IMovieView {

    @NonNull
    GLTextureView getGLTextureView();

    /** @param progress 0..1 */
    void onPreparingPhoto(float progress);

    void onPreparedPhoto(int input, int output);

    void onPreparedError();
}

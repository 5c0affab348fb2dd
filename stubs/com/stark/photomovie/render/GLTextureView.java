// Stand-in for the maker's photo movie library (not served): the movie preview surface, here a plain view.
package com.stark.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview area of the photo movie. The stand-in draws nothing.
 */
public class GLTextureView extends View {

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

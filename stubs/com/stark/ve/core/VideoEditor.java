// Stand-in for the maker's video editor library (not served): the editor operations the app uses.
package com.stark.ve.core;

import java.util.List;

/**
 * Video edits. Each writes a new file in the app's work folder and reports through the listener.
 */
public interface VideoEditor {

    /**
     * @param degree    counter-clockwise turn (0, 90, 180, 270)
     * @param isReverse mirror top to bottom after the turn
     */
    void rotate(String videoPath, int degree, boolean isReverse, EditorListener listener);

    /** Joins the videos in list order, at the first one's size. */
    void merge(List<String> videoPaths, EditorListener listener);

    /**
     * @param speed 2 plays twice as fast
     */
    void videoToGif(String videoPath, int width, int height, int fps, float speed, EditorListener listener);
}

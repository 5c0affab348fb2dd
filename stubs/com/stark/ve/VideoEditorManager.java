// Stand-in for the maker's video editor library (not served): holds the app's one editor.
package com.stark.ve;

import com.stark.ve.core.VideoEditor;
import com.stark.ve.core.epeditor.EpVideoEditor;

/**
 * Holder of the shared editor.
 */
public final class VideoEditorManager {

    /** The editor the app uses; an {@link EpVideoEditor}. */
    public static VideoEditor editor = new EpVideoEditor();

    private VideoEditorManager() {
    }
}

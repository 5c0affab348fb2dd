// Stand-in for the maker's video editor library (not served): result listener of one edit.
package com.stark.ve.core;

/**
 * Result of one edit, delivered on the main thread.
 */
public interface EditorListener {

    /** @param progress 0..100 */
    void onProgress(int progress);

    /** @param outPath the new file */
    void onSuccess(String outPath);

    void onFailed(String msg);
}

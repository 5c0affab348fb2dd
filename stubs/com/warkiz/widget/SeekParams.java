// Stand-in for com.github.warkiz IndicatorSeekBar (not served).
package com.warkiz.widget;

public class SeekParams {

    /**
     * Index of the tick the thumb is on.
     */
    public final int thumbPosition;

    SeekParams(int thumbPosition) {
        this.thumbPosition = thumbPosition;
    }
}

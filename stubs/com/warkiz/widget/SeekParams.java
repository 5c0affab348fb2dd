// Stand-in for com.github.warkiz IndicatorSeekBar (not served); field name as the app reads it.
package com.warkiz.widget;

public class SeekParams {

    /**
     * Index of the tick the thumb is on.
     */
    public final int a;

    SeekParams(int thumbPosition) {
        a = thumbPosition;
    }
}

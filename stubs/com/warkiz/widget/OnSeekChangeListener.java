// Stand-in for com.github.warkiz IndicatorSeekBar (not served).
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    /**
     * The user starts dragging.
     */
    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    /**
     * The user lets go.
     */
    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}

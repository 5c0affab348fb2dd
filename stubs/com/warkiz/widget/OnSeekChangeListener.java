// Stand-in for com.github.warkiz IndicatorSeekBar (not served); method names as the app calls them.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    /**
     * The user starts dragging.
     */
    void a(IndicatorSeekBar seekBar);

    /**
     * The user lets go.
     */
    void b(IndicatorSeekBar seekBar);
}

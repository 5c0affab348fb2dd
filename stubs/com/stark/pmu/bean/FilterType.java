// Stand-in for the maker's photo movie UI library (not served): the filter kinds offered.
package com.stark.pmu.bean;

/**
 * Filter kinds of the photo movie.
 */
public enum FilterType {
    NONE, GRAY, SNOW, KUWAHARA, LUT1, LUT2, LUT3, LUT4, LUT5, CAMEO
}

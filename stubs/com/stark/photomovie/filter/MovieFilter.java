// Stand-in for the maker's photo movie library (not served): a movie filter, here only naming its type.
package com.stark.photomovie.filter;

import com.stark.pmu.bean.FilterType;

/**
 * Names a filter type; the stand-in applies no effect.
 */
public class MovieFilter {

    private final FilterType type;

    public MovieFilter(FilterType type) {
        this.type = type;
    }

    public FilterType getType() {
        return type;
    }
}

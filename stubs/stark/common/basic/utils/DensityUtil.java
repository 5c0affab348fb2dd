// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * Screen width in px.
     */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

// Stand-in for the maker's base library (stark.common.basic, not served): ads and statistics, a plain no-op.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {

    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    /**
     * Would fill the container with an ad; this app shows none, so the container stays empty.
     */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}

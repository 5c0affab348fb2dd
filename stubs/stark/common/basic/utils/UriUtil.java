// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class UriUtil {

    /**
     * A content uri for the file that other apps may read (utilcode's file provider).
     */
    public static Uri path2Uri(Context context, String path) {
        return UriUtils.file2Uri(new File(path));
    }
}

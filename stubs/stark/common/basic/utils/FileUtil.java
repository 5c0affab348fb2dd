// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /**
     * A new file path under the app's files folder plus folder (e.g. "/Trip"), named by time, with the given
     * suffix (e.g. ".mp4"). "" when the folder can't be made.
     */
    public static String generateFilePath(String folder, String suffix) {
        return generateFilePathIn(PathUtils.getInternalAppFilesPath() + folder, suffix);
    }

    static String generateFilePathIn(String dir, String suffix) {
        if (!FileUtils.createOrExistsDir(dir)) {
            return "";
        }
        long name = System.currentTimeMillis();
        while (new File(dir, name + suffix).exists()) {
            name++;
        }
        return dir + "/" + name + suffix;
    }
}

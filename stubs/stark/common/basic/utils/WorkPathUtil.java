// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

/**
 * New file paths in the app's private work folder, where edits are written before they are saved.
 */
public class WorkPathUtil {

    public static String generateVideoFilePath(String srcPath) {
        return generateFilePath(".mp4");
    }

    public static String generateFilePath(String suffix) {
        return FileUtil.generateFilePathIn(PathUtils.getInternalAppCachePath() + "/work", suffix);
    }
}

// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies files between the app's private folders and the public media folders.
 */
public class FileP2pUtil {

    public static void copyPrivateVideoToPublic(Context context, String path) {
        copyToPublic(context, path, Environment.DIRECTORY_MOVIES);
    }

    public static void copyPrivateImgToPublic(Context context, String path) {
        copyToPublic(context, path, Environment.DIRECTORY_PICTURES);
    }

    public static void copyToPrivate(Uri uri, String outPath) {
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            FileIOUtils.writeFileFromIS(outPath, in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copyToPublic(Context context, String path, String type) {
        File out = new File(Environment.getExternalStoragePublicDirectory(type), new File(path).getName());
        if (FileUtils.copy(path, out.getPath())) {
            MediaScannerConnection.scanFile(context, new String[]{out.getPath()}, null, null);
        }
    }
}

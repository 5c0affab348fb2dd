// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

import stark.common.basic.media.MediaMetadataInfo;

/**
 * Reads a media file's metadata through Android's MediaMetadataRetriever.
 */
public class MediaUtil {

    /**
     * Duration in ms, 0 when it can't be read.
     */
    public static long getDuration(String path) {
        String duration = extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? 0 : Long.parseLong(duration);
    }

    /**
     * Width, height and bitrate, or null when the file gives no video size.
     */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        String width = extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String bitrate = extract(path, MediaMetadataRetriever.METADATA_KEY_BITRATE);
        if (width == null || height == null) {
            return null;
        }
        return new MediaMetadataInfo(Integer.parseInt(width), Integer.parseInt(height),
                bitrate == null ? 0 : Integer.parseInt(bitrate));
    }

    private static String extract(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}

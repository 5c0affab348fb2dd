// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.media;

/**
 * Size and bitrate of a video, as MediaUtil reads them.
 */
public class MediaMetadataInfo {

    private final int width;
    private final int height;
    private final int bitrate;

    public MediaMetadataInfo(int width, int height, int bitrate) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }
}

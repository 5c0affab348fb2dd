// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3(".mp3");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}

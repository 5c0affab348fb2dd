package flc.ast.bean;

/**
 * A saved video as the record lists and the album screen show it.
 */
public class VideoRecord {
    public String name;
    public String length;
    public String size;
    public String date;
    public String path;

    public VideoRecord(String name, String length, String size, String date, String path) {
        this.name = name;
        this.length = length;
        this.size = size;
        this.date = date;
        this.path = path;
    }
}

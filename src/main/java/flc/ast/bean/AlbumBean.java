package flc.ast.bean;

/**
 * An album: a folder named name under the app's files folder, with its video count and cover.
 */
public class AlbumBean {
    public String name;
    public int count;
    public String coverPath;

    public AlbumBean(String name, int count, String coverPath) {
        this.name = name;
        this.count = count;
        this.coverPath = coverPath;
    }
}

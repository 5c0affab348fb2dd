package flc.ast.bean;

/**
 * One choice of a format dialog.
 */
public class FormatBean {
    public String name;
    public boolean selected;

    public FormatBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}

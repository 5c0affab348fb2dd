package flc.ast.bean;

import com.stark.photomovie.PhotoMovieFactory;

/**
 * One transition choice, with its icon for the unselected and the selected state.
 */
public class PicTurnBean {
    public int unselectedRes;
    public int selectedRes;
    public String name;
    public boolean selected;
    public PhotoMovieFactory.PhotoMovieType movieType;

    public PicTurnBean(int unselectedRes, int selectedRes, String name, boolean selected,
                       PhotoMovieFactory.PhotoMovieType movieType) {
        this.unselectedRes = unselectedRes;
        this.selectedRes = selectedRes;
        this.name = name;
        this.selected = selected;
        this.movieType = movieType;
    }
}

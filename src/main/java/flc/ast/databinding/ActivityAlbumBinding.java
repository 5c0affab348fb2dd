/*
 * Holds typed, final references to the album screen's views: back button, title, list, empty-state
 * text, import button and event container. ActivityAlbumBindingImpl fills them once, so screens
 * read fields instead of repeating findViewById lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivAlbumBack;
    @NonNull
    public final StkRecycleView rvVideoList;
    @NonNull
    public final TextView tvAlbumNoData;
    @NonNull
    public final TextView tvAlumName;
    @NonNull
    public final TextView tvImportVideo;

    /**
     * bi goes straight to the ViewDataBinding constructor as its local field count; the subclass
     * passes 0, so no observable fields are tracked.
     */
    public ActivityAlbumBinding(Object component, View view, int bi,
        StkEvent5Container event5Container, ImageView ivAlbumBack,
        StkRecycleView rvVideoList, TextView tvAlbumNoData, TextView tvAlumName, TextView tvImportVideo) {
        super(component, view, bi);
        this.event5Container = event5Container;
        this.ivAlbumBack = ivAlbumBack;
        this.rvVideoList = rvVideoList;
        this.tvAlbumNoData = tvAlbumNoData;
        this.tvAlumName = tvAlumName;
        this.tvImportVideo = tvImportVideo;
    }
}

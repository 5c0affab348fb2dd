package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the picture picker's views, set once by the Impl constructor.
 */
public abstract class ActivitySelPicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelPicBack;
    @NonNull
    public final StkRecycleView rvSelPicList;
    @NonNull
    public final TextView tvSelPicNext;
    @NonNull
    public final TextView tvSelPicNoData;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivitySelPicBinding(Object component, View view, int bi,
        ImageView ivSelPicBack, StkRecycleView rvSelPicList, TextView tvSelPicNext,
        TextView tvSelPicNoData) {
        super(component, view, bi);
        this.ivSelPicBack = ivSelPicBack;
        this.rvSelPicList = rvSelPicList;
        this.tvSelPicNext = tvSelPicNext;
        this.tvSelPicNoData = tvSelPicNoData;
    }
}

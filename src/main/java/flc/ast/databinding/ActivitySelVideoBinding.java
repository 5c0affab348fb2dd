package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the video picker's views, set once by the Impl constructor.
 */
public abstract class ActivitySelVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelVideoBack;
    @NonNull
    public final StkRecycleView rvSelVideoList;
    @NonNull
    public final TextView tvSelVideoNoData;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivitySelVideoBinding(Object component, View view, int bi,
        ImageView ivSelVideoBack, StkRecycleView rvSelVideoList, TextView tvSelVideoNoData) {
        super(component, view, bi);
        this.ivSelVideoBack = ivSelVideoBack;
        this.rvSelVideoList = rvSelVideoList;
        this.tvSelVideoNoData = tvSelVideoNoData;
    }
}

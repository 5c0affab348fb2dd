/*
 * Declares the record screen's views as final public fields, a CameraView, three ImageViews and a
 * TextView, set once through the constructor by a subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Holds the record screen's views, set once by the Impl constructor.
 */
public abstract class ActivityVideoTakeBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView ivVideoTakeBack;
    @NonNull
    public final ImageView ivVideoTakeReversal;
    @NonNull
    public final ImageView ivVideoTakeStart;
    @NonNull
    public final TextView tvVideoTakeTime;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityVideoTakeBinding(Object component, View view, int bi,
        CameraView cameraView, ImageView ivVideoTakeBack, ImageView ivVideoTakeReversal,
        ImageView ivVideoTakeStart, TextView tvVideoTakeTime) {
        // Java requires the base constructor to run first, and the final fields can then be
        // assigned only here, once each.
        super(component, view, bi);
        this.cameraView = cameraView;
        this.ivVideoTakeBack = ivVideoTakeBack;
        this.ivVideoTakeReversal = ivVideoTakeReversal;
        this.ivVideoTakeStart = ivVideoTakeStart;
        this.tvVideoTakeTime = tvVideoTakeTime;
    }
}

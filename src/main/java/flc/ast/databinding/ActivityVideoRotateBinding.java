/*
 * Declares the rotate and flip screen's views as final public fields, filled once by the Impl
 * subclass through the constructor. Four StkLinearLayout rows for turning and flipping sit beside
 * the player, its seek bar and the two time labels.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the rotate / flip screen's views, set once by the Impl constructor.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
    /**
     * ivPlayStart is the first argument yet slot 4 in the Impl table, while the back button,
     * second, is slot 1.
     */
    @NonNull
    public final ImageView ivPlayStart;
    @NonNull
    public final ImageView ivVideoRotateBack;
    /**
     * The flip rows are slots 10 and 11 and the turn rows 8 and 9, so argument order and slot
     * order differ here too.
     */
    @NonNull
    public final StkLinearLayout llFlipHor;
    @NonNull
    public final StkLinearLayout llFlipVer;
    @NonNull
    public final StkLinearLayout llTurnLeft;
    @NonNull
    public final StkLinearLayout llTurnRight;
    @NonNull
    public final SeekBar sbVideo;
    /**
     * Filled from tvPlayLeft, slot 6; tvTotalTime comes from tvPlayRight, slot 7.
     */
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final TextView tvVideoRotateDerive;
    @NonNull
    public final VideoView videoView;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityVideoRotateBinding(Object component, View view, int bi,
        ImageView ivPlayStart, ImageView ivVideoRotateBack, StkLinearLayout llFlipHor,
        StkLinearLayout llFlipVer, StkLinearLayout llTurnLeft, StkLinearLayout llTurnRight,
        SeekBar sbVideo, TextView tvCurrentTime, TextView tvTotalTime,
        TextView tvVideoRotateDerive, VideoView videoView) {
        super(component, view, bi);
        this.ivPlayStart = ivPlayStart;
        this.ivVideoRotateBack = ivVideoRotateBack;
        this.llFlipHor = llFlipHor;
        this.llFlipVer = llFlipVer;
        this.llTurnLeft = llTurnLeft;
        this.llTurnRight = llTurnRight;
        this.sbVideo = sbVideo;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.tvVideoRotateDerive = tvVideoRotateDerive;
        this.videoView = videoView;
    }
}

/*
 * Declares the splice screen's views as final public fields, filled once by the Impl subclass
 * through the constructor. Besides the player, its seek bar and time labels, it holds two numbered
 * groups, 1 and 2, each with a cover image, a delete image, a container and an add container, plus
 * a separate swap image.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the splice screen's views, set once by the Impl constructor.
 */
public abstract class ActivityVideoSpliceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlayStart;
    /**
     * Group 1 views are slots 8 to 11 in the Impl table (container 8, cover 9, delete 10, add 11),
     * and group 2 uses slots 13 to 16 in the same pattern.
     */
    @NonNull
    public final ImageView ivSpliceCover1;
    @NonNull
    public final ImageView ivSpliceCover2;
    @NonNull
    public final ImageView ivSpliceDelete1;
    @NonNull
    public final ImageView ivSpliceDelete2;
    /**
     * Filled from slot 1, although it is the sixth constructor argument.
     */
    @NonNull
    public final ImageView ivVideoSpliceBack;
    /**
     * Filled from slot 12, which sits between the two groups' slot ranges.
     */
    @NonNull
    public final ImageView ivVideoSwap;
    @NonNull
    public final StkRelativeLayout rlSplice1;
    @NonNull
    public final StkRelativeLayout rlSplice2;
    @NonNull
    public final StkRelativeLayout rlSpliceAdd1;
    @NonNull
    public final StkRelativeLayout rlSpliceAdd2;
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
    public final TextView tvVideoSpliceDerive;
    @NonNull
    public final VideoView videoView;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityVideoSpliceBinding(Object component, View view, int bi,
        ImageView ivPlayStart, ImageView ivSpliceCover1, ImageView ivSpliceCover2,
        ImageView ivSpliceDelete1, ImageView ivSpliceDelete2, ImageView ivVideoSpliceBack,
        ImageView ivVideoSwap, StkRelativeLayout rlSplice1, StkRelativeLayout rlSplice2,
        StkRelativeLayout rlSpliceAdd1, StkRelativeLayout rlSpliceAdd2, SeekBar sbVideo,
        TextView tvCurrentTime, TextView tvTotalTime, TextView tvVideoSpliceDerive,
        VideoView videoView) {
        super(component, view, bi);
        this.ivPlayStart = ivPlayStart;
        this.ivSpliceCover1 = ivSpliceCover1;
        this.ivSpliceCover2 = ivSpliceCover2;
        this.ivSpliceDelete1 = ivSpliceDelete1;
        this.ivSpliceDelete2 = ivSpliceDelete2;
        this.ivVideoSpliceBack = ivVideoSpliceBack;
        this.ivVideoSwap = ivVideoSwap;
        this.rlSplice1 = rlSplice1;
        this.rlSplice2 = rlSplice2;
        this.rlSpliceAdd1 = rlSpliceAdd1;
        this.rlSpliceAdd2 = rlSpliceAdd2;
        this.sbVideo = sbVideo;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.tvVideoSpliceDerive = tvVideoSpliceDerive;
        this.videoView = videoView;
    }
}

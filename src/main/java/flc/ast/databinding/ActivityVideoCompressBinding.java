/*
 * Declares the compress screen's views as final public fields that the Impl subclass fills once
 * through this constructor, so nothing reassigns them afterwards. Several fields carry names that
 * differ from the view ids they come from.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the compress screen's views, set once by the Impl constructor.
 */
public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
    /**
     * Filled from the view with id ivVideoCompressBack, slot 1 in the Impl table.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlayStart;
    /**
     * sbBitrate is slot 9 and sbResolution slot 8, so their argument order is the reverse of their
     * slot order.
     */
    @NonNull
    public final SeekBar sbBitrate;
    @NonNull
    public final SeekBar sbResolution;
    /**
     * Filled from the view with id sbVideo, slot 5.
     */
    @NonNull
    public final SeekBar sbVideoProgress;
    @NonNull
    public final TextView tvCompressVideo;
    @NonNull
    public final TextView tvCompressVideoDerive;
    /**
     * Filled from tvPlayLeft, slot 6; tvTotalTime below comes from tvPlayRight, slot 7.
     */
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final VideoView videoView;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityVideoCompressBinding(Object component, View view, int bi,
        ImageView ivBack, ImageView ivPlayStart, SeekBar sbBitrate, SeekBar sbResolution,
        SeekBar sbVideoProgress, TextView tvCompressVideo, TextView tvCompressVideoDerive,
        TextView tvCurrentTime, TextView tvTotalTime, VideoView videoView) {
        super(component, view, bi);
        this.ivBack = ivBack;
        this.ivPlayStart = ivPlayStart;
        this.sbBitrate = sbBitrate;
        this.sbResolution = sbResolution;
        this.sbVideoProgress = sbVideoProgress;
        this.tvCompressVideo = tvCompressVideo;
        this.tvCompressVideoDerive = tvCompressVideoDerive;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}

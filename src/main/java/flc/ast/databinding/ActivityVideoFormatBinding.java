/*
 * Declares the video-format screen's views as final public fields that the Impl subclass fills
 * once through the constructor, so nothing here changes them afterwards. Five format labels sit
 * beside the player controls, and several fields carry names that differ from their view ids.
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
 * Holds the video-format screen's views, set once by the Impl constructor.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
    /**
     * Filled from the view with id ivVideoFormatBack, slot 1 in the Impl table.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlayStart;
    /**
     * Filled from sbVideo, slot 5; the two time labels come from tvPlayLeft and tvPlayRight, slots
     * 6 and 7.
     */
    @NonNull
    public final SeekBar sbVideoProgress;
    @NonNull
    public final TextView tvCurrentTime;
    /**
     * The format labels are in alphabetical argument order, but the Impl's slots run mp4 8, avi 9,
     * mkv 10, 3gp 11, mov 12.
     */
    @NonNull
    public final TextView tvFormat3gp;
    @NonNull
    public final TextView tvFormatAvi;
    @NonNull
    public final TextView tvFormatMkv;
    @NonNull
    public final TextView tvFormatMov;
    @NonNull
    public final TextView tvFormatMp4;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final TextView tvVideoFormatDerive;
    @NonNull
    public final VideoView videoView;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityVideoFormatBinding(Object component, View view, int bi,
        ImageView ivBack, ImageView ivPlayStart, SeekBar sbVideoProgress, TextView tvCurrentTime,
        TextView tvFormat3gp, TextView tvFormatAvi, TextView tvFormatMkv, TextView tvFormatMov,
        TextView tvFormatMp4, TextView tvTotalTime, TextView tvVideoFormatDerive,
        VideoView videoView) {
        super(component, view, bi);
        this.ivBack = ivBack;
        this.ivPlayStart = ivPlayStart;
        this.sbVideoProgress = sbVideoProgress;
        this.tvCurrentTime = tvCurrentTime;
        this.tvFormat3gp = tvFormat3gp;
        this.tvFormatAvi = tvFormatAvi;
        this.tvFormatMkv = tvFormatMkv;
        this.tvFormatMov = tvFormatMov;
        this.tvFormatMp4 = tvFormatMp4;
        this.tvTotalTime = tvTotalTime;
        this.tvVideoFormatDerive = tvVideoFormatDerive;
        this.videoView = videoView;
    }
}

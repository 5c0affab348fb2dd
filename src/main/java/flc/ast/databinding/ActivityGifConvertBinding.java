/*
 * Abstract binding for the GIF-convert layout. Its Impl finds the eleven views once and passes
 * them to this constructor, and screens reach them through the public final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Holds the GIF-convert screen's views, set once by the Impl constructor.
 */
public abstract class ActivityGifConvertBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGifConvertBack;
    @NonNull
    public final ImageView ivPlayStart;
    /**
     * sbSpeed is the third-party IndicatorSeekBar while sbPlayProgress is the platform SeekBar, so
     * the two take different listener types.
     */
    @NonNull
    public final IndicatorSeekBar sbSpeed;
    @NonNull
    public final SeekBar sbPlayProgress;
    /**
     * tvFps1 to tvFps3 are three separate text views with no grouping in the binding.
     */
    @NonNull
    public final TextView tvFps1;
    @NonNull
    public final TextView tvFps2;
    @NonNull
    public final TextView tvFps3;
    @NonNull
    public final TextView tvGifConvertDerive;
    @NonNull
    public final TextView tvPlayTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final VideoView videoView;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityGifConvertBinding(Object component, View view, int bi,
        ImageView ivGifConvertBack, ImageView ivPlayStart, IndicatorSeekBar sbSpeed,
        SeekBar sbPlayProgress, TextView tvFps1, TextView tvFps2, TextView tvFps3,
        TextView tvGifConvertDerive, TextView tvPlayTime, TextView tvTotalTime,
        VideoView videoView) {
        // bi is passed on as ViewDataBinding's count of observed local fields.
        super(component, view, bi);
        // Parameters are assigned to the final fields of the same name. The Impl's argument order
        // must match this one: swapping two TextView arguments would still compile but bind the
        // wrong views.
        this.ivGifConvertBack = ivGifConvertBack;
        this.ivPlayStart = ivPlayStart;
        this.sbSpeed = sbSpeed;
        this.sbPlayProgress = sbPlayProgress;
        this.tvFps1 = tvFps1;
        this.tvFps2 = tvFps2;
        this.tvFps3 = tvFps3;
        this.tvGifConvertDerive = tvGifConvertDerive;
        this.tvPlayTime = tvPlayTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}

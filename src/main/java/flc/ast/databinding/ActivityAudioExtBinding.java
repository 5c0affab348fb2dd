/*
 * Abstract binding for the audio-extract layout. Its Impl finds the views once and hands them to
 * this constructor, and screens reach them through the public final fields.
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
 * Holds the audio-extract screen's views, set once by the Impl constructor.
 */
public abstract class ActivityAudioExtBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAudioExtBack;
    @NonNull
    public final ImageView ivPlayStart;
    @NonNull
    public final SeekBar sbAudioExt;
    @NonNull
    public final TextView tvAudioExt;
    @NonNull
    public final TextView tvAudioExtDerive;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final VideoView videoView;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityAudioExtBinding(Object component, View view, int bi,
        ImageView ivAudioExtBack, ImageView ivPlayStart, SeekBar sbAudioExt, TextView tvAudioExt,
        TextView tvAudioExtDerive, TextView tvCurrentTime, TextView tvTotalTime,
        VideoView videoView) {
        // bi goes to ViewDataBinding as the count of local fields the binding observes.
        super(component, view, bi);
        // Each field is final and assigned only here. Adding a view to the layout means a new
        // field, parameter and assignment, all in the same order.
        this.ivAudioExtBack = ivAudioExtBack;
        this.ivPlayStart = ivPlayStart;
        this.sbAudioExt = sbAudioExt;
        this.tvAudioExt = tvAudioExt;
        this.tvAudioExtDerive = tvAudioExtDerive;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}

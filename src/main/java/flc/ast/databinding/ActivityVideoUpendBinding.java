/*
 * Declares the binding type for the reverse-video screen: one final field for each control the
 * screen uses, from the play and back buttons, seek bar and time labels to the reverse and export
 * buttons and the VideoView. The constructor sets every field once from arguments that the
 * implementation casts out of its mapped bindings array.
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
 * Holds the reverse-video screen's views, set once by the Impl constructor.
 */
public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlayStart;
    @NonNull
    public final ImageView ivVideoUpendBack;
    @NonNull
    public final SeekBar sbVideoUpend;
    @NonNull
    public final TextView tvPlayCurrentTime;
    @NonNull
    public final TextView tvPlayTotalTime;
    @NonNull
    public final TextView tvUpendVideo;
    @NonNull
    public final TextView tvUpendVideoDerive;
    @NonNull
    public final VideoView videoView;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityVideoUpendBinding(Object component, View view, int bi,
        ImageView ivPlayStart, ImageView ivVideoUpendBack, SeekBar sbVideoUpend,
        TextView tvPlayCurrentTime, TextView tvPlayTotalTime, TextView tvUpendVideo,
        TextView tvUpendVideoDerive, VideoView videoView) {
        // The third argument is the count of observed local fields; the implementation passes 0
        // because the layout observes nothing.
        super(component, view, bi);
        this.ivPlayStart = ivPlayStart;
        this.ivVideoUpendBack = ivVideoUpendBack;
        this.sbVideoUpend = sbVideoUpend;
        this.tvPlayCurrentTime = tvPlayCurrentTime;
        this.tvPlayTotalTime = tvPlayTotalTime;
        this.tvUpendVideo = tvUpendVideo;
        this.tvUpendVideoDerive = tvUpendVideoDerive;
        this.videoView = videoView;
    }
}

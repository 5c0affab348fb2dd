package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the local player screen's player view, set once by the Impl constructor.
 */
public abstract class ActivityPlayLocalBinding extends ViewDataBinding {
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityPlayLocalBinding(Object component, View view, int bi,
        StandardGSYVideoPlayer videoPlayer) {
        super(component, view, bi);
        this.videoPlayer = videoPlayer;
    }
}

package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the home screen's tab bar and fragment container, set once by the Impl constructor.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHome;
    @NonNull
    public final TabLayout tlHome;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityHomeBinding(Object component, View view, int bi,
        FrameLayout flHome, TabLayout tlHome) {
        super(component, view, bi);
        this.flHome = flHome;
        this.tlHome = tlHome;
    }
}

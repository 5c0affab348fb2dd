/*
 * Holds final references to the link-playback screen's views: the link input, event container,
 * back button and play text. ActivityPlayLinkBindingImpl passes them once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityPlayLinkBinding extends ViewDataBinding {
    @NonNull
    public final EditText etVideoLink;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivPlayLinkBack;
    @NonNull
    public final TextView tvPlayLink;

    /**
     * bi is forwarded to ViewDataBinding as its local field count; the four views are stored
     * unchanged.
     */
    public ActivityPlayLinkBinding(Object component, View view, int bi,
        EditText etVideoLink, StkEvent5Container event5Container,
        ImageView ivPlayLinkBack, TextView tvPlayLink) {
        super(component, view, bi);
        this.etVideoLink = etVideoLink;
        this.event5Container = event5Container;
        this.ivPlayLinkBack = ivPlayLinkBack;
        this.tvPlayLink = tvPlayLink;
    }
}

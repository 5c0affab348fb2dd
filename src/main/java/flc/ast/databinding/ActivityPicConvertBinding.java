/*
 * Gives the picture-conversion screen typed access to its GL texture view, back button, tab layout
 * and derive text. These are final fields that ActivityPicConvertBindingImpl sets once through the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.stark.photomovie.render.GLTextureView;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ActivityPicConvertBinding extends ViewDataBinding {
    @NonNull
    public final GLTextureView glTextureView;
    @NonNull
    public final ImageView ivPicConvertBack;
    @NonNull
    public final TabLayout tlPic;
    @NonNull
    public final TextView tvPicConvertDerive;

    /**
     * bi becomes the ViewDataBinding local field count; the view arguments arrive in the order
     * ActivityPicConvertBindingImpl casts them.
     */
    public ActivityPicConvertBinding(Object component, View view, int bi,
        StkFrameLayout flPicConvert, GLTextureView glTextureView,
        ImageView ivPicConvertBack, ImageView ivPlayStart, SeekBar sbVideo,
        TabLayout tlPic, TextView tvPicConvertDerive, TextView tvPlayLeft, TextView tvPlayRight) {
        super(component, view, bi);
        this.glTextureView = glTextureView;
        this.ivPicConvertBack = ivPicConvertBack;
        this.tlPic = tlPic;
        this.tvPicConvertDerive = tvPicConvertDerive;
    }
}

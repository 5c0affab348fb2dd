/*
 * Binds the picture-conversion screen. Nine ids map to slots 1 to 9: the back and derive views, GL
 * texture view, playback controls, frame container and tab layout. mapBindings fills a ten-element
 * array from the inflated root, and the private constructor casts every slot for
 * ActivityPicConvertBinding's constructor. Without layout variables, executeBindings only clears
 * the dirty flag that invalidateAll sets.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.stark.photomovie.render.GLTextureView;

import gzhj.tmys.andy.R;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPicConvertBindingImpl extends ActivityPicConvertBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicConvertBack, 1);
        sViewsWithIds.put(R.id.tvPicConvertDerive, 2);
        sViewsWithIds.put(R.id.glTextureView, 3);
        sViewsWithIds.put(R.id.ivPlayStart, 4);
        sViewsWithIds.put(R.id.sbVideo, 5);
        sViewsWithIds.put(R.id.tvPlayLeft, 6);
        sViewsWithIds.put(R.id.tvPlayRight, 7);
        sViewsWithIds.put(R.id.flPicConvert, 8);
        sViewsWithIds.put(R.id.tlPic, 9);
    }

    public ActivityPicConvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityPicConvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the base constructor's parameter order, starting with the frame layout from
        // slot 8. The slot numbers in sViewsWithIds and the indexes read here must stay in step,
        // or a view lands in the wrong parameter or fails its cast.
        super(bindingComponent, root, 0
            , (StkFrameLayout) bindings[8]
            , (GLTextureView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (SeekBar) bindings[5]
            , (TabLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero bit means a rebind is still queued; the flags start all-ones and
                // only executeBindings sets them to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the video-capture screen's views. The public constructor has mapBindings collect the root
 * and five id-bearing views into a six-slot array, and the private one casts those slots into the
 * base class fields and marks the binding dirty. The layout has no variables or observed fields,
 * so a rebind only clears mDirtyFlags. hasPendingBindings stays true from each invalidateAll until
 * executeBindings runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import gzhj.tmys.andy.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoTakeBindingImpl extends ActivityVideoTakeBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
     * numbering starts at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivVideoTakeBack, 2);
        sViewsWithIds.put(R.id.tvVideoTakeTime, 3);
        sViewsWithIds.put(R.id.ivVideoTakeStart, 4);
        sViewsWithIds.put(R.id.ivVideoTakeReversal, 5);
    }

    public ActivityVideoTakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityVideoTakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (ivVideoTakeReversal) is passed ahead of slot 4 (ivVideoTakeStart). Both are
        // ImageViews, so swapping them would still build and would quietly exchange the two
        // fields.
        super(bindingComponent, root, 0
            , (CameraView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        ((StkRelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use. The field starts at all ones, and this call in the
                // constructor narrows it before any rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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

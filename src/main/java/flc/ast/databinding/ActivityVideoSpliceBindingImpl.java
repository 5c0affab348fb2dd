/*
 * Wires the splice layout to its binding: mapBindings walks the root view into a seventeen-slot
 * array, slot 0 holding the root StkLinearLayout and slots 1 to 16 the views in the id table. The
 * private constructor casts each slot and passes it in the base class's parameter order, then
 * invalidateAll sets the dirty flag under the instance lock and requests a rebind. executeBindings
 * only clears that flag and updates no view, so hasPendingBindings is true just between the two
 * calls.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzhj.tmys.andy.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoSpliceBindingImpl extends ActivityVideoSpliceBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers group the views: 1 to 7 are the back button, export text and player
        // controls, 8 to 11 the first group, 12 the swap image and 13 to 16 the second group.
        sViewsWithIds.put(R.id.ivVideoSpliceBack, 1);
        sViewsWithIds.put(R.id.tvVideoSpliceDerive, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivPlayStart, 4);
        sViewsWithIds.put(R.id.sbVideo, 5);
        sViewsWithIds.put(R.id.tvPlayLeft, 6);
        sViewsWithIds.put(R.id.tvPlayRight, 7);
        sViewsWithIds.put(R.id.rlSplice1, 8);
        sViewsWithIds.put(R.id.ivSpliceCover1, 9);
        sViewsWithIds.put(R.id.ivSpliceDelete1, 10);
        sViewsWithIds.put(R.id.rlSpliceAdd1, 11);
        sViewsWithIds.put(R.id.ivVideoSwap, 12);
        sViewsWithIds.put(R.id.rlSplice2, 13);
        sViewsWithIds.put(R.id.ivSpliceCover2, 14);
        sViewsWithIds.put(R.id.ivSpliceDelete2, 15);
        sViewsWithIds.put(R.id.rlSpliceAdd2, 16);
    }

    public ActivityVideoSpliceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one; reading a slot past the array size would throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityVideoSpliceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivPlayStart, the first argument, reads slot 4 and the back button, sixth, reads slot 1;
        // the four containers read 8, 13, 11 and 16, so each cast must match the slot's view type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[15]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (StkRelativeLayout) bindings[8]
            , (StkRelativeLayout) bindings[13]
            , (StkRelativeLayout) bindings[11]
            , (StkRelativeLayout) bindings[16]
            , (SeekBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (VideoView) bindings[3]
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

/*
 * Wires the video-format layout to its binding: mapBindings walks the root view into a
 * thirteen-slot array, slot 0 being the root StkLinearLayout, and the private constructor casts
 * slots 1 to 12 and passes them to the base class in its parameter order. The dirty flag is set by
 * invalidateAll, which also requests a rebind, and cleared by executeBindings, which updates no
 * view; both touch it under the instance lock, as hasPendingBindings does when reading it.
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

public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot mapBindings stores the matching view in; the back button with id
        // ivVideoFormatBack lands in slot 1 and becomes ivBack, and sbVideo in slot 5 becomes
        // sbVideoProgress.
        sViewsWithIds.put(R.id.ivVideoFormatBack, 1);
        sViewsWithIds.put(R.id.tvVideoFormatDerive, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivPlayStart, 4);
        sViewsWithIds.put(R.id.sbVideo, 5);
        sViewsWithIds.put(R.id.tvPlayLeft, 6);
        sViewsWithIds.put(R.id.tvPlayRight, 7);
        sViewsWithIds.put(R.id.tvFormatMp4, 8);
        sViewsWithIds.put(R.id.tvFormatAvi, 9);
        sViewsWithIds.put(R.id.tvFormatMkv, 10);
        sViewsWithIds.put(R.id.tvFormat3gp, 11);
        sViewsWithIds.put(R.id.tvFormatMov, 12);
    }

    public ActivityVideoFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: tvFormat3gp is
        // the fifth argument but reads slot 11, and tvFormatMp4, the ninth, reads slot 8, so
        // changing either side alone would put the wrong label in a field or throw
        // ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (SeekBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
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

/*
 * Binds the format tab. The public constructor has mapBindings fill a seven-slot array with no
 * included layouts. The private constructor casts slots 1–6 into the base fields and keeps slot 0,
 * the root StkLinearLayout, as mboundView0. It then registers the binding on the root and marks
 * everything dirty. setVariable stores nothing and onFieldChange returns false, so executeBindings
 * only resets mDirtyFlags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gzhj.tmys.andy.R;

public class FragmentFormatBindingImpl extends FragmentFormatBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvEnterEdit, 1);
        sViewsWithIds.put(R.id.ivVideoFormat, 2);
        sViewsWithIds.put(R.id.ivPicFormat, 3);
        sViewsWithIds.put(R.id.tvMoreRecord, 4);
        sViewsWithIds.put(R.id.rvRecordList, 5);
        sViewsWithIds.put(R.id.tvNoRecord, 6);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;
    /**
     * Holds all ones until the constructor's invalidateAll sets it to 0x1; executeBindings then
     * clears it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFormatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icons arrive in reverse slot order: slot 3 (ivPicFormat) becomes picFormatIcon and
        // slot 2 (ivVideoFormat) becomes videoFormatIcon. Both are ImageViews, so swapping them
        // would build and would exchange the icons.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return true;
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
}

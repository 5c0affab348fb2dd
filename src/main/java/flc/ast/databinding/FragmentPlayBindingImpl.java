/*
 * Concrete binding for the play layout. Eight view ids map to slots 1 to 8 of the array
 * mapBindings fills, and slot 0 is the root, here a FrameLayout rather than the linear container
 * the other bindings use. The constructor casts each slot into the superclass fields, clears the
 * root's tag and calls invalidateAll. With no variables or observed fields, executeBindings has
 * nothing to write and only clears the dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gzhj.tmys.andy.R;

public class FragmentPlayBindingImpl extends FragmentPlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTakeVideo, 1);
        sViewsWithIds.put(R.id.ivPlayLink, 2);
        sViewsWithIds.put(R.id.ivPlayFormat, 3);
        sViewsWithIds.put(R.id.ivPlayLocal, 4);
        sViewsWithIds.put(R.id.tvAdd, 5);
        sViewsWithIds.put(R.id.rvAlbumList, 6);
        sViewsWithIds.put(R.id.llAddAlbum, 7);
        sViewsWithIds.put(R.id.tvAddAlbum, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 feeds
        // playFormatIcon, 2 playLinkIcon, 4 playLocalIcon, 1 takeVideoIcon, 7 addAlbumLayout, 6
        // albumListView, 5 addText and 8 addAlbumText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // If the layout's top-level view were a different type, this cast would throw.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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

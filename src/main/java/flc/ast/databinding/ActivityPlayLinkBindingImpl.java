/*
 * Binds the link-playback screen. Four ids map to slots 1 to 4, mapBindings fills a five-element
 * array from the inflated root, and the private constructor casts the slots in
 * ActivityPlayLinkBinding's parameter order, with the nested-scroll root at slot 0. Having no
 * variables, the binding only raises a dirty flag in invalidateAll and clears it in
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzhj.tmys.andy.R;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityPlayLinkBindingImpl extends ActivityPlayLinkBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlayLinkBack, 1);
        sViewsWithIds.put(R.id.etVideoLink, 2);
        sViewsWithIds.put(R.id.tvPlayLink, 3);
        sViewsWithIds.put(R.id.event5Container, 4);
    }

    public ActivityPlayLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four mapped views and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityPlayLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // etVideoLink from slot 2 comes first because arguments follow the base constructor, not
        // slot numbers.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (StkEvent5Container) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with hasPendingBindings and executeBindings,
        // which touch the same flag.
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
        // No observed fields exist, so every call returns false.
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

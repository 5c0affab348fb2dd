/*
 * Binds the format-conversion settings screen. Thirteen ids get slots 1 to 13, and mapBindings
 * fills a fourteen-element array from the inflated root: the back button, five row containers,
 * four value labels, the name field, the start button and the event container. The private
 * constructor casts each slot in ActivityPlayFormatBinding's parameter order. No layout variables
 * exist, so the binding logic is a dirty flag raised by invalidateAll and cleared by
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
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPlayFormatBindingImpl extends ActivityPlayFormatBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlayFormatBack, 1);
        sViewsWithIds.put(R.id.llFormatFormat, 2);
        sViewsWithIds.put(R.id.tvFormatFormat, 3);
        sViewsWithIds.put(R.id.llFormatName, 4);
        sViewsWithIds.put(R.id.etFormatName, 5);
        sViewsWithIds.put(R.id.llFormatFbl, 6);
        sViewsWithIds.put(R.id.tvFormatFbl, 7);
        sViewsWithIds.put(R.id.llFormatMl, 8);
        sViewsWithIds.put(R.id.tvFormatMl, 9);
        sViewsWithIds.put(R.id.llFormatZl, 10);
        sViewsWithIds.put(R.id.tvFormatZl, 11);
        sViewsWithIds.put(R.id.tvFormatStart, 12);
        sViewsWithIds.put(R.id.event5Container, 13);
    }

    public ActivityPlayFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: thirteen mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityPlayFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The EditText from slot 5 leads because arguments follow the base constructor. The five
        // rows at slots 2, 4, 6, 8 and 10 are all cast to StkLinearLayout, so if any of them has
        // another type, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (StkEvent5Container) bindings[13]
            , (ImageView) bindings[1]
            , (StkLinearLayout) bindings[6]
            , (StkLinearLayout) bindings[2]
            , (StkLinearLayout) bindings[8]
            , (StkLinearLayout) bindings[4]
            , (StkLinearLayout) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can later be found from that view.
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
            // Returns true for every id and keeps no value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so execution only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

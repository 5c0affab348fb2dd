/*
 * Wires the GIF conversion screen's views. Eleven ids get slots 1 to 11 that mapBindings fills
 * from the inflated root: the back and derive views, the video player and its controls, three fps
 * labels and a speed bar. The private constructor casts each slot to its widget type, including
 * the IndicatorSeekBar, and passes them in ActivityGifConvertBinding's parameter order. No
 * variables exist, so binding work reduces to setting and clearing one dirty bit.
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

import com.warkiz.widget.IndicatorSeekBar;

import gzhj.tmys.andy.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityGifConvertBindingImpl extends ActivityGifConvertBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGifConvertBack, 1);
        sViewsWithIds.put(R.id.tvGifConvertDerive, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivPlayStart, 4);
        sViewsWithIds.put(R.id.sbVideo, 5);
        sViewsWithIds.put(R.id.tvPlayLeft, 6);
        sViewsWithIds.put(R.id.tvPlayRight, 7);
        sViewsWithIds.put(R.id.tvFps1, 8);
        sViewsWithIds.put(R.id.tvFps2, 9);
        sViewsWithIds.put(R.id.tvFps3, 10);
        sViewsWithIds.put(R.id.sbSpeed, 11);
    }

    public ActivityGifConvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: eleven mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityGifConvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // sbSpeed from slot 11 is passed third because arguments follow the base constructor's
        // order; a mismatched widget type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (IndicatorSeekBar) bindings[11]
            , (SeekBar) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (VideoView) bindings[3]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks one pending rebind; hasPendingBindings reports true until
                // executeBindings zeroes it.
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
            // Any id is accepted; nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is reported.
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

// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Provider for the maker's own filler items of the given view type (ad slots); this app adds none, so its
 * view stays empty.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    private final int mViewType;

    public StkSingleSpanProvider(int viewType) {
        mViewType = viewType;
    }

    @Override
    public int getItemViewType() {
        return mViewType;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(new View(parent.getContext()));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}

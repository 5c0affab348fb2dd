/*
 * Adapter that draws FilterItem objects from the pmu library through one provider using the
 * item_filter layout.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.pmu.bean.FilterItem;

import gzhj.tmys.andy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Lists the filters with their image and name; the selected one's name is white.
 */
public class FilterAdapter extends StkProviderMultiAdapter<FilterItem> {
    public FilterAdapter() {
        // The filter provider is added after the library's single-span provider, built with 87.
        addItemProvider(new StkSingleSpanProvider<>(87));
        addItemProvider(new FilterItemProvider());
    }

    public class FilterItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Type 1 keys this provider within the adapter.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            FilterItem filterItem = (FilterItem) item;
            // imgRes is a drawable resource id, set directly without Glide.
            baseViewHolder.setImageResource(R.id.ivFilterItemImg, filterItem.imgRes);
            baseViewHolder.setText(R.id.tvFilterItemName, filterItem.name);
            // Both colors are opaque ARGB: a selected item gets white, anything else the grey
            // 8C8C8C. The color only changes on screen when the adapter is notified.
            baseViewHolder.setTextColor(R.id.tvFilterItemName,
                Color.parseColor(filterItem.isSelected() ? "#FFFFFFFF" : "#FF8C8C8C"));
        }
    }
}

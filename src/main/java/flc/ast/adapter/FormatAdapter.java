/*
 * Lists FormatBean choices as text chips. After an empty-state provider is registered,
 * FormatItemProvider inflates item_format and styles each chip from the bean's selected flag, so
 * toggling a bean's flag and refreshing its row is what changes the chip's look.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FormatBean;

import gzhj.tmys.andy.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class FormatAdapter extends StkProviderMultiAdapter<FormatBean> {

    public FormatAdapter() {
        addItemProvider(new StkEmptyProvider<>(112));
        addItemProvider(new FormatItemProvider());
    }

    public class FormatItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_format;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            // The cast holds only when every type-1 item is a FormatBean; any other type throws
            // ClassCastException.
            FormatBean formatBean = (FormatBean) item;
            baseViewHolder.setText(R.id.tvDialogFormatItem, formatBean.name);
            // Both branches set background and text color because row views are recycled; setting
            // only the selected state would leave the previous row's styling behind.
            if (formatBean.selected) {
                baseViewHolder.setBackgroundResource(R.id.tvDialogFormatItem, R.drawable.shape_format_sel2);
                baseViewHolder.setTextColor(R.id.tvDialogFormatItem, Color.parseColor("#FF202020"));
            } else {
                baseViewHolder.setBackgroundResource(R.id.tvDialogFormatItem, R.drawable.shape_format_sel1);
                baseViewHolder.setTextColor(R.id.tvDialogFormatItem, Color.parseColor("#FF8C8C8C"));
            }
        }
    }
}

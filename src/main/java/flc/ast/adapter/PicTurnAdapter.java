/*
 * Lists PicTurnBean options, each an icon over a name. The constructor adds a single-span provider
 * and then PicTurnItemProvider, which inflates item_pic_turn and uses the selected flag to pick
 * the bean's selectedRes or unselectedRes icon and a white or grey label.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PicTurnBean;

import gzhj.tmys.andy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PicTurnAdapter extends StkProviderMultiAdapter<PicTurnBean> {
    public PicTurnAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(87));
        addItemProvider(new PicTurnItemProvider());
    }

    public class PicTurnItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_turn;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            // Every item bound here must be a PicTurnBean, or the cast throws ClassCastException.
            PicTurnBean picTurnBean = (PicTurnBean) item;
            baseViewHolder.setText(R.id.tvPicTurnItemItemName, picTurnBean.name);
            // Icon and text color are set in both branches so a recycled row never keeps the
            // previous item's selected look.
            if (picTurnBean.selected) {
                baseViewHolder.setImageResource(R.id.ivPicTurnItemImg, picTurnBean.selectedRes);
                baseViewHolder.setTextColor(R.id.tvPicTurnItemItemName, Color.parseColor("#FFFFFFFF"));
            } else {
                baseViewHolder.setImageResource(R.id.ivPicTurnItemImg, picTurnBean.unselectedRes);
                baseViewHolder.setTextColor(R.id.tvPicTurnItemItemName, Color.parseColor("#FF8C8C8C"));
            }
        }
    }
}

/*
 * Grid adapter that draws AlbumBean items through a provider using the item_album layout.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.AlbumBean;

import gzhj.tmys.andy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Lists the albums with their cover, name and video count.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<AlbumBean> {
    public AlbumAdapter() {
        // The second provider renders the albums; the first is the library's single-span provider,
        // built with 82.
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new AlbumItemProvider());
    }

    public class AlbumItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Type 1 is the key under which this provider is registered in the adapter.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            AlbumBean albumBean = (AlbumBean) item;
            // Glide loads the cover path asynchronously into the recycled image view, replacing
            // any earlier load on it.
            Glide.with(getContext()).load(albumBean.coverPath)
                .into((ImageView) baseViewHolder.getView(R.id.ivAlbumItemCover));
            baseViewHolder.setText(R.id.tvAlbumItemName, albumBean.name);
            // The count is turned into a String because BaseViewHolder's int overload of setText
            // reads a string resource id.
            baseViewHolder.setText(R.id.tvAlbumItemCount, String.valueOf(albumBean.count));
        }
    }
}

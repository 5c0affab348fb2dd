/*
 * Lists VideoRecord items through a multi-provider adapter. The constructor registers a
 * single-span provider and then VideoItemProvider, whose rows use item_sel_video and show a
 * Glide-loaded thumbnail of the record's path beside its length text.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoRecord;

import gzhj.tmys.andy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class EditRecordAdapter extends StkProviderMultiAdapter<VideoRecord> {
    public EditRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new VideoItemProvider());
    }

    public class VideoItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Rows whose item type is 1 are inflated and bound by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            // The cast assumes every item reaching this provider is a VideoRecord; any other type
            // throws ClassCastException.
            VideoRecord videoRecord = (VideoRecord) item;
            Glide.with(getContext()).load(videoRecord.path)
                .into(((ImageView) baseViewHolder.getView(R.id.ivSelVideoItemImg)));
            baseViewHolder.setText(R.id.tvSelVideoItemLength, videoRecord.length);
        }
    }
}

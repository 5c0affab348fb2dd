/*
 * Adapter that draws VideoRecord objects through one provider using the item_record layout, one
 * row per saved video.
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

/**
 * Lists VideoRecord rows: thumbnail, name, length, size and date.
 */
public class RecordAdapter extends StkProviderMultiAdapter<VideoRecord> {
    public RecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        // Registered after the library's single-span provider, built with 82.
        addItemProvider(new RecordItemProvider());
    }

    public class RecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Type 1 keys this provider within the adapter.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            VideoRecord videoRecord = (VideoRecord) item;
            // Glide is given the video file path and shows a frame of the video as the thumbnail.
            Glide.with(getContext()).load(videoRecord.path)
                .into((ImageView) baseViewHolder.getView(R.id.ivRecordItemImg));
            baseViewHolder.setText(R.id.tvRecordItemName, videoRecord.name);
            baseViewHolder.setText(R.id.tvRecordItemLength, videoRecord.length);
            // All four texts are passed as stored. A VideoRecord built without size or date, the
            // way SelVideoActivity builds them, leaves those views empty.
            baseViewHolder.setText(R.id.tvRecordItemSize, videoRecord.size);
            baseViewHolder.setText(R.id.tvRecordItemDate, videoRecord.date);
        }
    }
}

/*
 * Screen for picking gallery pictures for PicConvertActivity. initData reads every image path from
 * MediaStore, newest first, into the adapter. Item taps toggle a path in listSel, and each cell
 * shows its place in the pick order. The next button hands a copy of listSel over through
 * PicConvertActivity's static listPath field rather than through the intent.
 */
package flc.ast.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySelPicBinding;

import gzhj.tmys.andy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures; taps pick them in order (the number shows the order), "next" hands them to
 * PicConvertActivity.
 */
public class SelPicActivity extends BaseAc<ActivitySelPicBinding> {

    /**
     * Picked paths in pick order; a path's index plus one is the number drawn on its cell.
     */
    private final List<String> listSel = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> picAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelPicBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvSelPicNext.setOnClickListener(this);
        mDataBinding.rvSelPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Reuses the video grid cell, with its length text view carrying the pick number instead.
        picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sel_video) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String path) {
                Glide.with(getContext()).load(path).into((ImageView) holder.getView(R.id.ivSelVideoItemImg));
                int index = listSel.indexOf(path);
                // Example: with listSel [a, b, c], cell c shows "3" and an unpicked cell shows an
                // empty string.
                holder.setText(R.id.tvSelVideoItemLength, index < 0 ? "" : String.valueOf(index + 1));
            }
        };
        mDataBinding.rvSelPicList.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<String> listPic = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the file path, since it is the only column projected.
                listPic.add(cursor.getString(0));
            }
            cursor.close();
        }
        picAdapter.setList(listPic);
        mDataBinding.tvSelPicNoData.setVisibility(listPic.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = picAdapter.getItem(position);
        // remove returns false when the path was not picked, so one tap picks and the next
        // unpicks. Unpicking shifts every later pick down by one.
        if (!listSel.remove(path)) {
            listSel.add(path);
        }
        // The whole list is redrawn because an unpick changes the numbers on other cells, not only
        // on the tapped one.
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSelPicNext) {
            if (listSel.isEmpty()) {
                ToastUtils.showShort(R.string.please_sel_pic);
                return;
            }
            // A copy, so taps made here after coming back do not change the list the next screen
            // received.
            PicConvertActivity.listPath = new ArrayList<>(listSel);
            startActivity(PicConvertActivity.class);
        }
    }
}

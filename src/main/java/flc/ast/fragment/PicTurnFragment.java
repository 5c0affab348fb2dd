/*
 * Shows a horizontal list of seven transition styles and applies the tapped one to the shared
 * PicConvertActivity.mMoviePresenter. Each item carries its own selected flag, and the fragment
 * tracks the last selected index so that one tap clears exactly one flag before setting the new
 * one. It reuses the filter screen's layout and binding.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.photomovie.PhotoMovieFactory;

import flc.ast.activity.PicConvertActivity;
import flc.ast.adapter.PicTurnAdapter;
import flc.ast.bean.PicTurnBean;
import flc.ast.databinding.FragmentPicFilterBinding;

import gzhj.tmys.andy.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class PicTurnFragment extends BaseNoModelFragment<FragmentPicFilterBinding> {

    private PicTurnAdapter picTurnAdapter;
    /**
     * Index of the item whose selected flag is true; it starts at 0 because only the first bean is
     * created selected.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_filter;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        List<PicTurnBean> dataList = new ArrayList<>();
        // Each bean pairs two drawables and a label with the PhotoMovieType it applies; the fourth
        // argument marks the initial selection.
        dataList.add(new PicTurnBean(R.drawable.zc_zy, R.drawable.zc_zy2, "左右", true, PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS));
        dataList.add(new PicTurnBean(R.drawable.zc_sx, R.drawable.zc_sx2, "上下", false, PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS));
        dataList.add(new PicTurnBean(R.drawable.zc_dj, R.drawable.zc_dj2, "叠加", false, PhotoMovieFactory.PhotoMovieType.GRADIENT));
        dataList.add(new PicTurnBean(R.drawable.zc_ck, R.drawable.zc_ck2, "窗口", false, PhotoMovieFactory.PhotoMovieType.WINDOW));
        dataList.add(new PicTurnBean(R.drawable.zc_jb, R.drawable.zc_jb2, "渐变", false, PhotoMovieFactory.PhotoMovieType.THAW));
        dataList.add(new PicTurnBean(R.drawable.zc_sf, R.drawable.zc_sf2, "缩放", false, PhotoMovieFactory.PhotoMovieType.SCALE));
        dataList.add(new PicTurnBean(R.drawable.zc_zh, R.drawable.zc_zh2, "转换", false, PhotoMovieFactory.PhotoMovieType.SCALE_TRANS));

        mDataBinding.filterListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picTurnAdapter = new PicTurnAdapter();
        picTurnAdapter.setList(dataList);
        mDataBinding.filterListView.setAdapter(picTurnAdapter);
        picTurnAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old flag is cleared before the new one is set, so one item stays selected. Tapping
        // the already selected item clears and resets the same flag, and its type is applied
        // again.
        picTurnAdapter.getItem(oldPosition).selected = false;
        oldPosition = position;
        picTurnAdapter.getItem(position).selected = true;
        // A full refresh redraws both the old and the new item.
        picTurnAdapter.notifyDataSetChanged();
        PicConvertActivity.mMoviePresenter.applyMovieType(picTurnAdapter.getItem(position).movieType);
    }
}

/*
 * Lists ten picture filters horizontally and applies the tapped one to the movie renderer held by
 * PicConvertActivity's static presenter. initData builds the filter items in a fixed order and
 * attaches the adapter. Each tap moves the single selected mark from oldPosition to the tapped row
 * and refreshes the list. When the item and the renderer both exist, it then installs a filter
 * made from that item.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.photomovie.render.GLMovieRenderer;
import com.stark.pmu.PhotoMoviePresenter;
import com.stark.pmu.bean.FilterItem;
import com.stark.pmu.bean.FilterType;

import flc.ast.activity.PicConvertActivity;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.FragmentPicFilterBinding;

import gzhj.tmys.andy.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class PicFilterFragment extends BaseNoModelFragment<FragmentPicFilterBinding> {

    private FilterAdapter filterAdapter;
    /**
     * Index of the currently marked item. It starts at 0, the first filter, so the first tap
     * clears that item's mark.
     */
    private int oldPosition = 0;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Each item pairs a thumbnail, a display label and a filter type; its list position is the
        // index the click handler uses.
        List<FilterItem> filters = new ArrayList<>();
        filters.add(new FilterItem(R.drawable.filter_1, "无", FilterType.NONE));
        filters.add(new FilterItem(R.drawable.filter_2, "黑白", FilterType.GRAY));
        filters.add(new FilterItem(R.drawable.filter_3, "下雪", FilterType.SNOW));
        filters.add(new FilterItem(R.drawable.filter_4, "水彩", FilterType.KUWAHARA));
        filters.add(new FilterItem(R.drawable.filter_5, "复古", FilterType.LUT1));
        filters.add(new FilterItem(R.drawable.filter_6, "油墨", FilterType.LUT2));
        filters.add(new FilterItem(R.drawable.filter_7, "石雕", FilterType.CAMEO));
        filters.add(new FilterItem(R.drawable.filter_8, "浓烈", FilterType.LUT3));
        filters.add(new FilterItem(R.drawable.filter_9, "淡雅", FilterType.LUT5));
        filters.add(new FilterItem(R.drawable.filter_10, "减色", FilterType.LUT4));
        mDataBinding.filterListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        filterAdapter.setList(filters);
        mDataBinding.filterListView.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_filter;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unmarks the old row before marking the new one. For example, tapping 3 after 0 clears
        // item 0, sets oldPosition to 3 and marks item 3; tapping the same row leaves it marked.
        filterAdapter.getItem(oldPosition).setSelected(false);
        oldPosition = position;
        filterAdapter.getItem(position).setSelected(true);
        filterAdapter.notifyDataSetChanged();
        PhotoMoviePresenter moviePresenter = PicConvertActivity.mMoviePresenter;
        FilterItem item = filterAdapter.getItem(position);
        if (item != null) {
            // A null renderer skips the filter change, but the selection mark still moves.
            GLMovieRenderer movieRenderer = moviePresenter.movieRenderer;
            if (movieRenderer != null) {
                movieRenderer.setMovieFilter(item.initFilter());
            }
        }
    }

}

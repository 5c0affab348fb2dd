/*
 * Opens a video link the user types by storing it in PlayLocalActivity's static videoPath and
 * starting that activity.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayLinkBinding;

import gzhj.tmys.andy.R;

import stark.common.basic.event.EventStatProxy;

public class PlayLinkActivity extends BaseAc<ActivityPlayLinkBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_play_link;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivPlayLinkBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.tvPlayLink.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // Only an empty field is rejected; the text is neither trimmed nor checked, so any other
        // input is handed on unchanged.
        if (v.getId() == R.id.tvPlayLink) {
            String videoLinkStr = mDataBinding.etVideoLink.getText().toString();
            if (TextUtils.isEmpty(videoLinkStr)) {
                ToastUtils.showShort(getString(R.string.please_input_play_uri));
                return;
            }
            // Assigned before startActivity so the value is already in place when the next screen
            // starts.
            PlayLocalActivity.videoPath = videoLinkStr;
            startActivity(PlayLocalActivity.class);
        }
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

}

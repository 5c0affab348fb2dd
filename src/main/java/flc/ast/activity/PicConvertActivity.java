/*
 * Builds a video from the images in the static listPath with a photo-movie presenter that renders
 * into the layout's GL texture view. initView creates the static presenter once, binds it to this
 * activity's lifecycle, passes the paths, and wires three tabs that each show one lazily added
 * fragment for filter, transition and music settings. The export button asks the presenter to save
 * the video; on success the file is copied to the public album and a VideoRecord is appended to a
 * list stored through SPUtil. The IMovieView callbacks show a loading dialog while images are
 * prepared and close it when done or on error.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.stark.photomovie.render.GLTextureView;
import com.stark.pmu.IMovieView;
import com.stark.pmu.PhotoMoviePresenter;

import flc.ast.BaseAc;
import flc.ast.bean.VideoRecord;
import flc.ast.databinding.ActivityPicConvertBinding;
import flc.ast.fragment.PicFilterFragment;
import flc.ast.fragment.PicMusicFragment;
import flc.ast.fragment.PicTurnFragment;

import gzhj.tmys.andy.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * 照片转换
 */
public class PicConvertActivity extends BaseAc<ActivityPicConvertBinding> implements IMovieView {

    /**
     * Input image paths shared through a static field and handed to the presenter in initView.
     */
    public static List<String> listPath = new ArrayList<>();
    private PicFilterFragment picFilterFragment;
    private PicTurnFragment picTurnFragment;
    private PicMusicFragment picMusicFragment;
    /**
     * Static, so the presenter outlives this activity and later instances reuse it; initView
     * rebinds it to the current lifecycle and image list each time.
     */
    public static PhotoMoviePresenter mMoviePresenter;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_convert;
    }

    @NonNull
    @Override
    public GLTextureView getGLTextureView() {
        // The presenter draws its preview into this view.
        return mDataBinding.glTextureView;
    }

    @Override
    public void initView() {
        mDataBinding.ivPicConvertBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Built only when none exists yet; otherwise the earlier instance is reused.
        if (mMoviePresenter == null) {
            mMoviePresenter = new PhotoMoviePresenter(mContext, this);
        }
        mMoviePresenter.bindLifecycle(this);
        mMoviePresenter.setImagePaths(listPath);
        // The listener is registered before the tabs are added because TabLayout selects the first
        // tab added to an empty layout, which fires onTabSelected and shows the filter fragment at
        // start.
        mDataBinding.tlPic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Tabs are matched by their displayed text against the same string resources used
                // in the addTab calls below.
                if (tab.getText().toString().equals(getString(R.string.pic_convert_text1))) {
                    // All existing fragments are hidden first, then the chosen one is added on
                    // first use and shown, so each is added once and keeps its state while hidden.
                    hideFragment(fragmentTransaction);
                    if (picFilterFragment == null) {
                        picFilterFragment = new PicFilterFragment();
                        fragmentTransaction.add(R.id.flPicConvert, picFilterFragment);
                    }
                    fragmentTransaction.show(picFilterFragment);
                    fragmentTransaction.commit();
                } else if (tab.getText().toString().equals(getString(R.string.pic_convert_text2))) {
                    hideFragment(fragmentTransaction);
                    if (picTurnFragment == null) {
                        picTurnFragment = new PicTurnFragment();
                        fragmentTransaction.add(R.id.flPicConvert, picTurnFragment);
                    }
                    fragmentTransaction.show(picTurnFragment);
                    fragmentTransaction.commit();
                } else if (tab.getText().toString().equals(getString(R.string.pic_convert_text3))) {
                    hideFragment(fragmentTransaction);
                    if (picMusicFragment == null) {
                        picMusicFragment = new PicMusicFragment();
                        fragmentTransaction.add(R.id.flPicConvert, picMusicFragment);
                    }
                    fragmentTransaction.show(picMusicFragment);
                    fragmentTransaction.commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mDataBinding.tlPic.addTab(mDataBinding.tlPic.newTab().setText(R.string.pic_convert_text1));
        mDataBinding.tlPic.addTab(mDataBinding.tlPic.newTab().setText(R.string.pic_convert_text2));
        mDataBinding.tlPic.addTab(mDataBinding.tlPic.newTab().setText(R.string.pic_convert_text3));
        mDataBinding.tvPicConvertDerive.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvPicConvertDerive) {
            save();
        }
    }

    /**
     * Null checks cover fragments whose tab has not been opened yet.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (picFilterFragment != null) {
            fragmentTransaction.hide(picFilterFragment);
        }
        if (picTurnFragment != null) {
            fragmentTransaction.hide(picTurnFragment);
        }
        if (picMusicFragment != null) {
            fragmentTransaction.hide(picMusicFragment);
        }
    }

    private void save() {
        // The presenter renders and writes the video; its callbacks drive the progress dialog and
        // the outcome handling.
        mMoviePresenter.saveVideo(new PhotoMoviePresenter.SaveVideoListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.save_video_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onFinish(boolean isSuccess, String outPath) {
                dismissDialog();
                // Only a successful save is copied to the album and recorded; a failure just shows
                // a toast.
                if (isSuccess) {
                    FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                    ToastUtils.showShort(getString(R.string.save_to_album));
                    saveRecord(outPath);
                } else {
                    ToastUtils.showShort(getString(R.string.save_failure));
                }
            }
        });
    }

    private void saveRecord(String outPath) {
        // The new record holds the file name, the duration as mm:ss, the file size, today's date
        // as yyyy/MM/dd and the full path.
        List<VideoRecord> list = new ArrayList<>();
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        list.add(new VideoRecord(FileUtils.getFileName(outPath),
            TimeUtil.getMmss(MediaUtil.getDuration(outPath)),
            FileUtils.getSize(outPath), date, outPath));

        // Reads the saved records so the new one is appended after them, keeping the oldest first.
        List<VideoRecord> listSave = SPUtil.getObject(mContext,
            new TypeToken<List<VideoRecord>>() {
            }.getType());
        if (listSave != null && listSave.size() > 0) {
            listSave.addAll(list);
            SPUtil.putObject(mContext, listSave, new TypeToken<List<VideoRecord>>() {
            }.getType());
        } else {
            // When nothing is stored yet, or the stored list is empty, the one-record list becomes
            // the saved list.
            SPUtil.putObject(mContext, list, new TypeToken<List<VideoRecord>>() {
            }.getType());
        }
    }

    @Override
    public void onPreparingPhoto(float progress) {
        // Called with progress while images load; the dialog text is the same for every call.
        showDialog(getString(R.string.load_img_ing));
    }

    @Override
    public void onPreparedPhoto(int input, int output) {
        // Both the success and the error callback close the loading dialog.
        dismissDialog();
    }

    @Override
    public void onPreparedError() {
        dismissDialog();
    }
}

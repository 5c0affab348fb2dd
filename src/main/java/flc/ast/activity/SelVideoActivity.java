/*
 * Video picker with two modes. initData fills an EditRecordAdapter with every device video, newest
 * first. When the intent carries Again, a tap returns the path to the caller. Otherwise the tap
 * acts on the static type: types 7 to 9 store the path in the target screen's static videoPath and
 * start it. Type 6 instead opens a bottom dialog whose buttons do the same for the six edit
 * screens. selPath keeps the tapped path between the tap and the dialog click.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.EditRecordAdapter;
import flc.ast.bean.VideoRecord;
import flc.ast.databinding.ActivitySelVideoBinding;

import gzhj.tmys.andy.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.TimeUtil;

/**
 * Lists the device's videos. A tap hands the video to the screen that type names, or, when started with the
 * extra "Again", back to the caller in the extra "VideoPath".
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {

    /**
     * Set by the caller before start: 6 edit, 7 format conversion, 8 local play, 9 play-format.
     */
    public static int type;
    private EditRecordAdapter videoAdapter;
    /**
     * Rebuilt on each type 6 tap, and dismissed by onClickCallback.
     */
    private Dialog mySelEditDialog;
    /**
     * File path of the last tapped video, read by onClickCallback once a dialog choice is made.
     */
    private String selPath;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelVideoBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.rvSelVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new EditRecordAdapter();
        mDataBinding.rvSelVideoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<VideoRecord> listVideo = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATA},
            null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Only name, length and path are filled; size and date stay null. DURATION is read
                // as milliseconds and formatted through TimeUtil.getMmss.
                listVideo.add(new VideoRecord(cursor.getString(0), TimeUtil.getMmss(cursor.getLong(1)), null, null,
                    cursor.getString(2)));
            }
            cursor.close();
        }
        videoAdapter.setList(listVideo);
        mDataBinding.tvSelVideoNoData.setVisibility(listVideo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selPath = videoAdapter.getItem(position).path;
        // In Again mode the type is ignored: the path goes back through setResult with RESULT_OK
        // and the screen closes.
        if (getIntent().getBooleanExtra("Again", false)) {
            setResult(RESULT_OK, new Intent().putExtra("VideoPath", selPath));
            finish();
            return;
        }
        // type is static and is set by whichever screen started this one; a value outside 6 to 9
        // makes a tap do nothing.
        switch (type) {
            case 6:
                // The dialog is built before show, so mySelEditDialog is not null when its buttons
                // call onClickCallback.
                selEditDialog();
                mySelEditDialog.show();
                break;
            case 7:
                VideoFormatActivity.videoPath = selPath;
                startActivity(VideoFormatActivity.class);
                break;
            case 8:
                PlayLocalActivity.videoPath = selPath;
                startActivity(PlayLocalActivity.class);
                break;
            case 9:
                PlayFormatActivity.videoPath = selPath;
                startActivity(PlayFormatActivity.class);
                break;
        }
    }

    /**
     * The choice of the six edit screens, in the look of the other bottom dialogs.
     */
    private void selEditDialog() {
        mySelEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_edit, null);
        mySelEditDialog.setContentView(view);
        mySelEditDialog.setCancelable(true);
        Window window = mySelEditDialog.getWindow();
        // With bottom gravity, p.y below is an offset up from the bottom edge, here 50 pixels.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 90 percent of the screen; for example, a screen 1080 pixels wide gives 972.
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);
        view.findViewById(R.id.tvSelEditCompress).setOnClickListener(this);
        view.findViewById(R.id.tvSelEditRotate).setOnClickListener(this);
        view.findViewById(R.id.tvSelEditSplice).setOnClickListener(this);
        view.findViewById(R.id.tvSelEditUpend).setOnClickListener(this);
        view.findViewById(R.id.tvSelEditGif).setOnClickListener(this);
        view.findViewById(R.id.tvSelEditAudio).setOnClickListener(this);
        // Cancel goes to onClickCallback too, which dismisses the dialog and matches no case.
        view.findViewById(R.id.tvSelEditCancel).setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the dialog's buttons use this activity as their click listener, so every call here
        // has a dialog to dismiss. Dismissing first closes it for each choice, Cancel included.
        mySelEditDialog.dismiss();
        switch (v.getId()) {
            case R.id.tvSelEditCompress:
                // The path is handed over in the target's static videoPath, which is set before
                // the start.
                VideoCompressActivity.videoPath = selPath;
                startActivity(VideoCompressActivity.class);
                break;
            case R.id.tvSelEditRotate:
                VideoRotateActivity.videoPath = selPath;
                startActivity(VideoRotateActivity.class);
                break;
            case R.id.tvSelEditSplice:
                VideoSpliceActivity.videoPath = selPath;
                startActivity(VideoSpliceActivity.class);
                break;
            case R.id.tvSelEditUpend:
                VideoUpendActivity.videoPath = selPath;
                startActivity(VideoUpendActivity.class);
                break;
            case R.id.tvSelEditGif:
                GifConvertActivity.videoPath = selPath;
                startActivity(GifConvertActivity.class);
                break;
            case R.id.tvSelEditAudio:
                AudioExtActivity.videoPath = selPath;
                startActivity(AudioExtActivity.class);
                break;
        }
    }
}

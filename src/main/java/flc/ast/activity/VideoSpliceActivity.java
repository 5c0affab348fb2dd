/*
 * Lets the user fill two slots with videos, preview slot 1, swap or clear the slots, and join the
 * two videos with the shared editor's merge, then export the result and add it to a saved history
 * list. The static videoPath fills slot 1 at start, and slot 2 starts empty. Tapping an add area
 * records the target slot in isSel and opens SelVideoActivity with request code 1001.
 * onActivityResult fills that slot, and a slot 1 pick also becomes the preview source. Each
 * onResume rebuilds the player from videoPath and runs a Handler task that shows the playback time
 * once a second.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.stark.ve.VideoEditorManager;
import com.stark.ve.core.EditorListener;

import flc.ast.BaseAc;
import flc.ast.bean.VideoRecord;
import flc.ast.databinding.ActivityVideoSpliceBinding;

import gzhj.tmys.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSpliceActivity extends BaseAc<ActivityVideoSpliceBinding> {

    /**
     * Set by the caller before launch and replaced by each video picked into slot 1. Swapping
     * slots does not change it, so setPlayer previews the most recent slot 1 pick.
     */
    public static String videoPath;
    /**
     * Paths of the two slots. An empty string marks an empty slot, and swapping or exporting is
     * refused while either slot is empty.
     */
    private String pathV1 = "";
    private String pathV2 = "";
    /**
     * Slot durations in milliseconds; after each pick, lengthV1 sets the seek bar range and the
     * total time label.
     */
    private Long lengthV1;
    private Long lengthV2;
    private long videoLength;

    /**
     * Tells onActivityResult which slot to fill: true for slot 1, false for slot 2. It is set just
     * before gotoSelect.
     */
    private boolean isSel = false;

    /**
     * Rebuilt on each export as pathV1 then pathV2, which is the order the merge joins them.
     */
    private List<String> listSplice = new ArrayList<>();

    private Handler mHandler;

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_splice;
    }

    @Override
    public void initData() {
        // Without a starting path, slot 1 stays empty and videoLength stays 0.
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);

        pathV1 = videoPath;
        Glide.with(mContext).load(pathV1).into(mDataBinding.ivSpliceCover1);
        lengthV1 = videoLength;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoSpliceBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.ivSpliceCover1.setOnClickListener(this);
        mDataBinding.ivSpliceDelete1.setOnClickListener(this);
        mDataBinding.rlSpliceAdd1.setOnClickListener(this);
        mDataBinding.ivSpliceCover2.setOnClickListener(this);
        mDataBinding.ivSpliceDelete2.setOnClickListener(this);
        mDataBinding.rlSpliceAdd2.setOnClickListener(this);
        mDataBinding.ivVideoSwap.setOnClickListener(this);
        mDataBinding.tvVideoSpliceDerive.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the slots and the player unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // The picker returns the path in the serializable extra "VideoPath". This local
                // hides the static field of the same name, which is why the assignment below uses
                // the class name.
                String videoPath = (String) data.getSerializableExtra("VideoPath");
                if (isSel) {
                    pathV1 = videoPath;
                    lengthV1 = MediaUtil.getDuration(videoPath);
                    // onResume's setPlayer previews videoPath, so the new slot 1 video takes its place.
                    VideoSpliceActivity.videoPath = pathV1;
                    videoLength = lengthV1;

                    Glide.with(mContext).load(pathV1).into(mDataBinding.ivSpliceCover1);
                    mDataBinding.rlSplice1.setVisibility(View.VISIBLE);
                    mDataBinding.rlSpliceAdd1.setVisibility(View.GONE);
                } else if (!isSel) {
                    pathV2 = videoPath;
                    lengthV2 = MediaUtil.getDuration(videoPath);

                    Glide.with(mContext).load(pathV2).into(mDataBinding.ivSpliceCover2);
                    mDataBinding.rlSplice2.setVisibility(View.VISIBLE);
                    mDataBinding.rlSpliceAdd2.setVisibility(View.GONE);
                }

                // After either pick the preview restarts on slot 1; for example, a 62000 ms slot 1
                // video sets the maximum to 62.
                mDataBinding.sbVideo.setMax((int) (lengthV1 / 1000));
                mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(lengthV1));
                mDataBinding.videoView.setVideoPath(pathV1);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlayStart:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            // Deleting clears only the slot's path and views, and the preview keeps playing its
            // current source.
            case R.id.ivSpliceDelete2:
                mDataBinding.rlSplice2.setVisibility(View.GONE);
                mDataBinding.rlSpliceAdd2.setVisibility(View.VISIBLE);
                pathV2 = "";
                break;
            case R.id.ivSpliceDelete1:
                mDataBinding.rlSplice1.setVisibility(View.GONE);
                mDataBinding.rlSpliceAdd1.setVisibility(View.VISIBLE);
                pathV1 = "";
                break;
            // Swaps paths and covers only when both slots are filled. The preview source and the
            // seek bar stay as they were.
            case R.id.ivVideoSwap:
                if (!TextUtils.isEmpty(pathV1) && !TextUtils.isEmpty(pathV2)) {
                    String temp = pathV2;
                    pathV2 = pathV1;
                    pathV1 = temp;

                    Glide.with(mContext).load(pathV1).into(mDataBinding.ivSpliceCover1);
                    Glide.with(mContext).load(pathV2).into(mDataBinding.ivSpliceCover2);
                } else {
                    ToastUtils.showShort(R.string.please_add_video);
                }
                break;
            case R.id.rlSpliceAdd1:
                isSel = true;
                gotoSelect();
                break;
            case R.id.rlSpliceAdd2:
                isSel = false;
                gotoSelect();
                break;
            case R.id.tvVideoSpliceDerive:
                if (!TextUtils.isEmpty(pathV1) && !TextUtils.isEmpty(pathV2)) {
                    // Stays disabled until the merge reports success or failure, so a second merge
                    // cannot start in the meantime.
                    mDataBinding.tvVideoSpliceDerive.setEnabled(false);
                    saveVideo();
                } else {
                    ToastUtils.showShort(R.string.please_add_video);
                }
                break;
        }
    }

    /**
     * Passes the extra "Again" as true, and uses request code 1001, the only code onActivityResult
     * handles.
     */
    private void gotoSelect() {
        Intent intent = new Intent(mContext, SelVideoActivity.class);
        intent.putExtra("Again", true);
        startActivityForResult(intent, 1001);
    }

    /**
     * Same clock loop as in playback elsewhere: it updates the label and the seconds-based
     * progress, then posts itself again on mHandler every 1000 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // seek bar progress is kept in seconds
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 1000);
        }
    };

    private void setPlayer() {

        mHandler = new Handler();

        // Runs on every onResume and replaces mHandler. It loads videoPath and videoLength: the
        // caller's video, or the one last picked for slot 1.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));

        mDataBinding.sbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // When playback ends, the controls reset to paused, the player returns to 1 ms and the
        // clock task stops.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.sbVideo.setProgress(0);
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Appends one VideoRecord for the given file to the history list stored by SPUtil; when
     * nothing, or an empty list, is stored, it saves a one-item list. The export passes it the
     * /myTemp copy, so the record points at that file and not at the editor output.
     */
    private void saveRecord(String videoPath) {
        List<VideoRecord> listTemp = new ArrayList<>();

        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        String name = FileUtils.getFileName(videoPath);
        String length = TimeUtil.getMmss(MediaUtil.getDuration(videoPath));
        String size = FileUtils.getSize(videoPath);

        VideoRecord videoRecord = new VideoRecord(name, length, size, date, videoPath);
        listTemp.add(videoRecord);

        Type type = new TypeToken<List<VideoRecord>>() {
        }.getType();
        List<VideoRecord> listSave = SPUtil.getObject(mContext, type);
        if (listSave != null && listSave.size() > 0) {
            listSave.addAll(listTemp);
            SPUtil.putObject(mContext, listSave, type);
        } else {
            SPUtil.putObject(mContext, listTemp, type);
        }
    }

    /**
     * Merges pathV1 followed by pathV2 with the editor. On success, doBackground copies the output
     * to the public album and to a generated /myTemp path, and accept records that path in the
     * history. Both success and failure close the dialog and enable the export button again.
     */
    private void saveVideo() {
        listSplice.clear();
        listSplice.add(pathV1);
        listSplice.add(pathV2);
        if (listSplice.size() != 2) {
            ToastUtils.showShort(R.string.please_sel_two_video);
            return;
        }
        ArrayList<String> videoPathList = new ArrayList<>();
        for (String path : listSplice) {
            videoPathList.add(path);
        }

        VideoEditorManager.editor.merge(videoPathList, new EditorListener() {
            @Override
            public void onFailed(String msg) {
                dismissDialog();
                mDataBinding.tvVideoSpliceDerive.setEnabled(true);
                ToastUtils.showShort(R.string.save_failure);
            }

            @Override
            public void onSuccess(String outputPath) {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        mDataBinding.tvVideoSpliceDerive.setEnabled(true);
                        ToastUtils.showShort(getString(R.string.save_to_album));
                        saveRecord(path);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outputPath);
                        // A new path built by FileUtil from /myTemp and the unit_mp4 string; this
                        // copy, not outputPath, goes to accept.
                        String output = FileUtil.generateFilePath("/myTemp", getString(R.string.unit_mp4));
                        FileUtils.copy(outputPath, output);
                        emitter.onNext(output);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                // This is the first place the dialog appears in an export, refreshed with each
                // percent; the success and failure callbacks close it.
                showDialog(getString(R.string.save_video_ing) + progress + getString(R.string.unit_percent));
            }
        });
    }

    private void startTime() {
        // Runs the update task at once on the current mHandler; the task then reposts itself.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes only pending posts on the current mHandler instance.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so setPlayer here loads videoPath and its length
        // again: slot 1's video, as that callback left it.
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        // Stops the clock task so it no longer updates the views while the screen is hidden.
        super.onStop();
        stopTime();
    }

}

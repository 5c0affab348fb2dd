/*
 * Lets the user preview a video, rotate or mirror it with the shared video editor, and export the
 * result to the public album while adding it to a saved history list. The caller sets the static
 * videoPath before launch, and initData reads its duration. Each onResume rebuilds the player and
 * seek bar and starts a Handler task that shows the playback time once a second. A successful
 * rotation replaces videoPath with the editor's output, so later rotations start from the previous
 * result and the export copies the newest file.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.reflect.TypeToken;
import com.stark.ve.VideoEditorManager;
import com.stark.ve.core.EditorListener;

import flc.ast.BaseAc;
import flc.ast.bean.VideoRecord;
import flc.ast.databinding.ActivityVideoRotateBinding;

import gzhj.tmys.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    /**
     * Static, so the launching screen can set it before start. It keeps its value across instances
     * and is overwritten by every successful rotation.
     */
    public static String videoPath;
    /**
     * Duration in milliseconds, divided by 1000 for the seek bar range in setPlayer.
     */
    private long videoLength;

    /**
     * A new instance is created in each setPlayer call; startTime and stopTime post to and remove
     * from whichever instance is current at that moment.
     */
    private Handler mHandler;

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void initData() {
        // With no path the duration stays 0, so setPlayer later sets the seek bar maximum to 0.
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoRotateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.llTurnRight.setOnClickListener(this);
        mDataBinding.llTurnLeft.setOnClickListener(this);
        mDataBinding.llFlipHor.setOnClickListener(this);
        mDataBinding.llFlipVer.setOnClickListener(this);
        mDataBinding.tvVideoRotateDerive.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlayStart:
                // icon_zt is set wherever playback starts and icon_bf2 wherever it stops, and the
                // clock task runs only while playing.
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
            case R.id.llFlipHor:
                // Each action passes the editor a degree and a reverse flag (a top-bottom mirror after the turn):
                // horizontal flip 180 with reverse set, vertical flip 0 with reverse set, turn left 90, turn right 270.
                startRotate(180, true);
                break;
            case R.id.llFlipVer:
                startRotate(0, true);
                break;
            case R.id.llTurnLeft:
                startRotate(90, false);
                break;
            case R.id.llTurnRight:
                startRotate(270, false);
                break;
            case R.id.tvVideoRotateDerive:
                saveVideo();
                break;
        }
    }

    /**
     * Copies the player position to the label and seek bar, then posts itself again 1000 ms later
     * until stopTime removes it; at 75400 ms the progress is 75 by integer division.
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

    /**
     * Called from every onResume. It sets the seek bar range and labels from videoLength, loads
     * videoPath, and places the player at 1 ms instead of 0.
     */
    private void setPlayer() {

        mHandler = new Handler();

        // Whole seconds, truncated: a 95500 ms video gives a maximum of 95.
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

            // Only releasing the thumb seeks, converting seconds back to milliseconds; dragging
            // alone does not move the player.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // When playback ends, the controls go back to the paused state and the player returns to 1
        // ms, so the next tap on ivPlayStart plays from the start.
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
     * Shows the dialog at 0 percent and then passes videoPath to the editor. Progress callbacks
     * rewrite the dialog text, a failure closes it with a toast, and success switches the preview
     * to the output file and starts playback.
     */
    private void startRotate(int degree, boolean isReverse) {
        showDialog(getString(R.string.rotate_video_ing) + "0" + getString(R.string.unit_percent));
        VideoEditorManager.editor.rotate(videoPath, degree, isReverse, new EditorListener() {
            @Override
            public void onFailed(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_video_def);
            }

            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                // Later rotations and the export both read this field, so successive rotations
                // build on each other.
                videoPath = outputPath;
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.rotate_video_ing) + progress + getString(R.string.unit_percent));
            }
        });
    }

    /**
     * After a 1000 ms delay, doBackground copies the current videoPath to public storage; accept
     * then closes the dialog, shows a toast and appends a history record for the same path.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_to_album);
                        saveRecord(videoPath);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        // The emitted empty string is not used; accept reads the field videoPath
                        // instead.
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }

    /**
     * Builds one VideoRecord from the file name, mm:ss length, size text and a yyyy/MM/dd date,
     * and appends it to the list SPUtil stores under the List<VideoRecord> type. If nothing is
     * stored, or the stored list is empty, a one-item list is saved instead.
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

    private void startTime() {
        // Runs the update task at once; the task then keeps itself going by posting itself again.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        // Always rebuilds the player and starts playback, so coming back to this screen restarts
        // the video from 1 ms.
        super.onResume();
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops only the clock task, so it no longer updates the views while the screen is hidden.
        stopTime();
    }

}

/*
 * Plays a video whose path is placed in the static videoPath before this screen opens, lets the
 * user reverse it, and exports the current file to the public album with a saved record. initData
 * reads the duration, and every onResume rebuilds the player, starts playback and a progress tick,
 * which onStop removes. startUpend writes a reversed copy and, on success, replaces videoPath and
 * replays it, so a later export or reversal uses that file. saveVideo copies videoPath in the
 * background and then appends a VideoRecord to the list kept in shared preferences. mHandler is
 * created in setPlayer, so startTime and stopTime rely on onResume having run.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.reflect.TypeToken;
import com.stark.ve.VideoEditorManager;
import com.stark.ve.core.EditorListener;
import com.stark.ve.core.VideoEditor;
import com.stark.ve.core.epeditor.EpEditorCallback;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.bean.VideoRecord;
import flc.ast.databinding.ActivityVideoUpendBinding;

import gzhj.tmys.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Static so the launching code can set it; it also holds the current reversed output after a
     * successful reversal.
     */
    public static String videoPath;
    /**
     * Duration in milliseconds read in initData; it stays 0 when videoPath is empty.
     */
    private long videoLength;
    private Handler mHandler;
    /**
     * 更新播放时长
     */
    private final Runnable mTaskUpdateTime = new Runnable() {

        // Runs every second: the position in ms is shown as mm:ss and divided by 1000 for the
        // seconds-based seek bar, so 83500 ms gives progress 83.
        public void run() {
            mDataBinding.tvPlayCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbVideoUpend.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * 保存记录
     */
    private void saveRecord(String videoPath) {
        // Builds a one-element list for the new entry: file name, mm:ss duration, size, today's
        // date and the full path.
        List<VideoRecord> videoRecordList = new ArrayList<>();
        // The current day in year/month/day form with slashes.
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        videoRecordList.add(new VideoRecord(FileUtils.getFileName(videoPath),
            TimeUtil.getMmss(MediaUtil.getDuration(videoPath)), FileUtils.getSize(videoPath), date, videoPath));
        List<VideoRecord> videoRecordsListTemp = SPUtil.getObject(mContext, new TypeToken<List<VideoRecord>>() {
        }.getType());
        // An existing non-empty stored list gets the entry appended and is written back; otherwise
        // the new one-element list is stored, and the same path saved twice yields two entries.
        if (videoRecordsListTemp != null && videoRecordsListTemp.size() > 0) {
            videoRecordsListTemp.addAll(videoRecordList);
            SPUtil.putObject(mContext, videoRecordsListTemp, new TypeToken<List<VideoRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, videoRecordList, new TypeToken<List<VideoRecord>>() {
            }.getType());
        }
    }


    /**
     * 保存视频
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        // After a one-second delay with the saving dialog shown, the copy, dialog dismissal, toast
        // and record write all happen inside doBackground.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void accept(Object o) {
                    }

                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.save_to_album));
                        saveRecord(videoPath);
                    }
                });
            }
        }, 1000);
    }


    private void setPlayer() {
        // A new handler is made on every onResume; onStop has already removed the tick from the
        // previous one.
        mHandler = new Handler();
        // The seek bar counts whole seconds, so 95400 ms gives a maximum of 95, with the remainder
        // dropped.
        mDataBinding.sbVideoUpend.setMax((int) (videoLength / 1000));
        mDataBinding.tvPlayCurrentTime.setText("00:00");
        mDataBinding.tvPlayTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        //进度条监听
        mDataBinding.sbVideoUpend.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the chosen second back to milliseconds for the player.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        //视频播放
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        //视频结束监听
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the label, bar and icon return to the idle state, playback goes
                // back to 1 ms and the tick stops.
                mDataBinding.tvPlayCurrentTime.setText("00:00");
                mDataBinding.sbVideoUpend.setProgress(0);
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * 视频倒放
     */
    private void startUpend() {
        VideoEditor editor = VideoEditorManager.editor;
        EditorListener listener = new EditorListener() {
            @Override
            public void onProgress(int prog) {
                // Called repeatedly during reversal; each call updates the dialog text with the
                // current percentage.
                showDialog(getString(R.string.video_upend_ing) + prog + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // Replacing videoPath makes export and any further reversal act on the reversed
                // file.
                videoPath = outPath;
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onFailed(String msg) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.upend_def));
            }
        };
        // The cast requires the manager's editor to be an EpVideoEditor, and requireNonNull fails
        // at once if it is null.
        EpVideoEditor epVideoEditor = (EpVideoEditor) editor;
        Objects.requireNonNull(epVideoEditor);
        // The output path is generated from the current source path, and EpEditorCallback reports
        // progress, success and failure for that path to the listener.
        String reversePath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.reverse(videoPath, reversePath, true, true,
            new EpEditorCallback(epVideoEditor, listener, reversePath, null));
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoUpendBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.tvUpendVideo.setOnClickListener(this);
        mDataBinding.tvUpendVideoDerive.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path set, videoLength stays 0 and the seek bar maximum becomes 0.
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlayStart://开始
                // The button toggles playback, and the progress tick starts or stops along with
                // it.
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
            case R.id.tvUpendVideo://视频倒放
                startUpend();
                break;
            case R.id.tvUpendVideoDerive://导出视频
                saveVideo();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground rebuilds the player from videoPath and restarts playback
        // from 1 ms.
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the progress tick while the screen is not visible.
        stopTime();
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }
}

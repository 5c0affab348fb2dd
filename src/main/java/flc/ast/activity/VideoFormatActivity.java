/*
 * Previews a video, lets the user pick one of five container formats, converts the video to it,
 * and saves the result to the public gallery and to a stored history list. The format buttons only
 * record a suffix and highlight the tapped one; the derive button maps that suffix to a
 * VideoFormat and passes the static input path to the editor. onResume rebuilds the preview player
 * and starts a one-second ticker that keeps the time label and seek bar in step with playback, and
 * pausing or onStop stops it.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.stark.ve.VideoEditorManager;
import com.stark.ve.core.EditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.bean.VideoRecord;
import flc.ast.databinding.ActivityVideoFormatBinding;

import gzhj.tmys.andy.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {

    /**
     * Empty until a format button is tapped; getFormat maps an empty or unknown value to MP4.
     */
    private String selFormat = "";//选择格式后缀
    /**
     * Static input path set before launch; nothing in this class reassigns it, so each conversion
     * starts from the same source.
     */
    public static String videoPath;//待转换路径
    /**
     * Duration in milliseconds from initData; setPlayer uses it only for the seek bar range and
     * the total time label.
     */
    private long videoLength;//视频长度
    /**
     * Replaced by each setPlayer call; startTime and stopTime use it, so they can only work after
     * the first onResume.
     */
    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.tvFormatMov.setOnClickListener(this);
        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvVideoFormatDerive.setOnClickListener(this);
        mDataBinding.ivPlayStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlayStart:
                // Playback and the ticker are toggled together, so the time label and the bar only
                // advance while the video plays.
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
            case R.id.tvFormatMp4://mp4
                // Each format case first resets all five buttons and then highlights the tapped
                // one, so at most one looks selected.
                clearSelection();
                mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.shape_speed1);
                selFormat = "mp4";
                break;
            case R.id.tvFormatAvi://avi
                clearSelection();
                mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.shape_speed1);
                selFormat = "avi";
                break;
            case R.id.tvFormatMkv://mkv
                clearSelection();
                mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.shape_speed1);
                selFormat = "mkv";
                break;
            case R.id.tvFormat3gp://3gp
                clearSelection();
                mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.shape_speed1);
                selFormat = "3gp";
                break;
            case R.id.tvFormatMov://mov
                clearSelection();
                mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.shape_speed1);
                selFormat = "mov";
                break;
            case R.id.tvVideoFormatDerive://开始输出
                // Converts to the last chosen format, or to MP4 when no format button was tapped.
                setFormat(getFormat());
                break;
        }
    }

    /**
     * Gives all five format buttons shape_speed2, the background that onClickCallback uses for
     * buttons that are not selected.
     */
    private void clearSelection() {
        mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.shape_speed2);
    }

    /**
     * Runs on every onResume: it makes a new handler, sets the seek bar range in whole seconds (a
     * 90000 ms video gives 90), resets both labels and loads the input path.
     */
    private void setPlayer() {
        mHandler = new Handler();
        // Whole seconds. For example, 125000 ms gives max 125.
        mDataBinding.sbVideoProgress.setMax((int) (videoLength / 1000));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.sbVideoProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released; progress is in seconds and seekTo takes
                // milliseconds, so 42 seeks to 42000.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // On completion the label, bar and play icon go back to their start values and the ticker
        // stops, so the next tap on ivPlayStart plays from the beginning.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.sbVideoProgress.setProgress(0);
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    @Override
    public void onResume() {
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
        // Stops the per-second updates while the activity is hidden; the next onResume makes a new
        // handler and starts the ticker again.
        stopTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Posts itself again every 1000 ms until stopTime removes it; the bar gets whole seconds from
     * the millisecond position, so 65400 ms sets it to 65.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbVideoProgress.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 1000);
        }
    };

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * The editor reports through this listener. On success the output is copied to the public
     * gallery and recorded; on failure the dialog closes and the conv_def message shows.
     */
    private void setFormat(VideoFormat format) {
        EditorListener conversionCallback = new EditorListener() {
            @Override
            public void onSuccess(String videoPath) {
                dismissDialog();
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                ToastUtils.showShort(getString(R.string.save_to_album));
                saveRecord(videoPath);
            }

            @Override
            public void onFailed(String message) {
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onProgress(int progress) {
                // Called many times; each call shows the dialog again, so 40 shows the saving
                // text, then 40, then the percent unit.
                showDialog(getString(R.string.save_video_ing) + progress + getString(R.string.unit_percent));
            }
        };
        ((EpVideoEditor) VideoEditorManager.editor).convertFormat(videoPath, format, conversionCallback);
    }

    /**
     * Turns the chosen suffix into the editor's enum: "3gp" becomes THREE_GP, and "mp4", an empty
     * value or any unknown value all give the MP4 default.
     */
    private VideoFormat getFormat() {
        VideoFormat format = VideoFormat.MP4;
        if (selFormat.equals("mp4")) {
            format = VideoFormat.MP4;
        } else if (selFormat.equals("avi")) {
            format = VideoFormat.AVI;
        } else if (selFormat.equals("mkv")) {
            format = VideoFormat.MKV;
        } else if (selFormat.equals("3gp")) {
            format = VideoFormat.THREE_GP;
        } else if (selFormat.equals("mov")) {
            format = VideoFormat.MOV;
        }
        return format;
    }

    /**
     * Builds one record for the converted file, with file name, duration text, size, today's date
     * as yyyy/MM/dd and the path, and adds it to the list that SPUtil stores for the
     * List<VideoRecord> type.
     */
    private void saveRecord(String path) {
        List<VideoRecord> videoRecordList = new ArrayList<>();
        // 获取当前日期
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        videoRecordList.add(new VideoRecord(FileUtils.getFileName(path),
                TimeUtil.getMmss(MediaUtil.getDuration(path)), FileUtils.getSize(path), date, path));
        List<VideoRecord> recordListTemp = SPUtil.getObject(mContext,
                new TypeToken<List<VideoRecord>>() {}.getType());
        // A stored list that is present and not empty gets the record appended at its end; a
        // missing or empty list is replaced by the new one-item list.
        if (recordListTemp != null && recordListTemp.size() > 0) {
            recordListTemp.addAll(videoRecordList);
            SPUtil.putObject(mContext, recordListTemp,
                    new TypeToken<List<VideoRecord>>() {}.getType());
            return;
        }
        SPUtil.putObject(mContext, videoRecordList,
                new TypeToken<List<VideoRecord>>() {}.getType());
    }
}

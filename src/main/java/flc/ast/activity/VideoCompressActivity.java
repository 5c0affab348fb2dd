/*
 * Previews a video and shrinks it by scaling its resolution and bitrate, then saves the file to
 * the public gallery and appends it to a stored history list. initData reads the duration and, in
 * a background task, the source width, height and bitrate; the compress button scales these by the
 * two slider percentages. onResume rebuilds the preview player and starts a one-second ticker that
 * drives the time label and seek bar, and pausing or onStop stops it. After a successful
 * compression the static path points at the output, so the preview and the save button both act on
 * the compressed file.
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
import flc.ast.databinding.ActivityVideoCompressBinding;

import gzhj.tmys.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoCompressActivity extends BaseAc<ActivityVideoCompressBinding> {

    public static String videoPath;//待转换路径
    /**
     * Extension with its dot, cut from the last '.' of the file name: for "clip.mp4" it is ".mp4".
     * The temp copy made after compression reuses it.
     */
    private String format;//文件后缀
    /**
     * Duration in milliseconds, read once in initData; setPlayer uses it for the seek bar range
     * and the total time label.
     */
    private long videoLength;//视频长度
    /**
     * Replaced by each setPlayer call; startTime and stopTime use it, so they can only work after
     * the first onResume.
     */
    private Handler mHandler;

    /**
     * Source metadata filled in by the background task in initData; each keeps its default 0 until
     * that result arrives, and stays 0 if the metadata is null.
     */
    private int width;
    private int height;
    private int bitrate;

    @Override
    public int onCreate() {
        return R.layout.activity_video_compress;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.tvCompressVideoDerive.setOnClickListener(this);
        mDataBinding.tvCompressVideo.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);

        // The metadata is read off the main thread; accept then stores the three values that the
        // compress button scales.
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
                emitter.onNext(MediaUtil.getMediaMetadataInfo(videoPath));
            }

            @Override
            public void accept(MediaMetadataInfo mediaMetadataInfo) {
                if (mediaMetadataInfo != null) {
                    width = mediaMetadataInfo.getWidth();
                    height = mediaMetadataInfo.getHeight();
                    bitrate = mediaMetadataInfo.getBitrate();
                }
            }
        });
        String fileName = FileUtils.getFileName(videoPath);
        //获取要保存的文件后缀
        format = fileName.substring(fileName.lastIndexOf("."),fileName.length());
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
            case R.id.tvCompressVideo://视频压缩
                // Each slider is read as a percent, and the multiplication comes before the
                // division to keep precision. For example, width 1920 at 50 gives 960, and bitrate
                // 2000000 at 25 gives 500000. The bitrate product is taken in long, as it can pass
                // the int range.
                videoCompress(width * mDataBinding.sbResolution.getProgress() / 100,
                        height * mDataBinding.sbResolution.getProgress() / 100,
                        (int) ((long) bitrate * mDataBinding.sbBitrate.getProgress() / 100));
                break;
            case R.id.tvCompressVideoDerive://保存到相册
                saveVideo();
                break;
        }
    }

    /**
     * 视频压缩
     *
     * @param width   视频宽
     * @param height  视频高
     */
    private void videoCompress(int width, int height, int bitrate) {
        ((EpVideoEditor) VideoEditorManager.editor).compress(videoPath, width, height, bitrate, new EditorListener() {
            // The parameter hides the static field and holds the compressed output. That output is
            // copied to a generated path under /myTemp with the source extension, and then the
            // field is pointed at the output so that later previews and saves use it.
            @Override
            public void onSuccess(String videoPath) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.video_compress_suc));
                FileUtils.copy(videoPath, FileUtil.generateFilePath("/myTemp", format));
                VideoCompressActivity.videoPath = videoPath;
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.setVideoPath(VideoCompressActivity.videoPath);
                // The preview restarts on the new file, with the icon and the ticker set to the
                // playing state, as in onResume.
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onFailed(String message) {
                ToastUtils.showShort(getString(R.string.video_compress_def));
                dismissDialog();
            }

            // Called many times; each call shows the dialog again with the new value, so 40 shows
            // the compressing text, then 40, then the percent unit.
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.video_compress_ing) + progress + getString(R.string.unit_percent));
            }
        });
    }

    /**
     * 保存视频
     */
    private void saveVideo() {
        // The dialog appears at once; the runnable posted here starts the background copy 1000 ms
        // later.
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(
                () -> RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Copies whatever path videoPath holds when this runs, which is the
                        // compressed output once a compression has succeeded, and then records
                        // that same path.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.save_to_album));
                        saveRecord(videoPath);
                    }

                    @Override
                    public void accept(String path) {
                    }
                }), 1000);
    }

    /**
     * Builds one record for the path, with file name, duration text, size, today's date as
     * yyyy/MM/dd and the path, and adds it to the list that SPUtil stores for the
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
        // A stored list that is present and not empty gets the new record appended at its end;
        // otherwise the one-item list is written in its place.
        if (recordListTemp != null && recordListTemp.size() > 0) {
            recordListTemp.addAll(videoRecordList);
            SPUtil.putObject(mContext, recordListTemp,
                    new TypeToken<List<VideoRecord>>() {}.getType());
            return;
        }
        SPUtil.putObject(mContext, videoRecordList,
                new TypeToken<List<VideoRecord>>() {}.getType());
    }

    /**
     * Runs on every onResume: it makes a new handler, sets the seek bar range in seconds, resets
     * both labels, loads the current path and registers the completion listener again.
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
                // Seeks only when the thumb is released, not while dragging; progress is in
                // seconds and seekTo takes milliseconds, so 42 seeks to 42000.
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
        // Stops the per-second updates while the activity is hidden; the next onResume creates a
        // new handler and starts the ticker again.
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
}

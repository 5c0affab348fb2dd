/*
 * Previews a video whose path is placed in the static videoPath and turns it into a GIF at a
 * chosen frame rate and playback speed. initData reads the duration, and onResume calls setPlayer
 * to load the video, size the progress bar in whole seconds and create the Handler, then starts
 * playback and the once-a-second timer. The play button and the completion listener start and stop
 * that timer through startTime and stopTime, which both need the Handler that setPlayer creates.
 * The export button hands the path, a possibly halved size, mFps and mSpeed to the video editor
 * and shows progress in a dialog.
 */
package flc.ast.activity;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditorManager;
import com.stark.ve.core.EditorListener;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGifConvertBinding;

import gzhj.tmys.andy.R;

import java.io.IOException;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * gif转换
 */
public class GifConvertActivity extends BaseAc<ActivityGifConvertBinding> {

    /**
     * initData skips reading the duration when this is null or empty, which leaves videoLength at
     * 0 and the bar max at 0.
     */
    public static String videoPath;
    private Handler mHandler;
    /**
     * Duration in milliseconds; setPlayer divides it by 1000 for the bar max and formats it as
     * mm:ss for the total-time label.
     */
    private long videoLength;
    /**
     * GIF frame rate passed to videoToGif; the three FPS buttons set it to 5, 10 or 15.
     */
    private int mFps = 10;
    /**
     * Playback speed factor parsed from the ve_play_speed entry under the speed bar's thumb.
     */
    private float mSpeed = 1.0f;

    @Override
    public int onCreate() {
        return R.layout.activity_gif_convert;
    }

    @Override
    public void initView() {
        mDataBinding.ivGifConvertBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.tvGifConvertDerive.setOnClickListener(this);
        mDataBinding.tvFps1.setOnClickListener(this);
        mDataBinding.tvFps2.setOnClickListener(this);
        mDataBinding.tvFps3.setOnClickListener(this);

        // Entries are indexed by tick position, so the array needs at least as many entries as the
        // bar has ticks.
        final String[] speeds = getResources().getStringArray(R.array.ve_play_speed);
        // tick index of the current thumb position
        float tickIndex = mDataBinding.sbSpeed.getProgress() * 1f / mDataBinding.sbSpeed.getMax() * (mDataBinding.sbSpeed.getTickCount() - 1);
        // Worked example: progress 50 of max 100 with 5 ticks gives 0.5 * 4 = 2.0, so entry 2 is
        // read; the int cast rounds a fractional position down.
        mSpeed = Float.parseFloat(speeds[(int) tickIndex]);
        mDataBinding.sbSpeed.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // thumbPosition is the same tick index used for the initial value above, so mSpeed
                // follows the thumb while it is dragged.
                String speed = speeds[seekParams.thumbPosition];
                mSpeed = Float.parseFloat(speed);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // setPlayer reloads the path on every resume, so playback restarts from 1 ms rather than
        // from where it was paused.
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        // The pause icon is shown because playback has just started; startTime begins the
        // per-second label and bar updates.
        startTime();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPlayStart) {
            // The branch follows the VideoView's actual state, keeping the icon, playback and
            // timer in step.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.tvFps1) {
            // clearSelection resets all three FPS buttons first, so only the tapped one keeps the
            // selected background.
            clearSelection();
            mDataBinding.tvFps1.setBackgroundResource(R.drawable.shape_speed1);
            mFps = 5;
        } else if (id == R.id.tvFps2) {
            clearSelection();
            mDataBinding.tvFps2.setBackgroundResource(R.drawable.shape_speed1);
            mFps = 10;
        } else if (id == R.id.tvFps3) {
            clearSelection();
            mDataBinding.tvFps3.setBackgroundResource(R.drawable.shape_speed1);
            mFps = 15;
        } else if (id == R.id.tvGifConvertDerive) {
            startConvert();
        }
    }

    private void startTime() {
        // Posting runs the update at once; the runnable then reposts itself every second until
        // stopTime removes it.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void clearSelection() {
        mDataBinding.tvFps1.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFps2.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFps3.setBackgroundResource(R.drawable.shape_speed2);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // The label and the bar are both driven by the current position in milliseconds.
            mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Bar units are whole seconds of the position. For example, 72500 ms gives 72.
            mDataBinding.sbPlayProgress.setProgress(
                mDataBinding.videoView.getCurrentPosition() / 1000);
            // Self-reposting keeps the loop alive; removeCallbacks in stopTime is the only thing
            // that ends it.
            mHandler.postDelayed(this, 1000);
        }
    };

    private void setPlayer() {
        // A new Handler is made on each call, and startTime and stopTime act only on the latest
        // one.
        mHandler = new Handler();
        // The max uses the same whole-seconds unit as the progress updates, so both stay on one
        // scale.
        mDataBinding.sbPlayProgress.setMax(
            (int) (videoLength / 1000));
        mDataBinding.tvPlayTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.sbPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the drag ends, so the video does not jump on every progress step
            // during a drag.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // progress is in seconds, seekTo expects milliseconds
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resets the label, bar and icon to the start state and stops the timer so it
                // stops posting once playback ends.
                mDataBinding.tvPlayTime.setText("00:00");
                mDataBinding.sbPlayProgress.setProgress(0);
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }

    private void startConvert() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // Size comes from the file's metadata; the retriever is released right after both values
        // are read.
        int videoWidth = Integer.parseInt(
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int videoHeight = Integer.parseInt(
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
        // Frames above 960x540 pixels are halved once: 1920x1080 (2,073,600) becomes 960x540,
        // 1280x720 becomes 640x360, and exactly 960x540 is kept. A 3840x2160 source ends at
        // 1920x1080, still above the limit.
        if (videoWidth * videoHeight > 960 * 540) {
            videoWidth /= 2;
            videoHeight /= 2;
        }
        Log.e("TAG", "startConvert: " + mSpeed);
        VideoEditorManager.editor.videoToGif(videoPath, videoWidth, videoHeight, mFps, mSpeed, new EditorListener() {
            @Override
            public void onProgress(int progressPercent) {
                // Each progress callback re-shows the dialog with the new percent.
                showDialog(getString(R.string.save_video_ing) + progressPercent + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // The GIF is written to private storage first and then copied to the public album.
                FileP2pUtil.copyPrivateImgToPublic(mContext, outPath);
                ToastUtils.showShort(getString(R.string.save_to_album));
            }

            @Override
            public void onFailed(String errInfo) {
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }
        });
    }
}

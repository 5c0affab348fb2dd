/*
 * Plays the video at videoPath with a seek bar and elapsed time, extracts its audio as MP3, and
 * copies the extracted file into a music folder. The caller sets the static videoPath, and
 * initData reads its length into videoLength, which setPlayer later uses to size the seek bar.
 * Each onResume rebuilds the player and starts playback. A Handler runnable then refreshes the
 * time and the bar once a second until pause, completion or onStop removes it. outPath stays empty
 * until an extraction succeeds, and the save button refuses to run before then.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.stark.ve.VideoEditorManager;
import com.stark.ve.core.EditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioExtBinding;

import gzhj.tmys.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class AudioExtActivity extends BaseAc<ActivityAudioExtBinding>{
    /**
     * Path of the video to play and extract from, set before launch; if it is empty, initData
     * leaves videoLength at 0.
     */
    public static String videoPath;
    /**
     * Result of the last successful extraction; empty means there is nothing to save yet.
     */
    private String outPath = "";
    /**
     * Video duration in milliseconds, used for the total-time text and the seek bar range.
     */
    private long videoLength;
    /**
     * Created in setPlayer, so startTime and stopTime rely on onResume having run first.
     */
    private Handler mHandler;

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_ext;
    }

    @Override
    public void initView() {
        mDataBinding.ivAudioExtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.tvAudioExt.setOnClickListener(this);
        mDataBinding.tvAudioExtDerive.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)){
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.ivPlayStart:
                // Toggles playback: icon_bf2 is shown while paused and icon_zt while playing, and
                // the time updates stop and start with it.
                if (mDataBinding.videoView.isPlaying()){
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                    mDataBinding.videoView.pause();
                    stopTime();
                }else {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvAudioExt:
                audioExt();
                break;
            case R.id.tvAudioExtDerive:
                if (outPath.isEmpty()){
                    ToastUtils.showShort(getString(R.string.please_ext_audio));
                }else {
                    saveAudio();
                }
                break;
        }
    }

    /**
     * Runs extraction through the shared editor cast to EpVideoEditor. Each progress call rewrites
     * the dialog text, e.g. 42 gives extract_ing + "42" + unit_percent.
     */
    private void audioExt(){
        ((EpVideoEditor) VideoEditorManager.editor).extractAudio(videoPath, AudioFormat.MP3, new EditorListener() {

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.extract_ing) + percent + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String out) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.extract_suc));
                // Each later extraction replaces this path; a failure leaves the previous one in
                // place.
                outPath = out;
            }

            @Override
            public void onFailed(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.extract_def);
            }
        });
    }

    /**
     * Shows a progress dialog and waits 1000 ms. It then copies outPath to a generated path under
     * /MyMusic with the unit_mp3 suffix in a background task and reports the copy result by toast.
     * Nothing is emitted, so accept has nothing to handle.
     */
    private void saveAudio() {
        showDialog(getString(R.string.save_audio_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        String out = FileUtil.generateFilePath("/MyMusic", getString(R.string.unit_mp3));
                        boolean saved = FileUtils.copy(outPath, out);
                        dismissDialog();
                        ToastUtils.showShort(getString(saved ? R.string.save_to_music : R.string.save_failure));
                    }

                    @Override
                    public void accept(String s) {

                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setPlayer runs on every resume, so returning to the screen restarts playback from the
        // start with a new Handler; onStop has already removed the callbacks from the previous
        // one.
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Sizes the seek bar in whole seconds, e.g. a 125400 ms video gives a max of 125, then loads
     * the video and installs the seek and completion listeners.
     */
    private void setPlayer(){
        mHandler = new Handler();
        // The bar counts whole seconds of the length.
        mDataBinding.sbAudioExt.setMax((int) (videoLength / 1000));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.sbAudioExt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, converting seconds back to milliseconds: progress
                // 30 seeks to 30000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the display resets and the player rewinds to 1 ms, so the next
                // start plays from the beginning.
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.sbAudioExt.setProgress(0);
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }

    /**
     * Reposts itself every 1000 ms while playing; integer division maps the position to whole
     * seconds, e.g. 65800 ms sets the bar to 65.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbAudioExt.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 1000);
        }
    };
}

/*
 * Records video with the device camera after camera and microphone permission is granted, shows
 * the elapsed time while recording, and copies each finished clip to the public album. initData
 * asks for permissions, and only when they are granted does initCameraView set video mode, choose
 * a size and attach the camera listener. The start button toggles takeVideo and stopVideo, while
 * the listener's start and end callbacks switch the time label's look and start or stop a
 * once-per-second tick on mhandler. The tick methods rely on mhandler, which initView creates.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoTakeBinding;

import gzhj.tmys.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoTakeActivity extends BaseAc<ActivityVideoTakeBinding> {

    /**
     * Seconds elapsed in the current recording; startRecordTime sets it back to 0 and each tick
     * adds one.
     */
    private int mRecordTime;
    private Handler mhandler;
    /**
     * Self-rescheduling tick: it adds a second, renders it through TimeUtil.getMmss in
     * milliseconds (75 seconds becomes 75000 ms), then posts itself again, so it keeps running
     * until stopRecordTime removes it.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mRecordTime++;
            mDataBinding.tvVideoTakeTime.setText(TimeUtil.getMmss(mRecordTime * 1000L));
            mhandler.postDelayed(mUpdateRecordTimeTask, 1000);//一秒后再调用
        }
    };


    /**
     * Camera and audio are requested together, and the camera view is configured only in
     * onGranted, so nothing here sets it up when permission is refused.
     */
    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .reqPermissionDesc(getString(R.string.get_camera_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    initCameraView();
                }
            }).request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        // Binding the camera view to this activity's lifecycle lets it open and close along with
        // the activity.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int width = DensityUtil.getWith(mContext);
        // Caps the video size at the screen's pixel area; a 1080×2340 screen gives a maximum area
        // of 2527200.
        SizeSelector maxSize = SizeSelectors.maxArea(DensityUtil.getHeight(mContext) * width);
        // 只保留宽度与屏幕宽度相同的尺寸
        SizeSelector minSize = SizeSelectors.withFilter(size -> hasWidth(width, size));
        // Because the selectors are joined with and, a size passes only if it fits the area cap
        // and its width equals the screen width exactly.
        mDataBinding.cameraView.setVideoSize(SizeSelectors.and(maxSize, minSize));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoRecordingEnd() {//录制结束
                // Recording end restores the idle look (white text, no background, the first icon)
                // and stops the tick so the counter no longer advances.
                mDataBinding.tvVideoTakeTime.setText("00:00:00");
                mDataBinding.tvVideoTakeTime.setTextColor(Color.parseColor("#FFFFFFFF"));
                mDataBinding.tvVideoTakeTime.setBackgroundResource(0);
                mDataBinding.ivVideoTakeStart.setImageResource(R.drawable.an_lx1);
                stopRecordTime();
            }

            @Override
            public void onVideoRecordingStart() {//录制开始
                // Recording start switches to the dark text on the time background and the second
                // icon, then restarts the counter from zero.
                mDataBinding.tvVideoTakeTime.setText("00:00:00");
                mDataBinding.tvVideoTakeTime.setTextColor(Color.parseColor("#FF202020"));
                mDataBinding.tvVideoTakeTime.setBackgroundResource(R.drawable.shape_take_time);
                mDataBinding.ivVideoTakeStart.setImageResource(R.drawable.an_lx2);
                startRecordTime();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {//录像结果回调
                showDialog(getString(R.string.save_video_ing));
                // After 500 ms the copy to the public album runs in the background while the
                // dialog is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The file is available because onClickCallback always records through
                        // takeVideo(File).
                        File file = result.getFile();
                        if (file == null) {
                            throw new RuntimeException("File is only available when takeVideo(File) is used.");
                        }
                        // The copy runs in doBackground, and accept then receives the emitted
                        // path, closes the dialog and shows the saved-to-album toast.
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                FileP2pUtil.copyPrivateVideoToPublic(mContext, file.getPath());
                                emitter.onNext(file.getPath());
                            }

                            @Override
                            public void accept(String path) {
                                dismissDialog();
                                ToastUtils.showShort(R.string.save_to_album);
                            }
                        });
                    }
                }, 500);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
            }
        });
    }

    /**
     * Exact equality on width only; height is limited separately by the area selector.
     */
    private static boolean matchesWidth(int width, Size size) {
        return size.getWidth() == width;
    }

    /**
     * Public wrapper used by the size filter lambda; it just delegates to matchesWidth.
     */
    public static boolean hasWidth(int width, Size size) {
        return matchesWidth(width, size);
    }

    private void startRecordTime() {
        mRecordTime = 0;
        // Removing any pending tick before posting keeps repeated starts from stacking ticks,
        // which would make the counter advance faster than once per second.
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
        mhandler.postDelayed(mUpdateRecordTimeTask, 1000);//一秒后再调用
    }

    private void stopRecordTime() {
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_take;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoTakeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivVideoTakeStart.setOnClickListener(this);
        mDataBinding.ivVideoTakeReversal.setOnClickListener(this);
        // The handler is created here, and startRecordTime and stopRecordTime depend on it.
        mhandler = new Handler();
        mRecordTime = 0;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoTakeReversal:
                // Any facing other than BACK switches to BACK, so repeated taps alternate between
                // the two cameras.
                if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
                    mDataBinding.cameraView.setFacing(Facing.FRONT);
                } else {
                    mDataBinding.cameraView.setFacing(Facing.BACK);
                }
                break;
            case R.id.ivVideoTakeStart:
                // The same button starts and stops recording; the visual change comes from the
                // listener callbacks, not from this branch.
                if (mDataBinding.cameraView.isTakingVideo()) {//如果正在录制则停止录制
                    mDataBinding.cameraView.stopVideo();
                } else {
                    String videoFilePath = WorkPathUtil.generateVideoFilePath(null);
                    // When no output path is generated, the tap does nothing and no recording
                    // starts.
                    if (videoFilePath != null) {
                        mDataBinding.cameraView.takeVideo(new File(videoFilePath));
                    }
                }
                break;
        }
    }
}

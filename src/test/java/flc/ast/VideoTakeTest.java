package flc.ast;

import static flc.ast.TestUtil.lastToast;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.VideoTakeActivity;

import gzhj.tmys.andy.R;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoTakeTest {

    @SuppressWarnings("unchecked")
    private static List<CameraListener> listeners(CameraView view) throws Exception {
        Field field = CameraView.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        return (List<CameraListener>) field.get(view);
    }

    private static int iconOf(VideoTakeActivity activity) {
        return shadowOf(activity.mDataBinding.ivVideoTakeStart.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void refusedPermissionLeavesTheCameraIdle() throws Exception {
        VideoTakeActivity activity = Robolectric.buildActivity(VideoTakeActivity.class).setup().get();
        assertEquals(Mode.PICTURE, activity.mDataBinding.cameraView.getMode());
        assertTrue(listeners(activity.mDataBinding.cameraView).isEmpty());
    }

    @Test
    public void recordsAndSavesTheTakenVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO);
        VideoTakeActivity activity = Robolectric.buildActivity(VideoTakeActivity.class).setup().get();
        CameraView camera = activity.mDataBinding.cameraView;
        assertEquals(Mode.VIDEO, camera.getMode());
        CameraListener listener = listeners(camera).get(0);

        // start asks the camera for a video into a work file (no camera device here, so it reports nothing);
        // the test reports the recording as the camera would: the label counts seconds and changes colour
        activity.mDataBinding.ivVideoTakeStart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        listener.onVideoRecordingStart();
        assertEquals(R.drawable.an_lx2, iconOf(activity));
        assertEquals(Color.parseColor("#FF202020"), activity.mDataBinding.tvVideoTakeTime.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:02", activity.mDataBinding.tvVideoTakeTime.getText().toString());
        listener.onVideoRecordingEnd();
        assertEquals(R.drawable.an_lx1, iconOf(activity));
        assertEquals(Color.WHITE, activity.mDataBinding.tvVideoTakeTime.getCurrentTextColor());

        // the taken file is copied to the public album
        File clip = new File(TestUtil.makeClip("take.mp4", 160, 120, 1, false));
        Constructor<VideoResult.Stub> stubMaker = VideoResult.Stub.class.getDeclaredConstructor();
        stubMaker.setAccessible(true);
        VideoResult.Stub stub = stubMaker.newInstance();
        stub.file = clip;
        Constructor<VideoResult> resultMaker = VideoResult.class.getDeclaredConstructor(VideoResult.Stub.class);
        resultMaker.setAccessible(true);
        listener.onVideoTaken(resultMaker.newInstance(stub));
        waitFor(() -> activity.getString(R.string.save_to_album).equals(lastToast()));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
            "take.mp4").exists());

        activity.mDataBinding.ivVideoTakeReversal.performClick();
        assertEquals(Facing.FRONT, camera.getFacing());
    }
}

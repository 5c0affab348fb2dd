// Stand-in for the maker's base library (stark.common.basic, not served): hands the request to utilcode's
// PermissionUtils, which checks and asks through Android's own permission calls.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

public class StkPermissionHelper {

    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /**
     * Why the app asks; shown to the user before Android's own request.
     */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        if (!PermissionUtils.isGranted(mPermissions) && mDesc != null) {
            ToastUtils.showLong(mDesc);
        }
        PermissionUtils.permission(mPermissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                mCallback.onGranted();
            }

            @Override
            public void onDenied() {
                mCallback.onDenied();
            }
        }).request();
    }

    public static abstract class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}

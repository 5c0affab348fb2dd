/*
 * Robolectric test of the home screen's tabs. It starts HomeActivity, checks which fragment sits
 * in the flHome container, clicks the second tab, and checks the container again after the main
 * looper has run.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.PlayFragment;

import gzhj.tmys.andy.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void opensOnPlayAndSwitchesToFormat() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shown(activity) instanceof PlayFragment);

        activity.mDataBinding.tlHome.getTabAt(1).view.performClick();
        // Runs posted main-thread work, such as a pending fragment transaction, before the
        // container is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof FormatFragment);
    }

    /**
     * Returns whatever fragment the manager currently holds in the flHome container, or null when
     * it holds none.
     */
    private static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flHome);
    }
}

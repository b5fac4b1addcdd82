/*
 * Checks the app's start under Robolectric: the launcher waits before opening MainActivity and
 * then finishes, and a home tap without a logged-in user shows a dialog whose confirm button opens
 * LoginActivity.
 */
package com.ixvera.lepin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.ixvera.lepin.view.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: launcher → MainActivity, and the guard of a home tap without login (each tab's first page is in its area's tests). */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensMainAfterItsPause() {
        LancherActivity launcher = Robolectric.buildActivity(LancherActivity.class).setup().get();
        // Nothing is started straight after setup, because the launcher's pause runs on the
        // looper's clock.
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
        // Two seconds of looper time, not wall time, are advanced to let the launcher's delayed
        // start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestApi.next(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void homeTapWithoutLoginAsksToLogIn() {
        // An empty stored user id stands for a user who is not logged in.
        App.mPreferenceProvider.setUId("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.tv_peper_to_heaven));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming must both start LoginActivity and close the dialog; the start is awaited
        // first, then the dialog's state is checked.
        TestApi.click(dialog.findViewById(R.id.tv_docus_ok));
        TestApi.next(main, LoginActivity.class);
        assertTrue(!dialog.isShowing());
    }
}

/*
 * Checks, under Robolectric, that FragmentWindowKt.createSecureWindowObserver sets FLAG_SECURE on
 * the host activity's window while a fragment is shown, and that the flag is cleared once the
 * activity is destroyed. It also checks that the observer leaves the flag off when the
 * "screen_security_enabled" preference is false. Both tests build MainActivity, attach a bare
 * fragment through showScreen, then read the single flag bit through secureFlag.
 */
package app.utils;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Screenshot protection: a screen that asks for it keeps its window out of screenshots while
 * the protection is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotProtectionTest {

    /**
     * Masks the window flags down to the FLAG_SECURE bit, so the result is either FLAG_SECURE or 0
     * whatever other flags the window carries.
     */
    private static int secureFlag(MainActivity activity) {
        return activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE;
    }

    private static Fragment showScreen(MainActivity activity) {
        Fragment screen = new Fragment();
        // commitNow attaches the fragment synchronously, and idling the main looper then runs any
        // posted work, so the fragment's lifecycle has advanced before the observer is created on
        // it.
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void protectedScreenIsSecureUntilItCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        FragmentWindowKt.createSecureWindowObserver(showScreen(activity));
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, secureFlag(activity));
        // Driving the activity to destroyed also takes the attached fragment through its teardown,
        // which is when the flag is expected to clear.
        controller.pause().stop().destroy();
        assertEquals(0, secureFlag(activity));
    }

    @Test
    public void screenshotsStayAllowedWhenProtectionIsOff() {
        // commit() writes synchronously, so the value is stored before the activity and observer
        // are built.
        TermiusStorage.getInstance().getPreferences().edit().putBoolean("screen_security_enabled", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentWindowKt.createSecureWindowObserver(showScreen(activity));
        assertEquals(0, secureFlag(activity));
    }
}

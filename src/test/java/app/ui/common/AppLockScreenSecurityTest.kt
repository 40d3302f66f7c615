/*
 * Builds MainActivity, adds a ComposeView whose content calls the screen security composable, and
 * reads FLAG_SECURE from the window's flags. While the view is attached and the preference entry
 * is absent, the flag must be set. It must be cleared once the view is removed and the main looper
 * has run, and it must stay unset when the preference holds false. The preference entry is removed
 * again after each case, so later tests start without it.
 */
package app.ui.common

import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Screenshot protection. A screen that applies the screen security flag makes its window
 * secure while it is shown, unless the user turned the protection off, and clears it on leaving.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockScreenSecurityTest {

    private fun showSecureScreen(): Pair<MainActivity, ComposeView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ComposeView(activity)
        screen.setContent { ScreenSecurityKt.applyScreenSecurityFlag(currentComposer, 0) }
        activity.addContentView(screen, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Idling runs the pending composition, and only then can the window flags be read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to screen
    }

    /**
     * Masks out every flag except FLAG_SECURE, so the result is FLAG_SECURE when the flag is set
     * and 0 otherwise.
     */
    private fun secure(activity: MainActivity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE

    @Test
    fun secureScreenBlocksScreenshotsUntilItLeaves() {
        // With the entry removed, the protection takes its default value, which this case expects
        // to be on.
        TermiusStorage.getInstance().preferences.edit().remove("screen_security_enabled").commit()
        val (activity, screen) = showSecureScreen()
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, secure(activity))
        (screen.parent as ViewGroup).removeView(screen)
        // The flag is read only after the main-thread work queued by the removal has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, secure(activity))
    }

    @Test
    fun protectionTurnedOffLeavesScreenshotsAllowed() {
        TermiusStorage.getInstance().preferences.edit().putBoolean("screen_security_enabled", false).commit()
        try {
            val (activity, _) = showSecureScreen()
            assertEquals(0, secure(activity))
        } finally {
            // Removed in finally so that a failed assertion does not leave protection off for the
            // tests that follow.
            TermiusStorage.getInstance().preferences.edit().remove("screen_security_enabled").commit()
        }
    }
}

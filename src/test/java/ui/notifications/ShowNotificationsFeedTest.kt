/*
 * Checks, under Robolectric with the real main activity, that a rooted device's security notice
 * reaches the notifications feed. The test fakes root through the build tags and turns the bell
 * on. It then opens Settings, polls until the bell preference is visible, clicks it, polls for the
 * notice text, and checks that the interactor's current source is critical. tearDown restores the
 * shared state the test changes: the tags, the bell flag and the interactor's notifications.
 */
package ui.notifications

import android.os.Build
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import app.di.ServiceLocator
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import javax.crypto.spec.SecretKeySpec

/**
 * The notifications feed from the settings' bell: on a rooted device the notifications hold the security
 * message (critical), and the feed the bell opens shows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class ShowNotificationsFeedTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Captured when the test instance is built, so tearDown can put back the tags the test
     * overrides.
     */
    private val tags = Build.TAGS

    @Before
    fun setUp() {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
    }

    /** The device is no longer rooted: its notice goes, and the bell with it. */
    @After
    fun tearDown() {
        ShadowBuild.setTags(tags)
        ServiceLocator.showBellRepository.setShowBell(null)
        // Refreshing after the tags and bell flag are restored recomputes the notifications
        // without the root notice; idling the looper lets that work run.
        ServiceLocator.instance.notificationsInteractor.refreshNotifications()
        ShadowLooper.idleMainLooper()
    }

    private fun pollUntil(condition: () -> Boolean) {
        // The deadline is 20 seconds. On timeout the loop just returns, so the assertion that
        // follows reports the failure.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // Each pass runs the main looper's queued work and waits for Compose, so the polled UI
            // can change between checks.
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
        }
    }

    @Test
    fun aRootedDeviceShowsItsSecurityNoticeInTheFeed() {
        ShadowBuild.setTags("test-keys")
        ServiceLocator.showBellRepository.setShowBell(true)
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()
        // Looked up again on each call, so a poll sees the current row. single() throws unless
        // exactly one SettingsFragment is attached.
        fun bell(): Preference {
            var row: Preference? = null
            compose.activityRule.scenario.onActivity { activity ->
                val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
                row = settings.findPreference(activity.getString(R.string.settings_key_show_notifications_dialog))
            }
            return row!!
        }
        pollUntil { bell().isVisible }

        val row = bell()
        // The preference click runs on the UI thread because it opens the dialog.
        compose.runOnUiThread { row.performClick() }
        pollUntil { compose.onAllNodesWithText("This device is rooted").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("This device is rooted").assertExists()
        // The `!!` fails the test if the source LiveData holds no value yet.
        val source = ServiceLocator.instance.notificationsInteractor.getNotificationSourceLiveData().value!!
        assertEquals("critical", source.severity)
        compose.onNodeWithText("Close").performClick()
    }
}

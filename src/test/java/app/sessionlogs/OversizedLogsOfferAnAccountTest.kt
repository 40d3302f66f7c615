/*
 * Fills the app's session_logs folder with one 150 MiB file and opens LogsStorageScreen while
 * signed out. The test waits for the oversized logs card, taps its create-account button, and
 * checks that the next activity started is LoginActivity. The database is reset around the test,
 * and the file is removed even when the test fails.
 */
package app.sessionlogs

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.RandomAccessFile

/**
 * The retention promotion on the logs storage screen: signed out, logs stored beyond the
 * unsynced limit show the oversized logs card, whose button opens the sign-up flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OversizedLogsOfferAnAccountTest {

    /**
     * An empty compose rule, because the screen is started by ActivityScenario rather than by the
     * rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    @After
    fun closeDatabase() = resetSessionLogsDatabase()

    @Test
    fun signedOutOversizedLogsOfferAnAccount() {
        val context = RuntimeEnvironment.getApplication()
        // The folder is created when it is missing, so the file can be made in it.
        val logs = File(context.filesDir, "session_logs").apply { mkdirs() }
        val big = File(logs, "big.log")
        try {
            // setLength reserves 150 × 1024 × 1024 = 157,286,400 bytes without writing any
            // content.
            RandomAccessFile(big, "rw").use { it.setLength(150L * 1024 * 1024) }
            ActivityScenario.launch<LogsStorageScreen>(Intent(context, LogsStorageScreen::class.java)).use { scenario ->
                compose.waitUntil(20_000) {
                    compose.onAllNodesWithText("MB of logs stored locally", substring = true).fetchSemanticsNodes().isNotEmpty()
                }
                compose.onNodeWithText(context.getString(R.string.create_account)).performClick()
                // Robolectric records a started activity instead of running it, so its class name
                // is read from the shadow.
                scenario.onActivity { activity ->
                    assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
                }
            }
        } finally {
            // The file is deleted in finally so that a failing test does not leave 150 MiB behind.
            big.delete()
        }
    }
}

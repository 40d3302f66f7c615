package app.ui.vaults

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home's vaults tab (VaultsNavHost) opens on the dashboard, and back from one of the
 * vault's lists brings the dashboard back instead of closing the program.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class VaultHomeBackTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun backFromTheHostsListShowsTheDashboard() {
        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isEmpty() }

        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Keychain").assertExists()
        compose.activityRule.scenario.onActivity { assertFalse(it.isFinishing) }
    }
}

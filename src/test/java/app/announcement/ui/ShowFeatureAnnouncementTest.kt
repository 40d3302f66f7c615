/*
 * Launches the main activity with the announcement switched on through the settings interactor. It
 * pages once with Next and closes the announcement with Skip, polling the Compose tree for text
 * between steps. An empty compose rule is used because ActivityScenario, not the rule, launches
 * the activity. The switch is cleared after each test so it does not carry into others.
 */
package app.announcement.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.SettingsInteractor
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The new app's announcement, turned on as the debug panel's switch does, shows over the
 * home once its opening animation ends; Next pages through the features, and Skip closes it and
 * turns it off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ShowFeatureAnnouncementTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Builds a new interactor over the insensitive key-value storage on each access.
     * setHostsSynced(true) is what turns the announcement on here, and isDebugEnabled is read back
     * after Skip.
     */
    private val announcement get() = SettingsInteractor(TermiusStorage.getInstance().insensitiveKeyValueRepository) { false }

    private fun hasText(text: String): Boolean {
        // Idles the main looper before reading the semantics tree, so posted UI work such as the
        // end of the opening animation is applied first.
        ShadowLooper.idleMainLooper()
        return compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @After
    fun forget() {
        announcement.setHostsSynced(false)
    }

    @Test
    fun announcementShowsOverTheHomeUntilSkipped() {
        announcement.setHostsSynced(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            // Each wait polls for up to 20 seconds. Next only appears once the announcement is on
            // screen.
            compose.waitUntil(20_000) { hasText("Next") }
            compose.onNodeWithText("Next").performClick()
            compose.waitUntil(20_000) { hasText("New navigation") }
            compose.onNodeWithText("Skip").performClick()
            // The announcement is gone once Skip is no longer in the tree; only then is the switch
            // checked to be off.
            compose.waitUntil(20_000) { !hasText("Skip") }
            assertFalse(announcement.isDebugEnabled)
        }
    }
}

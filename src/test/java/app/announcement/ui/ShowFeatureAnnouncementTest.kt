package app.announcement.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.navigation.ui.compose.announcement.AnnouncementScreenViewModel
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * J69: the feature announcement dialog plays its opening animation, then pages through the
 * features with Next; Skip and Done close it with the page being viewed. Nothing in the first
 * commit opens the dialog, so the test shows it as a caller would (README, P25).
 */
@RunWith(AndroidJUnit4::class)
class ShowFeatureAnnouncementTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private var shown = 0
    private var closedOnPage: Int? = null

    private fun showAnnouncement() {
        compose.runOnUiThread {
            compose.activity.setContent {
                AnnouncementScreen(true, { shown++ }, { page -> closedOnPage = page })
            }
        }
        // The opening animation (logo, shrink, move up) waits on the main looper; it ends at
        // stage 3, with the buttons shown.
        repeat(50) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        compose.waitForIdle()
        val model = ViewModelProvider(compose.activity)[AnnouncementScreenViewModel::class.java]
        assertEquals(3, model.animationStage.value)
    }

    @Test
    fun skipClosesTheAnnouncementOnThePageBeingViewed() {
        showAnnouncement()
        assertTrue(shown > 0)
        compose.onNodeWithText("Next").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("New navigation").assertExists()
        compose.onNodeWithText("Skip").performClick()
        compose.waitForIdle()
        assertEquals(1, closedOnPage)
    }

    @Test
    fun doneOnTheLastPageClosesTheAnnouncement() {
        showAnnouncement()
        compose.onNodeWithText("Next").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Next").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Terminal tabs").assertExists()
        compose.onNodeWithText("Done").performClick()
        compose.waitForIdle()
        assertEquals(2, closedOnPage)
    }
}

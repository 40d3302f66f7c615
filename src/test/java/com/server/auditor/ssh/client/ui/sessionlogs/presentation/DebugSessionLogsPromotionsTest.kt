/*
 * Launches the promotions debug activity, seeds one dismissed promotion, then clicks through the
 * set-promotion dialog and the clear button. After each step it reads the stored state back
 * through newly created repository and store objects. Each check takes the first value of the
 * banner flow, so it sees what was stored rather than anything the screen holds.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.sessionlogs.SessionLogsPromotionStore
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsPromoBannerRepository
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsPromoBannerRepository.SessionLogsPromoBannerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The promotions debugger (opened from the debug panel) sets the promotion the session logs
 * screen's banner shows, and clears the promotions dismissed there.
 */
@RunWith(RobolectricTestRunner::class)
class DebugSessionLogsPromotionsTest {

    /**
     * The rule launches the promotions debug activity before each test, so its buttons are on
     * screen from the first click.
     */
    @get:Rule
    val compose = createAndroidComposeRule<DebugPromotionsActivity>()

    @Test
    fun promotionsDebuggerSetsTheBannerAndClearsDismissedPromotions() {
        // Seeds one dismissed promotion so the clear button has something to remove.
        runBlocking { SessionLogsPromotionStore().dismissPromotion(SessionLogsScreenPromotion.EnableSync) }

        compose.onNodeWithText("Set current promotion").performClick()
        compose.onNodeWithText("ENABLE_SHARING").performClick()
        compose.onNodeWithText("Set").performClick()
        compose.waitForIdle()
        // After Set and waitForIdle, the option picked in the dialog is the stored banner type.
        assertEquals(SessionLogsPromoBannerType.ENABLE_SHARING, runBlocking { SessionLogsPromoBannerRepository().getBannerTypeFlow().first() })

        // Cancel keeps the promotion; None clears it.
        compose.onNodeWithText("Set current promotion").performClick()
        compose.onNodeWithText("None").performClick()
        // Cancel discards the None picked in the dialog, so the stored promotion stays
        // ENABLE_SHARING.
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        assertEquals(SessionLogsPromoBannerType.ENABLE_SHARING, runBlocking { SessionLogsPromoBannerRepository().getBannerTypeFlow().first() })
        compose.onNodeWithText("Set current promotion").performClick()
        compose.onNodeWithText("None").performClick()
        compose.onNodeWithText("Set").performClick()
        compose.waitForIdle()
        // A null banner type means no promotion is set.
        assertEquals(null, runBlocking { SessionLogsPromoBannerRepository().getBannerTypeFlow().first() })

        compose.onNodeWithText("Clear dismissed promotions").performClick()
        compose.waitForIdle()
        // The dismissed promotion seeded at the start is gone once the clear button has been
        // pressed.
        assertTrue(runBlocking { SessionLogsPromotionStore().loadDismissedPromotions() }.isEmpty())
    }
}

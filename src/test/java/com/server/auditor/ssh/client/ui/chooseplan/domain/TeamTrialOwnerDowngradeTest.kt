package com.server.auditor.ssh.client.ui.chooseplan.domain

import android.app.Application
import downgradeerror.DowngradeErrorAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * J63: when a team-trial owner's downgrade fails, the error screen retries, logs out or opens
 * the support page; back does nothing, and each action is delivered once.
 */
@RunWith(RobolectricTestRunner::class)
class TeamTrialOwnerDowngradeTest {

    @Test
    fun downgradeErrorScreenRetriesLogsOutOrOpensSupport() = runBlocking {
        val model = TeamTrialOwnerAwaitingDowngradeErrorViewModel(RuntimeEnvironment.getApplication() as Application)
        model.onBackClick()
        model.onRetryClick()
        model.onContactUsClick()
        model.onLogoutClick()
        ShadowLooper.idleMainLooper()
        assertEquals(DowngradeErrorAction.Retry, model.screenActionFlow.first())
        assertEquals(DowngradeErrorAction.OpenContactSupportUrl("https://support.example/"), model.screenActionFlow.first())
        assertEquals(DowngradeErrorAction.Logout, model.screenActionFlow.first())
    }
}

package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import plan.ScreenAction

/**
 * J62: while the account pays on the web billing page, the waiting step reopens the page on
 * request and leaves the flow only once the account's stored plan has changed (nothing here
 * pays: the test writes the plan the account sync would store).
 */
@RunWith(RobolectricTestRunner::class)
class WaitForWebPaymentTest {

    @After
    fun clear() {
        ServiceLocator.secureStorage.preferences.edit().remove("key_current_plan_type").commit()
    }

    @Test
    fun waitingReopensTheBillingPageAndClosesOnceThePlanChanges() {
        val prefs = ServiceLocator.secureStorage.preferences
        prefs.edit().putString("key_current_plan_type", "Free").commit()
        val model = EndOfTrialWaitingForPaymentViewModel("http://127.0.0.1:9/billing?plan=team")
        val actions = mutableListOf<ScreenAction>()
        model.viewModelScope.launch { model.screenActionFlow.collect { actions += it } }

        model.onUrlClick()
        model.onBackToPlansClick()
        awaitMain { actions.size == 2 }
        assertEquals(listOf(ScreenAction.OpenUrl("http://127.0.0.1:9/billing?plan=team"), ScreenAction.BackToPlans), actions)

        // An unchanged plan keeps the step open; the plan the sync stores after the payment closes it.
        prefs.edit().putString("key_current_plan_type", "Free").commit()
        ShadowLooper.idleMainLooper()
        prefs.edit().putString("key_current_plan_type", "Team").commit()
        awaitMain { actions.size == 3 }
        assertEquals(ScreenAction.Close, actions.last())
    }

    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}

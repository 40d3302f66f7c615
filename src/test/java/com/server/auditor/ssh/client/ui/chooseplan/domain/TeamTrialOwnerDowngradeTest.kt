/*
 * Tests two view models of the team-trial owner's downgrade: the awaiting-downgrade error screen's
 * actions, and how the plan chooser routes the Starter downgrade. The first test drives its model
 * directly and reads its actions one by one. The second test seeds the secure preferences, the
 * trial-extension flag and a base URL with no prices, then waits on the main looper until the
 * model reacts. Both tests use the local ApiServer, which each test closes afterwards.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import android.app.Application
import apiserver.ApiServer
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import teamtrial.TeamTrialOwnerAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import app.di.ServiceLocator
import androidx.lifecycle.viewModelScope
import app.billing.plan.ChoosePlanEvent
import app.billing.plan.PlanState
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.launch
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * When a team-trial owner's downgrade fails, the error screen retries, logs out or opens
 * the support page; back does nothing, and each action is delivered once.
 */
@RunWith(RobolectricTestRunner::class)
class TeamTrialOwnerDowngradeTest {

    private val api = ApiServer()

    @After
    fun stop() = api.close()

    @Test
    fun downgradeErrorScreenRetriesLogsOutOrOpensSupport() = runBlocking {
        val model = TeamTrialOwnerAwaitingDowngradeErrorViewModel(RuntimeEnvironment.getApplication() as Application)
        // Back is called first, so the reads below show that it emits nothing before Retry.
        model.onBackClick()
        model.onRetryClick()
        model.onContactUsClick()
        model.onLogoutClick()
        // Runs the main-thread work posted by the four clicks, so their actions are queued before
        // they are read.
        ShadowLooper.idleMainLooper()
        // Each first() call receives the next queued action, so these three asserts also check the
        // order: Retry, then Contact us as ShowError carrying the support URL, then Logout.
        assertEquals(TeamTrialOwnerAction.RetryRequest, model.screenActionFlow.first())
        assertEquals(TeamTrialOwnerAction.ShowError("https://support.example/"), model.screenActionFlow.first())
        assertEquals(TeamTrialOwnerAction.Logout, model.screenActionFlow.first())
    }

    @Test
    fun expiredTeamTrialOwnerDowngradesThroughTrialExtensionOrTeamDeactivation() {
        val app = RuntimeEnvironment.getApplication() as Application
        // The expiry type marks the account as a team-trial owner, and the user type is removed so
        // it cannot change which branch the model takes.
        ServiceLocator.secureStorage.preferences.edit().putString("expired_screen_type", "TRIAL_TEAM_OWNER")
            .remove("key_account_user_type").commit()
        val extension = TermiusStorage.getInstance().insensitiveKeyValueRepository
        // The prices are asked of a cloud that has none: the bundled ones stay.
        TermiusStorage.getInstance().preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl + "missing/").commit()
        // A fresh view model and event list on each pass keep the eligible run's events out of the
        // ineligible run.
        for (eligible in listOf(true, false)) {
            extension.edit().putBoolean("is_eligible_for_trial_extend", eligible).commit()
            val model = ChoosePlanViewModel(app, false, Avo.ChoosePlanSource.TRIAL_EXPIRED)
            val events = mutableListOf<ChoosePlanEvent>()
            var button: Any? = null
            model.viewModelScope.launch { model.screenActionFlow.collect { events += it } }
            // The bottom buttons, which the screen shows, follow the stored expiry type.
            model.viewModelScope.launch { model.bottomButton.collect { button = it } }
            // The annual priced button appearing shows the model has loaded before the downgrade
            // click.
            awaitMain { button is plans.PricedButton.AnnualPrice }
            model.onDowngradeToStarterClick()
            // Both conditions are needed: an event alone could arrive while the title still shows
            // the loading state.
            awaitMain { events.isNotEmpty() && model.titleType.value != PlanState.LoadingState.INSTANCE }
            assertEquals(PlanState.FreeTrialExpiredState.INSTANCE, model.titleType.value)
            // A trial that may still be extended offers the extension; else the team (without
            // members) is deactivated down to Starter.
            val expected = if (eligible) "NavigateToTrialExtensionScreen" else "NavigateToTeamDeactivationProgressScreen"
            // The two possible events are compared by class name, so a single expected string
            // covers both branches.
            assertEquals(expected, events.single()::class.simpleName)
            if (!eligible) {
                val deactivation = events.single() as ChoosePlanEvent.NavigateToTeamDeactivationProgressScreen
                assertEquals(DeactivateToPlanType.DeactivateToStarter.INSTANCE, deactivation.deactivateToPlanType)
            }
        }
    }

    /**
     * Polls done, idling the main looper every 20 ms, and fails with "timed out" after 30 seconds.
     */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}

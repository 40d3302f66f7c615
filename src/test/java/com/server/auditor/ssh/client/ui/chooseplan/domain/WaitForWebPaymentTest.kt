/*
 * Tests the step that waits for a web payment. The first test covers the whole flow: it starts
 * MainActivity as a trial user on Free with expiry type TRIAL. It then takes the
 * EndOfTrialActivity launch, buys Pro, and checks the billing URL and "Back to plans". The second
 * test drives EndOfTrialWaitingForPaymentViewModel directly. Both tests change the plan in the
 * secure preferences and watch for Close. @After resets the pricing store and the three secure
 * preference keys so no state carries into later tests.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import apiserver.ApiServer
import app.billing.plan.SubscriptionsPricingStoreKt
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.MasterPasswordNavActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricing
import com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import plan.ScreenAction

/**
 * Buying on the web billing page, the plans wait for the payment: the waiting step goes back
 * to the plans on request and leaves the flow only once the account's stored plan has changed
 * (nothing here pays: the test writes the plan the account sync would store).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class WaitForWebPaymentTest {

    /**
     * Empty rule: the activities are built by Robolectric, and the rule only finds and drives
     * their Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val api = ApiServer()

    @After
    fun clear() = runBlocking {
        api.close()
        // Writes a default SubscriptionsPricing so a later test starts from the bundled prices.
        SubscriptionsPricingStoreKt.getSubscriptionsPricingDataStore(RuntimeEnvironment.getApplication()).updateData { SubscriptionsPricing() }
        ServiceLocator.secureStorage.preferences.edit().remove("key_current_plan_type").remove("expired_screen_type")
            .remove("key_account_user_type").commit()
        // Makes runBlocking return Unit, so the @After method has no return value instead of
        // commit()'s Boolean.
        Unit
    }

    @Test
    fun buyingOnTheWebWaitsForThePaymentThenCloses() {
        val app = RuntimeEnvironment.getApplication()
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        storage.setApiKey(ApiKey("ann@example.com", "token", "salt", "hmac"))
        // A trial user on Free with expiry type TRIAL is what makes MainActivity start
        // EndOfTrialActivity.
        ServiceLocator.secureStorage.preferences.edit().putString("key_account_user_type", "Trial")
            .putString("expired_screen_type", "TRIAL").putString("key_current_plan_type", "Free").commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the launch work MainActivity posted, so the started intents are recorded before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The account has no personal keys here, so the master password screen opens too.
        val flow = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className != MasterPasswordNavActivity::class.java.name }
        assertEquals(EndOfTrialActivity::class.java.name, flow.component?.className)
        // Built from the recorded intent, so EndOfTrialActivity gets the same extras MainActivity
        // gave it.
        val endOfTrial = Robolectric.buildActivity(EndOfTrialActivity::class.java, flow).setup()

        // The store answers unpaid, so Pro is bought on the billing page and the plans wait.
        awaitText("Buy Pro for")
        // The true flag matches by substring, because the button text goes on with the price.
        compose.onNodeWithText("Buy Pro for", true).performClick()
        awaitText("Waiting for your payment")
        // The default annual term gives period=YEAR, and the account's "@" is encoded as %40.
        assertEquals(api.baseUrl + "billing?email=ann%40example.com&plan=pro&period=YEAR", shadowOf(app).nextStartedActivity.data.toString())
        compose.onNodeWithText("Back to plans").performClick()
        awaitText("Buy Pro for")

        compose.onNodeWithText("Buy Pro for", true).performClick()
        awaitText("Waiting for your payment")
        // The account sync stores the paid plan: the flow closes.
        ServiceLocator.secureStorage.preferences.edit().putString("key_current_plan_type", "Pro").commit()
        awaitMain { endOfTrial.get().isFinishing }
        // Pauses and stops the activity before the test ends.
        endOfTrial.pause().stop()
    }

    @Test
    fun waitingReopensTheBillingPageAndIgnoresAnUnchangedPlan() {
        val prefs = ServiceLocator.secureStorage.preferences
        prefs.edit().putString("key_current_plan_type", "Free").commit()
        // The URL is only compared: the test expects onUrlClick to emit it unchanged in OpenUrl.
        val model = EndOfTrialWaitingForPaymentViewModel("http://127.0.0.1:9/billing?plan=team")
        val actions = mutableListOf<ScreenAction>()
        model.viewModelScope.launch { model.screenActionFlow.collect { actions += it } }

        model.onUrlClick()
        model.onBackClick()
        // The two clicks give two actions, OpenUrl then Back, in call order.
        awaitMain { actions.size == 2 }
        assertEquals(listOf(ScreenAction.OpenUrl("http://127.0.0.1:9/billing?plan=team"), ScreenAction.Back), actions)

        // An unchanged plan keeps the step open; a changed one closes it.
        prefs.edit().putString("key_current_plan_type", "Free").commit()
        // Lets any reaction to the unchanged write run before the plan is changed to Team.
        ShadowLooper.idleMainLooper()
        prefs.edit().putString("key_current_plan_type", "Team").commit()
        awaitMain { actions.size == 3 }
        assertEquals(ScreenAction.Close, actions.last())
    }

    /**
     * Substring match, waiting up to 30 seconds for any node containing the text.
     */
    private fun awaitText(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text, true).fetchSemanticsNodes().isNotEmpty() }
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

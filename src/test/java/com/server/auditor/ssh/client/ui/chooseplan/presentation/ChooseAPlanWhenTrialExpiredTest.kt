package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import apiserver.ApiServer
import apiserver.BillingServer
import app.billing.plan.SubscriptionsPricingStoreKt
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricing
import kotlinx.coroutines.runBlocking
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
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

/**
 * An expired Pro trial opens the end-of-trial flow over the home screen; its
 * choose-plan screen offers the plans, and buying Pro opens the web billing page (the store and
 * billing answer unpaid, so nothing here makes the account paid).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ChooseAPlanWhenTrialExpiredTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val api = ApiServer()
    private val billing = BillingServer(api)

    @After
    fun stop() = runBlocking {
        api.close()
        // The plan prices' store outlives the test: it is left as a fresh install has it.
        SubscriptionsPricingStoreKt.getSubscriptionsPricingDataStore(RuntimeEnvironment.getApplication()).updateData { SubscriptionsPricing() }
        Unit
    }

    @Test
    fun expiredTrialOpensChoosePlanAndProIsBoughtOnTheBillingPage() {
        val app = RuntimeEnvironment.getApplication()
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        storage.setApiKey(ApiKey("ann@example.com", "token", "salt", "hmac"))
        ServiceLocator.secureStorage.preferences.edit().putString("key_account_user_type", "Trial")
            .putString("expired_screen_type", "TRIAL").commit()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Signed in without personal keys, the master password screen may open too.
        val flow = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className != com.server.auditor.ssh.client.navigation.MasterPasswordNavActivity::class.java.name }
        assertEquals(EndOfTrialActivity::class.java.name, flow.component?.className)
        val endOfTrial = Robolectric.buildActivity(EndOfTrialActivity::class.java, flow).setup()

        // The trial's Pro card is chosen, billed annually; the store answers unpaid, so the
        // purchase goes on to the web billing page.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Buy Pro for", true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your free trial has expired").assertExists()
        compose.onNodeWithText("Buy Pro for", true).performClick()
        compose.waitUntil(30_000) { shadowOf(app).peekNextStartedActivity()?.data != null }
        val page = shadowOf(app).nextStartedActivity.data.toString()
        assertEquals(api.baseUrl + "billing?email=ann%40example.com&plan=pro&period=YEAR", page)
        // The tracker's current activity outlives the test: stopping the flow clears it.
        endOfTrial.pause().stop()
    }
}

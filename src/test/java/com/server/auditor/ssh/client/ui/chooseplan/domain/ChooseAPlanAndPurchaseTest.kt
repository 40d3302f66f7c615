package com.server.auditor.ssh.client.ui.chooseplan.domain

import android.app.Activity
import androidx.datastore.core.DataStore
import apiserver.ApiServer
import apiserver.BillingServer
import app.billing.plan.SubscriptionsPricingStoreKt
import app.pricing.BillingPrices
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.billing.ProSubscriptionType
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricing
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import app.billing.plan.SubscriptionFlowRoute
import app.billing.plan.SubscriptionRoute
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import app.di.ServiceLocator
import androidx.lifecycle.viewModelScope
import app.billing.plan.ChoosePlanCardModel
import app.billing.plan.ChoosePlanEvent
import app.billing.plan.PlanType
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowLooper
import plans.PricedButton
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.chooseplan.presentation.PurchaseSubscriptionAction
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialActivity
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import com.server.auditor.ssh.client.interactors.AccountAccessObjectsInteractor
import java.time.OffsetDateTime

/**
 * The plan cards' prices come from the cloud and are kept for 12 hours; buying Pro asks the
 * store, which this build doesn't have, so it answers unpaid and the web billing page takes over.
 * When a test makes the store sell Pro, the purchase is handed to the cloud (the processing step),
 * which takes it only once it is paid; one the store already holds is restored the same way.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseAPlanAndPurchaseTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val api = ApiServer()
    private val billing = BillingServer(api)

    @After
    fun stop() = api.close()

    // The pricing store outlives a test (other tests fetch real prices into it): start from the bundled ones.
    @Before
    fun resetPricing() = runBlocking<Unit> {
        @Suppress("UNCHECKED_CAST")
        SubscriptionPricingRepository(SubscriptionsPricingStoreKt.getSubscriptionsPricingDataStore(RuntimeEnvironment.getApplication()) as DataStore<SubscriptionsPricing>)
            .savePricing(SubscriptionsPricing())
    }

    @Test
    fun pricesComeFromTheCloudAndProPurchaseIsLeftToTheWebBillingPage() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TermiusApplication
        val settings = TermiusStorage.getInstance().preferences
        billing.prices["SINGLE"] = 90.0 to 10.0
        var now = 100 * 3_600_000L
        // Built as ChoosePlanViewModel builds them.
        @Suppress("UNCHECKED_CAST")
        val local = SubscriptionPricingRepository(SubscriptionsPricingStoreKt.getSubscriptionsPricingDataStore(app) as DataStore<SubscriptionsPricing>)
        val pricing = SubscriptionsPricingRepository(PostSessionLogsBookmarksApiRepository(), local, Dispatchers.IO) { now }

        // A failed call keeps the bundled prices and asks again next time.
        settings.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl + "missing/").commit()
        pricing.loadPricing()
        assertEquals(0L, local.loadPricing().fetchTimestamp)
        assertEquals(BillingPrices(Currency.getInstance("USD"), 15.0, 120.0), PricingFlowRelay(local.proSubscriptionPricingFlow).first())

        settings.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        pricing.loadPricing()
        val pro = PricingFlowRelay(local.proSubscriptionPricingFlow).first()
        assertEquals(BillingPrices(Currency.getInstance("USD"), 10.0, 90.0), pro)
        assertEquals(25, pro.discountPercent)
        assertEquals("U$90.00", PriceFormatter().formatPrice(pro.currency, pro.getCurrencySymbol(Locale.US), pro.yearlyPrice))

        // Fetched prices are kept for 12 hours.
        now += 12 * 3_600_000L - 1
        pricing.loadPricing()
        assertEquals(1, billing.pricingRequests)
        now += 1
        billing.prices["SINGLE"] = 120.0 to 15.0
        pricing.loadPricing()
        assertEquals(2, billing.pricingRequests)
        assertEquals(15.0, PricingFlowRelay(local.proSubscriptionPricingFlow).first().monthlyPrice, 0.0)

        // The store answers unpaid: buying Pro reports store billing unavailable, whose handler
        // opens the web billing page.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val outcome = mutableListOf<String>()
        PurchaseSubscriptionAction(
            activity, true, BillingSubscriptionType.Pro(ProSubscriptionType.Annual),
            { outcome += "paid" }, { outcome += "already paid" }, { outcome += "canceled" },
            { outcome += "failed" }, { outcome += "store unavailable" },
        )
        assertEquals(listOf("store unavailable"), outcome)
    }

    @Test
    fun choosingAPlanShowsItsPriceAndOpensItsBillingPage() {
        val app = RuntimeEnvironment.getApplication() as TermiusApplication
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        // The account and expiry types are read from the service locator's preference store.
        ServiceLocator.secureStorage.preferences.edit().putString("key_account_user_type", "Trial")
            .remove("expired_screen_type").commit()
        storage.setApiKey(ApiKey("ann@example.com", "token", "salt", "hmac"))
        billing.prices["TEAM"] = 228.0 to 21.0
        billing.prices["SINGLE"] = 96.0 to 11.0
        // The plan flow's analytics go to the log.
        val reported = java.util.Collections.synchronizedList(mutableListOf<String>())
        val tree = object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { reported += message }
        }
        timber.log.Timber.plant(tree)
        val model = ChoosePlanViewModel(app, true, Avo.ChoosePlanSource.SESSION_LOGS)
        var cards = emptyList<ChoosePlanCardModel>()
        var button: Any? = null
        val events = mutableListOf<ChoosePlanEvent>()
        model.viewModelScope.launch { model.planCards.collect { cards = it } }
        model.viewModelScope.launch { model.bottomButton.collect { button = it } }
        model.viewModelScope.launch { model.screenActionFlow.collect { events += it } }

        // The cards show the cloud's prices: by the month, billed annually, until monthly is chosen.
        fun teamPrice() = (cards.getOrNull(2) as? ChoosePlanCardModel.TeamCardModel)?.pricing?.price.orEmpty()
        awaitMain { teamPrice().contains("19.00") }
        model.onMonthlySubscriptionTermSelect()
        awaitMain { teamPrice().contains("21.00") }

        // A Pro trial user sees Pro's monthly price on its button.
        model.onPlanSelect(PlanType.Pro.INSTANCE)
        awaitMain { (button as? PricedButton.MonthlyPrice)?.price?.contains("11.00") == true }

        // Team is bought on the web billing page, for the account and the chosen term.
        model.onPlanSelect(PlanType.Team.INSTANCE)
        model.onBuyTeamClick()
        awaitMain { events.any { it is ChoosePlanEvent.OpenBillingPage } }
        val page = events.filterIsInstance<ChoosePlanEvent.OpenBillingPage>().single()
        assertEquals(api.baseUrl + "billing?email=ann%40example.com&plan=team&period=MONTH", page.billingPageUrl)

        // Pro is asked of the store first (which answers unpaid, as the test above shows).
        model.onBuyProMonthlyClick()
        awaitMain { events.any { it is ChoosePlanEvent.PurchaseProSubscription } }

        // Each step of the flow is reported: opened, the term and plans chosen, the store's purchase
        // started and then cancelled.
        model.onProPurchaseCanceled()
        awaitMain { reported.any { it.startsWith("Analytics event: purchase false") } }
        timber.log.Timber.uproot(tree)
        val steps = reported.filter { it.startsWith("Analytics event: plan") || it.startsWith("Analytics event: terms") || it.startsWith("Analytics event: purchase") }
            .map { it.removePrefix("Analytics event: ").substringBefore(" (").replace(Regex("session (\\w+) \\S+"), "session $1") }
        assertEquals(listOf("plans session created", "plan details shown", "terms shown Annual"), steps.take(3))
        assertEquals(listOf("terms selected Monthly", "plans session started", "purchase false"), steps.filter { it.startsWith("terms selected") || it.startsWith("plans session started") || it.startsWith("purchase") })
        assertEquals(3, steps.count { it == "plan selected" })
    }

    @Test
    fun proBoughtInTheStoreIsPaidOnlyOnceTheCloudTakesIt() {
        val app = RuntimeEnvironment.getApplication()
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        val account = api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        // The store stand-in sells Pro; the cloud takes the purchase only once it is paid.
        val store = ServiceLocator.provideBillingPurchaseManager()
        val purchase = AcknowledgeSubscriptionInfo("android", "token-1", "pro_annual", app.packageName)
        store.storePurchase = purchase
        try {
            // The processing step's view model, which the plans open with the store's purchase.
            val processing = ProcessingPurchaseViewModel(purchase)
            val steps = java.util.Collections.synchronizedList(mutableListOf<SubscriptionRoute>())
            processing.viewModelScope.launch { processing.screenActionFlow.collect { steps += it } }
            awaitMain { steps.isNotEmpty() }
            assertEquals(listOf(SubscriptionRoute.NavigateToErrorScreen.INSTANCE), steps.toList())
            assertEquals(null, billing.acknowledged["ann@example.com"])

            // Once paid, the error step's retry hands it on again and the cloud takes it.
            billing.paidPurchases += "token-1"
            processing.onRetryLastRequest()
            awaitMain { steps.size == 2 }
            assertEquals(SubscriptionRoute.NavigateToSuccessScreen.INSTANCE, steps[1])
            assertEquals(listOf("token-1"), billing.acknowledged["ann@example.com"])

            // That step is the purchased step, as the plans' activity shows its route: Done closes the flow.
            EndOfTrialActivity.start(app, EndOfTrialActivity.ExpiredSubscriptionFlow.ChoosePlan(false, Avo.ChoosePlanSource.SESSION_LOGS))
            val flow = Robolectric.buildActivity(EndOfTrialActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            flow.setContent { flow.navigationEntry(EndOfTrialRoute.ProSuccessfullyPurchasedScreenRoute).Content() }
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Your Pro plan has been activated").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Done").performClick()
            awaitMain { flow.isFinishing }

            // A subscription the store already holds is restored (the restoring step's view model,
            // which the plans open when the store holds one): handed on to the cloud again.
            store.storeSubscription = purchase
            val taken = billing.acknowledged.getValue("ann@example.com").size
            val restoring = RestoringPurchaseViewModel()
            val routes = java.util.Collections.synchronizedList(mutableListOf<SubscriptionFlowRoute>())
            restoring.viewModelScope.launch { restoring.screenActionFlow.collect { routes += it } }
            awaitMain { routes.isNotEmpty() }
            assertEquals(listOf(SubscriptionFlowRoute.NavigateToSuccessScreen.INSTANCE), routes.toList())
            assertEquals(taken + 1, billing.acknowledged.getValue("ann@example.com").size)
        } finally {
            store.storePurchase = null
            store.storeSubscription = null
        }
    }

    @Test
    fun downgradingWhileTheTrialRunsShowsTheTimeLeft() {
        val app = RuntimeEnvironment.getApplication()
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        storage.setApiKey(ApiKey("ann@example.com", "token", "salt", "hmac"))
        // A Pro trial with five days and a bit left, as the account sync stores its access object.
        val now = OffsetDateTime.now()
        ServiceLocator.secureStorage.preferences.edit().putString("key_account_user_type", "Trial")
            .putString(
                AccountAccessObjectsInteractor.KEY_ACCESS_OBJECTS,
                """[{"subscriptionTitle":"Pro trial","subscriptionPeriod":{"startDate":"${now.minusDays(9)}","endDate":"${now.plusDays(5).plusHours(1)}"}}]""",
            ).commit()
        try {
            // The plans as the session logs' upgrade promotion opens them (chosen by the user).
            EndOfTrialActivity.start(app, EndOfTrialActivity.ExpiredSubscriptionFlow.ChoosePlan(true, Avo.ChoosePlanSource.SESSION_LOGS))
            val flow = Robolectric.buildActivity(EndOfTrialActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Starter").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Starter").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Downgrade to Starter").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Downgrade to Starter").performClick()

            compose.waitUntil(30_000) { compose.onAllNodesWithText("You still have 5 days left").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Back to plans").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("You still have 5 days left").fetchSemanticsNodes().isEmpty() }
            assertEquals(false, flow.isFinishing)
        } finally {
            ServiceLocator.secureStorage.preferences.edit().remove("key_account_user_type")
                .remove(AccountAccessObjectsInteractor.KEY_ACCESS_OBJECTS).commit()
        }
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

/*
 * Drives the grace-period activity under Robolectric. One test stores a server base address and an
 * account key, opens the notice for a personal subscription and clicks its update button. It then
 * checks the address the app launched and the subscription the interactor reads back. The other
 * test opens the activity with no subscription extra. The first test writes to shared storage
 * singletons, so it removes the stored subscription before it ends.
 */
package com.server.auditor.ssh.client.ui.graceperiod.presentation

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.GracePeriodInteractor
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.graceperiod.data.GracePeriodSubscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The grace-period notice of a subscription whose payment failed sends the account to the
 * web billing page with its email, remembers that the notice was answered and closes.
 */
@RunWith(RobolectricTestRunner::class)
class GracePeriodNoticeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun updateDetailsOpensTheBillingPageAndClosesTheNotice() {
        val app = RuntimeEnvironment.getApplication()
        val storage = TermiusStorage.getInstance()
        // The billing link is built from this stored base address, as the assertion below shows;
        // commit writes it synchronously, before the activity starts.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, "http://127.0.0.1:9/").commit()
        storage.setApiKey(ApiKey("ann@example.com", "token", "salt", "hmac"))
        val intent = Intent(app, GracePeriodActivity::class.java)
            .putExtra("GRACE_PERIOD_SUBSCRIPTION_KEY", GracePeriodSubscription.Personal.INSTANCE)
        // setup runs create, start and resume, so the notice's content is being composed when the
        // waits below begin.
        val notice = Robolectric.buildActivity(GracePeriodActivity::class.java, intent).setup()

        compose.waitUntil(30_000) { compose.onAllNodesWithText("Update details").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your payment did not go through").assertExists()
        compose.onNodeWithText("Update details").performClick()
        // The test waits for the activity to start finishing before it checks what the click
        // launched.
        compose.waitUntil(30_000) { notice.get().isFinishing }

        // The account email is percent-encoded in the query: its at sign becomes %40.
        assertEquals("http://127.0.0.1:9/billing?email=ann%40example.com", shadowOf(app).nextStartedActivity.data.toString())
        val interactor = GracePeriodInteractor(AppStorage.getInstance(), storage.insensitiveKeyValueRepository)
        assertEquals(GracePeriodSubscription.Personal.INSTANCE, interactor.getSubscription())
        // Removes the stored subscription so later tests that share this storage start without it.
        storage.insensitiveKeyValueRepository.edit().remove("grace_period_subscription").commit()
    }

    @Test
    fun noticeWithoutSubscriptionFinishesAtOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GracePeriodActivity::class.java)
        // Without the subscription extra, the activity is already finishing when setup returns.
        assertTrue(Robolectric.buildActivity(GracePeriodActivity::class.java, intent).setup().get().isFinishing)
    }
}

/*
 * Points the sync API client at a local ApiServer with a PromoEmailServer attached, which records
 * whom it emailed. The presenter's view is an object that appends one string per call to calls, so
 * each test compares the whole sequence of calls. The presenter and storage are shared, so stop
 * detaches and destroys the presenter, closes the server and clears the API key after each test.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import apiserver.ApiServer
import apiserver.PromoEmailServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.BackUpAndSyncDesktopPromoScreenView
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.widget.ProgressButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The Backup & Sync desktop promo's main button asks the cloud to email the desktop app's
 * link: the button is busy while it asks, then ready again with the outcome shown; signed out, the
 * request fails and can be tried again.
 */
@RunWith(RobolectricTestRunner::class)
class SendDesktopAppLinkFromBackUpAndSyncPromoTest {

    private val api = ApiServer()
    /**
     * Attached to api, so the link requests sent to api.baseUrl are recorded in emailedTo.
     */
    private val promo = PromoEmailServer(api)
    /**
     * A process-wide singleton: the key set by one test stays unless stop clears it.
     */
    private val storage = TermiusStorage.getInstance()
    private val calls = mutableListOf<String>()
    private val presenter = BackUpAndSyncDesktopPromoScreenPresenter()
    private val view = object : BackUpAndSyncDesktopPromoScreenView {
        override fun initView() { calls += "initView" }
        override fun close() { calls += "close" }
        // Button states are logged as "main" or "secondary" plus a short name, for example "main
        // Loading".
        override fun setMainButtonState(state: ProgressButton.ButtonState) { calls += "main ${name(state)}" }
        override fun setSecondaryButtonState(state: ProgressButton.ButtonState) { calls += "secondary ${name(state)}" }
        override fun showRequestStarted() { calls += "started" }
        override fun showSuccess() { calls += "success" }
        override fun showErrorMessage(errorMessage: String) { calls += "error $errorMessage" }
        override fun showRetryMessage() { calls += "retry" }
        override fun showNextStep() { calls += "next" }
    }

    /**
     * Any state other than Enabled or Loading is logged as "Disabled".
     */
    private fun name(state: ProgressButton.ButtonState) = when (state) {
        ProgressButton.ButtonState.Enabled -> "Enabled"
        ProgressButton.ButtonState.Loading -> "Loading"
        else -> "Disabled"
    }

    /**
     * The presenter is detached and destroyed before the server closes, then the API key is
     * cleared so it does not reach other tests.
     */
    @After
    fun stop() {
        presenter.detachView(view)
        presenter.onDestroy()
        api.close()
        storage.setApiKey(null)
    }

    private fun sendLink(): List<String> {
        // commit() writes synchronously, so the base URL is stored before the click sends the
        // request.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        presenter.attachView(view)
        presenter.onStartBackupClicked()
        val end = System.currentTimeMillis() + 20_000
        // Five entries is the length both tests expect. If fewer arrive, the loop stops at the 20
        // s deadline and the assertion shows the partial list.
        while (calls.size < 5 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return calls
    }

    @Test
    fun theLinkIsEmailedToTheSignedInAccount() {
        // The account's username and token make up the API key that the request is sent with.
        val account = api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        // The button goes Loading and then Enabled before success is shown.
        assertEquals(listOf("initView", "started", "main Loading", "main Enabled", "success"), sendLink())
        assertEquals(listOf("ann@example.com"), promo.emailedTo)
    }

    @Test
    fun signedOutTheRequestCanBeTriedAgain() {
        // With no API key the request fails, and the view is told to retry instead of succeed.
        storage.setApiKey(null)
        assertEquals(listOf("initView", "started", "main Loading", "main Enabled", "retry"), sendLink())
        // No email is recorded when the request fails.
        assertEquals(emptyList<String>(), promo.emailedTo)
    }
}

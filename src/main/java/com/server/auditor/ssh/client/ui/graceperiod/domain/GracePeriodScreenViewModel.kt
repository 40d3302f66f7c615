/*
 * Drives the grace-period screen: it records analytics, stores the grace-period subscription it
 * was built with, and tells the UI what to do through a channel of screen actions. Storage comes
 * from one AppStorage instance, and GracePeriodInteractor reads and writes the saved subscription
 * through it. A forever observer on the bulk-account result closes the screen on "success" if no
 * subscription is stored yet. Each click saves the subscription and then sends Close, sending
 * OpenBilling first where billing is requested. The observer added in init must be removed in
 * onCleared.
 */
package com.server.auditor.ssh.client.ui.graceperiod.domain

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.interactors.GracePeriodInteractor
import com.server.auditor.ssh.client.ui.graceperiod.data.GracePeriodSubscription
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import actions.GracePeriodScreenAction

class GracePeriodScreenViewModel(
    application: Application,
    private val gracePeriodSubscription: GracePeriodSubscription
) : AndroidViewModel(application) {
    private val termiusStorage = AppStorage.getInstance()
    private val application = application
    val avoAnalytics = AnalyticsTracker.getInstance()


    private val gracePeriodInteractor = GracePeriodInteractor(termiusStorage, termiusStorage.insensitiveKeyValueRepository)

    /**
     * The buffered channel lets send return before the UI collects, and receiveAsFlow hands each
     * action to a single collector.
     */
    private val _screenActionFlow = Channel<GracePeriodScreenAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    private val bulkAccountLiveData = termiusStorage.bulkAccountResult
    private val bulkAccountObserver = Observer<String> {
        // Only the exact string "success" triggers the sync handling; any other value is ignored.
        if(it == "success") onBulkAccountSynced()
    }

    init {
        viewModelScope.launch {
            // Analytics runs as a child coroutine, so it does not hold up registering the
            // observer.
            launch { avoAnalytics.trackGracePeriodShown() }

            bulkAccountLiveData.observeForever(bulkAccountObserver)
        }
    }

    private fun onBulkAccountSynced() {
        viewModelScope.launch {
            //if already active than return. We already has active subscription
            if (gracePeriodInteractor.getSubscription() != null) return@launch

            gracePeriodInteractor.saveSubscription(gracePeriodSubscription)
            _screenActionFlow.send(GracePeriodScreenAction.Close)
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
        }
    }

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so without this the LiveData would keep
        // calling this cleared view model.
        bulkAccountLiveData.removeObserver(bulkAccountObserver)
        super.onCleared()
    }

    fun onDoItLaterClick() {
        viewModelScope.launch {
            launch { avoAnalytics.trackDoItLaterClick() }

            gracePeriodInteractor.saveSubscription(gracePeriodSubscription)
            _screenActionFlow.send(GracePeriodScreenAction.Close)
        }
    }

    fun onUpdateDetailsClick() {
        viewModelScope.launch {
            launch { avoAnalytics.trackUpdateDetailsClick() }

            gracePeriodInteractor.saveSubscription(gracePeriodSubscription)
            // The channel keeps order, so the collector gets OpenBilling before Close.
            _screenActionFlow.send(GracePeriodScreenAction.OpenBilling(prepareBillingURL(
                termiusStorage.apiKey?.username)))
            _screenActionFlow.send(GracePeriodScreenAction.Close)
        }
    }

    private fun prepareBillingURL(email: String?): String {
        // A null or blank email selects the template without an email, and a missing base URL
        // becomes an empty string.
        if (email.isNullOrBlank()) {
            return application.getString(
                R.string.billing_address_no_email,
                TermiusStorage.getInstance().preferences.getString(SyncRestApiClientFactory.API_BASE_URL_KEY, null).orEmpty()
            )
        }
        val urlWithEmail = application.getString(
            R.string.billing_address_with_email,
            TermiusStorage.getInstance().preferences.getString(SyncRestApiClientFactory.API_BASE_URL_KEY, null).orEmpty(),
            Uri.encode(email)

        )
        return urlWithEmail
    }
}

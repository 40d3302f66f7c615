/*
 * Turns taps on the downgrade error screen into one-shot actions, delivered in send order through
 * screenActionFlow.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.R
import teamtrial.TeamTrialOwnerAction as DowngradeErrorAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TeamTrialOwnerAwaitingDowngradeErrorViewModel(
    private val application: Application,
) : AndroidViewModel(application) {
    /**
     * Buffering queues actions while nobody collects, so a tap made before collection starts is
     * kept.
     */
    private val _screenActionFlow = Channel<DowngradeErrorAction>(Channel.BUFFERED)
    /**
     * Read from a channel, so each action reaches only one collector, once.
     */
    val screenActionFlow: Flow<DowngradeErrorAction> = _screenActionFlow.receiveAsFlow()

    fun onRetryClick() {
        // Sending inside a coroutine keeps the click handler from suspending when the buffer is
        // full.
        viewModelScope.launch {
            _screenActionFlow.send(DowngradeErrorAction.RetryRequest)
        }
    }

    fun onLogoutClick() {
        viewModelScope.launch {
            _screenActionFlow.send(DowngradeErrorAction.Logout)
        }
    }

    // Emits no screen action.
    fun onBackClick() {
        viewModelScope.launch {}
    }

    fun onContactUsClick() {
        viewModelScope.launch {
            // The error text is read from the string resource at tap time.
            _screenActionFlow.send(
                DowngradeErrorAction.ShowError(
                    error = application.getString(R.string.termius_contact_support_page_url)
                )
            )
        }
    }
}

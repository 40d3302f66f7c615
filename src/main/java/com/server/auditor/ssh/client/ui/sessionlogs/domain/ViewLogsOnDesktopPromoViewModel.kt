/*
 * Holds the promo page's state and its one-shot navigation. uiState carries whether the user is
 * signed in, plus the download link, which is built once at construction. screenActionFlow emits
 * close and sign-in requests through a buffered channel, and each one is taken by a single
 * collector. onScreenOpened and onAuthenticationSuccess re-read only the sign-in flag and keep the
 * link unchanged.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.sessionlog.LogsScreenAction
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.sessionlogs.presentation.ViewLogsOnDesktopPromoUiState

/**
 * The "view in the desktop app" page a session log opens: a signed-in user gets the link to the
 * desktop app (under the cloud's address, the api_base_url setting), to share; a signed-out one is
 * offered an account first.
 */
class ViewLogsOnDesktopPromoViewModel(
    private val application: Application
) : AndroidViewModel(application) {

    private val storage = TermiusStorage.getInstance()

    private val _uiState = MutableStateFlow(ViewLogsOnDesktopPromoUiState(storage.isUserLoggedIn(), desktopAppUrl()))
    val uiState = _uiState.asStateFlow()

    private val _screenActionFlow = Channel<LogsScreenAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    /**
     * Appends a download segment to the path of the stored base address; a missing setting is read
     * as an empty string.
     */
    private fun desktopAppUrl(): String {
        val baseUrl = storage.preferences.getString(SyncRestApiClientFactory.API_BASE_URL_KEY, null).orEmpty()
        return Uri.parse(baseUrl).buildUpon().appendPath("download").build().toString()
    }

    fun onScreenOpened() {
        _uiState.update { it.copy(storage.isUserLoggedIn(), it.logLinkUrl) }
    }

    fun onBackPressed() = close()

    fun onCloseButtonClicked() = close()

    /**
     * Sending from viewModelScope lets a full buffer suspend the send instead of dropping the
     * action; the send is cancelled once the ViewModel is cleared.
     */
    private fun close() {
        viewModelScope.launch { _screenActionFlow.send(LogsScreenAction.CloseScreen.INSTANCE) }
    }

    fun onAuthorizeButtonClicked() {
        viewModelScope.launch { _screenActionFlow.send(LogsScreenAction.OpenAuthenticationFlow.INSTANCE) }
    }

    fun onAuthenticationSuccess() {
        _uiState.update { it.copy(storage.isUserLoggedIn(), it.logLinkUrl) }
    }

    fun onAuthenticationFailed() {
    }

    /** Shares the link, to be opened on a computer. */
    fun onLogLinkClicked(url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // FLAG_ACTIVITY_NEW_TASK is needed because the chooser is started from the Application
        // context rather than an Activity; the chooser is given no title.
        application.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

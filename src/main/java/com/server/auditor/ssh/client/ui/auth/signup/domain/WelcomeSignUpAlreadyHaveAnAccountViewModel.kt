/*
 * Decides where Continue leads for a taken email. Without enterprise single sign-on, it at once
 * emits an empty token on navigationRequest. With it, it fetches the sign-on auth URL for the
 * email's domain and emits it to open the web view, keeping progress on until the page reports
 * back. A non-blank token from the page is then emitted on navigationRequest the same way.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ServiceLocator
import com.server.auditor.ssh.client.repositories.auth.DomainSsoAuthUrlRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The sign-up's already-have-an-account step for a taken email: Continue goes on to the sign-in's
 * password step for it (the navigation request carries the enterprise single sign-on token, empty
 * for an email account); an enterprise single sign-on page's token goes on the same way, a failed
 * page ends the progress.
 */
class WelcomeSignUpAlreadyHaveAnAccountViewModel(
    private val email: String,
    private val requiresEnterpriseSso: Boolean
) : ViewModel() {

    class Factory(
        private val email: String,
        private val requiresEnterpriseSso: Boolean
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            WelcomeSignUpAlreadyHaveAnAccountViewModel(email, requiresEnterpriseSso) as T
    }

    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    /**
     * These are rendezvous channels. send suspends in viewModelScope until the screen collects,
     * and each value reaches one collector once.
     */
    private val navigationChannel = Channel<String>()
    val navigationRequest: Flow<String> = navigationChannel.receiveAsFlow()

    private val errorChannel = Channel<String>()
    val error: Flow<String> = errorChannel.receiveAsFlow()

    private val ssoWebViewChannel = Channel<String>()
    val showEnterpriseSingleSignOnWebView: Flow<String> = ssoWebViewChannel.receiveAsFlow()

    fun onContinueClicked() {
        if (_isProgress.value) return
        if (requiresEnterpriseSso) {
            _isProgress.value = true
            viewModelScope.launch {
                when (val result = DomainSsoAuthUrlRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
                    .fetchAuthUrl(email.substringAfter('@'), "/enterprise/sso/mobile/")) {
                    is DomainSsoAuthUrlRepository.AuthUrlResult.Success -> ssoWebViewChannel.send(result.data.authUrl)
                    else -> _isProgress.value = false
                }
            }
            return
        }
        viewModelScope.launch { navigationChannel.send("") }
    }

    fun onEnterpriseSsoDataReceived(token: String) {
        // Progress ends on any answer from the page. A blank token then emits nothing, which
        // leaves the user on this step to press Continue again.
        _isProgress.value = false
        if (token.isBlank()) return
        viewModelScope.launch { navigationChannel.send(token) }
    }

    fun onEnterpriseSsoFailed(errorCode: Int?) {
        _isProgress.value = false
    }
}

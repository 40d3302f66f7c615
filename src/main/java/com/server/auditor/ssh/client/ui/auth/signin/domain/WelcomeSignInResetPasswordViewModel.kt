/*
 * Runs the reset password request for the email the step was created with. A click launches a
 * coroutine that posts a ResetPasswordRequestModel through a new regular REST client on the IO
 * dispatcher. A success sends one navigation event; any other outcome sets a localized error
 * string. The progress flag blocks a second request while one is running, and it is cleared after
 * the response or an IOException has been handled.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.api.models.user.ResetPasswordRequestModel
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reset password step: "get instructions" asks the account service to mail the account's
 * password reset instructions; once it has, the step goes on to the instructions-sent step, else
 * the failure is shown under the email.
 */
class WelcomeSignInResetPasswordViewModel(
    private val email: String,
    application: Application
) : AndroidViewModel(application) {

    /** The screen hands this to `viewModel()` as the factory. */
    class Args(private val email: String) : ViewModelProvider.Factory {
        /**
         * The factory ignores modelClass and builds this view model every time, so the cast holds
         * only when this view model is the one asked for. The application comes from the creation
         * extras, and checkNotNull throws if APPLICATION_KEY is missing.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            WelcomeSignInResetPasswordViewModel(
                email,
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            ) as T
    }

    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    private val _error = MutableStateFlow("")
    val error: StateFlow<String> = _error.asStateFlow()

    /**
     * The channel is buffered, so the navigation event is kept until a collector arrives. Through
     * receiveAsFlow each event reaches one collector, once.
     */
    private val _navigateToInstructionsSent = Channel<Unit>(Channel.BUFFERED)
    val navigateToInstructionsSent: Flow<Unit> = _navigateToInstructionsSent.receiveAsFlow()

    fun onGetInstructionsClick() {
        viewModelScope.launch {
            // The check runs inside the coroutine. viewModelScope runs on the main thread, so a
            // second click sees the flag that the first click's coroutine set.
            if (_isProgress.value) return@launch
            _isProgress.value = true
            _error.value = ""
            val apiClient = ServiceLocator.syncRestApiClientFactory.createRegularRestApiClient()
            try {
                val response = withContext(ServiceLocator.ioDispatcher) {
                    apiClient.resetPassword(ResetPasswordRequestModel(email))
                }
                if (response.isSuccessful) {
                    _navigateToInstructionsSent.send(Unit)
                } else {
                    // A response with a non-success status gets the generic error. Only an
                    // IOException, such as a failed connection, gets the internet message.
                    _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
            } catch (e: IOException) {
                _error.value = getApplication<Application>().getString(R.string.toast_internet_available)
            }
            _isProgress.value = false
        }
    }
}

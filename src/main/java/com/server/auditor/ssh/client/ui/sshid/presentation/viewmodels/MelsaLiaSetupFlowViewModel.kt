package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.cache.MelsaLiaRepository
import app.cache.MelsaLiaRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The SSH ID setup flow, shared by its screens: the username, the default passkey type and the end
 * of the setup (the passkeys step makes this device's passkeys through MelsaLiaPasskeysGenerationViewModel).
 */
class MelsaLiaSetupFlowViewModel(application: Application) : AndroidViewModel(application) {

    private val _username = MutableStateFlow("")
    val username: StateFlow<String> = _username
    private val _isUsernameInvalid = MutableStateFlow(false)
    val isUsernameInvalid: StateFlow<Boolean> = _isUsernameInvalid
    private val _isDismissRequested = MutableStateFlow(false)
    val isDismissRequested: StateFlow<Boolean> = _isDismissRequested

    fun onHandleDismissPopupRequest() {
        _isDismissRequested.value = true
    }

    fun onUsernameChanged(username: String) {
        _username.value = username
        _isUsernameInvalid.value = false
    }

    /** A username is kept when it is not blank; false marks it invalid. */
    fun onSetUsername(): Boolean {
        val isValid = _username.value.isNotBlank()
        _isUsernameInvalid.value = !isValid
        return isValid
    }

    /**
     * Makes the type of this device's biometric passkey the SSH ID's default (nothing changes while
     * the device holds none), then [onDone] runs on the main thread.
     */
    fun useBiometricPasskeysByDefault(onDone: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val biometricPasskey = MelsaLiaRepository.getInstance(getApplication()).getPasskeys()
                    .firstOrNull { !it.biometricAlias.isNullOrEmpty() }
                if (biometricPasskey != null) {
                    MelsaLiaRepository2.getInstance(getApplication()).updateMelsaLia(biometricPasskey.type)
                }
            }
            onDone()
        }
    }

    /** Marks the stored SSH ID's setup completed, then [onDone] runs on the main thread. */
    fun completeSetup(onDone: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { MelsaLiaRepository2.getInstance(getApplication()).setMelsaLiaSynced(true) }
            onDone()
        }
    }
}

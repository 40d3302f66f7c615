package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.cache.MelsaLiaRepository
import app.cache.MelsaLiaRepository2
import app.db.model.LocalDeviceBoundKeyDbModel
import app.db.model.MelsaLiaDbModel
import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The SSH ID setup flow, shared by its screens: the username, this device's passkey, the stored SSH
 * ID row and the end of the setup.
 */
class MelsaLiaSetupFlowViewModel(application: Application) : AndroidViewModel(application) {

    private val _username = MutableStateFlow("")
    val username: StateFlow<String> = _username
    private val _isUsernameInvalid = MutableStateFlow(false)
    val isUsernameInvalid: StateFlow<Boolean> = _isUsernameInvalid
    private val _generationState = MutableStateFlow(StateOfGenerationPasskeys.KEY_GENERATION_IN_PROGRESS)
    val generationState: StateFlow<StateOfGenerationPasskeys> = _generationState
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
     * Makes this device's Ed25519 passkey and stores it (its private key encrypted with the local
     * key), then the account's SSH ID row with the username and that type as its default, its setup
     * not completed yet.
     */
    suspend fun generatePasskeys() {
        _generationState.value = StateOfGenerationPasskeys.KEY_GENERATION_IN_PROGRESS
        _generationState.value = withContext(Dispatchers.IO) {
            val options = KeygenOptions()
            options.setKeyType(SshKey.KEY_TYPE_ED25519)
            options.setIncludePublicKey(true)
            val key = runCatching { Keygen.generateSshKey(options) }.getOrNull()
            if (key == null || key.publicKey.isNullOrEmpty() || key.privateKey.isNullOrEmpty()) {
                StateOfGenerationPasskeys.KEY_GENERATION_RETRY_NEEDED
            } else {
                MelsaLiaRepository.getInstance(getApplication()).insertPasskey(
                    LocalDeviceBoundKeyDbModel(0, 0, key.publicKey, key.privateKey, null, null, PASSKEY_TYPE)
                )
                val melsaLiaRepository = MelsaLiaRepository2.getInstance(getApplication())
                if (!melsaLiaRepository.countSshIds()) {
                    melsaLiaRepository.insertMelsaLia(MelsaLiaDbModel(0, _username.value.trim(), PASSKEY_TYPE, false, false, false))
                }
                StateOfGenerationPasskeys.KEY_GENERATION_SUCCESS_MESSAGE
            }
        }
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

    private companion object {
        const val PASSKEY_TYPE = "ed25519"
    }
}

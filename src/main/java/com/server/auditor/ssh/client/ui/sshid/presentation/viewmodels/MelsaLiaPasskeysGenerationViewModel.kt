package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import app.cache.MelsaLiaRepository
import app.cache.MelsaLiaRepository2
import app.db.model.LocalDeviceBoundKeyDbModel
import app.db.model.MelsaLiaDbModel
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import com.server.auditor.ssh.client.ui.sshid.data.DeviceStatusData
import com.server.auditor.ssh.client.ui.sshid.data.enums.DeviceStatus
import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * The setup's passkeys step: makes this device's passkeys and shows each device of the SSH ID with
 * the state of its passkeys (this device alone: no file fetches the account's other devices).
 */
class MelsaLiaPasskeysGenerationViewModel(application: Application) : AndroidViewModel(application) {

    private var username = ""
    private val _generationState = MutableStateFlow(StateOfGenerationPasskeys.KEY_GENERATION_IN_PROGRESS)
    val generationState: StateFlow<StateOfGenerationPasskeys> = _generationState
    private val _devices = MutableStateFlow(listOf(DeviceStatusData(UserDeviceType.GOOGLE, Build.MODEL, DeviceStatus.GENERATING, 0)))
    val devices: StateFlow<List<DeviceStatusData>> = _devices

    /** The step's fetch of the account's SSH ID record; the passkeys upload waits for it. */
    var fetch: Job? = null

    /** The username the SSH ID row is stored with when this device makes the first passkeys. */
    fun setUsername(username: String) {
        this.username = username
    }

    fun updateStateOfDeviceItems(from: DeviceStatus, to: DeviceStatus) {
        _devices.value = _devices.value.map { if (it.status == from) it.copy(status = to) else it }
    }

    fun runAnimationToShowSuccessPasskeyGeneration() {
        updateStateOfDeviceItems(DeviceStatus.GENERATING, DeviceStatus.GENERATE_SUCCESS_MESSAGE)
    }

    fun runAnimationToShowFailedPasskeyGeneration() {
        updateStateOfDeviceItems(DeviceStatus.GENERATING, DeviceStatus.RETRY_GENERATION)
    }

    /** Once no device makes or waits for passkeys, all of them are ready. */
    fun checkStateOfDevices() {
        val isAnyWaiting = _devices.value.any {
            it.status == DeviceStatus.GENERATING || it.status == DeviceStatus.RETRY_GENERATION ||
                it.status == DeviceStatus.WAITING_FOR_MAIN_DEVICE || it.status == DeviceStatus.WAITING_FOR_COMPLETING
        }
        if (!isAnyWaiting) _generationState.value = StateOfGenerationPasskeys.ALL_DEVICES_ARE_READY
    }

    /**
     * Makes this device's Ed25519 passkey and stores it (its private key encrypted with the local
     * key), then the account's SSH ID row with the username and that type as its default, its setup
     * not completed yet.
     */
    suspend fun runProcessOfPasskeysRegeneration() {
        setGenerationState(StateOfGenerationPasskeys.KEY_GENERATION_IN_PROGRESS)
        setGenerationState(withContext(Dispatchers.IO) {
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
                    melsaLiaRepository.insertMelsaLia(MelsaLiaDbModel(0, username.trim(), PASSKEY_TYPE, false, false, false))
                }
                StateOfGenerationPasskeys.KEY_GENERATION_SUCCESS_MESSAGE
            }
        })
    }

    private suspend fun setGenerationState(state: StateOfGenerationPasskeys) {
        _generationState.value = state
        handleGenerationState(state)
    }

    private companion object {
        const val PASSKEY_TYPE = "ed25519"
    }
}

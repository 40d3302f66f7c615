package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.cache.BiometricKeyRepository
import app.cache.EntryRepository
import app.cache.MelsaLiaKeyRepository
import app.cache.MelsaLiaRepository
import app.cache.MelsaLiaRepository2
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.sync3.MelsaLiaSyncer
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdCaRequest
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdDeviceKeysRequest
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import melsalia.MelsaLiaKt

/*
 * The passkeys step's cloud calls: each does nothing while no account is signed in, and a failed
 * call leaves what is stored here as it is.
 */

private fun cloud(): SyncRestInterface? =
    ServiceLocator.instance.syncRestApiClientFactory.createAuthenticatedRestApiClient()

/**
 * Stores the account's SSH ID record from the cloud (its row, devices and passkeys); when the
 * account has no record yet or its CA key pair is missing, makes a new CA.
 */
fun MelsaLiaPasskeysGenerationViewModel.fetchMelsaLiaDataFromBackend() {
    fetch = viewModelScope.launch(Dispatchers.IO) {
        val api = cloud() ?: return@launch
        val response = runCatching { api.getSshId() }.getOrNull() ?: return@launch
        val record = response.body()
        if (response.isSuccessful && record != null) {
            MelsaLiaSyncer(
                MelsaLiaRepository2.getInstance(getApplication()),
                EntryRepository.getInstance(getApplication()),
                BiometricKeyRepository.getInstance(getApplication()),
                MelsaLiaKeyRepository.getInstance(getApplication()),
            ).sync(record)
        }
        if (response.code() == 404 || (record != null && MelsaLiaKt.hasEmptyCaKeys(record))) {
            runCaRegeneration()
        }
    }
}

/** Makes a new Ed25519 CA key pair and sends it, its private key encrypted with the local key. */
suspend fun MelsaLiaPasskeysGenerationViewModel.runProcessOfCaRegeneration() {
    withContext(Dispatchers.IO) {
        val api = cloud() ?: return@withContext
        val options = KeygenOptions()
        options.setKeyType(SshKey.KEY_TYPE_ED25519)
        options.setIncludePublicKey(true)
        val key = runCatching { Keygen.generateSshKey(options) }.getOrNull()
        if (key == null || key.publicKey.isNullOrEmpty() || key.privateKey.isNullOrEmpty()) return@withContext
        val encryptedPrivateKey = ServiceContainer.getInstance().getLocalCryptor().encryptString(key.privateKey)
        runCatching { api.putSshIdCa(SshIdCaRequest(key.publicKey, encryptedPrivateKey)) }
    }
}

/** Binds this device's stored passkeys to the account's SSH ID in the cloud. */
suspend fun MelsaLiaPasskeysGenerationViewModel.runPasskeysUploading() {
    withContext(Dispatchers.IO) {
        val api = cloud() ?: return@withContext
        val publicKeys = MelsaLiaRepository.getInstance(getApplication()).getPublicKeys()
        if (publicKeys.isEmpty()) return@withContext
        runCatching { api.postSshIdDeviceKeys(SshIdDeviceKeysRequest(Build.MODEL, UserDeviceType.GOOGLE, publicKeys)) }
    }
}

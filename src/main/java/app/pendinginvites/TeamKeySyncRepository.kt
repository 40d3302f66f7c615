/*
 * Syncs the account's key material by downloading the encrypted personal keyset, validating its
 * public key and, in team mode only, fetching the team vault keys and checking each one with a
 * crypto system picked by isKeyPairMode. Control runs from syncKeys through fetchPersonalKeySet
 * and resolveVaultKeys to buildSyncResult and the per-key checks, and each stage turns its failure
 * into a SyncResult case. As a side effect the checks write a team-key boolean into shared
 * preferences, so the last check to run decides the stored value. syncBlocking wraps syncKeys for
 * callers outside coroutines.
 */
package app.pendinginvites

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.crypto2.TeamKeyManager
import app.crypto3.KeyPairCryptoSystem
import app.crypto3.MemberCryptoSystem
import app.di.AppPreferences
import app.di.ServiceLocator
import app.logging.Logger2
import app.sync.vault.FetchEncryptionKeysUseCase
import app.vault.sharing.PersonalVaultKeyData
import app.vault.sharing.VaultKeyEntry
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.EncryptionKeyApiModel
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Coordinates fetching and validating the personal keyset and the team vaults' encryption keys,
 * and returns a [SyncResult] describing what happened.
 */
class TeamKeySyncRepository(
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.instance.ioDispatcher,
    private val sharedPreferences: AppPreferences,
    private val syncInProgressLiveData: MutableLiveData<Boolean>,
    private val termiusStorage: TermiusStorage,
    private val keyValidationRepository: TeamKeyVerifier,
    private val fetchRemoteVaultsEncryptionKeysInteractor: FetchEncryptionKeysUseCase,
    private val cryptoSystemFromKeyPairFactory: KeyPairCryptoSystem.KeyPairCryptoFactory =
        KeyPairCryptoSystem.KeyPairCryptoFactory(),
    private val cryptoSystemForMemberFactory: MemberCryptoSystem.MemberCryptoFactory =
        MemberCryptoSystem.MemberCryptoFactory()
) {

    companion object {
        /**
         * Preference keys written by markSyncFinished and setTeamKeyFlag.
         */
        private const val SYNC_IN_PROGRESS = "sync_in_progress"
        private const val KEY_ACCOUNT_HAS_TEAM_KEY = "key_account_has_team_key"
        private const val HTTP_FORBIDDEN = 403
        /**
         * Error code that lastErrorAndDispose must return for a key check to count as passed.
         */
        private const val SYNC_CRYPTO_NUM_OK = 0
    }

    /**
     * A missing or rejected keyset yields Unchanged in either mode, and only in team mode are the
     * team-key flag and the in-progress state cleared first. With a valid keyset, non-team mode
     * returns NeedsUpload carrying it, while team mode goes on to resolve the vault keys.
     */
    suspend fun syncKeys(restInterface: SyncRestInterface): SyncResult {
        val personalKeySet = fetchPersonalKeySet(restInterface) ?: run {
            if (termiusStorage.isTeamMode) {
                setTeamKeyFlag(false)
                markSyncFinished()
            }
            return SyncResult.Unchanged
        }

        return if (termiusStorage.isTeamMode) {
            resolveVaultKeys(personalKeySet)
        } else {
            SyncResult.NeedsUpload(personalKeySet)
        }
    }

    /**
     * Blocking helper that runs [syncKeys]; must not be called from the UI thread.
     */
    fun syncBlocking(restInterface: SyncRestInterface): SyncResult = runBlocking {
        syncKeys(restInterface)
    }

    private suspend fun fetchPersonalKeySet(restInterface: SyncRestInterface): PersonalVaultKeyData? {
        // The request runs on networkDispatcher, which defaults to the locator's IO dispatcher.
        val personalKeySetResponse = withContext(networkDispatcher) {
            restInterface.fetchMyEncryptedKeySet()
        }
        return if (personalKeySetResponse.isKeySetValid()) {
            val encryptedPersonalKeySetDto = personalKeySetResponse.body() ?: return null
            // Any exception from validateTeamOwnerKey is swallowed into null, so syncKeys treats a
            // rejected key exactly like a missing keyset.
            try {
                keyValidationRepository.validateTeamOwnerKey(encryptedPersonalKeySetDto.publicKey)
            } catch (ex: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * A successful response passes only with a body whose publicKey is non-empty, so a 200
     * carrying an empty publicKey returns false without logging anything; unsuccessful responses
     * are passed to handleHttpError.
     */
    private fun Response<EncryptedPersonalKeySet>.isKeySetValid(): Boolean {
        val body = body()
        return when {
            isSuccessful -> body != null && !body.publicKey.isNullOrEmpty()
            else -> {
                handleHttpError(code())
                false
            }
        }
    }

    private fun handleHttpError(code: Int) {
        // Only 404 is logged; any other error code, such as 500, is dropped silently.
        if (code == 404) {
            Logger2.instance.log("Encryption key does not exist")
        }
    }

    private suspend fun resolveVaultKeys(personalKeySet: PersonalVaultKeyData): SyncResult {
        // The when covers all four fetch outcomes: NotPermitted becomes Failed with a 403
        // HttpError, while Failed and NetworkError both become Failed with no error code attached.
        return when (val result = fetchRemoteVaultsEncryptionKeysInteractor.fetchEncryptionKeys()) {
            is FetchEncryptionKeysUseCase.FetchResult.Success ->
                buildSyncResult(result.encryptionKeyData, personalKeySet)

            is FetchEncryptionKeysUseCase.FetchResult.NotPermitted ->
                SyncResult.Failed(personalKeySet, SyncResult.HttpError(HTTP_FORBIDDEN))

            is FetchEncryptionKeysUseCase.FetchResult.Failed,
            is FetchEncryptionKeysUseCase.FetchResult.NetworkError -> SyncResult.Failed(personalKeySet)
        }
    }

    private fun buildSyncResult(
        apiModels: List<EncryptionKeyApiModel>,
        personalKeySet: PersonalVaultKeyData
    ): SyncResult {
        // An account with no vault keys clears the team-key flag and reports Skipped rather than
        // Failed.
        if (apiModels.isEmpty()) {
            setTeamKeyFlag(false)
            return SyncResult.Skipped(personalKeySet)
        }
        val vaultKeys = toVaultKeyEntries(apiModels) ?: return SyncResult.Failed(personalKeySet)
        return SyncResult.Synced(personalKeySet, vaultKeys)
    }

    /**
     * Entries keep the input order and all use the stored personal key as the password. The first
     * key that fails verification discards the whole list, so with three keys where the second
     * fails, nothing is returned and the flag ends up false.
     */
    private fun toVaultKeyEntries(apiModels: List<EncryptionKeyApiModel>): List<VaultKeyEntry>? {
        val password = termiusStorage.personalKey
        val entries = ArrayList<VaultKeyEntry>(apiModels.size)
        for (apiModel in apiModels) {
            val decryptedKey = decryptEncryptedKey(password, apiModel.toEncryptedKey()) ?: run {
                setTeamKeyFlag(false)
                return null
            }
            entries += VaultKeyEntry(
                originalKey = apiModel.originalKey,
                decryptedKey = decryptedKey,
                isDefault = apiModel.isDefault,
                role = apiModel.role,
                encryptedWithPublicKey = TeamKeyManager.decodeHexString(apiModel.encryptedWith.publicKey)
            )
        }
        return entries
    }

    private fun EncryptionKeyApiModel.toEncryptedKey(): EncryptedEncryptionKey =
        EncryptedEncryptionKey(
            originalKey = originalKey,
            encryptedKey = encryptedKey,
            encryptedWith = encryptedWith
        )

    // Checks the key with the matching crypto system, records the result and returns the key unchanged on success.
    private fun decryptEncryptedKey(password: ByteArray, key: EncryptedEncryptionKey): ByteArray? {
        val encryptedKey = TeamKeyManager.decodeHexString(key.encryptedKey)
        // The two helpers take their arguments in different orders, so check the parameter lists
        // before reordering anything.
        return if (termiusStorage.isKeyPairMode) {
            verifyWithKeyPair(encryptedKey, key.encryptedWith.publicKey, password)
        } else {
            verifyWithMemberKey(encryptedKey, password, key.encryptedWith.publicKey)
        }
    }

    /**
     * Success is judged only by the error code, which is read once from the crypto system built
     * for the owner key. The password and the encrypted bytes go to that system's factory.
     */
    private fun verifyWithMemberKey(
        encryptedKey: ByteArray,
        password: ByteArray,
        publicKey: String?
    ): ByteArray? {
        val decodedKey = TeamKeyManager.decodeHexString(publicKey)
        val cryptoSystem = cryptoSystemForMemberFactory.fromOwnerKey(
            decodedKey,
            password,
            encryptedKey
        )
        return if (cryptoSystem.lastErrorAndDispose() == SYNC_CRYPTO_NUM_OK) {
            setTeamKeyFlag(true)
            encryptedKey
        } else {
            setTeamKeyFlag(false)
            null
        }
    }

    /**
     * This path passes only when the error code is zero and decrypt returned non-null. The code is
     * read after decrypt, so it reflects that call.
     */
    private fun verifyWithKeyPair(
        encryptedKey: ByteArray,
        publicKey: String?,
        password: ByteArray
    ): ByteArray? {
        val decodedKey = TeamKeyManager.decodeHexString(publicKey)
        val cryptoSystem: KeyPairCryptoSystem =
            cryptoSystemFromKeyPairFactory.fromKeys(decodedKey, password)

        val decrypted = cryptoSystem.decrypt(encryptedKey)
        val hasError = cryptoSystem.lastErrorAndDispose() != SYNC_CRYPTO_NUM_OK
        return if (hasError || decrypted == null) {
            setTeamKeyFlag(false)
            null
        } else {
            setTeamKeyFlag(true)
            encryptedKey
        }
    }

    /**
     * This writes preferences with apply(), which is asynchronous, and the LiveData update is
     * posted to the main thread.
     */
    private fun markSyncFinished() {
        with(sharedPreferences.edit()) {
            putBoolean(SYNC_IN_PROGRESS, false)
            apply()
        }
        // postValue is safe from any thread; setValue would require the main thread.
        syncInProgressLiveData.postValue(false)
    }

    /**
     * Each verified key rewrites this flag, so for every key in the list, success writes true and
     * failure writes false.
     */
    private fun setTeamKeyFlag(hasTeamKey: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(KEY_ACCOUNT_HAS_TEAM_KEY, hasTeamKey)
            apply()
        }
    }
}

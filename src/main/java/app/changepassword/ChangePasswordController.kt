/*
 * Runs a password change as a chain of sync operations and reports how it ends through
 * ChangePasswordCallback. changePassword stores the passwords and backs up the current keys and
 * salts. It then registers resultReceiver with SyncServiceHelper and starts either a crypto spec
 * regeneration (premium) or a full sync. Each result reaches onSyncResult and is routed by its
 * "bundle_action" string to the next step: a successful full sync leads to regeneration, and a 200
 * regeneration leads to re-encrypting personal keys. The EncryptionTask from that re-encryption
 * runs runPasswordChange, which sends either a device password request or a ChangePasswordModel
 * built from local non-shared items, each encrypted. Many error paths restore the backed-up keys,
 * and each callback call is made only after the receiver has been removed.
 */
package app.changepassword

import android.app.Activity
import android.os.Build
import android.os.Bundle
import app.crypto2.FieldCryptor
import app.crypto2.HexUtils
import app.crypto2.TeamKeyManager
import app.crypto3.KeyPairCryptoSystem
import app.crypto3.MemberCryptoSystem
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.identity2.ContentValuesMapper
import app.logging.Logger
import app.pendinginvites.TeamKeySyncRepository as ChangePasswordUseCase
import app.pendinginvites.SyncResult as PersonalKeyValidationResult
import app.pendinginvites.TeamKeyVerifier
import app.storage.migration.ApiKeyStore
import app.sync.vault.FetchEncryptionKeysUseCase
import app.tasks.EncryptionTask
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.AdapterInterface
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor
import com.server.auditor.ssh.client.synchronization.FailedToEncryptException
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.adapters.ChangePasswordConverters
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.ChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.EntityChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.UserLoginErrorModel
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySetRequest
import java.io.IOException
import javax.crypto.SecretKey
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * The controller keeps state across asynchronous sync results. changePassword fills the fields
 * below and later steps read them, so calling changePassword again before the chain ends
 * overwrites the stored passwords and the backed-up keys.
 */
class ChangePasswordController(
    private val callback: ChangePasswordCallback
) {
    /**
     * Set by changePassword. It is read when personal keys are re-encrypted, when the device
     * password request is sent, and when the ChangePasswordModel is hashed.
     * handleRegenerateCryptoSpecs throws IllegalStateException if it is still null.
     */
    private var newPasswordBytes: ByteArray? = null
    /**
     * Passed with the new password to authDevicePassword, and hashed into the ChangePasswordModel
     * on the non-premium path.
     */
    private var oldPasswordBytes: ByteArray? = null
    /**
     * Passed to authDevicePassword and, on the non-premium path, used as the otp value of the
     * ChangePasswordModel.
     */
    private var username: String? = null
    /**
     * Snapshot taken by backupKeys before any sync starts. After a failure, restoreKeys writes
     * these four values back, so stored key material matches what it was before the attempt.
     */
    private var savedSalt: String? = null
    private var savedHmacSalt: String? = null
    private var savedSecretKey: SecretKey? = null
    private var savedHmacKey: SecretKey? = null

    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    private val json: Json = ServiceLocator.jsonDefault
    private val serviceContainer: ServiceContainer = ServiceContainer.getInstance()
    private val syncServiceHelper: SyncServiceHelper = serviceContainer.syncServiceHelper

    /**
     * Only syncKeys is used, from requestApiClient, to check the personal key set before the
     * change model is built.
     */
    private val passwordChangeUseCase: ChangePasswordUseCase = ChangePasswordUseCase(
        ServiceLocator.ioDispatcher,
        termiusStorage.getInsensitiveKeyValueRepository(),
        termiusStorage.getSyncInProgressState(),
        termiusStorage,
        TeamKeyVerifier(),
        FetchEncryptionKeysUseCase(
            ServiceLocator.keyRepository
        ),
        KeyPairCryptoSystem.KeyPairCryptoFactory(),
        MemberCryptoSystem.MemberCryptoFactory()
    )

    /**
     * Both use cases run in order on the non-premium path. The first builds a cryptor from the
     * fetched personal key data, and the second wraps it in the FieldCryptor that encrypts every
     * collected entity.
     */
    private val keySetBuilder: CreateRemoteCryptorUseCase = CreateRemoteCryptorUseCase(termiusStorage)
    private val keySetProcessor: CreateRemoteAnnotationCryptorUseCase = CreateRemoteAnnotationCryptorUseCase()

    /**
     * Passed to reEncryptPersonalKeys. On failure it detaches the receiver before forwarding the
     * message.
     */
    private val syncListener: TeamKeyManager.ErrorCallback = object : TeamKeyManager.ErrorCallback {
        override fun onError(message: String) {
            removeResultListener()
            callback.onSyncError(message)
        }
    }

    /**
     * A null result bundle is replaced with an empty one. That bundle has no "bundle_action", so
     * onSyncResult ignores it instead of failing.
     */
    private val resultReceiver: SyncCallbackResultReceiver = SyncCallbackResultReceiver { resultCode, bundle ->
        onSyncResult(resultCode, bundle ?: Bundle())
    }

    /**
     * Dispatches by action. A result with a missing or unknown action is dropped without detaching
     * the receiver, so the controller keeps waiting.
     */
    private fun onSyncResult(resultCode: Int, bundle: Bundle) {
        val action = bundle.getString("bundle_action")
            ?: return

        when (action) {
            "action_change_password" -> {
                handleChangePasswordResult(resultCode, bundle)
            }
            "action_change_password_v4.1" -> {
                handleChangePasswordV41Result(resultCode, bundle)
            }
            "action_full_sync",
            "action_first_sync" -> {
                handleFullSyncResult(resultCode, bundle)
            }
            "action_regenerate_crypto_specs" -> {
                handleRegenerateCryptoSpecs(resultCode)
            }
        }
    }

    /**
     * RESULT_OK refreshes the user profile before reporting success. 201 starts a profile and bulk
     * sync, and any unlisted code goes through handleSyncError with the raw error body.
     */
    private fun handleChangePasswordResult(resultCode: Int, bundle: Bundle) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                syncServiceHelper.getUserProfile()
                removeResultListener()
                callback.onPasswordChanged()
            }
            201 -> {
                clearPendingState()
                syncServiceHelper.startProfileAndBulkSync()
                removeResultListener()
                callback.onProfileSynced()
            }
            429 -> {
                removeResultListener()
                // getInt returns 0 when the key is absent, so the callback can receive a throttle
                // of 0 seconds.
                val throttleSeconds = bundle.getInt("throttling_seconds")
                callback.onThrottled(throttleSeconds)
            }
            else -> {
                // The body may be null; handleSyncError's helpers treat null and empty alike.
                val message = bundle.getString("bundle_error_body")
                handleSyncError(resultCode, message)
            }
        }
    }

    /**
     * This request counts as successful only with 201. Every other code, including RESULT_OK, goes
     * to handleChangePasswordV41Error.
     */
    private fun handleChangePasswordV41Result(resultCode: Int, bundle: Bundle) {
        when (resultCode) {
            201 -> {
                syncServiceHelper.getUserProfile()
                removeResultListener()
                callback.onProfileSynced()
            }
            else -> {
                handleChangePasswordV41Error(resultCode, bundle)
            }
        }
    }

    private fun handleChangePasswordV41Error(resultCode: Int, bundle: Bundle) {
        when (resultCode) {
            // Unlike the 429 branch of handleChangePasswordResult, this reports the account as
            // blocked and reads no wait time.
            429 -> {
                removeResultListener()
                callback.onAuthBlocked()
            }
            // Restores the pre-change keys and salts, then reports the bundle's OTP message. If
            // that key is absent, it falls back to the localized otp_invalid_error string.
            487 -> {
                removeResultListener()
                restoreKeys()
                val fallbackMessage = TermiusApplication.getAppContext()
                    .getString(R.string.otp_invalid_error)
                val message = bundle.getString(
                    "otp_token_error_message",
                    fallbackMessage
                )
                callback.onOtpError(message)
            }
            else -> {
                // An absent message becomes "", so a 400 here reports an empty message to
                // onChangePasswordError.
                val message = bundle.getString(
                    "change_password_error_message",
                    ""
                )
                handleChangePasswordError(resultCode, message)
            }
        }
    }

    /**
     * Uses the typed getParcelable on Android 13 (TIRAMISU) and later, and the deprecated untyped
     * one below that. Only a Success result continues, by regenerating crypto specs. A missing or
     * other result ends the chain with the same resultCode: 400 gives onChangePasswordError("")
     * and 500 gives onFailure.
     */
    private fun handleFullSyncResult(resultCode: Int, bundle: Bundle) {
        val syncProcessResult: HistorySyncProcessInteractor.HistorySyncProcessResultCode? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "HISTORY_SYNC_RESULT_CODE",
                HistorySyncProcessInteractor.HistorySyncProcessResultCode::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("HISTORY_SYNC_RESULT_CODE")
        }

        if (syncProcessResult is HistorySyncProcessInteractor.HistorySyncProcessResultCode.Success) {
            syncServiceHelper.regenerateCryptoSpec()
        } else {
            handleChangePasswordError(resultCode, "")
        }
    }

    /**
     * Continues only on 200 with a stored API key. Otherwise the code is mapped by
     * handleChangePasswordError, so RESULT_CANCELED (0) gives onCancelled.
     */
    private fun handleRegenerateCryptoSpecs(resultCode: Int) {
        val apiKey: ApiKey? = termiusStorage.getApiKey()

        when {
            resultCode == 200 && apiKey != null -> {
                val teamKeyManager = TeamKeyManager()
                val newPassword = newPasswordBytes
                    ?: throw IllegalStateException("New password is null")
                // The EncryptionTask handed over here runs runPasswordChange, and failures come
                // back through syncListener.
                teamKeyManager.reEncryptPersonalKeys(
                    apiKey,
                    newPassword,
                    createEncryptionTask(apiKey, teamKeyManager),
                    syncListener
                )
            }
            else -> {
                handleChangePasswordError(resultCode, "")
            }
        }
    }

    private fun createEncryptionTask(apiKey: ApiKey, teamKeyManager: TeamKeyManager): EncryptionTask {
        return EncryptionTask { runPasswordChange(teamKeyManager, apiKey) }
    }

    /**
     * Premium accounts finish with a single authDevicePassword request. Other accounts must hold
     * both an encryption key and an HMAC key and pass key validation, and only then is the full
     * ChangePasswordModel sent.
     */
    private fun runPasswordChange(teamKeyManager: TeamKeyManager, apiKey: ApiKey) {
        // Missing key data becomes an empty array, so bytesToText still gets an input.
        val jwt = teamKeyManager.termiusKeyStorage.getKeyData() ?: ByteArray(0)
        val isPremium = termiusStorage.isPremium()

        if (isPremium) {
            syncServiceHelper.authDevicePassword(
                oldPasswordBytes,
                newPasswordBytes,
                teamKeyManager.termiusKeyStorage.getKeyId(),
                TeamKeyManager.bytesToText(jwt),
                termiusStorage.getApiKey()?.salt,
                termiusStorage.getApiKey()?.hmacSalt,
                username
            )
            return
        }

        val hasAuthKeys = termiusStorage.getEncryptionKey() != null && termiusStorage.getHmacKey() != null

        if (!hasAuthKeys) {
            removeResultListener()
            callback.onCancelled()
            return
        }

        try {
            val syncResult = requestApiClient(apiKey)
            val keySetData = syncResult.personalKeyData

            // The change goes ahead only when validation reports the personal key as not valid and
            // supplies key data. A valid key or null data cancels the change.
            if (syncResult.personalKeyValid || keySetData == null) {
                removeResultListener()
                callback.onCancelled()
                return
            }

            // isPremium is always false here, because the premium branch returned above.
            val cryptor = keySetBuilder.execute(isPremium, keySetData)
            val annotationCryptor = keySetProcessor.execute(cryptor, isPremium)

            // use closes the annotation cryptor after the model is built, whether building
            // succeeds or throws.
            val changePasswordModel = annotationCryptor.use {
                buildChangePasswordModel(
                    fieldCryptor = it,
                    otp = username,
                    teamKeyId = teamKeyManager.termiusKeyStorage.getKeyId(),
                    teamKeyDataHmac = TeamKeyManager.bytesToText(jwt)
                )
            }

            syncServiceHelper.startChangePassword(changePasswordModel)
        } catch (e: IOException) {
            Logger.logException(e)
            removeResultListener()
            callback.onCancelled()
        } catch (e: IllegalAccessException) {
            Logger.logException(e)
            removeResultListener()
            callback.onCancelled()
        } catch (e: FailedToEncryptException) {
            Logger.logException(e)
            removeResultListener()
            callback.onCancelled()
        } catch (e: IllegalStateException) {
            Logger.logException(e)
            removeResultListener()
            callback.onCancelled()
        }
    }

    /**
     * runBlocking blocks the calling thread until syncKeys returns. The client is built for the
     * supplied apiKey, not reread from storage.
     */
    private fun requestApiClient(apiKey: ApiKey): PersonalKeyValidationResult = runBlocking {
        val apiClient = ServiceLocator
            .getSyncApiFactory()
            .createCustomApiKeyApiClient(apiKey)
        passwordChangeUseCase.syncKeys(apiClient)
    }

    /**
     * Both password arrays go through HexUtils.sha256OfHex, and the results are asserted with !!,
     * which throws NullPointerException if either is null. Salts are read from the stored API key
     * at this moment and may be null.
     */
    private fun buildChangePasswordModel(
        fieldCryptor: FieldCryptor,
        otp: String?,
        teamKeyId: String,
        teamKeyDataHmac: String
    ): ChangePasswordModel {
        val encryptedNewPassword = HexUtils.sha256OfHex(newPasswordBytes)
        val encryptedOldPassword = HexUtils.sha256OfHex(oldPasswordBytes)

        val allItems = collectAllItems(fieldCryptor)

        val personalKeySetRequest = EncryptedPersonalKeySetRequest(teamKeyId, teamKeyDataHmac)

        val userSalt = termiusStorage.getApiKey()?.salt
        val hmacSalt = termiusStorage.getApiKey()?.hmacSalt

        return ChangePasswordModel(
            encryptedNewPassword!!,
            encryptedOldPassword!!,
            userSalt,
            hmacSalt,
            allItems,
            otp,
            personalKeySetRequest
        )
    }

    /**
     * Entities are appended in a fixed type order, SSH keys first and snippet packages last. Each
     * collector reads its table through its adapter and adds only the non-shared items its
     * converter maps.
     */
    private fun collectAllItems(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val entities = ArrayList<EntityChangePasswordModel>()
        entities.addAll(collectSshKeys(fieldCryptor))
        entities.addAll(collectSshCertificates(fieldCryptor))
        entities.addAll(collectIdentities(fieldCryptor))
        entities.addAll(collectHosts(fieldCryptor))
        entities.addAll(collectPortForwardingRules(fieldCryptor))
        entities.addAll(collectGroups(fieldCryptor))
        entities.addAll(collectTags(fieldCryptor))
        entities.addAll(collectSnippets(fieldCryptor))
        entities.addAll(collectKnownHosts(fieldCryptor))
        entities.addAll(collectProxies(fieldCryptor))
        entities.addAll(collectSnippetPackages(fieldCryptor))
        return entities
    }

    private fun collectGroups(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.GroupConverter()
        val adapter = serviceContainer.getGroupDBAdapter()
        return convertItems(converter, adapter, fieldCryptor)
    }

    private fun collectHosts(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.HostConverter()
        val adapter = serviceContainer.getHostDBAdapter()
        return convertItems(converter, adapter, fieldCryptor)
    }

    private fun collectIdentities(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.IdentityConverter()
        val adapter = serviceContainer.getIdentityDBAdapter()
        return convertItems(converter, adapter, fieldCryptor)
    }

    private fun collectKnownHosts(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.KnownHostConverter()
        val adapter = serviceContainer.getKnownHostsDBAdapter()
        return convertItems(converter, adapter, fieldCryptor)
    }

    private fun collectPortForwardingRules(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.RuleConverter()
        val adapter = serviceContainer.getPFRulesDBAdapter()
        return convertItems(converter, adapter, fieldCryptor)
    }

    private fun collectProxies(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.ProxyConverter()
        val adapter = serviceContainer.getProxyDBAdapter()
        return convertItems(converter, adapter, fieldCryptor)
    }

    private fun collectSnippetPackages(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.PackageConverter()
        val adapter = serviceContainer.getSnippetPackageDBAdapter()
        return convertItems(converter, adapter, fieldCryptor)
    }

    private fun collectSnippets(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.SnippetConverter()
        val adapter = serviceContainer.getSnippetDBAdapter()
        return convertItems(converter, adapter, fieldCryptor)
    }

    private fun collectSshCertificates(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.SshCertificateConverter()
        val adapter = serviceContainer.getSshCertificateDBAdapter()
        return convertItems(converter, adapter, fieldCryptor)
    }

    private fun collectSshKeys(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.SshKeyConverter()
        val adapter = serviceContainer.getSshKeyDBAdapter()
        return convertSshKeyItems(converter, adapter, fieldCryptor)
    }

    private fun collectTags(fieldCryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.TagConverter()
        val adapter = serviceContainer.getTagDBAdapter()
        return convertItems(converter, adapter, fieldCryptor)
    }

    /**
     * Shared items are skipped, the rest are mapped, and a null mapping is also skipped. Each
     * mapped model is encrypted in place using its runtime class. For example, three hosts, one
     * shared and one mapping to null, yield a one-element list.
     */
    private fun convertItems(
        converter: ChangePasswordConverters.ConverterToApi,
        adapter: AdapterInterface<out ContentValuesMapper>,
        fieldCryptor: FieldCryptor
    ): List<EntityChangePasswordModel> {
        // A null list is turned into a NullPointerException rather than treated as empty.
        val items = adapter.getItemList(null) ?: throw NullPointerException()
        val entities = ArrayList<EntityChangePasswordModel>()

        for (item in items) {
            val shared = isSharedItem(item)
            val entity: EntityChangePasswordModel? = if (shared) {
                null
            } else {
                converter.toApiModel(item)?.also { model ->
                    fieldCryptor.encryptFields(model, model.javaClass)
                }
            }
            if (entity != null) {
                entities.add(entity)
            }
        }

        return entities
    }

    // SSH keys bound to a biometric alias are left out.
    private fun convertSshKeyItems(
        converter: ChangePasswordConverters.ConverterToApi,
        adapter: AdapterInterface<out ContentValuesMapper>,
        fieldCryptor: FieldCryptor
    ): List<EntityChangePasswordModel> {
        // Uses the same loop as convertItems, with the selection string "biometric_alias is null"
        // passed to the adapter.
        val items = adapter.getItemList(
            String.format("%s is null", "biometric_alias")
        ) ?: throw NullPointerException()

        val entities = ArrayList<EntityChangePasswordModel>()

        for (item in items) {
            val shared = isSharedItem(item)
            val entity: EntityChangePasswordModel? = if (shared) {
                null
            } else {
                converter.toApiModel(item)?.also { model ->
                    fieldCryptor.encryptFields(model, model.javaClass)
                }
            }
            if (entity != null) {
                entities.add(entity)
            }
        }

        return entities
    }

    /**
     * Only SyncableModel instances can be shared; any other model counts as not shared and is
     * included.
     */
    private fun isSharedItem(model: ContentValuesMapper): Boolean {
        return if (model is SyncableModel) {
            model.isShared()
        } else {
            false
        }
    }

    /**
     * A 487 with a stored API key is treated as an OTP error; anything else is parsed as a login
     * error. Any exception on the way, including one from restoreKeys, is logged. The keys are
     * then restored and the code mapped by handleChangePasswordError.
     */
    private fun handleSyncError(resultCode: Int, message: String?) {
        try {
            val apiKey = TermiusStorage.getInstance().getApiKey()

            when {
                resultCode == 487 && apiKey != null -> {
                    handleAuthyTokenError(message)
                }
                else -> {
                    handleLoginError(resultCode, message)
                }
            }
        } catch (e: Exception) {
            Logger.logException(e)
            restoreKeys()
            handleChangePasswordError(resultCode, "")
        }
    }

    /**
     * An empty or unparsable body gives no model and so counts as not blocked. A blocked account
     * is reported without restoring keys. Otherwise keys are restored and the code is mapped with
     * an empty message, so a 400 gives onChangePasswordError("").
     */
    private fun handleLoginError(resultCode: Int, message: String?) {
        val errorModel = if (message.isNullOrEmpty()) {
            null
        } else {
            try {
                json.decodeFromString(UserLoginErrorModel.serializer(), message)
            } catch (e: IllegalArgumentException) {
                Logger.logException(e)
                null
            }
        }

        // Comparing with true makes a null model count as not blocked.
        val isAuthBlocked = errorModel?.isAuthBlocked() == true

        if (isAuthBlocked) {
            removeResultListener()
            callback.onAuthBlocked()
        } else {
            restoreKeys()
            handleChangePasswordError(resultCode, "")
        }
    }

    /**
     * Shows the first parsed token error. An empty body, a parse failure, or a null or empty error
     * list falls back to the localized otp_invalid_error string.
     */
    private fun handleAuthyTokenError(message: String?) {
        removeResultListener()
        restoreKeys()

        val errorModel = if (message.isNullOrEmpty()) {
            null
        } else {
            try {
                json.decodeFromString(AuthyTokenErrorModel.serializer(), message)
            } catch (e: IllegalArgumentException) {
                Logger.logException(e)
                null
            }
        }

        val errors = errorModel?.authyErrors
        val errorMessage = if (errors.isNullOrEmpty()) {
            TermiusApplication.getAppContext().getString(R.string.otp_invalid_error)
        } else {
            errors[0]
        }

        callback.onOtpError(errorMessage)
    }

    /**
     * Maps RESULT_OK (-1) to onPasswordChanged and RESULT_CANCELED (0) to onCancelled. 400 goes to
     * onChangePasswordError with the given message, and any other code, such as 500, goes to
     * onFailure. The message is used only for 400.
     */
    private fun handleChangePasswordError(resultCode: Int, message: String) {
        removeResultListener()
        when (resultCode) {
            Activity.RESULT_OK -> callback.onPasswordChanged()
            Activity.RESULT_CANCELED -> callback.onCancelled()
            400 -> {
                callback.onChangePasswordError(message)
            }
            else -> {
                callback.onFailure()
            }
        }
    }

    /**
     * changePassword calls this after storing the passwords and before starting any sync, so the
     * snapshot holds the keys as they were before the attempt.
     */
    private fun backupKeys() {
        savedSalt = termiusStorage.getApiKey()?.salt
        savedHmacSalt = termiusStorage.getApiKey()?.hmacSalt
        savedSecretKey = termiusStorage.getEncryptionKey()
        savedHmacKey = termiusStorage.getHmacKey()
    }

    /**
     * Requires a stored API key and key-value storage; both are dereferenced with !! and throw
     * NullPointerException when missing. The two keys are written back directly. The salts are set
     * on the current API key object and saved through ApiKeyStore.
     */
    private fun restoreKeys() {
        termiusStorage.setEncryptionKey(savedSecretKey)
        termiusStorage.setHmacKey(savedHmacKey)

        val keyValueStorage = termiusStorage.getKeyValueStorage()
        val apiKey = termiusStorage.getApiKey()!!

        apiKey.salt = savedSalt
        apiKey.hmacSalt = savedHmacSalt

        ApiKeyStore.save(keyValueStorage!!, apiKey)
    }

    /**
     * The receiver is added before any sync starts, so no result arrives unobserved. The premium
     * path begins with crypto spec regeneration; the other begins with a full sync that leads to
     * regeneration on success.
     */
    fun changePassword(
        newPassword: ByteArray,
        oldPassword: ByteArray,
        username: String?
    ) {
        addResultListener()
        newPasswordBytes = newPassword
        oldPasswordBytes = oldPassword
        this.username = username
        backupKeys()

        val isPremium = termiusStorage.isPremium()

        if (isPremium) {
            syncServiceHelper.regenerateCryptoSpec()
        } else {
            syncServiceHelper.startFullSync()
        }
    }

    /**
     * Only detaches the receiver. The stored passwords and backed-up keys are left in place.
     */
    fun cancel() {
        removeResultListener()
    }

    private fun clearPendingState() {
    }

    private fun addResultListener() {
        syncServiceHelper.addListener(resultReceiver)
    }

    private fun removeResultListener() {
        syncServiceHelper.removeListener(resultReceiver)
    }

    companion object

    /**
     * Each of these is called only after resultReceiver has been removed.
     */
    interface ChangePasswordCallback {
        fun onPasswordChanged()
        fun onAuthBlocked()
        fun onFailure()
        fun onCancelled()
        fun onChangePasswordError(message: String)
        fun onOtpError(message: String)
        fun onThrottled(seconds: Int)
        fun onSyncError(message: String)
        fun onProfileSynced()
    }
}

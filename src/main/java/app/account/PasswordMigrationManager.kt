/*
 * Runs an account's move to new crypto through two flows that report to one MigrationCallback. The
 * old-password flow fetches an SRP salt, configures an SRP session, trades a hash of the password
 * for a migration token and submits it with the session's public value and salt, then marks tables
 * and waits for a full sync before reporting success. The new-password flow regenerates salts,
 * snapshots the current salts and keys, re-encrypts personal keys, sends a recovery request and on
 * success hands off to the old-password flow. Throttling starts a CountdownTimer whose ticks go to
 * both screens.
 */
package app.account

import android.util.Base64
import app.crypto2.HexUtils
import app.crypto2.TeamKeyManager
import app.errors.ErrorKindTen
import app.logging.Logger2
import app.sync.FullSyncRequester
import app.sync2.AccountStateChecker
import app.sync2.ApiKeyStorage
import app.sync2.ChangePasswordExporter
import app.sync2.CountdownTimer
import app.sync2.DbSyncApplier
import app.sync2.SrpClientSession
import app.sync2.SrpMigrationRepo
import app.sync2.SrpMigrationRepo.SrpMigrationResult
import app.sync2.SrpSaltFetcher
import app.sync2.TableUpdateFailureMarker
import com.server.auditor.ssh.client.app.repo.InAppNotificationsApiRepository
import com.server.auditor.ssh.client.app.repo.InAppNotificationsCacheRepository
import com.server.auditor.ssh.client.repositories.auth.CryptoRegenerateApiRepository
import com.server.auditor.ssh.client.repositories.auth.DevicePasswordRecoveryApiRepo
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.password.DevicePasswordRecoveryRequest
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpMigrationOldPasswordRequest
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySetRequest
import javax.crypto.SecretKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Keeps the salt and key snapshot and the dismissed message id in fields shared by both flows; the
 * instance itself is passed to timerRepo.start as the tick callback whenever a throttle is
 * reported.
 */
class PasswordMigrationManager(
    private val callback: MigrationCallback,
    private val srpSessionRepo: SrpClientSession,
    private val srpSaltApiRepo: SrpSaltFetcher,
    private val currentApiKeyRepo: ApiKeyStorage,
    private val changePasswordModelProvider: ChangePasswordExporter,
    private val changeUpdatedAtRepo: DbSyncApplier,
    private val securityTokenApiRepo: SecurityTokenApiRepository,
    private val cryptoRegenerateApiRepository: CryptoRegenerateApiRepository,
    private val devicePasswordRecoveryApiRepo: DevicePasswordRecoveryApiRepo,
    private val migrateToNewCryptoWithPasswordRepo: SrpMigrationRepo,
    private val invalidateSyncDBRepo: TableUpdateFailureMarker,
    private val syncServiceWatchRepository: FullSyncRequester,
    private val timerRepo: CountdownTimer,
    private val inAppNotificationsCacheRepository: InAppNotificationsCacheRepository,
    private val encryptionHelper: TeamKeyManager,
    private val exceptionLogger: Logger2,
    private val teamInfoRepo: AccountStateChecker
) : CountdownTimer.TimerCallback {

    /**
     * Many failure paths call the enter-password and the new-password variant back to back, so an
     * implementation may receive paired calls; the throttling methods get remaining seconds, or
     * null once the countdown finishes.
     */
    interface MigrationCallback {
        fun onMigratingEnterPassword()

        fun onMigratingNewPassword()

        fun onAlreadyMigrated()

        fun onMigrationEnterPasswordInvalid(localizedErrorMessage: String)

        fun onMigrationEnterPasswordNetworkError()

        fun onMigrationEnterPasswordUnexpectedError()

        fun onMigrationEnterPasswordThrottlingError(seconds: Int?)

        fun onMigrationNewPasswordNetworkError()

        fun onMigrationNewPasswordUnexpectedError()

        fun onMigrationNewPasswordFailedCodeExpired()

        fun onMigrationNewPasswordFailedCodeInvalid()

        fun onMigrationNewPasswordDetailedError(message: String?)

        fun onMigrationNewPasswordThrottlingError(seconds: Int?)

        fun onMigratedSuccessfully()
    }

    /**
     * In this class these exceptions are created only to be passed to exceptionLogger.log, never
     * thrown; the subclass chosen identifies which failure branch logged it.
     */
    abstract class MigrationException(message: String = "") : RuntimeException(message)

    open class UnexpectedResponseException : MigrationException()
    open class AlreadyMigratedException : MigrationException()
    open class NetworkFailureException : MigrationException()
    open class UnexpectedMigrationResultException : MigrationException()
    open class ThrottledException : MigrationException()
    abstract class MigrationFailureException(message: String = "") : MigrationException(message)
    class UnknownFailureException : MigrationFailureException()
    class MessageFailureException(message: String) : MigrationFailureException(message)
    class InvalidPasswordException(message: String) : MigrationFailureException(message)
    class TokenNetworkException : MigrationFailureException()
    class ThrottlingException : MigrationFailureException()
    class UnexpectedFailureException : MigrationFailureException()
    class GenericFailureException : MigrationFailureException()
    /**
     * Folds both values into the message, e.g. code 500 and message "bad" give "code: 500;
     * message: bad".
     */
    class ServerErrorException(code: Int, message: String) : MigrationException("code: $code; message: $message")
    class MessageException(message: String) : MigrationException(message)
    class CancelledException : MigrationException()
    /**
     * A null throwable, or one with no localized message, yields an empty message.
     */
    class ThrowableWrapperException(throwable: Throwable?) : MigrationException(throwable?.localizedMessage.orEmpty())
    class DefaultFailureException : MigrationException()

    /**
     * Snapshot of the pre-migration salts and keys, taken in prepareNewPasswordMigration before
     * the salts are overwritten, and cleared by restoreCryptoState after it writes them back.
     */
    private var savedSalt: String? = null
    private var savedHmacSalt: String? = null
    private var savedEncryptionKey: SecretKey? = null
    private var savedHmacKey: SecretKey? = null
    /**
     * Id of an in-app message removed from the cache in finishMigration; it stays 0 until
     * setDismissedMessageId is called, so by default messages with id 0 are filtered out.
     */
    private var dismissedMessageId = 0

    suspend fun startOldPasswordMigration(passwordHash: ByteArray, scope: CoroutineScope) {
        // Stops any countdown left from an earlier throttle so its ticks do not overwrite the
        // state this run reports.
        timerRepo.cancel()
        callback.onMigratingEnterPassword()

        // Only a successful salt fetch continues; every other result is mapped to callbacks and
        // logged by handleSrpSaltResult.
        when (val result = srpSaltApiRepo.fetchSrpSalt()) {
            is SrpSaltFetcher.SrpSaltResult.SrpSaltSuccess -> handleSrpSession(result, passwordHash, scope)
            else -> handleSrpSaltResult(result)
        }
    }

    /**
     * Regenerates crypto on the server first; only Success carries the new salt and hmacSalt that
     * prepareNewPasswordMigration applies.
     */
    suspend fun startNewPasswordMigration(username: String, passwordHash: ByteArray, scope: CoroutineScope) {
        timerRepo.cancel()
        callback.onMigratingNewPassword()

        when (val result = cryptoRegenerateApiRepository.regenerateCrypto()) {
            is CryptoRegenerateApiRepository.Result.Success -> {
                prepareNewPasswordMigration(result, username, passwordHash, scope)
            }
            is CryptoRegenerateApiRepository.Result.ServerError,
            CryptoRegenerateApiRepository.Result.SessionExpired,
            CryptoRegenerateApiRepository.Result.Unknown -> {
                callback.onMigrationNewPasswordUnexpectedError()
            }
            CryptoRegenerateApiRepository.Result.NetworkError -> {
                callback.onMigrationNewPasswordNetworkError()
            }
            is CryptoRegenerateApiRepository.Result.DetailedError -> {
                callback.onMigrationNewPasswordDetailedError(result.message)
            }
        }
    }

    private suspend fun requestChangePasswordModel() = changePasswordModelProvider.exportAll()

    private suspend fun updateTerminalObjects(terminalObjects: BulkModelFullData?) {
        terminalObjects?.let { changeUpdatedAtRepo.applyBulkData(it) }
    }

    private suspend fun prepareNewPasswordMigration(
        result: CryptoRegenerateApiRepository.Result.Success,
        username: String,
        passwordHash: ByteArray,
        scope: CoroutineScope
    ) {
        // Without a stored ApiKey the flow stops before any snapshot is taken, so there is nothing
        // to restore.
        val apiKey = currentApiKeyRepo.getApiKey() ?: run {
            callback.onMigrationNewPasswordUnexpectedError()
            return
        }

        // The snapshot must be taken before the salts below are overwritten; restoreCryptoState
        // needs all four values non-null to restore anything.
        savedSalt = apiKey.salt
        savedHmacSalt = apiKey.hmacSalt
        savedEncryptionKey = encryptionHelper.termiusKeyStorage.getEncryptionKey()
        savedHmacKey = encryptionHelper.termiusKeyStorage.getHmacKey()

        // The regenerated salts are set on the key object before re-encryption so
        // reEncryptPersonalKeys receives them; they are persisted only later, in
        // submitNewPassword.
        apiKey.salt = result.salt
        apiKey.hmacSalt = result.hmacSalt

        // Turns the callback-based re-encryption into a suspension: ThrottleCallback resumes with
        // Succeeded and ThrottleMessageCallback with Failed. If neither fires, this call stays
        // suspended until the coroutine is cancelled.
        val migrationResult = suspendCancellableCoroutine<MigrationResult> { continuation ->
            encryptionHelper.reEncryptPersonalKeys(
                apiKey,
                passwordHash,
                ThrottleCallback(continuation),
                ThrottleMessageCallback(continuation)
            )
        }

        // A Failed result only reports an unexpected error; the message it carries is not used
        // here.
        when (migrationResult) {
            is MigrationResult.Succeeded -> submitNewPassword(username, passwordHash, result, apiKey, scope)
            is MigrationResult.Failed -> callback.onMigrationNewPasswordUnexpectedError()
        }
    }

    private suspend fun submitNewPassword(
        username: String,
        passwordHash: ByteArray,
        result: CryptoRegenerateApiRepository.Result.Success,
        apiKey: ApiKey,
        scope: CoroutineScope
    ) {
        // Persists the new salts before the request is built; every failure branch below calls
        // restoreCryptoState to write the old ones back.
        currentApiKeyRepo.setApiKey(apiKey)

        val request = try {
            // Same HexUtils.sha256OfHex derivation as the migration token request in
            // verifyOldPassword, so both flows send the same value for one password hash.
            val passwordHashSha = HexUtils.sha256OfHex(passwordHash)
            val encryptedPersonalKeySet = EncryptedPersonalKeySetRequest(
                encryptionHelper.termiusKeyStorage.getKeyId(),
                TeamKeyManager.encodeKey(
                    encryptionHelper.termiusKeyStorage.getPublicKey() ?: ByteArray(0)
                )
            )
            // Runs inside the try, so an IllegalStateException from the export also restores the
            // snapshot and stops the flow.
            val passwordModel = requestChangePasswordModel()
            DevicePasswordRecoveryRequest(
                username,
                passwordHashSha,
                encryptedPersonalKeySet,
                passwordModel,
                result.salt,
                result.hmacSalt
            )
        } catch (throwable: IllegalStateException) {
            // Only IllegalStateException is caught here; the snapshot is written back before the
            // error is reported, and no request is sent.
            restoreCryptoState()
            return callback.onMigrationNewPasswordUnexpectedError()
        }

        val response = devicePasswordRecoveryApiRepo.recover(request)

        when (response) {
            is DevicePasswordRecoveryApiRepo.Result.Success -> {
                // The returned username is replaced with the local one before storing, so the
                // stored ApiKey keeps the username the flow started with.
                response.data.username = apiKey.username
                currentApiKeyRepo.setApiKey(
                    ApiKey(response.data.username, response.data.token, response.data.salt, response.data.hmacSalt)
                )
                // Terminal objects are applied only when the response includes them.
                updateTerminalObjects(response.data.terminalObjects)
                // The new keys are stored; continue with the old-password flow.
                startOldPasswordMigration(passwordHash, scope)
            }

            is DevicePasswordRecoveryApiRepo.Result.DetailedError -> {
                restoreCryptoState()
                callback.onMigrationNewPasswordDetailedError(response.message)
            }

            is DevicePasswordRecoveryApiRepo.Result.Throttled -> {
                restoreCryptoState()
                timerRepo.cancel()
                // Deadline is in epoch seconds: with the clock at 1000 s and seconds 30, the timer
                // gets 1030. Cancelling first keeps only one countdown running.
                timerRepo.start(scope, System.currentTimeMillis() / 1000L + response.seconds, this)
                callback.onMigrationEnterPasswordThrottlingError(response.seconds)
                callback.onMigrationNewPasswordThrottlingError(response.seconds)
            }

            is DevicePasswordRecoveryApiRepo.Result.UnexpectedError,
            DevicePasswordRecoveryApiRepo.Result.UnknownError -> {
                restoreCryptoState()
                callback.onMigrationNewPasswordUnexpectedError()
            }

            DevicePasswordRecoveryApiRepo.Result.NetworkError -> {
                restoreCryptoState()
                callback.onMigrationNewPasswordNetworkError()
            }

            is DevicePasswordRecoveryApiRepo.Result.ServerError -> {
                restoreCryptoState()
                callback.onMigrationNewPasswordDetailedError(response.message)
            }

            is DevicePasswordRecoveryApiRepo.Result.InvalidCode -> {
                restoreCryptoState()
                callback.onMigrationNewPasswordFailedCodeInvalid()
            }

            else -> {
                // Every remaining result is reported as an expired code.
                restoreCryptoState()
                callback.onMigrationNewPasswordFailedCodeExpired()
            }
        }
    }

    /**
     * Runs only after the server accepted the SRP migration: cached notifications are filtered and
     * tables marked before the full sync, and success is reported only once that sync succeeds.
     */
    private suspend fun finishMigration() {
        filterInAppNotifications()
        // The onboarding state decides the flag passed to markTablesUpdateFailed.
        invalidateSyncDBRepo.markTablesUpdateFailed(teamInfoRepo.isOnboardingCompleted())
        afterDataSync()
        waitForSyncMigration()
    }

    private fun afterDataSync() {
    }

    private fun filterInAppNotifications() {
        val result = inAppNotificationsCacheRepository.get()
        // Only a loaded cache is rewritten; with no cached response nothing is saved.
        if (result is InAppNotificationsCacheRepository.Result.Loaded) {
            // Saves the same meta with the list minus the dismissed id; every entry with that id
            // is removed.
            inAppNotificationsCacheRepository.save(
                InAppNotificationsApiRepository.InAppMessageResponse(
                    result.response.meta,
                    result.response.objects.filter { it.id != dismissedMessageId }
                )
            )
        }
    }

    /**
     * Takes effect only if called before finishMigration runs.
     */
    fun setDismissedMessageId(id: Int) {
        dismissedMessageId = id
    }

    /**
     * Restores at most once per snapshot: any missing value, including a missing ApiKey, makes it
     * a no-op, and a full restore clears the snapshot so a second call does nothing.
     */
    private fun restoreCryptoState() {
        val apiKey = currentApiKeyRepo.getApiKey() ?: return
        val salt = savedSalt ?: return
        val hmacSalt = savedHmacSalt ?: return
        val encryptionKey = savedEncryptionKey ?: return
        val hmacKey = savedHmacKey ?: return

        apiKey.salt = salt
        apiKey.hmacSalt = hmacSalt
        // The key object is stored again so the old salts are persisted, then both keys are put
        // back in the key storage.
        currentApiKeyRepo.setApiKey(apiKey)
        encryptionHelper.termiusKeyStorage.setEncryptionKey(encryptionKey)
        encryptionHelper.termiusKeyStorage.setHmacKey(hmacKey)

        savedSalt = null
        savedHmacSalt = null
        savedEncryptionKey = null
        savedHmacKey = null
    }

    /**
     * Only Success reports completion; a network error and every failure variant are sent to both
     * screens instead.
     */
    private suspend fun waitForSyncMigration() {
        when (syncServiceWatchRepository.fetchFullSync()) {
            is FullSyncRequester.FullSyncResult.Success -> callback.onMigratedSuccessfully()
            FullSyncRequester.FullSyncResult.NetworkError -> {
                callback.onMigrationEnterPasswordNetworkError()
                callback.onMigrationNewPasswordNetworkError()
            }
            FullSyncRequester.FullSyncResult.NotPermitted,
            FullSyncRequester.FullSyncResult.FailedUnknown,
            is FullSyncRequester.FullSyncResult.Failed -> {
                Logger2.log(ErrorKindTen())
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
            }
        }
    }

    /**
     * Maps a failed salt fetch to both screens and logs a matching exception; a network error is
     * logged as CancelledException.
     */
    private fun handleSrpSaltResult(result: SrpSaltFetcher.SrpSaltResult) {
        when (result) {
            is SrpSaltFetcher.SrpSaltResult.ExceptionError -> {
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
                exceptionLogger.log(ThrowableWrapperException(result.t))
            }

            is SrpSaltFetcher.SrpSaltResult.ApiError -> {
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
                exceptionLogger.log(MessageException(result.details))
            }

            is SrpSaltFetcher.SrpSaltResult.NetworkError -> {
                callback.onMigrationEnterPasswordNetworkError()
                callback.onMigrationNewPasswordNetworkError()
                exceptionLogger.log(CancelledException())
            }

            else -> {
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
                exceptionLogger.log(DefaultFailureException())
            }
        }
    }

    /**
     * The finally block disposes the SRP session only after the whole chain below returns,
     * including the token request, the migration call and the full sync, because verifyOldPassword
     * still reads the session's public value.
     */
    private suspend fun handleSrpSession(
        result: SrpSaltFetcher.SrpSaltResult.SrpSaltSuccess,
        passwordHash: ByteArray,
        scope: CoroutineScope
    ) {
        val salt = result.salt

        try {
            // When configure returns false, the last error code and message are read before
            // dispose runs and logged as a ServerErrorException.
            if (!srpSessionRepo.configure(result.identifier, passwordHash, salt)) {
                reportGenericError(srpSessionRepo.getLastErrorCode(), srpSessionRepo.getLastErrorMessage())
            } else {
                verifyOldPassword(passwordHash, salt, scope)
            }
        } finally {
            srpSessionRepo.dispose()
        }
    }

    private suspend fun verifyOldPassword(passwordHash: ByteArray, salt: ByteArray, scope: CoroutineScope) {
        // The public value is read from the configured session before the token request and later
        // sent as the identifier field of the migration request.
        val identifier = srpSessionRepo.getPublicValue()

        // Requests the token with the same hashed form as submitNewPassword; results not matched
        // by a branch go to handleUnknownFailure.
        when (val result = securityTokenApiRepo.requestMigrationToken(HexUtils.sha256OfHex(passwordHash))) {
            is SecurityTokenApiRepository.Result.Success -> {
                submitSrpMigration(result.token, identifier, salt, scope)
            }

            is SecurityTokenApiRepository.Result.MessageError -> {
                handleSecurityTokenFailure(result)
            }

            is SecurityTokenApiRepository.Result.Throttled -> {
                handleThrottling(result.seconds, scope)
            }

            is SecurityTokenApiRepository.Result.ExceptionError -> {
                handleCryptoRegenerationError(result)
            }

            is SecurityTokenApiRepository.Result.NetworkError -> {
                handleTokenNetworkError()
            }

            is SecurityTokenApiRepository.Result.GenericError -> handleGenericFailure()
            is SecurityTokenApiRepository.Result.UnexpectedError -> handleUnexpectedFailure()
            is SecurityTokenApiRepository.Result.UnknownError -> handleUnknownFailure()
            is SecurityTokenApiRepository.Result.InvalidPassword -> handleInvalidPassword(result)
            else -> handleUnknownFailure()
        }
    }

    private suspend fun submitSrpMigration(
        token: String,
        identifier: String,
        salt: ByteArray,
        scope: CoroutineScope
    ) {
        val response = migrateToNewCryptoWithPasswordRepo.migrateToNewCrypto(
            SrpMigrationOldPasswordRequest(
                token,
                identifier,
                Base64.encodeToString(salt, Base64.DEFAULT)
            )
        )

        when (response) {
            is SrpMigrationResult.Success -> finishMigration()
            else -> handleMigrationResponse(response, scope)
        }
    }

    /**
     * Branches are checked in order: a BadRequest whose reason has no securityToken skips the
     * first branch and ends in the unexpected-result branch. Forbidden is treated as an already
     * completed migration.
     */
    private fun handleMigrationResponse(response: SrpMigrationResult, scope: CoroutineScope) {
        when {
            response is SrpMigrationResult.BadRequest && response.reason.securityToken != null -> {
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
                exceptionLogger.log(UnexpectedResponseException())
            }
            response is SrpMigrationResult.Forbidden -> {
                callback.onAlreadyMigrated()
                exceptionLogger.log(AlreadyMigratedException())
            }
            response is SrpMigrationResult.NetworkException -> {
                callback.onMigrationEnterPasswordNetworkError()
                callback.onMigrationNewPasswordNetworkError()
                exceptionLogger.log(NetworkFailureException())
            }
            response is SrpMigrationResult.ThrottlingError -> {
                timerRepo.cancel()
                timerRepo.start(scope, System.currentTimeMillis() / 1000L + response.seconds, this)
                callback.onMigrationEnterPasswordThrottlingError(response.seconds)
                callback.onMigrationNewPasswordThrottlingError(response.seconds)
                exceptionLogger.log(ThrottledException())
            }
            else -> {
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
                exceptionLogger.log(UnexpectedMigrationResultException())
            }
        }
    }

    private fun handleSecurityTokenFailure(result: SecurityTokenApiRepository.Result.MessageError) {
        callback.onMigrationEnterPasswordUnexpectedError()
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.log(MessageFailureException(result.message))
    }

    /**
     * Used when the token request is throttled; restarts the countdown with the server's seconds
     * and logs ThrottlingException.
     */
    private fun handleThrottling(seconds: Int, scope: CoroutineScope) {
        timerRepo.cancel()
        timerRepo.start(scope, System.currentTimeMillis() / 1000L + seconds, this)
        callback.onMigrationEnterPasswordThrottlingError(seconds)
        callback.onMigrationNewPasswordThrottlingError(seconds)
        exceptionLogger.log(ThrottlingException())
    }

    private fun handleCryptoRegenerationError(result: SecurityTokenApiRepository.Result.ExceptionError) {
        callback.onMigrationEnterPasswordUnexpectedError()
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.log(MessageFailureException(result.exception.localizedMessage.orEmpty()))
    }

    private fun handleUnknownFailure() {
        callback.onMigrationEnterPasswordUnexpectedError()
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.log(UnknownFailureException())
    }

    /**
     * Only the new-password screen is notified for this result.
     */
    private fun handleUnexpectedFailure() {
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.log(UnexpectedFailureException())
    }

    /**
     * The enter-password screen gets the server message, while the new-password screen gets an
     * unexpected error.
     */
    private fun handleInvalidPassword(result: SecurityTokenApiRepository.Result.InvalidPassword) {
        callback.onMigrationEnterPasswordInvalid(result.message)
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.log(InvalidPasswordException(result.message))
    }

    private fun handleGenericFailure() {
        callback.onMigrationEnterPasswordUnexpectedError()
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.log(GenericFailureException())
    }

    private fun handleTokenNetworkError() {
        callback.onMigrationEnterPasswordNetworkError()
        callback.onMigrationNewPasswordNetworkError()
        exceptionLogger.log(TokenNetworkException())
    }

    private fun reportGenericError(code: Int, message: String) {
        callback.onMigrationEnterPasswordUnexpectedError()
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.log(ServerErrorException(code, message))
    }

    /**
     * Forwards each remaining-seconds tick from timerRepo to both screens.
     */
    override fun onTick(seconds: Int) {
        callback.onMigrationEnterPasswordThrottlingError(seconds)
        callback.onMigrationNewPasswordThrottlingError(seconds)
    }

    /**
     * Null tells both screens the throttle has ended.
     */
    override fun onFinished() {
        callback.onMigrationEnterPasswordThrottlingError(null)
        callback.onMigrationNewPasswordThrottlingError(null)
    }

    /**
     * Result of the re-encryption wait in prepareNewPasswordMigration; Failed carries the message
     * from TeamKeyManager.ErrorCallback.
     */
    sealed class MigrationResult {
        object Succeeded : MigrationResult()
        data class Failed(val message: String) : MigrationResult()
    }

    companion object
}

/*
 * Requests a security token for the vault encryption migration and reports one outcome per call to
 * MigrationCallback. isLibsodiumEncryptionEnabled picks one of two paths. The libsodium path hands
 * the raw password and the stored API token to ObtainSecurityTokenInteractor. The legacy path
 * sends only a hash of the password to SecurityTokenApiRepository. Both paths turn throttling into
 * a localized error string taken from the app resources.
 */
package app.account

import app.auth.detect.ObtainSecurityTokenInteractor
import app.auth.detect.ObtainSecurityTokenInteractor.ObtainResult
import app.crypto2.HexUtils
import app.sync2.ApiKeyStorage
import app.utils.exhaustive
import app.utils.DurationFormatKt.formatDurationMmSs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository.SecurityTokenResult

/**
 * Obtains a security token for the vault encryption migration and reports the outcome to [callback].
 */
class CryptoMigration(
    private val securityTokenApiRepo: SecurityTokenApiRepository,
    private val obtainSecurityTokenInteractor: ObtainSecurityTokenInteractor,
    private val isLibsodiumEncryptionEnabled: () -> Boolean,
    private val appApiKeyRepository: ApiKeyStorage,
    private val callback: MigrationCallback
) {
    companion object {}

    /**
     * The flag is read on every call, so a change takes effect on the next attempt without
     * recreating this object.
     */
    suspend fun migrate(password: ByteArray) {
        if (isLibsodiumEncryptionEnabled()) {
            migrateWithLibsodium(password)
        } else {
            migrateWithLegacyEncryption(password)
        }
    }

    private suspend fun migrateWithLibsodium(password: ByteArray) {
        // With no stored API key, an empty token is passed and the request still goes ahead.
        val apiKey = appApiKeyRepository.getApiKey()?.token ?: ""
        val result = obtainSecurityTokenInteractor.obtainSecurityToken(password, apiKey)

        when (result) {
            is ObtainResult.TokenReceived -> callback.onTokenReceived(result.token)
            is ObtainResult.Warning -> callback.showWarning(result.message)
            ObtainResult.NoMigrationNeeded -> callback.onNoMigrationNeeded()
            // This throttle result carries no duration, so a fixed message is used. The legacy
            // path instead formats the remaining seconds.
            ObtainResult.ThrottledLater -> {
                val message = TermiusApplication.G().resources
                    .getString(R.string.new_crypto_migration_security_token_throttled_later)
                callback.showError(message)
            }
            ObtainResult.LockedOut -> callback.onLockedOut()
            is ObtainResult.Failed -> callback.showError(result.message)
            else -> callback.onUnknownError()
        }
    }

    private suspend fun migrateWithLegacyEncryption(password: ByteArray) {
        // On this path only the hash is passed to the repository, never the raw password bytes.
        val hashedPassword = HexUtils.sha256OfHex(password)
        val result = securityTokenApiRepo.requestSecurityToken(hashedPassword)

        when (result) {
            is SecurityTokenResult.Token -> callback.onTokenReceived(result.token)
            is SecurityTokenResult.UnknownError -> callback.onUnknownError()
            is SecurityTokenResult.Throttled -> {
                // The remaining throttle seconds are formatted by formatDurationMmSs and inserted
                // into the resource string.
                val message = TermiusApplication.G().resources.getString(
                    R.string.new_crypto_migration_security_token_throttled_mm_ss,
                    formatDurationMmSs(result.seconds)
                )
                callback.showError(message)
            }
            is SecurityTokenResult.LockedOut -> callback.onLockedOut()
            is SecurityTokenResult.Rejected -> callback.showError(result.message)
            is SecurityTokenResult.Failure -> callback.showError(result.message)
            else -> callback.onUnknownError()
        }.exhaustive
    }

    /**
     * Receives the outcome of a migrate call. showError is used for throttling, rejection and
     * failure alike, so an implementation cannot tell these apart by which method was called.
     */
    interface MigrationCallback {
        fun showWarning(message: String)
        fun showError(message: String)
        fun onUnknownError()
        fun onTokenReceived(token: String)
        fun onNoMigrationNeeded()
        fun onLockedOut()
    }
}

/*
 * Changes the account password over SRP and turns every outcome into one PasswordChangeResult. The
 * blocking entry point fetches the current SRP identifier and salt, then configures a client
 * session with the new password and takes a verifier from it. It sends that verifier to the auth
 * API along with the encrypted private key and the old salts. Only a successful API response with
 * an API key already stored rewrites local state. Salt-fetch failures never reach the API: a
 * network error yields Ignored, and other failures yield Completed.
 */
package app.auth.detect

import android.util.Base64
import app.sync2.ApiKeyStorage
import app.sync2.SrpClientSession
import app.sync2.SrpSaltFetcher
import app.sync2.SrpSaltFetcher.SrpSaltResult
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.AuthDevicePasswordApiRepository
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import kotlinx.coroutines.runBlocking

/**
 * Orchestrates password change: SRP session setup, remote API call,
 * and local state reset on success.
 */
class PasswordChangeUseCase(
    private val srpSessionRepo: SrpClientSession,
    private val srpSaltRepo: SrpSaltFetcher,
    private val authDevicePasswordApiRepo: AuthDevicePasswordApiRepository,
    private val appApiKeyRepository: ApiKeyStorage,
    private val termiusStorage: TermiusStorage
) {

    // ── Result types ──

    sealed class PasswordChangeResult {
        /** Password was changed successfully; [apiKey] holds the new token. */
        data class Success(val apiKey: ApiKey) : PasswordChangeResult()

        /** Remote server rejected the change with an OTP/token error. */
        data class OtpTokenError(val message: String) : PasswordChangeResult()

        /**
         * Returned when the salt fetch fails with an API or exception error, when the API itself
         * answers Completed, or when the API succeeds but no API key is stored locally.
         */
        object Completed : PasswordChangeResult()

        /**
         * Returned when the salt fetch hits a network error or the API answers Ignored; local
         * state is left as it was.
         */
        object Ignored : PasswordChangeResult()

        /** Server throttled the request for [seconds]. */
        data class ThrottlingError(val seconds: Int) : PasswordChangeResult()

        /** SRP client session setup failed. */
        data class ClientSessionError(
            val errorCode: Int,
            val errorMessage: String
        ) : PasswordChangeResult()
    }

    // ── Public API ──

    /**
     * Changes the user's password. Blocks the current thread.
     *
     * Flow:
     * 1. Fetches the current SRP salt.
     * 2. Manages the SRP client session lifecycle.
     * 3. Calls the remote API with encrypted private key + verifier.
     * 4. On success: stores the new API key and resets local state.
     */
    fun changePassword(
        encodedNewPassword: ByteArray,
        encryptedPrivateKey: String,
        publicKey: String,
        oldSalt: String,
        oldHmacSalt: String,
        securityToken: String,
        securityCode: String?
    ): PasswordChangeResult = runBlocking {
        // runBlocking holds the calling thread until the whole suspend flow below, including both
        // remote calls, has finished.
        requestPasswordChange(
            encodedNewPassword, encryptedPrivateKey, publicKey,
            oldSalt, oldHmacSalt, securityToken, securityCode
        )
    }

    // ── Core flow ──

    private suspend fun requestPasswordChange(
        encodedNewPassword: ByteArray,
        encryptedPrivateKey: String,
        publicKey: String,
        oldSalt: String,
        oldHmacSalt: String,
        securityToken: String,
        securityCode: String?
    ): PasswordChangeResult {
        // The salt result decides the path, and only a success carries the identifier and salt
        // needed to build the verifier.
        val saltResult = srpSaltRepo.fetchSrpSaltBlocking()
        return handleSrpSession(
            saltResult, encodedNewPassword, encryptedPrivateKey, publicKey,
            oldSalt, oldHmacSalt, securityToken, securityCode
        )
    }

    // ── Internal helpers ──

    private fun mapAuthResult(result: AuthDevicePasswordApiRepository.AuthResult): PasswordChangeResult {
        // Each API result maps to exactly one PasswordChangeResult, and only the Success branch
        // writes to storage.
        return when (result) {
            is AuthDevicePasswordApiRepository.AuthResult.Success -> {
                // The new key reuses the stored key's username, so without a stored key there is
                // nothing to build from: Completed is returned and storage is not touched.
                val oldKey = appApiKeyRepository.getApiKey() ?: return PasswordChangeResult.Completed
                val newKey = ApiKey(
                    oldKey.username,
                    result.data.token,
                    result.data.cryptoSpec.salt,
                    result.data.cryptoSpec.hmacSalt
                )
                // The new token and salts are stored first, then local state is reset, sync is
                // enabled and the pending token is cleared; Success returns the same key object
                // that was stored.
                appApiKeyRepository.setApiKey(newKey)
                termiusStorage.resetLocalState()
                termiusStorage.setSyncEnabled(true)
                termiusStorage.setPendingToken(null)
                PasswordChangeResult.Success(newKey)
            }
            is AuthDevicePasswordApiRepository.AuthResult.Error ->
                PasswordChangeResult.OtpTokenError(result.message)
            is AuthDevicePasswordApiRepository.AuthResult.Ignored ->
                PasswordChangeResult.Ignored
            is AuthDevicePasswordApiRepository.AuthResult.Completed ->
                PasswordChangeResult.Completed
            is AuthDevicePasswordApiRepository.AuthResult.Throttled ->
                PasswordChangeResult.ThrottlingError(result.seconds)
        }
    }

    /**
     * Wraps the session's last error code and message so callers can tell SRP setup failures apart
     * from server errors.
     */
    private fun clientError(errorCode: Int, errorMessage: String): PasswordChangeResult {
        return PasswordChangeResult.ClientSessionError(errorCode, errorMessage)
    }

    // ── SRP session lifecycle ──

    private suspend fun handleSrpSession(
        saltResult: SrpSaltResult,
        encodedNewPassword: ByteArray,
        encryptedPrivateKey: String,
        publicKey: String,
        oldSalt: String,
        oldHmacSalt: String,
        securityToken: String,
        securityCode: String?
    ): PasswordChangeResult {
        // A NetworkError maps to Ignored, while ApiError and ExceptionError both map to Completed,
        // so callers cannot tell those two apart from the result.
        return when (saltResult) {
            is SrpSaltResult.SrpSaltSuccess -> {
                performPasswordChange(
                    saltResult.identifier,
                    encodedNewPassword,
                    saltResult.salt,
                    encryptedPrivateKey,
                    publicKey,
                    oldSalt,
                    oldHmacSalt,
                    securityToken,
                    securityCode
                )
            }

            is SrpSaltResult.NetworkError -> PasswordChangeResult.Ignored
            is SrpSaltResult.ApiError -> PasswordChangeResult.Completed
            is SrpSaltResult.ExceptionError -> PasswordChangeResult.Completed
        }
    }

    /**
     * Runs the session steps in a fixed order: configure, generateVerifier, dispose, then the API
     * call.
     */
    private suspend fun performPasswordChange(
        identifier: String,
        encodedNewPassword: ByteArray,
        salt: ByteArray,
        encryptedPrivateKey: String,
        publicKey: String,
        oldSalt: String,
        oldHmacSalt: String,
        securityToken: String,
        securityCode: String?
    ): PasswordChangeResult {
        // The session is seeded with the server-issued identifier, the new password bytes and the
        // fetched salt; if configure fails, the error details are read back from the same session.
        if (!srpSessionRepo.configure(identifier, encodedNewPassword, salt)) {
            return clientError(srpSessionRepo.getLastErrorCode(), srpSessionRepo.getLastErrorMessage())
        }

        // The verifier is taken before dispose, and the session is not used again after that call.
        val verifier = srpSessionRepo.generateVerifier()
        srpSessionRepo.dispose()

        // The salt from the fetch is sent as Base64 text using DEFAULT flags, which on Android
        // adds a trailing line terminator.
        val saltBase64 = Base64.encodeToString(salt, Base64.DEFAULT)

        // The old salt and HMAC salt strings are passed through unchanged, and securityCode may be
        // null.
        val result = authDevicePasswordApiRepo.changePassword(
            verifier, saltBase64,
            encryptedPrivateKey, publicKey,
            oldSalt, oldHmacSalt,
            securityToken, securityCode
        )

        return mapAuthResult(result)
    }
}

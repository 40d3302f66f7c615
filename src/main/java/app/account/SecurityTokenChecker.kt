/*
 * Checks a security token tied to a private key and reports each outcome through one method of the
 * Callback. When secure login is enabled, the key and password go to
 * ObtainSecurityTokenInteractor. Otherwise the key is hashed with HexUtils.sha256OfHex, only that
 * hash is sent to SecurityTokenApiRepository, and the password is unused. Each branch maps its own
 * result type onto the same six callback methods, folding many distinct failures into
 * onSecurityTokenFailed. The check is a suspend function, so callbacks run in the calling
 * coroutine's context.
 */
package app.account

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository
import app.crypto2.HexUtils
import app.auth.detect.ObtainSecurityTokenInteractor
import app.auth.detect.ObtainSecurityTokenInteractor.Result

class SecurityTokenChecker(
    private val securityTokenApiRepository: SecurityTokenApiRepository,
    private val obtainSecurityTokenInteractor: ObtainSecurityTokenInteractor,
    private val termiusStorage: TermiusStorage,
    private val callback: Callback,
) {

    /**
     * The implementer receives the verification outcome, and in every branch shown each result
     * triggers exactly one of these methods.
     */
    interface Callback {
        fun onSecurityTokenSuccess()
        fun onSecurityTokenInvalidPassword(reason : String?)
        fun onSecurityTokenMinimalVersionError()
        /**
         * The version is null when the result comes from the interactor and is taken from the API
         * result's value otherwise.
         */
        fun onSecurityTokenIsBlocked(availableVersionCode: Int?)
        fun onSecurityTokenFailed()
        fun onSecurityTokenNetworkError()
    }

    /**
     * The password only matters when secure login is enabled, and the hex key is used in both
     * branches.
     */
    suspend fun verifySecurityToken(hexPrivateKey: ByteArray, password: String) {
        if (termiusStorage.isSecureLoginEnabled()) {
            when (val result = obtainSecurityTokenInteractor.obtainToken(hexPrivateKey, password)) {
                is Result.Success -> {
                    callback.onSecurityTokenSuccess()
                }
                is Result.InvalidPassword -> {
                    // The result's password field is forwarded as the reason string.
                    callback.onSecurityTokenInvalidPassword(result.password)
                }
                 Result.NetworkError -> {
                    callback.onSecurityTokenNetworkError()
                }
                Result.MinimalVersionError -> {
                    callback.onSecurityTokenMinimalVersionError()
                }
                 Result.Blocked -> {
                     // The interactor's Blocked result carries no version, so null is passed.
                     callback.onSecurityTokenIsBlocked(null)
                }
                 // Rejected, Failed, Expired, Unverified, Unavailable and Unknown all reach the
                 // same generic failure, so the callback cannot tell them apart.
                 Result.Rejected -> {
                    callback.onSecurityTokenFailed()
                }
                is Result.Failed -> {
                    callback.onSecurityTokenFailed()
                }
                 Result.Expired -> {
                    callback.onSecurityTokenFailed()
                }
                Result.Unverified -> {
                    callback.onSecurityTokenFailed()
                }
                Result.Unavailable -> {
                    callback.onSecurityTokenFailed()
                }
                Result.Unknown -> {
                    callback.onSecurityTokenFailed()
                }
            }
        } else {
            // Only the SHA-256 of the key is handed to the API repository in this branch.
            val hash = HexUtils.sha256OfHex(hexPrivateKey)
            val response = securityTokenApiRepository.verifyToken(hash)
            when (response) {
                is SecurityTokenApiRepository.Result.Success -> {
                    callback.onSecurityTokenSuccess()
                }

                is SecurityTokenApiRepository.Result.InvalidPassword -> {
                    callback.onSecurityTokenInvalidPassword(response.password)
                }

                SecurityTokenApiRepository.Result.NetworkError -> {
                    callback.onSecurityTokenNetworkError()
                }

                // Unsupported, Rejected, Expired, Unavailable and Unknown collapse into the
                // generic failure, as does any unmatched result through the else branch.
                SecurityTokenApiRepository.Result.Unsupported,
                is SecurityTokenApiRepository.Result.Rejected,
                is SecurityTokenApiRepository.Result.Expired,
                SecurityTokenApiRepository.Result.Unavailable,
                SecurityTokenApiRepository.Result.Unknown -> {
                    callback.onSecurityTokenFailed()
                }

                is SecurityTokenApiRepository.Result.Blocked -> {
                    // The Blocked response's value is forwarded as the available version code.
                    callback.onSecurityTokenIsBlocked(response.value)
                }

                else -> callback.onSecurityTokenFailed()
            }
        }
    }
}

/*
 * Runs two SSO steps for an optional domain name: fetching an authorization URL and fetching the
 * domain token. Each step calls one repository and translates its result into exactly one call on
 * the SsoCallback given at construction. Neither method returns anything, so callers learn every
 * outcome, including errors, only through that callback. The two methods share no state, so they
 * can be called separately and repeatedly.
 */
package app.auth.detect

import com.server.auditor.ssh.client.repositories.auth.DomainSsoAuthUrlRepository
import com.server.auditor.ssh.client.repositories.auth.SsoDomainTokenRepository

/**
 * Orchestrates the SSO domain login flow:
 * 1. Fetch the auth URL from the server.
 * 2. Retrieve the SSO domain token.
 */
class SsoDomainLogin(
    private val domainSsoAuthUrlRepo: DomainSsoAuthUrlRepository,
    private val ssoDomainTokenRepo: SsoDomainTokenRepository,
    private val callback: SsoCallback
) {

    /**
     * onAuthUrlReceived, onAuthError, onAuthRejected, onAuthThrottled, onNoAuthNeeded and
     * onAuthUnavailable report only the URL step; the remaining six methods report only the token
     * step.
     */
    interface SsoCallback {
        fun onAuthUrlReceived(authUrl: String)
        fun onTokenReceived(accessToken: String)
        fun onAuthError(message: String)
        fun onTokenPending()
        fun onTokenExpired()
        fun onNoAuthNeeded()
        fun onTokenFailed(message: String)
        fun onAuthRejected(message: String)
        fun onAuthThrottled(seconds: Int)
        fun onAuthUnavailable()
        fun onTokenNotReady()
        fun onTokenUnknown()
    }

    suspend fun requestSsoAuthUrl(domainName: String?) {
        // The domain name, even when null, is passed to the repository together with the fixed
        // mobile SSO path.
        val result = domainSsoAuthUrlRepo.fetchAuthUrl(domainName, "/enterprise/sso/mobile/")
        // Results not listed here fall to the else branch and are reported exactly like
        // Unavailable.
        when (result) {
            is DomainSsoAuthUrlRepository.AuthUrlResult.Success ->
                callback.onAuthUrlReceived(result.data.authUrl)
            is DomainSsoAuthUrlRepository.AuthUrlResult.Error ->
                callback.onAuthError(result.message)
            is DomainSsoAuthUrlRepository.AuthUrlResult.Rejected ->
                callback.onAuthRejected(result.message)
            is DomainSsoAuthUrlRepository.AuthUrlResult.Throttled ->
                callback.onAuthThrottled(result.seconds)
            is DomainSsoAuthUrlRepository.AuthUrlResult.NoAuthNeeded ->
                callback.onNoAuthNeeded()
            is DomainSsoAuthUrlRepository.AuthUrlResult.Unavailable ->
                callback.onAuthUnavailable()
            else ->
                callback.onAuthUnavailable()
        }
    }

    suspend fun requestSsoToken(domainName: String?) {
        // The token result is fetched for the same possibly-null domain name and is not cached.
        val result = ssoDomainTokenRepo.fetchToken(domainName)
        // Success passes only the token string to the callback, and any result type not listed is
        // reported as onTokenUnknown.
        when (result) {
            is SsoDomainTokenRepository.TokenResult.Success ->
                callback.onTokenReceived(result.data.token)
            is SsoDomainTokenRepository.TokenResult.NotReady ->
                callback.onTokenNotReady()
            is SsoDomainTokenRepository.TokenResult.Pending ->
                callback.onTokenPending()
            is SsoDomainTokenRepository.TokenResult.Failed ->
                callback.onTokenFailed(result.message)
            is SsoDomainTokenRepository.TokenResult.Expired ->
                callback.onTokenExpired()
            is SsoDomainTokenRepository.TokenResult.Unknown ->
                callback.onTokenUnknown()
            else ->
                callback.onTokenUnknown()
        }
    }

    companion object
}

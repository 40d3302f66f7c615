package com.server.auditor.ssh.client.interactors

import app.sync.PlayIntegrityNonceFetcher
import app.sync.PlayIntegrityNonceFetcher.PlayIntegrityNonceResult

/**
 * The first step of proving a sign-up comes from the app: asks the account service for a Play
 * Integrity nonce, which the screen hands to Play Integrity for a token. Any other answer means the
 * sign-up has to go on with a reCAPTCHA token instead.
 */
class SecurityTokenInteractor(
    private val playIntegrityNonceFetcher: PlayIntegrityNonceFetcher
) {

    sealed class SecurityTokenResult {
        /** The nonce the Play Integrity request is bound to. */
        data class SecurityTokenSuccess(val message: String) : SecurityTokenResult()
        data class SecurityTokenFailed(val result: PlayIntegrityNonceResult) : SecurityTokenResult()
    }

    suspend fun requestToken(): SecurityTokenResult =
        when (val result = playIntegrityNonceFetcher.fetchPlayIntegrityNonce()) {
            is PlayIntegrityNonceResult.Success -> SecurityTokenResult.SecurityTokenSuccess(result.playIntegrityNonce)
            else -> SecurityTokenResult.SecurityTokenFailed(result)
        }
}

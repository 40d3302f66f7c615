package com.server.auditor.ssh.client.interactors

import app.sync.PromoEmailRepository

/**
 * Asks the cloud to email the desktop app's link (the Backup & Sync desktop promo) and tells the
 * listener how it went.
 */
class BackUpAndSyncInteractor(
    private val promoEmailRepository: PromoEmailRepository,
    private val listener: BackUpAndSyncInteractorListener,
) {

    interface BackUpAndSyncInteractorListener {
        /** The email was sent. */
        fun onStartBackup()

        /** The cloud refused the request with this message. */
        fun onErrorMessage(errorMessage: String)

        fun showPendingState()

        /** The request failed without a message from the cloud (no network, no account, ...). */
        fun onRetry()

        /** Too many requests: another may be sent after this many seconds. */
        fun onStateChanged(state: Int)
    }

    suspend fun sendRequest() {
        when (val result = promoEmailRepository.syncPromoEmail()) {
            PromoEmailRepository.Result.Success -> listener.onStartBackup()
            is PromoEmailRepository.Result.Failed -> listener.onErrorMessage(result.message)
            is PromoEmailRepository.Result.ThrottlingError -> listener.onStateChanged(result.seconds)
            PromoEmailRepository.Result.NetworkError,
            PromoEmailRepository.Result.UnknownError,
            is PromoEmailRepository.Result.Error,
            -> listener.onRetry()
        }
    }
}

/*
 * Runs one sync through the repository and maps its outcome onto a smaller local result type, so
 * callers can branch without repository types.
 */
package com.server.auditor.ssh.client.interactors

import kotlinx.coroutines.coroutineScope
import app.crashreport.Logger2
import app.sync.SyncRepository

class SyncInteractor2(private val repository: SyncRepository) {

    suspend fun sync(): SyncResult = coroutineScope {
        when (val result = repository.requestSync()) {
            SyncRepository.SyncResult.Success -> SyncResult.Success
            is SyncRepository.SyncResult.Error -> {
                // Only the generic error carries an exception, so it is logged before collapsing
                // into Failed.
                Logger2.logException(result.exception)
                SyncResult.Failed
            }

            SyncRepository.SyncResult.NetworkError -> SyncResult.NetworkError
            is SyncRepository.SyncResult.RestrictedError -> SyncResult.Restricted
            // Unknown errors also become Failed, but nothing is logged for them.
            SyncRepository.SyncResult.UnknownError -> SyncResult.Failed
        }
    }

    sealed class SyncResult {
        data object Success : SyncResult()
        data object NetworkError : SyncResult()
        data object Failed : SyncResult()
        data object Restricted: SyncResult()
    }
}

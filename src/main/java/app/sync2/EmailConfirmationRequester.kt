/*
 * Asks the sync server to send an email confirmation through an authenticated REST client, with
 * the request running on the injected network dispatcher. The response becomes Success or Failed,
 * each carrying the status code. UnknownError covers only the case where the factory returns no
 * client.
 */
package app.sync2

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

internal class EmailConfirmationRequester(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    suspend fun requestEmailConfirmation(): EmailConfirmationResult {
        return when (val sri = restApiClientFactory.createAuthenticatedRestApiClient()) {
            null -> EmailConfirmationResult.UnknownError
            else -> {
                // Exceptions from the request are not caught here and reach the caller.
                val response = withContext(networkDispatcher) {
                    sri.requestEmailConfirmation()
                }

                if (response.isSuccessful) {
                    EmailConfirmationResult.Success(response.code())
                } else {
                    EmailConfirmationResult.Failed(response.code())
                }
            }
        }
    }

    sealed class EmailConfirmationResult {
        data class Success(val code: Int) : EmailConfirmationResult()
        data class Failed(val code: Int) : EmailConfirmationResult()
        data object UnknownError : EmailConfirmationResult()
    }
}

/*
 * Calls the server logout endpoint with an authenticated client on the network dispatcher and
 * reduces the outcome to three results. A 2xx response gives Success and an IOException gives
 * NetworkError. A missing client, a non-success status or any other exception gives UnknownError.
 */
package app.sync

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

class LogoutRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    sealed class LogoutResult {
        data object Success : LogoutResult()
        data object NetworkError : LogoutResult()
        data object UnknownError : LogoutResult()
    }

    suspend fun logout(): LogoutResult {
        val api = restApiClientFactory.createAuthenticatedRestApiClient() ?: return LogoutResult.UnknownError
        return try {
            val response = withContext(networkDispatcher) { api.logout() }
            if (response.isSuccessful) LogoutResult.Success else LogoutResult.UnknownError
        } catch (e: IOException) {
            LogoutResult.NetworkError
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, apart from cancellation, is reported as UnknownError.
            LogoutResult.UnknownError
        }
    }
}

/*
 * Sends one breach-check request for a password and turns the outcome into a PasswordBreachResult.
 * A successful response with a body becomes Success carrying that text. Any other response becomes
 * Failed, I/O exceptions become NetworkError, and other exceptions become Error.
 */
package app.sync

import com.server.auditor.ssh.client.synchronization.HaveIBeenPwnedRestInterface
import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import java.io.IOException

class PasswordBreachChecker(
    private val apiClient: PasswordBreachApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    sealed class PasswordBreachResult {
        data class Success(val breachedHashes: String): PasswordBreachResult()
        data class Error(val exception: Exception): PasswordBreachResult()
        data object Failed: PasswordBreachResult()
        data object NetworkError: PasswordBreachResult()
    }

    suspend fun checkPasswordBreach(password: String): PasswordBreachResult {
        // The client is built before the try, so an exception from the factory reaches the caller
        // instead of becoming Error.
        val restClient: HaveIBeenPwnedRestInterface = apiClient.createRegularRestApiClient()
        return try {
            val response = withContext(networkDispatcher) {
                restClient.requestPasswordBreachCheck(password)
            }

            val body = response.body()
            if (response.isSuccessful && body != null) {
                PasswordBreachResult.Success(body)
            } else {
                PasswordBreachResult.Failed
            }
        } catch (exception: IOException) {
            PasswordBreachResult.NetworkError
        } catch (exception: Exception) {
            PasswordBreachResult.Error(exception)
        }
    }

}

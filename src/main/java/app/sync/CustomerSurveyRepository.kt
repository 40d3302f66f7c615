/*
 * Submits a customer survey answer through an authenticated REST client and turns every outcome
 * into one sealed Result. The request runs on the injected network dispatcher. A missing client or
 * a non-successful response gives Failed, an IOException gives NetworkError, and any other
 * Exception is wrapped in Error.
 */
package app.sync

import app.utils.toIso8601
import com.server.auditor.ssh.client.synchronization.api.models.user.CustomerSurveyAction
import com.server.auditor.ssh.client.synchronization.api.models.user.CustomerSurveyPayload
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

class CustomerSurveyRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class Result {
        object Success : Result()
        object Failed : Result()
        object NetworkError : Result()
        data class Error(val exception: Exception) : Result()
    }

    suspend fun submitSurvey(
        action: CustomerSurveyAction?,
        rating: Int?,
        date: Date?,
        feedback: String?
    ): Result {
        // Without an authenticated client no request is sent, and Failed is returned before the
        // payload is built.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient() ?: return Result.Failed
        return try {
            val payload = CustomerSurveyPayload(
                action = action,
                rating = rating,
                startedAt = date.toIso8601(),
                feedback = feedback,
            )
            val response = withContext(networkDispatcher) {
                sri.postCustomerSurveyInteractionData(payload)
            }
            // Only the success flag is checked, so every unsuccessful status code collapses into
            // the same Failed value.
            if (response.isSuccessful) Result.Success else Result.Failed
        } catch (e: IOException) {
            Result.NetworkError
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}

/*
 * Sends an invitation with an email and role through an authenticated REST client and reduces the
 * result to an InviteResult. invite runs the request on the injected network dispatcher and treats
 * any successful status as Success without reading a body. Failed responses go to mapError, which
 * extracts message text where it can. I/O errors become NetworkError, other exceptions are wrapped
 * in Error, and cancellation is rethrown.
 */
package app.pendinginvites

import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.navigation.teamtrialviasharing.InviteRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Response
import java.io.IOException

class ShareInviter(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    sealed class InviteResult {
        data object Success : InviteResult()
        /**
         * Callers cannot read the exception property here; they can only tell that this case
         * occurred.
         */
        data class Error(private val exception: Exception) : InviteResult()
        data class Failed(val error: String) : InviteResult()
        data object NetworkError : InviteResult()
    }

    suspend fun invite(email: String, role: String): InviteResult {
        val restApiClientMaybe = restApiClientFactory.createAuthenticatedRestApiClient()
        if (restApiClientMaybe == null) {
            // A missing authenticated client is reported as Failed with empty text, not as a
            // separate case.
            return InviteResult.Failed("")
        }

        val restApiClient = restApiClientMaybe

        return try {
            val response = withContext(networkDispatcher) {
                restApiClient.sendInvite(InviteRequest(email, role))
            }
            if (response.isSuccessful) {
                InviteResult.Success
            } else {
                response.mapError()
            }
        } catch (e: IOException) {
            InviteResult.NetworkError
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            InviteResult.Error(e)
        }
    }

    private fun Response<Unit?>.mapError(): InviteResult {
        return when (val error = ErrorMapper.map(this)) {
            is BadRequestResponse -> {
                // The raw error body text becomes the failure message, and a missing body gives
                // empty text.
                InviteResult.Failed(error.errorBody()?.string() ?: "")
            }

            is ServerError -> {
                // message() is used when it is non-null; otherwise the raw error body is read as
                // the fallback.
                val message = error.message()
                if (message != null) {
                    InviteResult.Failed(message)
                } else {
                    InviteResult.Failed(error.errorBody()?.string() ?: "")
                }
            }

            is ClientErrorResponse, is BadRequestError, is ConflictModel, is AppOutdatedModel -> {
                InviteResult.Failed("")
            }
        }
    }
}

/*
 * Fetches a connection token from the sync REST API and turns every outcome into a
 * ConnectionTokenResult instead of throwing. An authenticated client is built first, and the
 * request then runs on the injected network dispatcher. A successful response with a body becomes
 * Success, while error responses and caught exceptions map to the remaining cases.
 */
package app.sync

import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.models.toError
import com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugeToken
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import org.json.JSONException

class CentrifugoTokenRepository(
  private val restApiClientFactory: SyncRestApiClientFactory,
  private val networkDispatcher: CoroutineDispatcher
) {

  sealed class ConnectionTokenResult {
    data object NoPermissions : ConnectionTokenResult()
    data class Success(val centrifugeToken: CentrifugeToken) : ConnectionTokenResult()
    data object Unauthorized : ConnectionTokenResult()
    data object NetworkError : ConnectionTokenResult()
    data object UnexpectedError : ConnectionTokenResult()
  }

  suspend fun fetchCentrifugoToken(): ConnectionTokenResult {
    // A null client means no authenticated client could be built, so UnexpectedError is returned
    // before any request is sent.
    val apiClient = restApiClientFactory.createAuthenticatedRestApiClient()
      ?: return ConnectionTokenResult.UnexpectedError
    return try {
      val response = withContext(networkDispatcher) {
        apiClient.requestCentrifugoToken()
      }
      // A successful status with a null body also falls through to the error mapping below.
      if (response.isSuccessful && response.body() != null) {
        ConnectionTokenResult.Success(response.body()!!)
      } else {
        // Only ClientErrorResponse and BadRequestError get their own results here; the four other
        // error types are reported alike as UnexpectedError.
        when (response.toError()) {
          is ClientErrorResponse -> ConnectionTokenResult.NoPermissions
          is BadRequestError -> ConnectionTokenResult.Unauthorized

          is BadRequestResponse,
          is ServerError,
          is AppOutdatedModel,
          is ConflictModel -> ConnectionTokenResult.UnexpectedError
        }
      }
    } catch (e: JSONException) {
      ConnectionTokenResult.UnexpectedError
    } catch (e: IOException) {
      // IOException is caught before the general Exception so that transport failures stay
      // distinguishable as NetworkError.
      ConnectionTokenResult.NetworkError
    } catch (e: Exception) {
      ConnectionTokenResult.UnexpectedError
    }
  }

}

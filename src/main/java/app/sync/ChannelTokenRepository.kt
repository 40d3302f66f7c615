/*
 * Requests per-channel subscription tokens for a given client id from the sync REST API and
 * reduces each outcome to a ChannelTokenResult. requestChannelTokens builds an authenticated
 * client and wraps the id in CentrifugoClientId. It sends the request on the network dispatcher,
 * then maps success, error responses and exceptions to results. fetchChannelTokens gives
 * non-suspending callers the same result.
 */
package app.sync

import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.models.toError
import com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugoChannelTokenList
import com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugoClientId
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.IOException
import org.json.JSONException

class ChannelTokenRepository(
  private val restApiClientFactory: SyncRestApiClientFactory,
  private val networkDispatcher: CoroutineDispatcher
) {

  sealed class ChannelTokenResult {
    data object NoPermissions : ChannelTokenResult()
    data class Success(val channels: CentrifugoChannelTokenList) : ChannelTokenResult()
    data object Throttled : ChannelTokenResult()
    data object Unauthorized : ChannelTokenResult()
    data object NetworkError : ChannelTokenResult()
    data object UnexpectedError : ChannelTokenResult()
  }

  suspend fun requestChannelTokens(clientId: String): ChannelTokenResult {
    val apiClient = restApiClientFactory.createAuthenticatedRestApiClient()
      ?: return ChannelTokenResult.UnexpectedError
    return try {
      val response = withContext(networkDispatcher) {
        apiClient.requestPrivateSubscriptionToken(CentrifugoClientId(clientId))
      }
      if (response.isSuccessful && response.body() != null) {
        ChannelTokenResult.Success(response.body()!!)
      } else {
        // Unlike fetchCentrifugoToken, this mapping reports ServerError as Throttled, so callers
        // can tell it apart from the generic UnexpectedError.
        when (response.toError()) {
          is BadRequestResponse,
          is AppOutdatedModel,
          is ConflictModel -> ChannelTokenResult.UnexpectedError

          is ClientErrorResponse -> ChannelTokenResult.NoPermissions
          is ServerError -> ChannelTokenResult.Throttled
          is BadRequestError -> ChannelTokenResult.Unauthorized
        }
      }
    } catch (e: JSONException) {
      ChannelTokenResult.UnexpectedError
    } catch (e: IOException) {
      // IOException precedes the catch-all Exception clause, so network failures surface as
      // NetworkError rather than UnexpectedError.
      ChannelTokenResult.NetworkError
    } catch (e: Exception) {
      ChannelTokenResult.UnexpectedError
    }
  }

  fun fetchChannelTokens(clientId: String): ChannelTokenResult {
    // Blocks the calling thread for the whole round trip, while the request itself still runs on
    // networkDispatcher.
    return runBlocking {
      requestChannelTokens(clientId)
    }
  }
}

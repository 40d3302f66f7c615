/*
 * Fetches the team's public keys grouped by device through the authenticated sync client and
 * reports the outcome as a TeamPublicKeysResult. When no authenticated client can be created, it
 * returns UnexpectedError without making a request. The call runs on the injected network
 * dispatcher, and a successful response with a body becomes Success. Other responses are
 * classified by ErrorMapper and then mapError. Thrown exceptions become NetworkError for
 * IOException and UnexpectedError otherwise.
 */
package app.sync

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.IOException

class TeamPublicKeysFetcher(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    /**
     * BadRequestError is reported as Unauthorized and ClientErrorResponse as NoPermissions. Every
     * other ApiError subtype collapses to UnexpectedError. There is no else branch, so a new
     * subtype must be added here before the code compiles.
     */
    private fun mapError(
        error: ApiError
    ): TeamPublicKeysResult {
        return when (error) {
            is BadRequestError -> TeamPublicKeysResult.Unauthorized
            is BadRequestResponse -> TeamPublicKeysResult.UnexpectedError
            is ServerError -> TeamPublicKeysResult.UnexpectedError
            is ClientErrorResponse -> TeamPublicKeysResult.NoPermissions
            is AppOutdatedModel,
            is ConflictModel -> TeamPublicKeysResult.UnexpectedError
        }
    }

    sealed class TeamPublicKeysResult {
        data object NetworkError : TeamPublicKeysResult()
        data object UnexpectedError : TeamPublicKeysResult()
        data object NoPermissions : TeamPublicKeysResult()
        data object Unauthorized : TeamPublicKeysResult()
        data class Success(val teamPublicKeysByDevices: TeamPublicKeysByDevices) : TeamPublicKeysResult()
    }

    suspend fun fetchTeamPublicKeys(): TeamPublicKeysResult {
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return TeamPublicKeysResult.UnexpectedError

        return try {
            val teamPublicKeysResponse = withContext(networkDispatcher) {
                restApiClient.requestPublicKeys()
            }
            // A successful response whose body is null is not treated as Success; it goes through
            // the error mapping instead.
            val teamPublicKeys = teamPublicKeysResponse.body()
            if (teamPublicKeysResponse.isSuccessful && teamPublicKeys != null) {
                TeamPublicKeysResult.Success(teamPublicKeys)
            } else {
                mapError(
                    error = ErrorMapper.mapError(teamPublicKeysResponse)
                )
            }
        } catch (exception: JSONException) {
            TeamPublicKeysResult.UnexpectedError
        } catch (ioException: IOException) {
            TeamPublicKeysResult.NetworkError
        } catch (exception: Exception) {
            TeamPublicKeysResult.UnexpectedError
        }
    }
}

/*
 * Sends the local session log bookmarks and the ids of deleted ones to the authenticated sync API
 * in a single request, and turns the reply into a SyncResult. The request runs on
 * networkDispatcher. A successful reply with a body gives Success, holding the bookmarks and
 * deleted ids the server sent back. Every other outcome collapses into NetworkError or Failed: a
 * missing client, an error reply or a thrown exception.
 */
package app.sessionlogs

import app.di.ServiceLocator
import app.logging.Logger
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.domain.PostSessionLogsBookmarksRequest
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsBookmark
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SessionLogsBookmarksSync(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher
) {
    sealed interface SyncResult {
        data class Success(
            val sessionLogsBookmarks: List<SessionLogsBookmark>,
            val deletedSessionLogsBookmarksIds: List<String>
        ) : SyncResult

        data object NetworkError : SyncResult
        data object Failed : SyncResult
    }

    suspend fun syncBookmarks(
        bookmarks: List<SessionLogsBookmark>,
        deletedBookmarksIds: List<String>
    ): SyncResult {
        // With no authenticated client, no request is made and the result is Failed.
        return restApiClientFactory.createAuthenticatedRestApiClient()
            ?.let { sri ->
                try {
                    val response = withContext(networkDispatcher) {
                        sri.postSessionLogsBookmarks(
                            PostSessionLogsBookmarksRequest(
                                deletedEntitiesIds = deletedBookmarksIds,
                                bookmarks = bookmarks
                            )
                        )
                    }
                    val body = response.body()
                    // Both checks are needed. A 2xx reply with an empty body still goes down the
                    // error mapping path.
                    if (response.isSuccessful && body != null) {
                        SyncResult.Success(
                            sessionLogsBookmarks = body.bookmarks,
                            deletedSessionLogsBookmarksIds = body.deletedBookmarksIds
                        )
                    } else {
                        mapSyncError(ErrorMapper.map(response))
                    }
                } catch (e: IOException) {
                    SyncResult.NetworkError
                } catch (e: Exception) {
                    SyncResult.Failed
                }
            } ?: SyncResult.Failed
    }

    private fun mapSyncError(error: ApiError): SyncResult {
        // The when is used as an expression with no else branch, so every ApiError subtype needs a
        // branch here.
        return when (error) {
            is BadRequestResponse -> SyncResult.Failed.also {
                Logger.log("Session Logs Bookmarks sync failed with error: ${error.message}")
            }
            is BadRequestError -> SyncResult.Failed.also {
                Logger.log("Session Logs Bookmarks sync failed with error: ${error.message}")
            }
            is ClientErrorResponse -> SyncResult.Failed.also {
                Logger.log("Session Logs Bookmarks sync failed with error: ${error.message}")
            }
            is AppOutdatedModel -> SyncResult.Failed.also {
                Logger.log("Session Logs Bookmarks sync failed with error: ${error.message}")
            }
            is ConflictModel -> SyncResult.Failed.also {
                Logger.log("Session Logs Bookmarks sync failed with error: ${error.message}")
            }
            is ServerError -> SyncResult.Failed
        }
    }
}

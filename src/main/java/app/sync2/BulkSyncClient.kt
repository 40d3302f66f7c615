/*
 * Wraps the two bulk sync REST calls in suspend functions that return a BulkResult instead of a
 * raw HTTP response. Each call first asks the factory for an authenticated client, then runs the
 * request on networkDispatcher. The response is then sorted into Success or Failed by its status
 * and body.
 */
package app.sync2

import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Класс для выполнения основных действий с облаком в рамках синхронизации
 */
class BulkSyncClient(
        private val restApiClientFactory: SyncRestApiClientFactory,
        private val networkDispatcher: CoroutineDispatcher
) {
    /**
     * Callers branch on these three outcomes; only Success carries parsed data.
     */
    sealed class BulkResult {
        data class Success(
                val code: Int,
                val bulkModel: BulkModelFullData
        ) : BulkResult()
        
        data class Failed(
                val code: Int,
                val errorBody: String?
        ) : BulkResult()
        
        /**
         * Returned only when the factory yields no authenticated client, so no request was sent.
         */
        data object UnknownError : BulkResult()
    }
    
    suspend fun fetchDataLastSynced(label: String): BulkResult {
        val restApiClient =
                restApiClientFactory.createAuthenticatedRestApiClient() ?: return BulkResult.UnknownError
        // Exceptions from the request, such as IO failures, are not caught here and reach the
        // caller.
        val response = withContext(networkDispatcher) { restApiClient.requestDataLastSynced(label) }
        val bulk  = response.body()
        
        // A 2xx status with a null body still counts as Failed, carrying that 2xx code and
        // whatever error body exists.
        return if (!response.isSuccessful || bulk == null) BulkResult.Failed(response.code(), response.errorBody()?.string())
        else BulkResult.Success(response.code(), bulk)
    }
    
    suspend fun postBulk(bulkModel: BulkModel): BulkResult {
        val restApiClient =
                restApiClientFactory.createAuthenticatedRestApiClient() ?: return BulkResult.UnknownError
        val response = withContext(networkDispatcher) { restApiClient.postFullBulk(bulkModel) }
        val bulk  = response.body()
        
        return if (!response.isSuccessful || bulk == null) BulkResult.Failed(response.code(), response.errorBody()?.string())
        else BulkResult.Success(response.code(), bulk)
    }
}

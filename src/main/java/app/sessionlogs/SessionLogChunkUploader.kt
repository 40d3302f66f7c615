/*
 * Uploads one chunk of a session log file and turns the reply into a ChunkUploadResult, so callers
 * branch on a value instead of catching exceptions. uploadChunk sends the bytes and their checksum
 * on the network dispatcher. It returns Success only when the response succeeds and carries an
 * ETag. Other responses pass through ErrorMapper and then toUploadResult, I/O failures become
 * NetworkError, other exceptions become Failed, and cancellation is rethrown.
 */
package app.sessionlogs

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

class SessionLogChunkUploader(
        private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncRestApiClientFactory,
        private val networkDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher
) {

    /**
     * Success keeps the ETag and the SHA-256 checksum header from the response. The checksum is an
     * empty string when that header is absent.
     */
    sealed class ChunkUploadResult {
        data class Success(val entityTag: String, val responseChecksum: String) : ChunkUploadResult()
        data object  ExpiredToken : ChunkUploadResult()
        data object NetworkError : ChunkUploadResult()
        data object NoSuchUpload : ChunkUploadResult()
        data class  Failed(val errorMessage: String) : ChunkUploadResult()
    }

    /**
     * Only BadRequestResponse has its error body read. A null body, or a body without the
     * ExpiredToken code, falls through to Failed carrying the HTTP status code.
     */
    private fun toUploadResult(e: ApiError) = when(e) {
        is BadRequestResponse -> {
            // An expired upload token is reported inside the XML error body
            e.errorBody()?.string()?.contains("<Code>ExpiredToken</Code>").takeIf { it ?: false}?.run {
                ChunkUploadResult.ExpiredToken
            } ?: ChunkUploadResult.Failed("Response code: %s".format(e.code()))
        }
        is AppOutdatedModel -> ChunkUploadResult.NoSuchUpload
        is ClientErrorResponse, is ServerError, is BadRequestError, is ConflictModel ->
            ChunkUploadResult.Failed("Response code: %s".format(e.code()))
    }

    suspend fun uploadChunk(uploadId: String, chunk: ByteArray, checksum: String): ChunkUploadResult {
        // The client is created before the try block, so an exception thrown here reaches the
        // caller instead of becoming a Failed result.
        val sri = restApiClientFactory.createRegularRestApiClient()
        return try {
            val body = chunk.toRequestBody()
            val response = withContext(networkDispatcher) {
                sri.uploadSessionLogFileChunkContent(checksum, uploadId, body)
            }
            // OkHttp header lookup ignores case. A missing header becomes an empty string, and a
            // blank ETag rules out Success below.
            val etag = response.headers()["etag"] ?: ""
            val responseChecksum = response.headers()["x-amz-checksum-sha256"] ?: ""
            when {
                // A successful status without an ETag still goes to error mapping rather than
                // Success.
                response.isSuccessful && etag.isNotBlank() -> {
                    ChunkUploadResult.Success(etag, responseChecksum)
                }
                else -> { toUploadResult(ErrorMapper.mapError(response)) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: java.io.IOException) {
            // Transport-level I/O failures, such as a lost connection, are reported separately
            // from HTTP errors.
            ChunkUploadResult.NetworkError
        } catch (e: Exception) {
            ChunkUploadResult.Failed(e.message ?: "")
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 8
    }
}

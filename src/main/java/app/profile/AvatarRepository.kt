/*
 * Downloads a user's avatar bytes through an authenticated REST client and reports the outcome as
 * an AvatarResult instead of throwing. fetchAvatar first builds the client, then runs the request
 * on the injected network dispatcher, then reads the response body on the caller's context. A
 * failure at any of these steps becomes Error, an HTTP 404 becomes NotFound, and coroutine
 * cancellation during the request is rethrown.
 */
package app.profile

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONException
import kotlinx.coroutines.withContext

class AvatarRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    /**
     * AvatarSuccessResult is a plain class rather than a data class, so two results compare by
     * identity, not by byte content.
     */
    sealed class AvatarResult {

        class AvatarSuccessResult(val avatarByteArray: ByteArray) : AvatarResult()
        data object Error : AvatarResult()
        data object NotFound : AvatarResult()
    }

    suspend fun fetchAvatar(id: Int): AvatarResult {
        // A null client ends the call with Error before any request is made.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return AvatarResult.Error
        // Any exception thrown by the request other than cancellation, including parse and I/O
        // failures, yields Error instead of propagating.
        val response = try {
            withContext(networkDispatcher) {
                sri.requestUserAvatar(id)
            }
        } catch (e: JSONException) {
            return AvatarResult.Error
        } catch (e: java.io.IOException) {
            return AvatarResult.Error
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller stops this coroutine instead of being
            // reported as Error.
            throw e
        } catch (e: Exception) {
            return AvatarResult.Error
        }

        // The body is read here on the caller's dispatcher, so a failure while reading it is also
        // turned into Error.
        try {
            val body = response.body()
            // Success needs both a 2xx status and a non-null body; a successful response without a
            // body is Error, because only code 404 maps to NotFound.
            return if (response.isSuccessful && body != null) {
                AvatarResult.AvatarSuccessResult(body.bytes())
            } else if (response.code() == 404) {
                AvatarResult.NotFound
            } else {
                AvatarResult.Error
            }
        } catch (e: JSONException) {
            return AvatarResult.Error
        } catch (e: java.io.IOException) {
            return AvatarResult.Error
        } catch (e: Exception) {
            return AvatarResult.Error
        }
    }
}

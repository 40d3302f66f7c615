/*
 * Fetches stale devices and stale members from the authenticated sync API on networkDispatcher and
 * turns every outcome into a SyncResult, so callers branch on the sealed type instead of catching.
 * A missing client or an unsuccessful response becomes Failed with the error body text, an
 * IOException becomes NetworkError, and any other exception becomes Error. Device lists are also
 * sorted by latest activity, newest first, and cut to ten entries; member results pass through
 * unchanged.
 */
package app.sync2

import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceItemWithMeta
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceObject
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleMemberItemWithMeta
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StaleSyncRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    companion object {}

    sealed class SyncResult {

        data class DevicesList(
            val staleDeviceItemWithMeta: StaleDeviceItemWithMeta
        ) : SyncResult()

        data class MembersList(
            val staleMemberItemWithMeta: StaleMemberItemWithMeta
        ) : SyncResult()

        /**
         * error is private, so callers see the message only through toString and equality.
         */
        data class Failed(private val error: String) : SyncResult()

        data class Error(val exception: Exception) : SyncResult()

        data object NetworkError : SyncResult()
    }

    private fun StaleDeviceItemWithMeta?.toDevicesResult(): SyncResult {
        return if (this == null) {
            SyncResult.Failed("unknown")
        } else {

            // Replaces objects on the response object itself; sorting before limiting keeps the
            // ten most recent, so of 50 fetched devices the 10 newest survive.
            this.objects = this.objects
                .sortByActivity()
                .limitObjects()

            SyncResult.DevicesList(this)
        }
    }

    /**
     * Keeps the first ten entries in order; a shorter list is returned whole.
     */
    private fun List<StaleDeviceObject>.limitObjects(): List<StaleDeviceObject> {
        val currentList = this
        val list = mutableListOf<StaleDeviceObject>()
        currentList.forEachIndexed { index, staleDeviceMember ->
            if (index < 10) {
                list.add(staleDeviceMember)
            }
        }
        return list
    }

    private fun List<StaleDeviceObject>.sortByActivity(): List<StaleDeviceObject> {
        val currentList = this
        return currentList.sortedWith(ActivityComparator())
    }

    // Orders devices by latest activity, most recent first.
    private class ActivityComparator : Comparator<StaleDeviceObject> {
        override fun compare(o1: StaleDeviceObject, o2: StaleDeviceObject): Int {
            // Swapping the arguments gives descending order; since compareValues ranks null below
            // any value, a device with a null latestActivity, if allowed, sorts last.
            return compareValues(o2.latestActivity, o1.latestActivity)
        }
    }

    suspend fun fetchDevices(): SyncResult {
        // When no authenticated client can be created, no request is made and an empty-message
        // Failed is returned.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return SyncResult.Failed("")
        return try {
            val response = withContext(networkDispatcher) {
                sri.requestNotUpdatedDevices(
                    offset = 0,
                    limit = 50
                )
            }
            if (response.isSuccessful) {
                // A successful response with a null body becomes Failed("unknown") through
                // toDevicesResult.
                response.body().toDevicesResult()
            } else {
                SyncResult.Failed(response.errorBody()?.string() ?: "")
            }

        } catch (e: IOException) {
            // IOException must be caught before Exception, which would otherwise take it as Error.
            SyncResult.NetworkError
        } catch (e: Exception) {
            SyncResult.Error(e)
        }
    }

    suspend fun fetchMembers(): SyncResult {
        val sri = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return SyncResult.Failed("")
        return try {
            val response = withContext(networkDispatcher) {
                sri.requestNotUpdatedMembers(
                    offset = 0,
                    limit = 30
                )
            }
            val result = response.body()
            // A successful response with a null body also lands in Failed, and since errorBody is
            // null on success the message is empty.
            return if (response.isSuccessful && result != null) {
                SyncResult.MembersList(result)
            } else {
                SyncResult.Failed(response.errorBody()?.string() ?: "")
            }
        } catch (e: IOException) {
            SyncResult.NetworkError
        } catch (e: Exception) {
            SyncResult.Error(e)
        }
    }
}

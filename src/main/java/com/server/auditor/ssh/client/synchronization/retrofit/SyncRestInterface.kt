package com.server.auditor.ssh.client.synchronization.retrofit

import com.server.auditor.ssh.client.navigation.teamtrialviasharing.InviteRequest
import com.server.auditor.ssh.client.synchronization.api.models.AppSettings
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceItemWithMeta
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleMemberItemWithMeta
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The cloud API's REST calls, as [SyncRestApiClientFactory] builds them.
 */
interface SyncRestInterface {

    /** The account's objects changed since [label], a last sync time (all of them when null). */
    @GET("v1/sync/bulk")
    suspend fun requestDataLastSynced(@Query("since") label: String?): Response<BulkModelFullData>

    /** Stores the local changes; answers with what changed since the put's last sync time. */
    @POST("v1/sync/bulk")
    suspend fun postFullBulk(@Body bulkModel: BulkModel): Response<BulkModelFullData>

    @GET("v1/account/settings")
    suspend fun fetchAppSettings(): Response<AppSettings>

    @PUT("v1/account/settings")
    suspend fun putAppSettings(@Body settings: AppSettings): Response<AppSettings>

    @POST("v1/account/logout")
    suspend fun logout(): Response<Unit>

    @POST("v1/account/email/confirmation")
    suspend fun requestEmailConfirmation(): Response<Unit>

    @POST("v1/account/subscription/upgrade")
    suspend fun requestSubscriptionUpgrade(): Response<Unit>

    @GET("v1/users/{id}/avatar")
    suspend fun requestUserAvatar(@Path("id") id: Int): Response<ResponseBody>

    @GET("v1/team/public-keys")
    suspend fun requestPublicKeys(): Response<TeamPublicKeysByDevices>

    @POST("v1/team/invitations")
    suspend fun sendInvite(@Body request: InviteRequest): Response<Unit?>

    @GET("v1/crypto/stale/devices")
    suspend fun requestNotUpdatedDevices(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<StaleDeviceItemWithMeta>

    @GET("v1/crypto/stale/members")
    suspend fun requestNotUpdatedMembers(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<StaleMemberItemWithMeta>
}

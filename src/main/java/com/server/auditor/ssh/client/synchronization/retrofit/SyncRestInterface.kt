package com.server.auditor.ssh.client.synchronization.retrofit

import com.server.auditor.ssh.client.navigation.teamtrialviasharing.InviteRequest
import com.server.auditor.ssh.client.synchronization.api.models.AppSettings
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceItemWithMeta
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleMemberItemWithMeta
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices
import com.server.auditor.ssh.client.synchronization.api.models.MobileDevice
import com.server.auditor.ssh.client.synchronization.api.models.user.CreateATeamResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.ActiveDeviceModel
import com.server.auditor.ssh.client.synchronization.api.models.PlayIntegrityNonceResponse
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpMigrationOldPasswordRequest
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpSaltResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.StorePublicKeyRequestBody
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistRequest
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.synchronization.api.models.user.UserAuthModel
import com.server.auditor.ssh.client.repositories.auth.AuthDevicePasswordApiRepository
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository
import com.server.auditor.ssh.client.synchronization.api.models.Auth2faModel
import com.server.auditor.ssh.client.synchronization.api.models.CheckEmailModel
import com.server.auditor.ssh.client.synchronization.api.models.RegisterTOTPResponse
import com.server.auditor.ssh.client.synchronization.api.models.sso.DetectFirebaseActionModel
import com.server.auditor.ssh.client.synchronization.api.models.sso.DetectFirebaseActionResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CellPhoneModel
import com.server.auditor.ssh.client.synchronization.api.models.user.ChangeEmailRequest
import com.server.auditor.ssh.client.synchronization.api.models.user.ResetPasswordRequestModel
import com.server.auditor.ssh.client.ui.auth.signup.data.TriggerSendEmailCodeRequest
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricingResponse

import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadResponse
import com.server.auditor.ssh.client.ui.sessionlogs.data.InitiateSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignSessionLogFileChunkRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignSessionLogFileChunkResponse
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemApiModel
import com.server.auditor.ssh.client.ui.sessionlogs.domain.PostSessionLogsBookmarksRequest
import com.server.auditor.ssh.client.ui.sessionlogs.domain.PostSessionLogsBookmarksResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Url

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

    @GET("v1/account/devices")
    suspend fun obtainUserActiveDevices(): Response<List<ActiveDeviceModel>>

    @DELETE("v1/account/devices/{id}")
    suspend fun logoutSpecificDevice(@Path("id") deviceId: Int): Response<Unit>

    @PUT("v1/account/device")
    suspend fun putDeviceActivationStatus(@Body device: MobileDevice): Response<Unit>

    /** The account's personal key set: its public key and the private key, encrypted. */
    @GET("v1/crypto/keyset")
    suspend fun fetchMyEncryptedKeySet(): Response<EncryptedPersonalKeySet>

    /** Stores the account's new personal key set (refused with 400 when it has one). */
    @POST("v1/crypto/keyset")
    suspend fun postMyEncryptedKeySet(@Body keySet: EncryptedPersonalKeySet): Response<EncryptedPersonalKeySet>

    /** Stores the team key, sealed to the owner's public key. */
    @POST("v1/team/encryption-key")
    suspend fun postMyEncryptedEncryptionKey(@Body key: kotlinx.serialization.json.JsonElement): Response<EncryptedEncryptionKey>

    /** Stores a new team key, encrypted for a user; 400 when the team has one. */
    @POST("v1/team/encryption-key")
    suspend fun postNewEncryptedEncryptionKeyWithResponse(@Body key: NewEncryptedEncryptionKey): Response<EncryptedEncryptionKey>

    /** The team's encryption key, encrypted for this account. */
    @GET("v1/team/encryption-key")
    fun requestMyEncryptedEncryptionKey(): Call<EncryptedEncryptionKey>

    @GET("v1/teams/{id}/public-keys")
    fun requestTeamMemberPublicKeyCollection(@Path("id") teamId: Int): Call<TeamMemberPublicKeyCollection>

    @POST("v1/teams/trial")
    suspend fun postCreateTeamForTrial(@Body request: CreateTeamTrialRequest): Response<CreateATeamResponse>

    @GET("v1/auth/srp/salt")
    suspend fun requestSrpSalt(): Response<SrpSaltResponse>

    @POST("v1/auth/srp/migrate")
    suspend fun migrateToNewCrypto(@Body request: SrpMigrationOldPasswordRequest): Response<Unit>

    /** Stores this device's public key, with which team keys are shared with it. */
    @POST("v1/team/public-keys")
    suspend fun storePublicKey(@Body requestBody: StorePublicKeyRequestBody): Response<Unit>

    @GET("v1/auth/play-integrity/nonce")
    suspend fun requestPlayIntegrityNonce(): Response<PlayIntegrityNonceResponse>

    /** Everything of the account's personal vault that is shared, for the team's deactivation. */
    @GET("v1/sync/bulk/shared")
    suspend fun requestUserSharedDataForDeactivate(): Response<BulkModelFullData>

    @GET("v1/account/bulk")
    suspend fun requestBulkAccount(): Response<BulkAccountResponse>

    @POST("v1/account/promo/email")
    suspend fun sendMileTraPromoEmail(): Response<Unit>

    @POST("v1/assistant/shell")
    suspend fun requestTerminalShellAssist(@Body request: TerminalShellAssistRequest): Response<TerminalShellAssistResponse>

    // The account's calls: two-factor authentication, email changes and checks, sign-in detection.

    @POST("v1/account/2fa/otp/enable")
    suspend fun enable2faOtp(@Body model: Auth2faModel): Response<Unit>

    @POST("v1/account/2fa/otp/disable")
    suspend fun disable2faOtp(@Body model: Auth2faModel): Response<Unit>

    @POST("v1/account/2fa/authy")
    suspend fun register2faByAuthy(@Body model: CellPhoneModel): Response<Unit>

    @POST("v1/account/2fa/totp")
    suspend fun register2faByTOTP(): Response<RegisterTOTPResponse>

    @PUT("v1/account/email")
    suspend fun postUserEmail(@Body request: ChangeEmailRequest): Response<Unit>

    @POST("v1/auth/email/check")
    suspend fun checkEmailAvailability(@Body model: CheckEmailModel): Response<CheckEmailModel.Availability>

    @POST("v1/auth/email/code")
    suspend fun triggerSendEmailCode(@Body request: TriggerSendEmailCodeRequest): Response<Unit>

    /** Mails the account's password reset instructions. */
    @POST("v1/auth/password/reset")
    suspend fun resetPassword(@Body request: ResetPasswordRequestModel): Response<Unit>

    @GET("v1/auth/sso/enterprise")
    suspend fun checkEmailHasEnterpriseSso(@Query("email") email: String): Response<CheckEmailModel.Availability>

    @POST("v1/auth/firebase/detect-action")
    suspend fun detectFirebaseAction(@Body model: DetectFirebaseActionModel): Response<DetectFirebaseActionResponse>

    /** The password-hash sign-in of accounts not migrated to SRP. */
    @POST("v1/auth/login")
    suspend fun login(@Body model: UserAuthModel): Response<AuthResponseModel>

    /** A security token for an account of the password-hash sign-in, proven by the password's SHA-256. */
    @POST("v1/account/security-token")
    suspend fun requestSecurityToken(@Body request: SecurityTokenApiRepository.SecurityTokenRequest): Response<SecurityTokenApiRepository.SecurityTokenResponse>

    /** Changes the account's password (its SRP verifier and the keys sealed with it). */
    @POST("v1/account/password")
    suspend fun changePassword(@Body request: AuthDevicePasswordApiRepository.ChangePasswordRequest): Response<AuthDevicePasswordApiRepository.ChangePasswordResponse>

    // The vaults: the team vaults, the personal vault's settings, and the vault keys.

    @GET("v1/vaults")
    suspend fun requestVaults(): Response<com.server.auditor.ssh.client.synchronization.api.models.VaultsApiResponse>

    @PUT("v1/vaults/{id}")
    suspend fun updateVault(
        @Path("id") vaultId: Long,
        @Body body: com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequestBody,
    ): Response<com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiResponse>

    @GET("v1/vaults/personal")
    suspend fun requestPersonalVault(): Response<com.server.auditor.ssh.client.ui.vaults.data.RequestPersonalVaultApiResponse>

    @PUT("v1/vaults/personal")
    suspend fun updatePersonalVault(
        @Body request: com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest,
    ): Response<com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiResponse>

    @GET("v1/crypto/vault-keys")
    suspend fun requestVaultsKeysList(): Response<List<com.server.auditor.ssh.client.synchronization.api.models.EncryptionKeyApiModel>>

    // Real-time updates, promotions and trials.

    @GET("v1/centrifugo/token")
    suspend fun requestCentrifugoToken(): Response<com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugeToken>

    @POST("v1/centrifugo/subscribe")
    suspend fun requestPrivateSubscriptionToken(
        @Body clientId: com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugoClientId,
    ): Response<com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugoChannelTokenList>

    @POST("v1/account/promo/backup-and-sync/email")
    suspend fun sendBackUpAndSyncPromoEmail(): Response<Unit>

    @POST("v1/teams/trial/extend")
    suspend fun requestTeamTrialExtension(): Response<com.server.auditor.ssh.client.synchronization.api.models.ProTrialExtensionResponse>

    /** The plans' prices, by plan and billing period. */
    @GET("v1/subscriptions/pricing")
    suspend fun requestSubscriptionsPricing(): Response<SubscriptionsPricingResponse>

    /** Starts a session log file upload; the reply is the new session log. */
    @POST("v1/session-logs")
    suspend fun initiateSessionLogFileUpload(@Body request: InitiateSessionLogFileUploadRequest): Response<SessionLogItemApiModel>

    /** The object storage addresses the chunks of session log [offset] are put to. */
    @POST("v1/session-logs/{id}/presign")
    suspend fun presignSessionLogFileChunk(
        @Path("id") offset: Long,
        @Body requestData: PresignSessionLogFileChunkRequest,
    ): Response<PresignSessionLogFileChunkResponse>

    /** Puts a chunk to its presigned address [uploadId]; the reply's etag header names it. */
    @PUT
    suspend fun uploadSessionLogFileChunkContent(
        @Header("x-amz-checksum-sha256") checksum: String,
        @Url uploadId: String,
        @Body body: RequestBody,
    ): Response<Unit>

    @POST("v1/session-logs/{id}/complete")
    suspend fun completeSessionLogFileUpload(
        @Path("id") sessionLogId: Long,
        @Body request: CompleteSessionLogFileUploadRequest,
    ): Response<CompleteSessionLogFileUploadResponse>

    /** Stores the session log bookmarks and deletes those named; the reply is every bookmark kept. */
    @POST("v1/session-logs/bookmarks")
    suspend fun postSessionLogsBookmarks(@Body request: PostSessionLogsBookmarksRequest): Response<PostSessionLogsBookmarksResponse>

    /** A page of the team's members. */
    @GET("v1/team/members")
    suspend fun listTeamMembers(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<com.server.auditor.ssh.client.synchronization.api.models.teams.ListTeamMembersResponse>

    /**
     * Ends the team (its trial) with the account's shared objects re-encrypted with its personal
     * key; the reply is the account as it stands after.
     */
    @POST("v1/teams/trial/deactivate")
    suspend fun postDeactivateTeamTrial(
        @Body body: com.server.auditor.ssh.client.synchronization.api.models.bulk.DeactivateTeamRequestBody,
    ): Response<com.server.auditor.ssh.client.synchronization.api.models.user.DowngradeBulkAccountResponse>

    /** A page of the team's invitations not yet accepted. */
    @GET("v1/team/invitations")
    suspend fun listPendingTeamInvitations(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<com.server.auditor.ssh.client.synchronization.api.models.teams.ListPendingInvitesResponse>

    /** Hands a store purchase to the cloud, which checks it and moves the account to the plan bought. */
    @POST("v1/subscriptions/acknowledge")
    suspend fun acknowledgeSubscription(
        @Body purchase: com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo,
    ): Response<Unit>

    /** Records an interaction with the customer survey (answered or dismissed). */
    @POST("v1/customer-survey")
    suspend fun postCustomerSurveyInteractionData(
        @Body payload: com.server.auditor.ssh.client.synchronization.api.models.user.CustomerSurveyPayload,
    ): Response<Unit>

    /** Changes the account's password the older way: the password digests and every record encrypted anew. */
    @POST("v1/account/change-password")
    suspend fun postUserChangePassword(
        @Body model: com.server.auditor.ssh.client.synchronization.api.models.changepassword.ChangePasswordModel,
    ): Response<com.server.auditor.ssh.client.synchronization.api.models.ChangePasswordResponse>

    /** Sets the password anew on this device: the records and the personal key set encrypted with it. */
    @POST("v1/account/password/recover")
    suspend fun recoverDevicePassword(
        @Body request: com.server.auditor.ssh.client.synchronization.api.models.password.DevicePasswordRecoveryRequest,
    ): Response<com.server.auditor.ssh.client.synchronization.api.models.password.DevicePasswordRecoveryResponse>

    /** Sends the device's new connections of the history; answers the cloud's side of the history. */
    @POST("v1/history/sync")
    suspend fun postHistoryConnections(
        @Body request: com.server.auditor.ssh.client.synchronization.api.models.history.PostHistoryConnectionsRequest,
    ): Response<com.server.auditor.ssh.client.ui.sessionlogs.data.HistorySyncResponse>

    /** The cloud's side of the history, for the request [body]. */
    @POST("v1/history/connections")
    suspend fun requestHistoryConnections(
        @Body body: String,
    ): Response<com.server.auditor.ssh.client.ui.sessionlogs.data.HistorySyncResponse>

    /** Gives the team member [userId] the team key sealed for them. */
    @POST("v1/team/members/{user_id}/confirm-access")
    suspend fun confirmTeamMemberAccess(
        @Path("user_id") userId: Int,
        @Body request: app.pendinginvites.ConfirmTeamMemberAccessRequest,
    ): Response<Unit>

    /** New salts for the account's keys (its crypto spec). */
    @POST("v1/crypto/spec/regenerate")
    suspend fun regenerateCryptoSpec(): Response<com.server.auditor.ssh.client.synchronization.api.models.changepassword.CryptoSpecResponse>

    /** The identity provider's page of a single sign-on domain, returning to the redirect path. */
    @GET("v1/sso/domain/auth-url")
    suspend fun requestSsoDomainAuthUrl(
        @Query("domain") domainName: String?,
        @Query("redirect_path") redirectPath: String,
    ): Response<com.server.auditor.ssh.client.repositories.auth.DomainSsoAuthUrlRepository.AuthUrlResponse>

    /** The single sign-on token of a domain's sign-in once its page has been passed. */
    @GET("v1/sso/domain/token")
    suspend fun requestSsoDomainToken(
        @Query("domain") domainName: String?,
    ): Response<com.server.auditor.ssh.client.repositories.auth.SsoDomainTokenRepository.TokenResponse>

    /** Mails the vault encryption migration's code; answers when the next one can be asked for. */
    @POST("v1/crypto/migration/code")
    suspend fun requestNewCryptoCode(): Response<com.server.auditor.ssh.client.app.repo.NewCryptoCodeRepo.RetryPayload>

    /** The account's SSH ID record; 404 while the account has none. */
    @GET("v1/ssh-id")
    suspend fun getSshId(): Response<com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdResponse>

    /** Replaces the SSH ID's CA key pair; answers with the record. */
    @PUT("v1/ssh-id/ca")
    suspend fun putSshIdCa(
        @Body request: com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdCaRequest,
    ): Response<com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdResponse>

    /** Binds this device's passkeys to the SSH ID; answers with the record. */
    @POST("v1/ssh-id/device-keys")
    suspend fun postSshIdDeviceKeys(
        @Body request: com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdDeviceKeysRequest,
    ): Response<com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdResponse>

    /** The account's in-app messages (key exchange requests, notices): {"meta": paging, "objects": [...]}. */
    @GET("v1/in-app-messages")
    suspend fun getInAppMessages(): Response<kotlinx.serialization.json.JsonObject>
}

/*
 * Runs sign-in over two paths: a gRPC SRP exchange started by handleAuthentication, and a REST
 * login through AuthRepository started by submitLogin. On the gRPC path, the credentials are kept
 * in pendingCredentials and the flow connects with this object as its AccountSyncCallbacks. The
 * server's replies then come back through storeKeys, which sets up SRP and sends the client proof,
 * and onAccountLoaded, which checks the server proof, recovers the API key and maps the account
 * data. Every outcome is reported to the LoginCallback, and most callbacks reset the flow first.
 */
package app.auth.detect

import app.accountsync.AccountSyncCallbacks
import app.accountsync.AccessObjectResponse2
import app.accountsync.BulkAccountResponse as BulkAccountResponse2
import app.accountsync.SyncResult
import android.os.Build
import android.util.Base64
import com.server.auditor.ssh.client.app.TermiusStorage as AppStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.MobileDeviceHelper
import com.server.auditor.ssh.client.synchronization.api.models.user.AccessObjectPeriodResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.AccessObjectResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.AccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthorizedFeaturesResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CurrentPeriodResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.DeviceModel
import com.server.auditor.ssh.client.synchronization.api.models.user.EnterpriseResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.FeatureTogglesResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.PersonalSubscriptionResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.PromotionsResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamSubscriptionResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TrialResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.UserAuthModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet
import app.crypto2.HexUtils.sha256OfHex
import app.devicesync.MobileDeviceProvider
import errors.AccountFailureException
import errors.ApiKeyDecryptionException
import errors.ConnectionErrorException
import errors.EmptySessionKeyException
import errors.InvalidServerProofException
import errors.NetworkErrorException
import errors.ProtocolErrorException
import errors.SrpLoginException
import errors.UnexpectedErrorException
import app.login.grpc.GrpcLoginFlow
import app.crashreport.Logger2
import app.sync2.ApiKeyStorage
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import util.exhaustive

/**
 * Implements AccountSyncCallbacks so the gRPC flow can call back into it; each callback turns a
 * flow event into exactly one or two LoginCallback calls.
 */
class LoginInteractor(
    private val signInGrpcRepository: GrpcLoginFlow,
    private val loginApiRepository: AuthRepository,
    private val srpSessionRepo: SrpClientSession,
    private val encryptionKeyCryptoSystemRepo: CryptoEncryptor,
    private val deviceInfoRepository: MobileDeviceProvider,
    private val appApiKeyRepository: ApiKeyStorage,
    private val localDataClearRepository: StartupReporter,
    private val callback: LoginCallback
) : AccountSyncCallbacks {

    /**
     * Set by handleAuthentication and submitLogin before any request goes out; storeKeys reads the
     * password bytes from it, and onSyncStarted hands it back to the caller. While it is null,
     * storeKeys returns without doing anything and onSyncStarted reports a generic error.
     */
    private var pendingCredentials: AuthenticationCredentials? = null

    /**
     * Triggers reportStartup only when both the stored and the current user ids are known and
     * differ. For example, stored 7 and current 9 triggers it, while stored -1, stored null or
     * current null leave it untouched.
     */
    private fun clearDataIfUserChanged(currentUserId: Int?) {
        try {
            val previousUserId = appApiKeyRepository.getUserId()
            // -1 means no user id is stored
            if (previousUserId != null
                && previousUserId != -1
                && currentUserId != null
                && previousUserId != currentUserId
            ) {
                localDataClearRepository.reportStartup()
            }
        } catch (e: Exception) {
            // Any exception from reading the stored id or reporting is logged and swallowed, so
            // the caller still goes on to report login success.
            Logger2.error(e)
        }
    }

    /**
     * Connects before sending, since the flow needs this object registered as its callback
     * receiver before replies to the initial request can arrive.
     */
    private fun sendGrpcSignIn(credentials: AuthenticationCredentials) {
        val device = deviceInfoRepository.buildDevice()

        signInGrpcRepository.connect(
            "grpc.vendor.example:443",
            null, this
        )

        // Absent OTP, Firebase or SSO tokens are sent as empty strings rather than null; the
        // device fields come from the single device built above.
        signInGrpcRepository.sendInitialRequest(
            credentials.username,
            credentials.otpToken ?: "",
            credentials.firebaseToken ?: "",
            credentials.ssoDomainToken ?: "",
            device.name, device.subName, device.token, device.osVersion, device.appVersion, device.pushToken
        )
    }

    /**
     * Maps each LoginResult variant to one callback; on success, the local data check runs before
     * onLoginSuccess so the caller sees cleared state. The exhaustive call makes the when a
     * checked expression, so a new LoginResult variant fails compilation until it is handled here.
     */
    private suspend fun loginWithApi(model: UserAuthModel) {
        when (val result = loginApiRepository.login(model)) {
            is AuthRepository.LoginResult.Success -> {
                clearDataIfUserChanged(result.value.bulkAccountResponse.account?.userId)
                callback.onLoginSuccess(result.value)
            }
            is AuthRepository.LoginResult.AuthyTokenError -> callback.onAuthyTokenError(result.value)
            is AuthRepository.LoginResult.MinimalVersionError -> callback.onMinimalVersionError(result.value)
            is AuthRepository.LoginResult.Cancelled -> callback.onCancelled()
            is AuthRepository.LoginResult.FailureMessage -> callback.onFailureMessage(result.value)
            is AuthRepository.LoginResult.GenericError -> {
                Logger2.error(result.value)
                callback.onGenericError()
            }
            // NetworkError is matched by equality rather than by type and carries no cause, so a
            // fresh NetworkErrorException is logged in its place.
            AuthRepository.LoginResult.NetworkError -> {
                Logger2.error(NetworkErrorException())
                callback.onNetworkError()
            }
            is AuthRepository.LoginResult.AccountError -> callback.onAccountError(result.value)
            is AuthRepository.LoginResult.WarningMessage -> callback.onWarningMessage(result.value)
        }.exhaustive
    }

    // AccountSyncCallbacks implementation

    override fun onSyncStarted() {
        // Resets the flow, then asks the caller for credentials using the ones stored when sign-in
        // began.
        signInGrpcRepository.onReset()
        val creds = pendingCredentials
        if (creds != null) {
            callback.onCredentialsRequired(creds)
        } else {
            Logger2.error(SrpLoginException())
            callback.onGenericError()
        }
    }

    override fun onSyncFailed(message: String) {
        signInGrpcRepository.onReset()
        callback.onFailureMessage(message)
    }

    /**
     * The unknown error is logged as an SRP failure but shown to the user as a network error.
     */
    override fun onUnknownError() {
        Logger2.error(SrpLoginException())
        signInGrpcRepository.onReset()
        callback.onNetworkError()
    }

    override fun onThrottled() {
        signInGrpcRepository.onReset()
        callback.onCancelled()
    }

    /**
     * SRP steps must run in this order: configure the session with identifier, password bytes and
     * decoded salt, accept the server's public value, then derive the client public value and
     * proof. Base64.decode throws IllegalArgumentException on malformed salt. A configure failure
     * returns without dispose, while a rejected server value disposes the session.
     */
    override fun storeKeys(
        publicData: String,
        salt: String,
        identifier: String
    ) {
        val creds = pendingCredentials ?: return
        val encodedPassword = creds.encodedPasswordByteArray
        val srpSaltBytes = Base64.decode(salt, Base64.DEFAULT)

        if (!srpSessionRepo.configure(identifier, encodedPassword, srpSaltBytes)) {
            Logger2.error(SrpLoginException())
            Logger2.warn("Srp could not initialize")
            callback.onSrpInitFailed()
            return
        }
        if (!srpSessionRepo.agreeServerPublicValue(publicData)) {
            Logger2.error(SrpLoginException())
            Logger2.warn("gRPC returned invalid server public data")
            callback.onInvalidServerData()
            srpSessionRepo.dispose()
            return
        }

        // The public value is read before the proof, because the proof is computed from the values
        // agreed above; both go to the server in the final request.
        val clientPublicValueHex = srpSessionRepo.getPublicValue()
        val clientProofHex = srpSessionRepo.generateProof()
        signInGrpcRepository.sendFinalRequest(clientPublicValueHex, clientProofHex)
    }

    /**
     * Completes the gRPC login: it verifies the server, derives the session key, recovers the API
     * key and converts each transport DTO into the response models the REST path also produces.
     * Every failure disposes the SRP session and reports a generic error.
     */
    override fun onAccountLoaded(
        serverProof: String,
        encryptedApiKey: String,
        personalKeySet: SyncResult,
        salt: String,
        hmacSalt: String,
        sessionSalt: String,
        bulkAccount: BulkAccountResponse2
    ) {
        // The flow is reset first, so it is cleared whether the checks below pass or fail.
        signInGrpcRepository.onReset()
        // A proof that does not validate means the server did not show it shares the SRP secret,
        // so nothing it sent is used.
        if (!srpSessionRepo.validateServerProof(serverProof)) {
            Logger2.error(InvalidServerProofException())
            callback.onGenericError()
            srpSessionRepo.dispose()
            return
        }

        // The decoded session salt is mixed into the SRP shared secret; an empty result is treated
        // as a failed derivation.
        val secretKeyBytes = Base64.decode(sessionSalt, Base64.DEFAULT)
        val srpSecretSharedKeyPrefixed = srpSessionRepo.getSaltedSecretKey(secretKeyBytes)
        if (srpSecretSharedKeyPrefixed.isEmpty()) {
            Logger2.error(EmptySessionKeyException())
            callback.onGenericError()
            srpSessionRepo.dispose()
            return
        }

        val encryptedApiKeyBytes = Base64.decode(encryptedApiKey, Base64.DEFAULT)
        // The result of encrypt with the salted shared key over the decoded bytes is used as the
        // API key. A nonzero last status or a null result aborts, and the bytes are then read as
        // UTF-8.
        val apiKeyBytes = encryptionKeyCryptoSystemRepo.encrypt(srpSecretSharedKeyPrefixed, encryptedApiKeyBytes)
        if (encryptionKeyCryptoSystemRepo.getLastStatus() != 0 || apiKeyBytes == null) {
            Logger2.error(ApiKeyDecryptionException())
            callback.onGenericError()
            srpSessionRepo.dispose()
            return
        }

        val decryptedApiKey = String(apiKeyBytes, Charsets.UTF_8)

        // The email is null when the bulk account has no account section; the salts and the
        // personal key set are passed through unchanged.
        val apiKey = ApiKey(
            bulkAccount.account?.email,
            decryptedApiKey,
            salt,
            hmacSalt,
            EncryptedPersonalKeySet(
                personalKeySet.encryptedKey,
                personalKeySet.iv,
                personalKeySet.mac
            )
        )

        // From here on, each optional section is converted only when present, and an absent
        // section stays null in the final BulkAccountResponse.
        val tDto = bulkAccount.trial
        var trialResponseModel: TrialResponse? = null
        if (tDto != null) {
            trialResponseModel = TrialResponse(tDto.validUntil)
        }

        val pDto = bulkAccount.personalSubscription
        var personalSubResponseModel: PersonalSubscriptionResponse? = null
        if (pDto != null) {
            val pcpDto = pDto.currentPeriod
            personalSubResponseModel = PersonalSubscriptionResponse(
                pDto.platform,
                CurrentPeriodResponse(pcpDto.from, pcpDto.until),
                pDto.validUntil,
                pDto.createdAt,
                pDto.status
            )
        }

        val tsDto = bulkAccount.subscription
        var teamSubResponseModel: TeamSubscriptionResponse? = null
        if (tsDto != null) {
            val tscpDto = tsDto.currentPeriod
            teamSubResponseModel = TeamSubscriptionResponse(
                tsDto.platform,
                CurrentPeriodResponse(tscpDto.from, tscpDto.until),
                tsDto.validUntil,
                tsDto.createdAt,
                tsDto.status
            )
        }

        val aDto = bulkAccount.account
        var accountResponse: AccountResponse? = null
        if (aDto != null) {
            val featureToggles = FeatureTogglesResponse(
                aDto.featureToggles.toggles
            )

            val authorizedFeatures = aDto.authorizedFeatures
            // Missing flags collapse to false through == true. For example, a null
            // authorizedFeatures gives six false flags and a null multipleVaults.
            val authorizedFeaturesResponse = AuthorizedFeaturesResponse(
                authorizedFeatures?.showCreateTeamPromotions == true,
                authorizedFeatures?.showBell == true,
                authorizedFeatures?.generateMultiKeyPair == true,
                authorizedFeatures?.showPresenceEffect == true,
                authorizedFeatures?.showMultiKeyPromotion == true,
                authorizedFeatures?.isEligibleForTrialExtend == true,
                authorizedFeatures?.multipleVaults
            )

            val currentPeriod = aDto.currentPeriod
            var currentPeriodResponse: CurrentPeriodResponse? = null
            if (currentPeriod != null) {
                currentPeriodResponse = CurrentPeriodResponse(currentPeriod.from, currentPeriod.until)
            }

            val promotions = aDto.promotions
            // Same rule as the features above: absent promotions give three false flags and a null
            // banner type.
            val promotionsResponse = PromotionsResponse(
                promotions?.hasDesktopDevice == true,
                promotions?.isUpgradeToBusinessViaVaultsAvailable == true,
                promotions?.isEnterpriseTrial == true,
                promotions?.sessionLogsBannerType
            )

            accountResponse = AccountResponse(
                aDto.userId,
                aDto.email,
                aDto.fullName,
                aDto.isEmailConfirmed,
                aDto.isProMode,
                aDto.isTwoFactorAuth,
                aDto.hasTeam(),
                featureToggles,
                authorizedFeaturesResponse,
                aDto.expiredScreenType,
                aDto.now,
                aDto.planType,
                aDto.userType,
                currentPeriodResponse,
                aDto.hasSSO(),
                promotionsResponse
            )
        }

        val teamDto = bulkAccount.team
        var teamResponse: TeamResponse? = null
        if (teamDto != null) {
            teamResponse = TeamResponse(
                teamDto.teamId,
                teamDto.owner,
                teamDto.ownerName,
                teamDto.ownerId,
                teamDto.ownerLatestActivity,
                teamDto.isOwner,
                teamDto.pendingAction,
                teamDto.membersCount,
                teamDto.slotsCount,
                teamDto.name,
                teamDto.isTwoFactorAuth,
                teamDto.teamPermissions as List<String>
            )
        }

        val enterpriseDto = bulkAccount.enterprise
        var enterpriseResponse: EnterpriseResponse? = null
        if (enterpriseDto != null) {
            enterpriseResponse = EnterpriseResponse(
                enterpriseDto.id,
                enterpriseDto.name
            )
        }

        // Each access object keeps its title, and its period is converted only when present. An
        // empty source list yields an empty list, not null.
        val accessObjects = ArrayList<AccessObjectResponse>()
        for (afDto in bulkAccount.accessObjects as List<AccessObjectResponse2>) {
            val aoDto = afDto.period
            accessObjects.add(
                AccessObjectResponse(
                    if (aoDto != null) AccessObjectPeriodResponse(aoDto.start, aoDto.end) else null,
                    afDto.title
                )
            )
        }

        val bulkAccountResponse = BulkAccountResponse(
            trialResponseModel,
            personalSubResponseModel,
            teamSubResponseModel,
            accountResponse,
            teamResponse,
            enterpriseResponse,
            accessObjects
        )

        // The user-change check runs before onLoginSuccess, as on the REST path, and the session
        // is disposed only after the callback returns.
        val authResponseModel = AuthResponseModel(apiKey, bulkAccountResponse)
        clearDataIfUserChanged(authResponseModel.bulkAccountResponse.account?.userId)
        callback.onLoginSuccess(authResponseModel)
        srpSessionRepo.dispose()
    }

    /**
     * An outdated app is surfaced as a retry message rather than as an error.
     */
    override fun onAppOutdated(message: String) {
        signInGrpcRepository.onReset()
        callback.onRetryMessage(message)
    }

    override fun onPasswordChanged(message: String) {
        signInGrpcRepository.onReset()
        callback.onErrorMessage(message)
    }

    /**
     * A changed email is reported through the token error channel as a model holding the single
     * detail string.
     */
    override fun onEmailChanged(details: String) {
        signInGrpcRepository.onReset()
        callback.onAuthyTokenError(AuthyTokenErrorModel(listOf(details)))
    }

    /**
     * An invalid proof is logged as an account failure, and the server's message is shown to the
     * user.
     */
    override fun onInvalidProof(message: String) {
        Logger2.error(AccountFailureException())
        signInGrpcRepository.onReset()
        callback.onFailureMessage(message)
    }

    /**
     * Deletion scheduled for the account is reported as blocked, with the server's message.
     */
    override fun onDeletionScheduled(message: String) {
        signInGrpcRepository.onReset()
        callback.onBlocked(message)
    }

    override fun onUnexpectedResponse() {
        Logger2.error(UnexpectedErrorException())
        signInGrpcRepository.onReset()
        callback.onGenericError()
    }

    override fun onUnrecognizedError(message: String) {
        Logger2.error(UnexpectedErrorException())
        signInGrpcRepository.onReset()
        callback.onFailureMessage(message)
    }

    /**
     * An invalid argument is logged as a protocol error but shown to the user as a network error.
     */
    override fun onInvalidArgument() {
        Logger2.error(ProtocolErrorException())
        signInGrpcRepository.onReset()
        callback.onNetworkError()
    }

    override fun onUnauthenticated(message: String) {
        signInGrpcRepository.onReset()
        callback.onFailureMessage(message)
    }

    override fun onServiceUnavailable() {
        Logger2.error(ConnectionErrorException())
        signInGrpcRepository.onReset()
        callback.onNetworkError()
    }

    override fun onError(message: String) {
        signInGrpcRepository.onReset()
        callback.onFailureMessage(message)
    }

    override fun onWarning(message: String) {
        signInGrpcRepository.onReset()
        callback.onFailureMessage(message)
    }

    /**
     * Reports the message and then signals that a second factor is needed, in that order.
     */
    override fun onInfo(message: String) {
        signInGrpcRepository.onReset()
        callback.onFailureMessage(message)
        callback.onSecondFactorRequired()
    }

    /**
     * Unlike most callbacks, this does not reset the flow; it only logs and reports a generic
     * error.
     */
    override fun onException(e: Exception) {
        Logger2.error(e)
        callback.onGenericError()
    }

    /**
     * Reports an account error with no error code.
     */
    override fun onInvalidPublicData() {
        signInGrpcRepository.onReset()
        callback.onAccountError(null)
    }

    override fun onServerError(code: String, message: String) {}

    /**
     * Forwards the message without resetting the flow.
     */
    override fun onErrorMessage(message: String) {
        callback.onFailureMessage(message)
    }

    // Core methods

    /**
     * Builds credentials from [authenticationModel], keeps them for the SRP exchange
     * and initiates the gRPC sign-in with device information.
     */
    suspend fun handleAuthentication(
        authenticationModel: AuthenticationModel,
        encodedPasswordByteArray: ByteArray
    ) {
        // The when is used as an expression, so it must cover every AuthenticationModel subtype.
        // Email login carries the email and its code as OTP, while both SSO variants send an empty
        // username plus their domain or Firebase token.
        val credentials = when (authenticationModel) {
            is EmailAuthentication ->
                AuthenticationCredentials(
                    username = authenticationModel.email,
                    encodedPasswordByteArray = encodedPasswordByteArray,
                    otpToken = authenticationModel.code
                )
            is EnterpriseSingleSignOnAuthentication ->
                AuthenticationCredentials(
                    username = "",
                    encodedPasswordByteArray = encodedPasswordByteArray,
                    ssoDomainToken = authenticationModel.domainToken
                )
            is FirebaseSingleSignOnAuthentication ->
                AuthenticationCredentials(
                    username = "",
                    encodedPasswordByteArray = encodedPasswordByteArray,
                    firebaseToken = authenticationModel.firebaseToken
                )
        }
        // Stored before sending, so storeKeys can read the password when the server replies.
        pendingCredentials = credentials
        sendGrpcSignIn(credentials)
    }

    /**
     * Authenticates user through [AuthRepository].
     *
     * Transforms credentials into [UserAuthModel].
     *
     * @param credentials Authentication credentials including encoded password
     */
    suspend fun submitLogin(credentials: AuthenticationCredentials) {
        // REST path: it also records the credentials, then sends the SHA-256 of the encoded
        // password instead of the raw bytes. The !! throws NullPointerException if hashing returns
        // null. Only the username, hash, OTP and Firebase token go into UserAuthModel, so the SSO
        // domain token is not sent here.
        pendingCredentials = credentials
        val hashedPassword = sha256OfHex(credentials.encodedPasswordByteArray)

        val mobileDeviceModel4access = MobileDeviceHelper()

        // The device name comes from app storage and the board from Build; token, type, OS and app
        // version come from a freshly built MobileDeviceHelper.
        val deviceModel = DeviceModel(
            AppStorage.getInstance().getDeviceNameForAccountManagement(),
            Build.BOARD, mobileDeviceModel4access.token, null,
            mobileDeviceModel4access.type, mobileDeviceModel4access.osVersion,
            mobileDeviceModel4access.appVersion, true
        )

        loginWithApi(
            UserAuthModel(
                credentials.username, hashedPassword!!, credentials.otpToken,
                credentials.firebaseToken, deviceModel
            )
        )
    }

    /**
     * Credentials of a sign-in attempt.
     */
    class AuthenticationCredentials(
        val username: String,
        val encodedPasswordByteArray: ByteArray,
        val otpToken: String? = null,
        val firebaseToken: String? = null,
        val ssoDomainToken: String? = null,
        val playIntegrityToken: String? = null,
        val emailVerificationCode: String? = null
    ) {
        /**
         * Byte arrays compare by identity in Kotlin, so contentEquals is used to compare password
         * bytes by value. Username, password bytes, OTP, Firebase and Play Integrity tokens are
         * compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as AuthenticationCredentials
            if (username != other.username) return false
            if (!encodedPasswordByteArray.contentEquals(other.encodedPasswordByteArray)) return false
            if (otpToken != other.otpToken) return false
            if (firebaseToken != other.firebaseToken) return false
            if (playIntegrityToken != other.playIntegrityToken) return false
            return true
        }

        /**
         * Hashes the same fields that equals compares, so equal objects get equal hashes. For
         * example, username "a" (97), an empty array (1) and three null tokens give
         * ((((97*31+1)*31)*31)*31) = 89611328.
         */
        override fun hashCode(): Int {
            var result = username.hashCode()
            result = 31 * result + encodedPasswordByteArray.contentHashCode()
            result = 31 * result + (otpToken?.hashCode() ?: 0)
            result = 31 * result + (firebaseToken?.hashCode() ?: 0)
            result = 31 * result + (playIntegrityToken?.hashCode() ?: 0)
            return result
        }

        /**
         * contentToString prints the array elements rather than the array's identity string.
         */
        override fun toString(): String {
            return "AuthenticationCredentials(username=$username, " +
                "encodedPasswordByteArray=${encodedPasswordByteArray.contentToString()}, " +
                "otpToken=$otpToken, firebaseToken=$firebaseToken, ssoDomainToken=$ssoDomainToken, " +
                "playIntegrityToken=$playIntegrityToken, emailVerificationCode=$emailVerificationCode)"
        }
    }

    /**
     * Receives every outcome of both login paths; each path calls one of these for success or for
     * a specific failure kind.
     */
    interface LoginCallback {
        fun onLoginSuccess(authResponse: AuthResponseModel)
        fun onAuthyTokenError(errorModel: AuthyTokenErrorModel)
        fun onMinimalVersionError(errorModel: MinimalVersionErrorModel)
        fun onCredentialsRequired(credentials: AuthenticationCredentials)
        fun onGenericError()
        fun onNetworkError()
        fun onCancelled()
        fun onFailureMessage(message: String)
        fun onWarningMessage(message: String)
        fun onErrorMessage(message: String)
        fun onRetryMessage(message: String)
        fun onAccountError(errorCode: Int?)
        fun onBlocked(message: String)
        fun onInvalidServerData()
        fun onSrpInitFailed()
        fun onSecondFactorRequired()
    }

    companion object
}

/*
 * Runs one sign-in attempt and turns its outcomes into UI callbacks. startSignIn keeps the
 * authentication model and a private copy of the salt, then hands off to LoginInteractor, which
 * reports back through the LoginCallback overrides below. A credentials request is sent back to
 * the interactor on presenterScope, and a login success is checked, then its account data is
 * passed to KeyImporter.storeKey. Each failure callback wipes the kept auth state, may record a
 * relogin-sharing analytics event, and forwards to SignInCallback. onFinished clears the sharing
 * flag, resets the logout state and enables sharing once Split has initialized.
 */
package app.auth.detect

import app.di.ServiceLocator
import app.di.SplitInitializer
import app.login.grpc.GrpcLoginFlow
import app.devicesync.MobileDeviceProvider
import app.sync2.ApiKeyStorage
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import app.sync5.TeamSyncManager
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.synchronization.api.models.user.UserPlanModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import keyimport.KeyImporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sync.SyncActivator

/**
 * Only the last five constructor parameters are kept as fields; the rest are used only to build
 * the LoginInteractor and SyncActivator below.
 */
class SignInPresenter(
    signInGrpcRepository: GrpcLoginFlow,
    loginApiRepository: AuthRepository,
    srpSessionRepo: SrpClientSession,
    encryptionKeyCryptoSystemRepo: CryptoEncryptor,
    deviceInfoRepository: MobileDeviceProvider,
    appApiKeyRepository: ApiKeyStorage,
    localDataClearRepository: StartupReporter,
    syncServiceHelper: SyncServiceHelper,
    private val termiusStorage: TermiusStorage,
    private val clearSharedEntitiesOfExTeamMemberInteractor: TeamSyncManager,
    private val analytics: AnalyticsTracker,
    private val presenterScope: CoroutineScope,
    private val callback: SignInCallback
) : LoginInteractor.LoginCallback, KeyImporter.Callback {

    /**
     * Set by startSignIn and nulled by clearAuthState; processAuthResponse does nothing while it
     * is null.
     */
    private var authModel: AuthenticationModel? = null
    /**
     * Holds a copy of the salt passed to startSignIn. It starts empty, so a response processed
     * before any startSignIn fails the isEmpty check and ends in onGenericError.
     */
    private var keyBytes: ByteArray = ByteArray(0)

    /**
     * Passes this presenter as the callback, so every outcome of handleAuthentication and
     * submitLogin comes back through the overrides in this class.
     */
    private val signInFlow = LoginInteractor(
        signInGrpcRepository,
        loginApiRepository,
        srpSessionRepo,
        encryptionKeyCryptoSystemRepo,
        deviceInfoRepository,
        appApiKeyRepository,
        localDataClearRepository,
        this
    )

    /**
     * Writes the key through termiusStorage.keyValueStorage and reports back to this presenter as
     * its KeyImporter.Callback.
     */
    private val loginStateInteractor = KeyImporter(termiusStorage.keyValueStorage, this)
    private val syncHelper = SyncActivator(syncServiceHelper)
    private val surveyInteractor = ServiceLocator.instance.surveyInteractor


    /**
     * Zeroes the existing array in place rather than replacing it, so its length stays the same
     * after the wipe.
     */
    private fun clearAuthState() {
        authModel = null
        keyBytes.fill(0)
    }

    /**
     * Builds the email, user id and plan from the bulk account response, then either rejects the
     * response as a generic error or stores the key.
     */
    private suspend fun processAuthResponse(model: AuthResponseModel) {
        val auth = authModel ?: return

        val token = model.apiKey
        // A copy is taken because a callback may run clearAuthState and zero keyBytes while this
        // coroutine still needs the bytes.
        val encryptionKey = keyBytes.copyOf()
        val account = model.bulkAccountResponse.account

        // The account email wins. The when is exhaustive only over the three shown subtypes, and
        // falls back to the email the user signed in with.
        val email = account?.email ?: when (auth) {
            is EmailAuthentication -> auth.email
            is EnterpriseSingleSignOnAuthentication -> auth.email
            is FirebaseSingleSignOnAuthentication -> auth.email
        }

        val context = TermiusApplication.getTermiusAppContext()

        // Runs before validation, so it is called even for a response that is then rejected.
        clearSharedEntitiesOfExTeamMemberInteractor.onBulkAccountResponse(context, model.bulkAccountResponse)

        val userId = account?.userId
        val isProModeOn = account?.proMode ?: false

        // If any of the values needed by storeKey is missing, the attempt becomes onGenericError,
        // which clears state and asks for the password again.
        if (token == null || encryptionKey.isEmpty() || email.isBlank() || account == null || userId == null) {
            onGenericError()
            return
        }

        val userPlan = UserPlanModel(
            planType = account.planType,
            userId = userId
        )
        // Analytics and the SSO flags are recorded only after validation passes.
        analytics.trackSignIn(email, userPlan, analytics.getAuthenticationType(auth))
        termiusStorage.setHasSso(account.hasSSO)
        termiusStorage.setEnterpriseSsoSignIn(auth is EnterpriseSingleSignOnAuthentication)

        loginStateInteractor.storeKey(
            token, email, userId, encryptionKey, isProModeOn
        )
    }

    /**
     * Records a relogin-sharing failure, but only while the stored flag is still set. Every error
     * callback calls it.
     */
    private fun notifyShareScreenPending() {
        termiusStorage.insensitiveKeyValueRepository.also { storage ->
            if (storage.getBoolean("relogin_must_send_enable_sharing_screen_shown", false)) {
                analytics.trackReloginSharingFailed()
            }
        }
    }

    /**
     * Reads the same flag as the other two helpers. It only records the start event and leaves the
     * flag as it is.
     */
    private fun notifyShareScreenNotShown() {
        termiusStorage.insensitiveKeyValueRepository.also { storage ->
            if(storage.getBoolean("relogin_must_send_enable_sharing_screen_shown",false)) {
                analytics.trackReloginSharingStarted()
            }
        }
    }

    /**
     * This is the one helper that removes the flag, so a later attempt records no more
     * relogin-sharing events.
     */
    private fun clearShareScreenFlag() {
        termiusStorage.insensitiveKeyValueRepository.also { storage ->
            if (storage.getBoolean("relogin_must_send_enable_sharing_screen_shown", false)) {
                analytics.trackReloginSharingCompleted()
                with(storage.edit()) {
                    remove("relogin_must_send_enable_sharing_screen_shown")
                    apply()
                }
            }
        }
    }

    /**
     * Must be called before any callback fires, because processAuthResponse reads the fields set
     * here.
     */
    suspend fun startSignIn(authModel: AuthenticationModel, keyEncryptorSalt: ByteArray) {
        this.authModel = authModel
        // The original salt still goes to handleAuthentication. The clone is what clearAuthState
        // later zeroes.
        this.keyBytes  = keyEncryptorSalt.clone()
        notifyShareScreenNotShown()
        signInFlow.handleAuthentication(authModel, keyEncryptorSalt)
    }


    /**
     * Error callbacks share one pattern: wipe the auth state, record a sharing failure if flagged,
     * then forward to the matching SignInCallback method.
     */
    override fun onAuthyTokenError(error: AuthyTokenErrorModel) {
        clearAuthState()
        notifyShareScreenPending()
        callback.onAuthyTokenError(error)
    }

    /**
     * Unlike the other error handlers, this one forwards to the UI before clearing state.
     */
    override fun onError(message: String) {
        callback.onErrorMessage(message)
        clearAuthState()
        notifyShareScreenPending()
    }

    override fun onSecondFactorRequired() {
        clearAuthState()
        notifyShareScreenPending()
        callback.onSignInCanceled()
    }

    override fun onInvalidServerData() {
        clearAuthState()
        notifyShareScreenPending()
        callback.onDeviceBlocked()
    }

    override fun onCancelled() {
        clearAuthState()
        notifyShareScreenPending()
        callback.onSignInSuccess()
    }

    /**
     * Runs on presenterScope. The flag, logout and survey updates finish before clearAuthState,
     * and the sharing result is sent only from the initSplit block.
     */
    override fun onFinished(sharingEnabled: Boolean) {
        presenterScope.launch {
            clearShareScreenFlag()
            termiusStorage.setLoggedOutState(false).setLogoutReason(null)
            syncHelper.setDeviceActive(false)
            surveyInteractor.onUserSignedIn()

            clearAuthState()
            SplitInitializer.initSplit {
                callback.setSharingEnabled(sharingEnabled)
            }
        }
    }

    override fun onMinimalVersionError(error: MinimalVersionErrorModel) {
        clearAuthState()
        notifyShareScreenPending()
        callback.onMinimalVersionRequired(error)
    }

    override fun onGenericError() {
        clearAuthState()
        notifyShareScreenPending()
        callback.onPasswordRequired()
    }

    override fun onErrorMessage(details: String) {
        clearAuthState()
        notifyShareScreenPending()
        callback.onDetailedError(details)
    }

    override fun onAccountError(errorCode: Int?) {
        clearAuthState()
        notifyShareScreenPending()
        callback.onErrorCode(errorCode)
    }

    override fun onFailureMessage(details: String) {
        clearAuthState()
        notifyShareScreenPending()
        callback.onDetailsError(details)
    }

    override fun onWarningMessage(message: String) {
        clearAuthState()
        notifyShareScreenPending()
        callback.onWarningMessage(message)
    }

    override fun onBlocked(message: String) {
        clearAuthState()
        notifyShareScreenPending()
        callback.onBlockedMessage(message)
    }

    override fun onSrpInitFailed() {
        clearAuthState()
        notifyShareScreenPending()
        callback.onNoNetwork()
    }

    override fun onRetryMessage(message: String) {
        clearAuthState()
        notifyShareScreenPending()
        callback.onServerMessage(message)
    }

    override fun onNetworkError() {
        clearAuthState()
        notifyShareScreenPending()
        callback.onLoginComplete()
    }

    /**
     * Returns to the interactor for the credential step. A launched coroutine is used because
     * submitLogin is called from a non-suspending callback.
     */
    override fun onCredentialsRequired(credentials: LoginInteractor.AuthenticationCredentials) {
        presenterScope.launch {
            signInFlow.submitLogin(credentials)
        }
    }

    /**
     * Launched because processAuthResponse suspends. Its result comes back later through the
     * KeyImporter or error callbacks.
     */
    override fun onLoginSuccess(authResponseModel: AuthResponseModel) {
        presenterScope.launch {
            processAuthResponse(authResponseModel)
        }
    }

    /**
     * Implemented by the screen that owns the presenter. Each LoginCallback outcome forwards to
     * one of these methods, and the method names do not always match the outcome that triggers
     * them.
     */
    interface SignInCallback {
        fun setSharingEnabled(sharingEnabled: Boolean)
        fun onAuthyTokenError(error: AuthyTokenErrorModel)
        fun onErrorMessage(message: String)
        fun onSignInCanceled()
        fun onDeviceBlocked()
        fun onSignInSuccess()
        fun onMinimalVersionRequired(error: MinimalVersionErrorModel)
        fun onPasswordRequired()
        fun onDetailedError(message: String)
        fun onErrorCode(errorCode: Int?)
        fun onDetailsError(message: String)
        fun onWarningMessage(message: String)
        fun onBlockedMessage(message: String)
        fun onNoNetwork()
        fun onServerMessage(message: String)
        fun onLoginComplete()
    }
}

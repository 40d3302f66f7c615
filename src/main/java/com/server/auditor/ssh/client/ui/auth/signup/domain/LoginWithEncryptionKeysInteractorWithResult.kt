/*
 * Turns the callback-driven SignInPresenter into one suspending call. login builds the presenter
 * with the injected collaborators, the TermiusStorage instance and a ResultCallback bound to a new
 * CompletableDeferred. It then starts the sign-in and suspends until a callback completes the
 * deferred. Only the first completion counts, because a CompletableDeferred ignores later ones, so
 * each attempt yields one Result. The success callback also stores the sharing flag and, on a
 * first login, resets sync state and starts a profile and bulk sync before it answers.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import app.auth.detect.SignInPresenter
import app.devicesync.MobileDeviceProvider
import app.login.grpc.GrpcLoginFlow
import app.sync2.ApiKeyStorage
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import app.di.ServiceContainer
import app.sync5.TeamSyncManager
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-in with the account's encryption keys (SRP over gRPC, then the personal keys and the API
 * key stored), as the welcome steps run it: one attempt, answered with one [Result]. It runs the
 * sign-in's [SignInPresenter] and reads its outcome from the callback, each callback as the sign-in
 * password step's presenter reads it.
 */
class LoginWithEncryptionKeysInteractorWithResult(
    private val grpcLoginFlow: GrpcLoginFlow,
    private val authRepository: AuthRepository,
    private val srpClientSession: SrpClientSession,
    private val cryptoEncryptor: CryptoEncryptor,
    private val mobileDeviceRepository: MobileDeviceProvider,
    private val accountRepository: ApiKeyStorage,
    private val startupReporter: StartupReporter,
    private val syncServiceHelper: SyncServiceHelper,
    private val appStorage: AppStorage,
    private val teamSyncManager: TeamSyncManager,
    private val analyticsTracker: AnalyticsTracker,
    private val scope: CoroutineScope
) {

    /**
     * Each case is what one ResultCallback method completes the deferred with. The strings and
     * models the cases carry are passed through exactly as the presenter handed them to the
     * callback.
     */
    sealed interface Result {
        data class UserSuccessfullySignedIn(val isProModeActive: Boolean) : Result
        data class LoginMinimalVersionError(val error: MinimalVersionErrorModel) : Result
        data class AppIsOutDated(val message: String) : Result
        data class AuthIsBlocked(val seconds: Int?) : Result
        data class SignInInvalidCredentials(val message: String) : Result
        data object ClientNotAgreeServerPublicData : Result
        data object CannotInitializeClientSession : Result
        data class LoginError(val details: String) : Result
        data class KeyGenerationFail(val message: String) : Result
        data object LoginNetworkError : Result
        data class UserScheduledToDelete(val message: String) : Result
        data object LoginFailed : Result
        data class LoginOTPError(val error: AuthyTokenErrorModel) : Result
        data object SignInUnexpectedError : Result
        data object TeamSSORequired : Result
        /** The sign-in waits for its approval from the account's email. */
        data class LoginApprovalRequired(val details: String) : Result
    }

    /**
     * Delegates to login. Each call builds its own presenter and deferred, so two concurrent calls
     * run two independent sign-ins.
     */
    suspend fun execute(authenticationModel: AuthenticationModel, passwordInput: ByteArray): Result =
        login(authenticationModel, passwordInput)

    suspend fun login(authenticationModel: AuthenticationModel, passwordInput: ByteArray): Result {
        // The first callback to fire completes this deferred. Any later complete call returns
        // false and changes nothing.
        val result = CompletableDeferred<Result>()
        // The same storage reference goes to both the presenter and the callback, so the flags the
        // callback writes land in the instance the presenter uses.
        val termiusStorage = TermiusStorage.getInstance()
        val signIn = SignInPresenter(
            grpcLoginFlow,
            authRepository,
            srpClientSession,
            cryptoEncryptor,
            mobileDeviceRepository,
            accountRepository,
            startupReporter,
            syncServiceHelper,
            termiusStorage,
            teamSyncManager,
            analyticsTracker,
            scope,
            ResultCallback(result, termiusStorage)
        )
        // await suspends until some callback completes the result. Cancelling the caller ends only
        // this wait, since nothing in this method stops the presenter.
        signIn.startSignIn(authenticationModel, passwordInput)
        return result.await()
    }

    /**
     * Maps every SignInPresenter.SignInCallback method to one completion of the deferred. Its only
     * state is the deferred and the storage.
     */
    private class ResultCallback(
        private val result: CompletableDeferred<Result>,
        private val termiusStorage: TermiusStorage
    ) : SignInPresenter.SignInCallback {
        /**
         * This is the only callback that writes storage before answering. The sharing flag and the
         * first-login sync start are therefore in place when the caller sees
         * UserSuccessfullySignedIn.
         */
        override fun setSharingEnabled(sharingEnabled: Boolean) {
            termiusStorage.setSharingEnabled(sharingEnabled)
            // A first login syncs the profile and the vault from an empty token, as the sign-in presenters do.
            if (termiusStorage.isFirstLogin) {
                // Both values are written before startProfileAndBulkSync is called, so a sync that
                // reads them when it starts sees them cleared.
                termiusStorage.setTeamSyncNeeded(false)
                termiusStorage.syncToken = null
                ServiceContainer.getInstance().syncServiceHelper.startProfileAndBulkSync()
            }
            // isProMode is read right after the sync is started, not after it finishes, so it
            // reflects storage at this moment.
            result.complete(Result.UserSuccessfullySignedIn(termiusStorage.isProMode))
        }
        override fun onAuthyTokenError(error: AuthyTokenErrorModel) { result.complete(Result.LoginOTPError(error)) }
        override fun onErrorMessage(message: String) { result.complete(Result.KeyGenerationFail(message)) }
        override fun onSignInCanceled() { result.complete(Result.TeamSSORequired) }
        override fun onDeviceBlocked() { result.complete(Result.ClientNotAgreeServerPublicData) }
        override fun onSignInSuccess() { result.complete(Result.LoginNetworkError) }
        override fun onMinimalVersionRequired(error: MinimalVersionErrorModel) { result.complete(Result.LoginMinimalVersionError(error)) }
        override fun onPasswordRequired() { result.complete(Result.LoginFailed) }
        override fun onDetailedError(message: String) { result.complete(Result.LoginApprovalRequired(message)) }
        override fun onErrorCode(errorCode: Int?) { result.complete(Result.AuthIsBlocked(errorCode)) }
        override fun onDetailsError(message: String) { result.complete(Result.LoginError(message)) }
        override fun onWarningMessage(message: String) { result.complete(Result.SignInInvalidCredentials(message)) }
        override fun onBlockedMessage(message: String) { result.complete(Result.UserScheduledToDelete(message)) }
        override fun onNoNetwork() { result.complete(Result.CannotInitializeClientSession) }
        override fun onServerMessage(message: String) { result.complete(Result.AppIsOutDated(message)) }
        override fun onLoginComplete() { result.complete(Result.SignInUnexpectedError) }
    }
}

/*
 * Wraps the callback-based sign-up interactor in one suspending call. signUp builds the interactor
 * with a callback whose every method resumes the continuation with a Result, then starts the
 * sign-up. The isActive check stops a second callback, or one arriving after cancellation, from
 * resuming again, which would throw. Cancelling the caller closes the gRPC repository.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import app.auth.detect.SignUpPresenter as SignUpInteractor
import app.login.grpc.SignUpPresenter
import app.sync2.SrpClientSession
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The gRPC sign-up (SRP verifier for the password) as one call that answers with its result, for
 * the welcome sign-up's init-vault step: the sign-up interactor's callbacks mapped to [Result].
 */
class SignUpInteractorWithResult(
    private val signUpGrpcRepository: SignUpPresenter,
    private val srpClientSession: SrpClientSession,
    private val analytics: AnalyticsTracker
) {

    /**
     * SignUpError is reached from both onErrorMessage and onWarning, so callers cannot tell those
     * two callbacks apart.
     */
    sealed interface Result {
        data object SignUpSuccess : Result
        data class SignUpError(val message: String) : Result
        data object SignUpFailed : Result
        data object SignUpNetworkError : Result
        data class SignUpIntegrityCheckFailed(val message: String) : Result
        data class SignUpUserAlreadyExists(val message: String) : Result
        data class SignUpInvalidReCaptcha(val message: String) : Result
        data object SignUpThrottlingError : Result
        data class SignUpEmailVerificationFailed(val message: String) : Result
        data object SignUpUnexpectedError : Result
    }

    suspend fun signUp(authenticationModel: AuthenticationModel, password: ByteArray): Result =
        suspendCancellableCoroutine { continuation ->
            val answer = { result: Result -> if (continuation.isActive) continuation.resume(result) }
            val callback = object : SignUpInteractor.SignUpCallback {
                override fun onComplete() = answer(Result.SignUpNetworkError)
                override fun onSignUpSucceeded() = answer(Result.SignUpSuccess)
                override fun onErrorMessage(message: String) = answer(Result.SignUpError(message))
                override fun onInfoMessage(message: String) = answer(Result.SignUpEmailVerificationFailed(message))
                override fun onWarning(message: String) = answer(Result.SignUpError(message))
                override fun onFailure() = answer(Result.SignUpFailed)
                override fun onDismissed() = answer(Result.SignUpThrottlingError)
                override fun onGrpcError(message: String) = answer(Result.SignUpUserAlreadyExists(message))
                override fun onSessionExpired() = answer(Result.SignUpUnexpectedError)
            }
            SignUpInteractor(signUpGrpcRepository, srpClientSession, analytics, callback)
                .signUp(authenticationModel, password, true)
            // This handler is registered after the sign-up starts. If a callback has already
            // resumed the continuation, it never runs. Otherwise, cancellation closes the
            // repository that the interactor was given.
            continuation.invokeOnCancellation { signUpGrpcRepository.close() }
        }
}

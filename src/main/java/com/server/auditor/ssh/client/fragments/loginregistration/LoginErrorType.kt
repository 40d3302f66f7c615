package com.server.auditor.ssh.client.fragments.loginregistration

import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import java.io.Serializable

/** Why a sign-in that another screen (two-factor code, verification by email) ran failed. */
sealed class LoginErrorType : Serializable {
    data class AppIsOutDated(val message: String) : LoginErrorType()
    data class AuthIsBlocked(val seconds: Int?) : LoginErrorType()
    data object CannotInitializeClientSession : LoginErrorType()
    data object ClientNotAgreeServerPublicData : LoginErrorType()
    data class KeyGenerationFail(val message: String) : LoginErrorType()
    data class LoginError(val message: String) : LoginErrorType()
    data object LoginFailed : LoginErrorType()
    data class LoginMinimalVersionError(val error: MinimalVersionErrorModel) : LoginErrorType()
    data object NetworkError : LoginErrorType()
    data object TeamSSORequired : LoginErrorType()
    data class SignInInvalidCredentials(val message: String) : LoginErrorType()
    data object SignInUnexpectedError : LoginErrorType()
    data class UserScheduledToDelete(val message: String) : LoginErrorType()
}

/** A sign-in error handed back to the screen that started the sign-in (kept in its saved state). */
data class LoginErrorContainer(val typedError: LoginErrorType) : Serializable

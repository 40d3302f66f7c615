/*
 * States of a sign-up attempt: idle, in progress, success, or an error message, with
 * email-verification errors kept apart from other errors.
 */
package com.server.auditor.ssh.client.ui.auth.signup.data

import androidx.annotation.Keep

@Keep
sealed interface SignUpProgressStatus {

    @Keep
    data object Idle: SignUpProgressStatus

    @Keep
    data object Progress : SignUpProgressStatus

    @Keep
    data class EmailVerificationError(val error: String): SignUpProgressStatus

    @Keep
    data class Error(val error: String) : SignUpProgressStatus

    @Keep
    data object Success : SignUpProgressStatus

}

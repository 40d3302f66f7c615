package com.server.auditor.ssh.client.models.account

import android.os.Parcelable

/**
 * How the user authenticates to the account service: email and password, an enterprise single
 * sign-on domain token, or a Firebase-issued token of a Google or Apple sign-in. Handed on between
 * the sign-in and sign-up screens.
 */
sealed interface AuthenticationModel : Parcelable {
    val email: String
}

package com.server.auditor.ssh.client.models.account

import android.os.Parcelable

/**
 * A single sign-on through a provider whose token Firebase issued, handed on between screens.
 */
interface FirebaseSingleSignOnAuthentication : Parcelable {
    val email: String
    val firebaseToken: String
}

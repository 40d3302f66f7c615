/*
 * Holds a Google sign-in's email and Firebase token as a value that kotlinx.serialization can
 * serialize and that can pass through an Android Parcel.
 */
package com.server.auditor.ssh.client.models.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GoogleSingleSignOnAuthentication(
    override val email: String,
    override val firebaseToken: String
): FirebaseSingleSignOnAuthentication {
    override fun describeContents() = 0
    /**
     * Writes email first and then the token, and createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(firebaseToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleSingleSignOnAuthentication> = object : Parcelable.Creator<GoogleSingleSignOnAuthentication> {
            // Throws NullPointerException if either string read from the parcel is null.
            override fun createFromParcel(source: Parcel) = GoogleSingleSignOnAuthentication(
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<GoogleSingleSignOnAuthentication?> = arrayOfNulls(size)
        }
    }
}

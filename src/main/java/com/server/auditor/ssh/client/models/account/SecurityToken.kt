/*
 * Models a security token as a sealed class with two cases, a reCAPTCHA token and a Play Integrity
 * token, each holding one string. Each case parcels itself by writing only that string and
 * rebuilds itself through its own CREATOR. The parcel records nothing that tells the two cases
 * apart, so the reader must already know which case to create.
 */
package com.server.auditor.ssh.client.models.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class SecurityToken(open val token: String) : Parcelable {

    data class ReCaptchaToken(override val token: String): SecurityToken(token) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(token)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReCaptchaToken> = object : Parcelable.Creator<ReCaptchaToken> {
                // Throws NullPointerException if the string read from the parcel is null.
                override fun createFromParcel(source: Parcel) = ReCaptchaToken(
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<ReCaptchaToken?> = arrayOfNulls(size)
            }
        }
    }

    data class PlayIntegrityToken(override val token: String): SecurityToken(token) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(token)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlayIntegrityToken> = object : Parcelable.Creator<PlayIntegrityToken> {
                // Reads the single string that writeToParcel wrote and, like ReCaptchaToken,
                // throws if it is null.
                override fun createFromParcel(source: Parcel) = PlayIntegrityToken(
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<PlayIntegrityToken?> = arrayOfNulls(size)
            }
        }
    }
}

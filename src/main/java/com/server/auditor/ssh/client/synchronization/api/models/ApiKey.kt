/*
 * Carries a signed-in account's credentials in two forms: as JSON through kotlinx.serialization
 * under the server's field names, and as an Android Parcelable for passing between components.
 * writeToParcel and CREATOR have to stay in step, because a Parcel is read back strictly by
 * position: the same five fields in constructor order, four strings and then the key set.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import android.os.Parcel
import android.os.Parcelable
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The credentials of a signed-in account: its username, the API token, the salts its keys are
 * derived with and, when the server sent it, the encrypted personal key set.
 */
@Serializable
data class ApiKey(
    @SerialName("username") var username: String?,
    @SerialName("token") val token: String?,
    @SerialName("salt") var salt: String?,
    @SerialName("hmac_salt") var hmacSalt: String?,
    @SerialName("personal_keyset") val personalKeySet: EncryptedPersonalKeySet? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiKey> = object : Parcelable.Creator<ApiKey> {
            // The four strings are read by position into username, token, salt and hmacSalt, and
            // the key set comes last with its own class loader. Since all four are plain strings,
            // reordering them here or in writeToParcel still compiles but silently swaps the
            // values.
            override fun createFromParcel(source: Parcel): ApiKey = ApiKey(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readParcelable(EncryptedPersonalKeySet::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<ApiKey?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(token)
        dest.writeString(salt)
        dest.writeString(hmacSalt)
        // A null key set is written as a null marker and read back as null, so an ApiKey without
        // one survives the round trip.
        dest.writeParcelable(personalKeySet, flags)
    }
}

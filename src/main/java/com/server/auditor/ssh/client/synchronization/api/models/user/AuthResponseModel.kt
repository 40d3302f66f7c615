/*
 * Carries an optional ApiKey from the "credentials" key and a required BulkAccountResponse from
 * "bulk_account", and makes the pair Parcelable. writeToParcel writes a 0/1 presence flag, then
 * the ApiKey's fields when the flag is 1, and then the BulkAccountResponse's fields. The private
 * constructor reads them in the same order through each type's CREATOR.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcel
import android.os.Parcelable
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponseModel(
        @SerialName("credentials")
        val apiKey: ApiKey? = null,
        @SerialName("bulk_account")
        val bulkAccountResponse: BulkAccountResponse
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthResponseModel> = Creator()
    }

    class Creator : Parcelable.Creator<AuthResponseModel> {
        override fun createFromParcel(parcel: Parcel): AuthResponseModel {
            return AuthResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<AuthResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Without the leading flag, the reader could not tell whether ApiKey fields come next, and
     * would read BulkAccountResponse data from the wrong position.
     */
    private constructor(parcel: Parcel) : this(
        apiKey = if (parcel.readInt() == 0) null else ApiKey.CREATOR.createFromParcel(parcel),
        bulkAccountResponse = BulkAccountResponse.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (apiKey) {
            null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                apiKey.writeToParcel(dest, flags)
            }
        }
        bulkAccountResponse.writeToParcel(dest, flags)
    }
}

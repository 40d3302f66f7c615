/*
 * Wraps an optional bulk account, read from the bulk_account JSON key, and makes it Parcelable by
 * writing a presence flag and then the nested account's own parcel data.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DowngradeBulkAccountResponse(
    @SerialName("bulk_account")
    val bulkAccount: BulkAccountResponse? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DowngradeBulkAccountResponse> =
            object : Parcelable.Creator<DowngradeBulkAccountResponse> {
                override fun createFromParcel(source: Parcel): DowngradeBulkAccountResponse =
                    DowngradeBulkAccountResponse(source)

                override fun newArray(size: Int): Array<DowngradeBulkAccountResponse?> = arrayOfNulls(size)
            }
    }

    /**
     * A zero flag gives null without reading any further. Otherwise BulkAccountResponse.CREATOR
     * must consume exactly what its writeToParcel wrote.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else BulkAccountResponse.CREATOR.createFromParcel(source)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the nested data, in the same order the constructor
        // reads it.
        if (bulkAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bulkAccount.writeToParcel(dest, flags)
        }
    }
}

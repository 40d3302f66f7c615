/*
 * Pairs a title with an optional AccessObjectPeriodResponse, where a missing "period" key decodes
 * to null, and makes the pair Parcelable. writeToParcel writes an int flag, then the period's
 * fields if there is one, then the title; the private constructor reads them in that order, so the
 * flag decides whether the nested period is read.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessObjectResponse(
        @SerialName("period")
        val period: AccessObjectPeriodResponse? = null,
        @SerialName("title")
        val title: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessObjectResponse> = Creator()
    }

    class Creator : Parcelable.Creator<AccessObjectResponse> {
        override fun createFromParcel(parcel: Parcel): AccessObjectResponse {
            return AccessObjectResponse(parcel)
        }

        override fun newArray(size: Int): Array<AccessObjectResponse?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
            period = if (parcel.readInt() == 0) null else AccessObjectPeriodResponse.CREATOR.createFromParcel(parcel),
            title = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: with no period the parcel holds 0 and then the title; with a period it holds 1,
        // start, end and then the title.
        when (period) {
            null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                period.writeToParcel(dest, flags)
            }
        }
        dest.writeString(title)
    }

}

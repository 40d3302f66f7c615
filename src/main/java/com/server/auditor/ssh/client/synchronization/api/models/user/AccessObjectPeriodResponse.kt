/*
 * Holds a period as two strings that kotlinx.serialization maps to the keys "start" and "end", and
 * makes it Parcelable. writeToParcel writes start and then end, and the private constructor,
 * reached through Creator, reads them back in that same order.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessObjectPeriodResponse(
        @SerialName("start")
        val start: String,
        @SerialName("end")
        val end: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessObjectPeriodResponse> = Creator()
    }

    class Creator : Parcelable.Creator<AccessObjectPeriodResponse> {
        override fun createFromParcel(parcel: Parcel): AccessObjectPeriodResponse {
            return AccessObjectPeriodResponse(parcel)
        }

        override fun newArray(size: Int): Array<AccessObjectPeriodResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow the order used in writeToParcel; if a null string is read here, the !!
     * throws.
     */
    private constructor(parcel: Parcel) : this(
            start = parcel.readString()!!,
            end = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(start)
        dest.writeString(end)
    }

}

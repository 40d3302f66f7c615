/*
 * Holds a device record whose JSON keys come from the SerialName annotations, with the optional
 * fields defaulting to null, and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel stores no field names.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceModel(
    @SerialName("name")
    val name: String,
    @SerialName("sub_name")
    val subName: String? = null,
    @SerialName("token")
    val token: String,
    @SerialName("push_token")
    val pushToken: String? = null,
    @SerialName("mobile_type")
    val mobileType: String,
    @SerialName("os_version")
    val osVersion: String? = null,
    @SerialName("app_version")
    val appVersion: String? = null,
    @SerialName("is_active")
    val isActive: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceModel> = object : Parcelable.Creator<DeviceModel> {
            override fun createFromParcel(source: Parcel): DeviceModel = DeviceModel(source)
            override fun newArray(size: Int): Array<DeviceModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. name, token and mobileType
     * are asserted non-null, so a parcel with null in those slots throws. The last argument reads
     * a flag int and reads a second int for the value only when the flag is nonzero.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(subName)
        writeString(token)
        writeString(pushToken)
        writeString(mobileType)
        writeString(osVersion)
        writeString(appVersion)
        // The nullable Boolean is written as one or two ints: null writes 0 only, true writes 1
        // then 1, and false writes 1 then 0.
        if (isActive == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isActive) 1 else 0)
        }
    }
}

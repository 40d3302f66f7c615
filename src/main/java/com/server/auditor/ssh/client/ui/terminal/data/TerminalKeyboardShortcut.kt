/*
 * Holds one terminal keyboard shortcut and moves it between Android components as a Parcelable,
 * while kotlinx serialization handles it elsewhere. writeToParcel and CREATOR must stay in step,
 * because a parcel is read back in exactly the order it was written.
 */
package com.server.auditor.ssh.client.ui.terminal.data

import android.os.Parcel
import android.os.Parcelable
import com.server.auditor.ssh.client.ssh.terminal.KeySpan
import com.server.auditor.ssh.client.ssh.terminal.KeyType
import kotlinx.serialization.Serializable

@Serializable
data class TerminalKeyboardShortcut(
    val id: String,
    val displayText: String = "",
    val keyValue: String,
    val keyType: KeyType,
    val isCustom: Boolean = false,
    val span: KeySpan = KeySpan.SINGLE
) : Parcelable {

    /**
     * Fields are written in constructor order, with enums stored by name, so renaming a KeyType or
     * KeySpan constant breaks reading older parcels.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayText)
        parcel.writeString(keyValue)
        parcel.writeString(keyType.name)
        // The boolean travels as an int, and any non-zero value reads back as true.
        parcel.writeInt(if (isCustom) 1 else 0)
        parcel.writeString(span.name)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TerminalKeyboardShortcut> =
            object : Parcelable.Creator<TerminalKeyboardShortcut> {
                override fun createFromParcel(parcel: Parcel): TerminalKeyboardShortcut {
                    // Reads follow the write order, and a null string or an unknown enum name
                    // throws instead of falling back to a default.
                    return TerminalKeyboardShortcut(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        KeyType.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        KeySpan.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<TerminalKeyboardShortcut?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

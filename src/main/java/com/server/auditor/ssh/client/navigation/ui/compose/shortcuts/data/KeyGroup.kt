/*
 * Holds a group of terminal keyboard shortcuts under an identifier and lets it move between
 * screens in two ways: as a Parcelable written field by field, or as a JSON navigation argument
 * through typeMap. The parcel carries the id, a count, then each shortcut's own data, and CREATOR
 * must read them back in that exact order.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.UUID
import kotlin.reflect.typeOf

@Serializable
data class KeyGroup(
    val id: String = UUID.randomUUID().toString(),
    val keys: List<TerminalKeyboardShortcut> = listOf()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The count goes first so createFromParcel knows how many shortcut records follow, for
        // example 3 and then three records.
        parcel.writeInt(keys.size)
        for (key in keys) {
            key.writeToParcel(parcel, flags)
        }
    }

    companion object {
        // Navigation argument type that passes a KeyGroup as JSON
        val typeMap = typeOf<KeyGroup>() to object : NavType<KeyGroup>(false) {
            override fun get(bundle: Bundle, key: String): KeyGroup? {
                // A bundle without this key yields null rather than an exception.
                val string = bundle.getString(key) ?: return null
                return Json.decodeFromString<KeyGroup>(string)
            }

            override fun parseValue(value: String): KeyGroup {
                return Json.decodeFromString<KeyGroup>(value)
            }

            override fun put(bundle: Bundle, key: String, value: KeyGroup) {
                bundle.putString(key, Json.encodeToString(value))
            }

            override fun serializeAsValue(value: KeyGroup): String {
                // The JSON is escaped for use in a route string, so quotes and slashes do not
                // break the route.
                return Uri.encode(Json.encodeToString(value))
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<KeyGroup> = object : Parcelable.Creator<KeyGroup> {
            override fun createFromParcel(parcel: Parcel): KeyGroup {
                val id = parcel.readString()!!
                val size = parcel.readInt()
                val keys = ArrayList<TerminalKeyboardShortcut>(size)
                for (i in 0 until size) {
                    keys.add(TerminalKeyboardShortcut.CREATOR.createFromParcel(parcel))
                }
                return KeyGroup(id, keys)
            }

            override fun newArray(size: Int): Array<KeyGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}

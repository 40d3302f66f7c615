/*
 * Declares the destinations of the key-management navigation graph as a sealed set of Parcelable,
 * Serializable routes. EditGroupRoute is the only route that carries data, a KeyGroup, so it needs
 * a navigation type map.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import android.os.Parcelable
import androidx.annotation.Keep
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Keep stops the code shrinker from removing or renaming these types, which serialization looks up
 * by name.
 */
@Keep
@Serializable
sealed interface ManageKeysNavGraph : Parcelable {
    @Keep
    @Serializable
    @Parcelize
    data object CustomKey : ManageKeysNavGraph

    @Keep
    @Serializable
    @Parcelize
    data object ManageKeys : ManageKeysNavGraph

    @Parcelize
    @Serializable
    data class EditGroupRoute(val group: KeyGroup) : ManageKeysNavGraph {
        /**
         * KeyGroup.typeMap is passed as a single pair, so this map always holds exactly one entry.
         */
        companion object {
            // Navigation argument type for the KeyGroup parameter
            val typeMap = mapOf(
                KeyGroup.typeMap
            )
        }
    }

    @Serializable
    @Parcelize
    data object CreateGroupRoute : ManageKeysNavGraph
}

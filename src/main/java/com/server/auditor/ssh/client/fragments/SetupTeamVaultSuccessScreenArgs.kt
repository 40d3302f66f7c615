/*
 * Writes the success screen's invited count and shared sections to a Bundle and reads them back,
 * using the same keys the entities screen's success action writes.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType

/** The success screen's arguments: how many colleagues were invited and the sections shared. */
class SetupTeamVaultSuccessScreenArgs(
    val invitedColleaguesCount: Int,
    val sharedEntities: Array<SetupTeamVaultShareEntitiesSectionType<*>>,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("invitedColleaguesCount", invitedColleaguesCount)
        putParcelableArray("sharedEntities", sharedEntities)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SetupTeamVaultSuccessScreenArgs {
            // The class loader is set so the app's own parcelable sections in the array can be
            // unmarshalled.
            bundle.classLoader = SetupTeamVaultSuccessScreenArgs::class.java.classLoader
            // A missing array becomes empty and a missing count reads as 0.
            val parcelables: Array<Parcelable> = bundle.getParcelableArray("sharedEntities") ?: emptyArray()
            // A Parcelable array cannot be cast to the typed array as a whole, so a new array is
            // filled by casting each element; an element of another type throws
            // ClassCastException.
            return SetupTeamVaultSuccessScreenArgs(
                bundle.getInt("invitedColleaguesCount"),
                Array(parcelables.size) { parcelables[it] as SetupTeamVaultShareEntitiesSectionType<*> },
            )
        }
    }
}

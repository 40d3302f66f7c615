package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The entities screen's arguments: colleagues invited in the step before (their addresses, with
 * which the share makes the team), the credentials mode and the opener.
 */
class SetupTeamVaultEntitiesToShareScreenArgs(
    val invitedColleaguesCount: Int,
    @get:JvmName("getIsSharedCredentials") val isSharedCredentials: Boolean,
    val callerFeature: String?,
    val invitedColleaguesEmails: Array<String> = emptyArray(),
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("invitedColleaguesCount", invitedColleaguesCount)
        putBoolean("isSharedCredentials", isSharedCredentials)
        putString("callerFeature", callerFeature)
        putStringArray("invitedColleaguesEmails", invitedColleaguesEmails)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupTeamVaultEntitiesToShareScreenArgs =
            SetupTeamVaultEntitiesToShareScreenArgs(
                bundle.getInt("invitedColleaguesCount"),
                bundle.getBoolean("isSharedCredentials"),
                bundle.getString("callerFeature"),
                bundle.getStringArray("invitedColleaguesEmails") ?: emptyArray(),
            )
    }
}

package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.core.content.IntentCompat
import com.server.auditor.ssh.client.R
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Hosts a flow that opens over the current screen (full screen on a phone, a pop-up on a large
 * screen): the team vault setup, the team presence flow, the promotions and the logout flow. The
 * flow is named by the [NavigationDestination] in the intent; the team vault setup runs its screens
 * (SetupTeamVaultNavigation), the team presence flow its (TeamPresenceNavigation); a flow whose
 * screens are not built yet shows an empty screen.
 */
class NavigationPopUpWhenLargeActivity : TransparentStatusBarActivity() {

    sealed interface NavigationDestination : Parcelable {
        @Parcelize
        data class SetupTeamCalteTo(val startDestination: SetupTeamCalteToStartDestination) : NavigationDestination

        @Parcelize
        data class TeamPresenceFlow(val startDestination: TeamPresenceFlowStartDestination) : NavigationDestination

        @Parcelize
        data object MultikeyPromotionFlow : NavigationDestination

        @Parcelize
        data object BusinessVaultsPromoFlow : NavigationDestination

        @Parcelize
        data object AccountLogoutFlow : NavigationDestination

        /** The quick import (MileTraNavigation), from the hosts screen's add actions. */
        @Parcelize
        data object MileTraFlow : NavigationDestination
    }

    sealed interface SetupTeamCalteToStartDestination : Parcelable {
        /** The setup's first screen, with the entities to share and the analytics funnel's id. */
        @Parcelize
        data class Onboarding(
            val teamVaultItems: @RawValue List<Any?>,
            val analyticsFunnelId: String,
        ) : SetupTeamCalteToStartDestination
    }

    sealed interface TeamPresenceFlowStartDestination : Parcelable {
        @Parcelize
        data object Default : TeamPresenceFlowStartDestination

        @Parcelize
        data class InviteMembers(val isFromOnboarding: Boolean) : TeamPresenceFlowStartDestination
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val destination = IntentCompat.getParcelableExtra(intent, EXTRA_DESTINATION, NavigationDestination::class.java)
        val setupStart = (destination as? NavigationDestination.SetupTeamCalteTo)?.startDestination
        if (setupStart is SetupTeamCalteToStartDestination.Onboarding) {
            showSetupTeamVault(setupStart, savedInstanceState)
            return
        }
        if (destination is NavigationDestination.TeamPresenceFlow) {
            showTeamPresence(destination.startDestination, savedInstanceState)
            return
        }
        if (destination is NavigationDestination.MileTraFlow) {
            showMileTra(savedInstanceState)
            return
        }
        setContent {
            Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.primaryScreenBackgroundColor)))
        }
    }

    companion object {
        internal const val EXTRA_DESTINATION = "navigation_destination"

        private fun intent(context: Context, destination: NavigationDestination): Intent =
            Intent(context, NavigationPopUpWhenLargeActivity::class.java).putExtra(EXTRA_DESTINATION, destination)

        @JvmStatic
        fun start(context: Context, destination: NavigationDestination) {
            context.startActivity(intent(context, destination))
        }

        @JvmStatic
        fun open(context: Context, destination: NavigationDestination) = start(context, destination)

        @JvmStatic
        fun showScreenDependingOnLayout(activity: Activity, destination: NavigationDestination) = start(activity, destination)

        /** Starts the flow through [requireLauncher], whose callback gets the flow's result. */
        @JvmStatic
        fun startForResult(requireLauncher: ActivityResultLauncher<Intent>, activity: Activity, destination: NavigationDestination) {
            requireLauncher.launch(intent(activity, destination))
        }

        @JvmStatic
        fun open(launcher: ActivityResultLauncher<Intent>, context: Context, destination: NavigationDestination) {
            launcher.launch(intent(context, destination))
        }
    }
}

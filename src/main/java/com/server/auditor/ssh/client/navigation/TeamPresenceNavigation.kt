package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.TeamPresenceInviteColleaguesScreen
import com.server.auditor.ssh.client.fragments.TeamPresenceInvitesSentScreen
import com.server.auditor.ssh.client.fragments.TeamPresenceScreen

/**
 * Hosts the team presence flow in [NavigationPopUpWhenLargeActivity]: the team presence screen
 * (members and pending invitations), invite colleagues, then invites sent, which goes back to the
 * team presence screen. The settings' team row starts at the team presence screen, the session
 * logs' invite members promotion at invite colleagues.
 */
@Suppress("DEPRECATION")
internal fun NavigationPopUpWhenLargeActivity.showTeamPresence(
    start: NavigationPopUpWhenLargeActivity.TeamPresenceFlowStartDestination,
    savedInstanceState: Bundle?,
) {
    setContentView(FragmentContainerView(this).apply { id = R.id.team_presence_nav_host })
    val host = if (savedInstanceState == null) {
        NavHostFragment().also {
            supportFragmentManager.beginTransaction()
                .replace(R.id.team_presence_nav_host, it)
                .setPrimaryNavigationFragment(it)
                .commitNow()
        }
    } else {
        supportFragmentManager.findFragmentById(R.id.team_presence_nav_host) as NavHostFragment
    }
    val startDestination = if (start is NavigationPopUpWhenLargeActivity.TeamPresenceFlowStartDestination.InviteMembers) {
        R.id.teamPresenceInviteColleaguesScreen
    } else {
        R.id.teamPresenceScreen
    }
    val navController = host.navController
    navController.graph = navController.createGraph(R.id.team_presence_graph, startDestination) {
        fragment<TeamPresenceScreen>(R.id.teamPresenceScreen) {
            action(R.id.action_teamPresenceScreen_to_teamPresenceInviteColleaguesScreen) {
                destinationId = R.id.teamPresenceInviteColleaguesScreen
            }
        }
        fragment<TeamPresenceInviteColleaguesScreen>(R.id.teamPresenceInviteColleaguesScreen) {
            action(R.id.action_teamPresenceInviteColleaguesScreen_to_teamPresenceInvitesSentScreen) {
                destinationId = R.id.teamPresenceInvitesSentScreen
            }
        }
        fragment<TeamPresenceInvitesSentScreen>(R.id.teamPresenceInvitesSentScreen) {
            action(R.id.action_teamPresenceInvitesSentScreen_to_teamPresenceScreen) {
                destinationId = R.id.teamPresenceScreen
                // The invites are sent: the steps before go, and the list is loaded again.
                navOptions { popUpTo(R.id.team_presence_graph) { inclusive = true } }
            }
        }
    }
}

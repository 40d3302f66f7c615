/*
 * Builds the team vault setup flow in code and puts it on the activity. The activity's content
 * becomes a container holding a NavHostFragment. On a first start the host is created and
 * committed; after recreation it is found again. Each call then builds the same graph of six
 * screens with the moves between them and sets it with the start argument. The credentials mode
 * screen has two ways on, to invite colleagues or straight to the entities. The success and error
 * screens have no moves of their own in this graph.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.SetupTeamVaultCredentialsModeScreen
import com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen
import com.server.auditor.ssh.client.fragments.SetupTeamVaultInternalErrorScreen
import com.server.auditor.ssh.client.fragments.SetupTeamVaultInviteColleaguesScreen
import com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen
import com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen

/**
 * Hosts the team vault setup in [NavigationPopUpWhenLargeActivity]: onboarding, credentials mode,
 * (with shared credentials) invite colleagues, entities to share, then success (or the internal error screen, which goes back to the entities).
 * The onboarding gets the start destination with the entities to share.
 */
@Suppress("DEPRECATION")
internal fun NavigationPopUpWhenLargeActivity.showSetupTeamVault(
    start: NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding,
    savedInstanceState: Bundle?,
) {
    // The host fragment is placed in and found by this container's id, so both branches below
    // depend on it.
    setContentView(FragmentContainerView(this).apply { id = R.id.setup_team_vault_nav_host })
    // A saved state means the fragment manager has already restored the host, so a new one is made
    // only on a first start.
    val host = if (savedInstanceState == null) {
        NavHostFragment().also {
            // commitNow attaches the host at once, so its navController can be read on the next
            // lines.
            supportFragmentManager.beginTransaction()
                .replace(R.id.setup_team_vault_nav_host, it)
                .setPrimaryNavigationFragment(it)
                .commitNow()
        }
    } else {
        // This cast throws if no NavHostFragment was restored under that id.
        supportFragmentManager.findFragmentById(R.id.setup_team_vault_nav_host) as NavHostFragment
    }
    val navController = host.navController
    // The graph is rebuilt on every call, with onboarding as its start destination.
    val graph = navController.createGraph(R.id.setup_team_vault_graph, R.id.setupTeamVaultOnboardingScreen) {
        fragment<SetupTeamVaultOnboardingScreen>(R.id.setupTeamVaultOnboardingScreen) {
            action(R.id.action_setupTeamVaultOnboardingScreen_to_setupTeamVaultCredentialsModeScreen) {
                destinationId = R.id.setupTeamVaultCredentialsModeScreen
            }
        }
        fragment<SetupTeamVaultCredentialsModeScreen>(R.id.setupTeamVaultCredentialsModeScreen) {
            action(R.id.action_setupTeamVaultCredentialsModeScreen_to_setupTeamVaultEntitiesToShareScreen) {
                destinationId = R.id.setupTeamVaultEntitiesToShareScreen
            }
            action(R.id.action_setupTeamVaultCredentialsModeScreen_to_setupTeamVaultInviteColleaguesScreen) {
                destinationId = R.id.setupTeamVaultInviteColleaguesScreen
            }
        }
        fragment<SetupTeamVaultInviteColleaguesScreen>(R.id.setupTeamVaultInviteColleaguesScreen) {
            action(R.id.action_setupTeamVaultInviteColleaguesScreen_to_setupTeamVaultEntitiesToShareScreen) {
                destinationId = R.id.setupTeamVaultEntitiesToShareScreen
            }
        }
        fragment<SetupTeamVaultEntitiesToShareScreen>(R.id.setupTeamVaultEntitiesToShareScreen) {
            action(R.id.action_setupTeamVaultEntitiesToShareScreen_to_setupTeamVaultSuccessScreen) {
                destinationId = R.id.setupTeamVaultSuccessScreen
                // The team is made: the steps before it are left behind.
                navOptions { popUpTo(R.id.setup_team_vault_graph) { inclusive = true } }
            }
            // The entities screen can lead either to success or to the internal error screen.
            action(R.id.action_setupTeamVaultEntitiesToShareScreen_to_setupTeamVaultInternalErrorScreen) {
                destinationId = R.id.setupTeamVaultInternalErrorScreen
            }
        }
        fragment<SetupTeamVaultSuccessScreen>(R.id.setupTeamVaultSuccessScreen)
        fragment<SetupTeamVaultInternalErrorScreen>(R.id.setupTeamVaultInternalErrorScreen)
    }
    // The bundle becomes the start destination's arguments, so the onboarding screen reads the
    // start value under its own key.
    navController.setGraph(graph, Bundle().apply { putParcelable(SetupTeamVaultOnboardingScreen.START_DESTINATION_KEY, start) })
}

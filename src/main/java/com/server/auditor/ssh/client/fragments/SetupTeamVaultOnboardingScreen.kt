/*
 * Shows the team vault setup's first screen as Compose content inside a view binding. It reads the
 * start destination from the fragment arguments to build its view model. The accent button
 * navigates to the credentials mode step. The transparent button finishes the activity with
 * SETUP_CLOSED_RESULT.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.freetrial.TeamVaultOnboardingComposables
import app.ui.binding.SetupTeamVaultOnboardingBinding
import app.ui.components.AccentTermiusButton
import app.ui.components.ComposeButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination
import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel
import elvotia.SetupTeamVaultOnboardingViewModelFactory
import theme.AppTheme

/**
 * The team vault setup's first screen: it tells what a team vault is, starts the setup (the
 * credentials mode comes next) or closes it for later. Its arguments hold the setup's start
 * destination, with the entities to share.
 */
class SetupTeamVaultOnboardingScreen : Fragment() {

    private var binding: SetupTeamVaultOnboardingBinding? = null

    /**
     * The factory lambda runs on first access. The !! throws if the arguments hold no Onboarding
     * parcelable under START_DESTINATION_KEY.
     */
    private val viewModel: SetupTeamVaultOnboardingViewModel by viewModels {
        val start = BundleCompat.getParcelable(
            requireArguments(), START_DESTINATION_KEY, SetupTeamCalteToStartDestination.Onboarding::class.java
        )!!
        // The view model gets only the start destination's team vault items and analytics funnel
        // id.
        SetupTeamVaultOnboardingViewModelFactory(start.teamVaultItems, start.analyticsFunnelId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SetupTeamVaultOnboardingBinding.inflate(inflater, container, false)
        this.binding = binding
        // This bare access creates the view model, and so reads the arguments, as soon as the view
        // is created rather than on some later first use.
        viewModel
        // The composition is disposed when the view tree's lifecycle is destroyed, so the Compose
        // content does not outlive the view that onDestroyView lets go of.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppTheme { OnboardingContent() }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Composable
    private fun OnboardingContent() {
        // One dimension gives both the column's padding and the gap before the buttons; the title
        // and description are 8dp apart.
        val margin = dimensionResource(R.dimen.default_screen_edge_margin)
        Column(Modifier.fillMaxWidth().padding(margin)) {
            Text(stringResource(R.string.set_up_your_team_vault))
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.setup_team_vault_onboarding_description))
            Spacer(Modifier.height(margin))
            // The accent button starts the setup. The transparent button below closes it, and its
            // label comes from the composables object passed to it.
            AccentTermiusButton(Modifier.fillMaxWidth(), ::startSetup) {
                Text(stringResource(R.string.label_launch_team_vault_setup_button))
            }
            ComposeButton.transparentTermiusButton(
                ::closeSetup, Modifier.fillMaxWidth(), true, null, null, null, null, null, null,
                TeamVaultOnboardingComposables.INSTANCE.onboardingLambda, currentComposer, 0, 504
            )
        }
    }

    private fun startSetup() {
        findNavController().navigate(R.id.action_setupTeamVaultOnboardingScreen_to_setupTeamVaultCredentialsModeScreen)
    }

    /**
     * Gives the caller the same result as the credentials mode step's Do it later, so a close from
     * either step looks alike to whoever started the activity.
     */
    private fun closeSetup() {
        requireActivity().setResult(SETUP_CLOSED_RESULT)
        requireActivity().finish()
    }

    companion object {
        const val START_DESTINATION_KEY = "startDestination"

        /** The result the setup's screens finish the activity with when it is closed unfinished. */
        const val SETUP_CLOSED_RESULT = 1002
    }
}

/*
 * Lets the user pick personal or shared credentials as the first step of the team vault setup.
 * Clicks go to the presenter, which answers through the view methods overridden below. Those
 * methods check the chosen mode's button, update the step count, enable Next and, on finish, open
 * the next screen. The binding exists only between onCreateView and onDestroyView, so every view
 * method needs a live view.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.TeamVaultCredentialsModeBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.SetupTeamVaultCredentialsModeView
import com.server.auditor.ssh.client.presenters.SetupTeamVaultCredentialsModePresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The team vault setup's credentials mode step: personal or shared credentials for the team
 * vault's hosts; Next opens the invite colleagues step (shared) or the entities to share (personal).
 */
class SetupTeamVaultCredentialsModeScreen : MvpAppCompatFragment(), SetupTeamVaultCredentialsModeView {

    /**
     * Created by the moxy delegate; the click listeners set in showStart are the only inputs it
     * gets from this screen.
     */
    private val presenter by moxyPresenter { SetupTeamVaultCredentialsModePresenter() }

    private var binding: TeamVaultCredentialsModeBinding? = null

    /**
     * Throws IllegalStateException when called outside the view's lifetime, for example if a view
     * method runs after onDestroyView has cleared the binding.
     */
    private val requireBinding: TeamVaultCredentialsModeBinding
        get() = binding ?: throw IllegalStateException()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TeamVaultCredentialsModeBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Wires every button once the presenter starts the screen. Do it later does not pop back: it
     * finishes the whole activity with SETUP_CLOSED_RESULT, the same close the onboarding screen
     * uses.
     */
    override fun showStart() {
        with(requireBinding) {
            actionBar.title.text = getString(R.string.team_vault_setup)
            actionBar.backButton.setOnClickListener { findNavController().popBackStack() }
            personalCredentialsButton.setOnClickListener { presenter.onModeSelected(false) }
            sharedCredentialsButton.setOnClickListener { presenter.onModeSelected(true) }
            nextButton.setOnClickListener { presenter.onNextClicked() }
            doItLaterButton.setOnClickListener {
                requireActivity().setResult(SetupTeamVaultOnboardingScreen.SETUP_CLOSED_RESULT)
                requireActivity().finish()
            }
        }
        // -1 matches neither mode index, so both buttons start unchecked and the step info reads 1
        // of 2 until a mode is chosen.
        showModeIndex(-1)
    }

    override fun showModeIndex(modeIndex: Int) {
        with(requireBinding) {
            personalCredentialsButton.isChecked = modeIndex == SetupTeamVaultCredentialsModePresenter.PERSONAL_MODE_INDEX
            sharedCredentialsButton.isChecked = modeIndex == SetupTeamVaultCredentialsModePresenter.SHARED_MODE_INDEX
            // With shared credentials the entities to share are step 3 of 3, else 2 of 2.
            val steps = if (modeIndex == SetupTeamVaultCredentialsModePresenter.SHARED_MODE_INDEX) 3 else 2
            // Only the total changes: shared gives "1 of 3", personal or no choice gives "1 of 2".
            setupStepInfo.text = getString(R.string.setup_team_vault_step_info, 1, steps)
        }
    }

    override fun setNextEnabled(nextEnabled: Boolean) {
        requireBinding.nextButton.isEnabled = nextEnabled
    }

    /**
     * Only the two mode buttons are covered; Next is switched on and off separately through
     * setNextEnabled.
     */
    override fun setEditable(editable: Boolean) {
        requireBinding.personalCredentialsButton.isEnabled = editable
        requireBinding.sharedCredentialsButton.isEnabled = editable
    }

    /**
     * The == true check makes a null mode take the personal path below.
     */
    override fun showFinish() {
        // Shared credentials go through the invite colleagues step first (step 2 of 3).
        if (presenter.isSharedCredentials == true) {
            findNavController().navigate(R.id.action_setupTeamVaultCredentialsModeScreen_to_setupTeamVaultInviteColleaguesScreen)
            return
        }
        // The personal path has no invited colleagues (0), is not shared (false) and has no caller
        // feature; the email array keeps its empty default.
        val args = SetupTeamVaultEntitiesToShareScreenArgs(0, false, null)
        findNavController().navigate(
            R.id.action_setupTeamVaultCredentialsModeScreen_to_setupTeamVaultEntitiesToShareScreen, args.toBundle()
        )
    }

    /**
     * These view methods do nothing on this screen.
     */
    override fun showModeDetails(titleResId: Int, enabled: Boolean, selectedMode: String?) = Unit

    override fun showCredentialsMode(credentialsModeCallback: SetupTeamVaultCredentialsModePresenter.CredentialsModeCallback?) = Unit

    override fun showModes(pairs: List<*>?, multiModes: Boolean, selectedModeUuid: String?) = Unit

    override fun showItemCount(itemCount: Int) = Unit

    override fun showModeSelection(modeSelectionCallback: SetupTeamVaultCredentialsModePresenter.ModeSelectionCallback?) = Unit

    override fun setProgressVisible(visible: Boolean) = Unit
}

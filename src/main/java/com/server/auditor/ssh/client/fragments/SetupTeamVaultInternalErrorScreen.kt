package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.SetupTeamVaultInternalErrorScreenBinding
import com.server.auditor.ssh.client.R

/**
 * Shown when the team vault could not be made: Retry goes back to the entities to share and has
 * it send its request again (the retry result it observes); Back only goes back.
 */
class SetupTeamVaultInternalErrorScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SetupTeamVaultInternalErrorScreenBinding.inflate(inflater, container, false)
        binding.title.text = getString(R.string.setup_team_vault_internal_error_title)
        binding.retryButton.setOnClickListener {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(RETRY_RESULT_KEY, true)
            findNavController().popBackStack()
        }
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        return binding.rootView
    }

    companion object {
        const val RETRY_RESULT_KEY = "SETUP_TEAM_VAULT_INTERNAL_ERROR_SCREEN_RETRY_RESULT_KEY"
    }
}

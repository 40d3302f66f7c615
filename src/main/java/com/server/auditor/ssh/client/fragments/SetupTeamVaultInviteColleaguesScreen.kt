package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.SetupTeamVaultInviteColleagueBinding
import app.ui.binding.SetupTeamVaultInviteColleaguesScreenBinding
import app.validation.EmailMessageResolver
import com.server.auditor.ssh.client.R

/**
 * The team vault setup's invite colleagues step (step 2 of 3, with shared credentials): one email
 * field per colleague; "Send invites" hands the filled addresses to the entities to share, whose
 * share makes the team with them. Blank fields are left out, as the end of trial invite does; a
 * filled one that is no email address shows why and stops the step.
 */
class SetupTeamVaultInviteColleaguesScreen : Fragment() {

    private var binding: SetupTeamVaultInviteColleaguesScreenBinding? = null

    private val emailRows = mutableListOf<SetupTeamVaultInviteColleagueBinding>()

    private val emailMessageResolver = EmailMessageResolver()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SetupTeamVaultInviteColleaguesScreenBinding.inflate(inflater, container, false)
        this.binding = binding
        emailRows.clear()
        with(binding) {
            actionBar.title.text = getString(R.string.team_vault_setup)
            actionBar.backButton.setOnClickListener { findNavController().popBackStack() }
            setupStepInfo.text = getString(R.string.setup_team_vault_step_info, 2, 3)
            description.text = getString(R.string.end_of_trial_invite_colleagues_description)
            addAnotherEmailButton.text = getString(R.string.add_another_team_member_email_btn_label)
            addAnotherEmailButton.setOnClickListener { addEmailRow() }
            sendInvitesButton.setOnClickListener { sendInvites() }
        }
        addEmailRow()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        emailRows.clear()
    }

    private fun addEmailRow() {
        val row = SetupTeamVaultInviteColleagueBinding.inflate(layoutInflater, binding!!.teamMembersEmailFlow, true)
        row.teamMemberEmailInputLayout.hint = getString(R.string.email_label)
        emailRows += row
    }

    private fun sendInvites() {
        val filled = emailRows.filter { !it.teamMemberEmailInputField.text.isNullOrBlank() }
        var allValid = true
        filled.forEach { row ->
            val message = emailMessageResolver.getEmailErrorMessage(row.teamMemberEmailInputField.text.toString())
            row.teamMemberEmailInputLayout.error = message.ifEmpty { null }
            if (message.isNotEmpty()) allValid = false
        }
        if (!allValid) return
        val emails = filled.map { it.teamMemberEmailInputField.text.toString().trim() }
        val args = SetupTeamVaultEntitiesToShareScreenArgs(emails.size, true, null, emails.toTypedArray())
        findNavController().navigate(
            R.id.action_setupTeamVaultInviteColleaguesScreen_to_setupTeamVaultEntitiesToShareScreen, args.toBundle()
        )
    }
}

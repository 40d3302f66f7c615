/*
 * Collects one email per row and invites the filled, valid addresses as team members through a
 * TeamMemberInviter. It reads each round's outcome from the inviter's callbacks. The callbacks
 * store the inviter's entry list in inviterMembers. After the round, the screen moves addresses
 * into sent, shows refusals under their rows, and opens the invites sent screen only when no entry
 * was refused.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account.TeamMemberInviter
import app.di.ServiceLocator
import app.pendinginvites.ShareInviter
import app.ui.binding.SetupTeamVaultInviteColleagueBinding
import app.ui.binding.TeamPresenceInviteColleaguesBinding
import app.validation.EmailMessageResolver
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.launch
import members.InvitedMember

/**
 * The team presence flow's invite colleagues screen: one email field per colleague; "Send
 * invites" invites each filled address into the team as a member through the team member inviter,
 * then shows the invites sent screen. A refused address shows the inviter's message under its
 * field and keeps the screen, so it can be sent again.
 */
class TeamPresenceInviteColleaguesScreen : Fragment(), TeamMemberInviter.InviteCallback {

    private var binding: TeamPresenceInviteColleaguesBinding? = null

    private val emailRows = mutableListOf<SetupTeamVaultInviteColleagueBinding>()

    private val emailMessageResolver = EmailMessageResolver()

    /** The addresses invited already, which a retry after a refusal does not send again. */
    private val sent = mutableSetOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TeamPresenceInviteColleaguesBinding.inflate(inflater, container, false)
        this.binding = binding
        emailRows.clear()
        with(binding) {
            actionBar.title.text = getString(R.string.invite_team_members)
            actionBar.backButton.setOnClickListener {
                // popBackStack returns false when this screen is the only entry, and then the
                // activity is finished instead.
                if (!findNavController().popBackStack()) requireActivity().finish()
            }
            description.text = getString(R.string.end_of_trial_invite_colleagues_description)
            addAnotherEmailButton.text = getString(R.string.add_another_team_member_email_btn_label)
            addAnotherEmailButton.setOnClickListener { addEmailRow() }
            sendInvitesButton.text = getString(R.string.send_invites_btn_label)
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

    /**
     * The binding!! means rows can only be added while the view exists.
     */
    private fun addEmailRow() {
        val row = SetupTeamVaultInviteColleagueBinding.inflate(layoutInflater, binding!!.teamMembersEmailFlow, true)
        row.teamMemberEmailInputLayout.hint = getString(R.string.email_label)
        emailRows += row
    }

    private fun sendInvites() {
        // Blank rows are skipped. Any invalid filled row, or no filled row at all, stops the round
        // before the inviter is called.
        val filled = emailRows.filter { !it.teamMemberEmailInputField.text.isNullOrBlank() }
        var allValid = true
        filled.forEach { row ->
            val message = emailMessageResolver.getEmailErrorMessage(row.teamMemberEmailInputField.text.toString())
            row.teamMemberEmailInputLayout.error = message.ifEmpty { null }
            if (message.isNotEmpty()) allValid = false
        }
        if (!allValid || filled.isEmpty()) return
        // The button stays indeterminate until the coroutine below sets it back.
        binding?.sendInvitesButton?.setIndeterminateButtonState()
        val inviter = TeamMemberInviter(ShareInviter(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher), this)
        // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed mid-round.
        viewLifecycleOwner.lifecycleScope.launch {
            // Cleared first so that entries from an earlier round are not read as this round's.
            inviterMembers = emptyList()
            // Addresses already in sent are skipped. If every filled address was sent before, no
            // callback fires, nothing counts as refused and the screen navigates on.
            filled.map { it.teamMemberEmailInputField.text.toString().trim() }.filter { it !in sent }
                .forEach { inviter.inviteTeamMember(it, ROLE_MEMBER) }
            binding?.sendInvitesButton?.setDefaultButtonState()
            // Entries with status 2 join sent; those with status 1 count as refused. For example,
            // with a and b filled and b refused, a retry sends only b.
            sent += inviterMembers.filter { it.status == 2 }.map { it.email }
            val refused = inviterMembers.filter { it.status == 1 }
            filled.forEach { row ->
                val email = row.teamMemberEmailInputField.text.toString().trim()
                // Rows without a matching refused entry get null, which clears a message left from
                // an earlier round.
                row.teamMemberEmailInputLayout.error = refused.firstOrNull { it.email == email }?.message
            }
            if (refused.isEmpty()) {
                findNavController().navigate(R.id.action_teamPresenceInviteColleaguesScreen_to_teamPresenceInvitesSentScreen)
            }
        }
    }

    /** The entries of this round of invites, as the inviter last told them. */
    private var inviterMembers: List<InvitedMember> = emptyList()

    /**
     * Each of the three callbacks replaces the whole list, so after the loop inviterMembers holds
     * whatever list the inviter passed last.
     */
    override fun onInvitingTeamMember(invitedMembers: List<InvitedMember>) {
        inviterMembers = invitedMembers
    }

    override fun onFailedInviteTeamMember(invitedMembers: List<InvitedMember>) {
        inviterMembers = invitedMembers
    }

    override fun onSuccessInviteTeamMember(invitedMembers: List<InvitedMember>) {
        inviterMembers = invitedMembers
    }

    private companion object {
        const val ROLE_MEMBER = "member"
    }
}

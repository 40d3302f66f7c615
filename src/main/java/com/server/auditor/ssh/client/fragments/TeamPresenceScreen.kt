/*
 * Lists the team's members and its pending invitations in a RecyclerView. Both are fetched from
 * the cloud in a coroutine tied to the view. Each entry becomes an InvitationItem with avatar
 * initials and a color, and the list always ends with the invite row. The adapter's lambda
 * navigates to the invite colleagues screen.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.ServiceLocator
import app.pendinginvites.PendingInvitesFetcher
import app.pendinginvites.TeamMembersFetcher
import app.ui.binding.TeamPresenceBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.models.TeamMemberInvitationStatus
import com.server.auditor.ssh.client.models.TeamMemberListItem
import kotlinx.coroutines.launch
import teammembers.TeamMembersAdapter

/**
 * The team presence flow's first screen: the team's members and the invitations not accepted yet
 * (marked pending), as the cloud lists them, then the button that invites more colleagues.
 */
class TeamPresenceScreen : Fragment() {

    private var binding: TeamPresenceBinding? = null

    private val avatarColor = GetUserAvatarColorUseCase()
    private val avatarInitials = GetUserAvatarInitialsUseCase()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TeamPresenceBinding.inflate(inflater, container, false)
        this.binding = binding
        // The lambda given to the adapter is the only way this screen opens the invite colleagues
        // screen.
        val adapter = TeamMembersAdapter {
            findNavController().navigate(R.id.action_teamPresenceScreen_to_teamPresenceInviteColleaguesScreen)
        }
        with(binding) {
            actionBar.title.text = getString(R.string.invite_team_members)
            actionBar.backButton.setOnClickListener { requireActivity().finish() }
            teamMembersPresence.layoutManager = LinearLayoutManager(requireContext())
            teamMembersPresence.adapter = adapter
        }
        // Loading runs in the view's lifecycle scope, so it is cancelled with the view, and the
        // adapter is filled only once both fetches are done.
        viewLifecycleOwner.lifecycleScope.launch { adapter.updateItems(loadItems()) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Members come first, then pending invites, then the invite row. A fetch that does not return
     * Success adds nothing, so if both fail the list holds only the invite row.
     */
    private suspend fun loadItems(): List<TeamMemberListItem> {
        val factory = ServiceLocator.syncRestApiClientFactory
        val items = mutableListOf<TeamMemberListItem>()
        val members = TeamMembersFetcher(factory, ServiceLocator.ioDispatcher).fetchTeamMembers()
        if (members is TeamMembersFetcher.TeamMembersResult.Success) {
            // A member's user id, narrowed to Int, seeds the avatar color; a missing full name
            // becomes empty.
            members.inviteResponse.results.forEach { member ->
                items += item(member.userId.toInt(), member.fullName.orEmpty(), member.email, null)
            }
        }
        val invites = PendingInvitesFetcher(factory, ServiceLocator.ioDispatcher).fetchPendingInvites()
        if (invites is PendingInvitesFetcher.PendingInvitesResult.Success) {
            // Invites have no user id, so the email's hashCode seeds the avatar color, the name is
            // empty and the status is PENDING.
            invites.inviteResponse.results.forEach { invite ->
                items += item(invite.email.hashCode(), "", invite.email, TeamMemberInvitationStatus.PENDING)
            }
        }
        items += TeamMemberListItem.InviteItem
        return items
    }

    /**
     * Initials come from the name and email, and the color from the id and email, for members and
     * invites alike.
     */
    private fun item(id: Int, name: String, email: String, status: TeamMemberInvitationStatus?) =
        TeamMemberListItem.InvitationItem(
            name, email, null, avatarInitials.getInitials(name, email), avatarColor.getColor(id, email), false, status
        )
}

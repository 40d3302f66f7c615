/*
 * Shows the invites sent confirmation, whose Done button moves on to the team presence screen.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.freetrial.TeamPresenceInvitesSentNavigation
import app.ui.binding.TeamPresenceInvitesBinding
import com.server.auditor.ssh.client.R

/** The team presence flow's invites sent screen: Done goes on to the team presence screen. */
class TeamPresenceInvitesSentScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TeamPresenceInvitesBinding.inflate(inflater, container, false)
        binding.title.text = getString(R.string.team_presence_invites_sent_title)
        binding.doneButton.text = getString(R.string.done)
        // Done navigates forward through the generated directions instead of popping back, so the
        // invite screens stay on the back stack.
        binding.doneButton.setOnClickListener {
            findNavController().navigate(TeamPresenceInvitesSentNavigation.actionTeamPresenceInvitesSentScreenToTeamPresenceScreen())
        }
        return binding.root
    }
}

package com.server.auditor.ssh.client.ssh.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.TerminalFragmentBinding
import com.server.auditor.ssh.client.models.ActiveConnection
import com.valmenex.termius.libtermius.wrappers.SessionManager

/**
 * The terminal page of the terminal screen's pager: the screen's terminal view, which the activity
 * sets up for the session it shows (the selected tab's).
 */
class TerminalFragment : Fragment() {

    /** The session the page's terminal view shows, or -1 before one is shown. */
    val terminalSessionId: Int get() = binding.terminalView.terminalSessionId ?: -1

    /** The page's terminal view and scroller. */
    val binding: TerminalFragmentBinding get() = (requireActivity() as TerminalActivity).binding

    /** The session's connection (its host), or null once the session has ended. */
    val connection: ActiveConnection? get() = SessionManager.getInstance().getActiveConnection(terminalSessionId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root.also { (it.parent as? ViewGroup)?.removeView(it) }
}

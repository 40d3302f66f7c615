/*
 * Turns the app-wide "has connections" flag into a screen state holding an active flag and a
 * status.
 */
package com.server.auditor.ssh.client.ssh.terminal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import connectionstate.ConnectionsStateNotifier
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import sessionstate.SessionStatus

/**
 * The terminal screen's state: whether a terminal session is open.
 */
class TerminalViewModel : ViewModel() {

    /**
     * isActive and status always agree: true goes with Connected, false with Closed.
     */
    data class SessionState(val isActive: Boolean, val status: SessionStatus)

    /**
     * Collection starts eagerly when the view model is created, and the state stays closed until
     * the first emission.
     */
    val sessionState: StateFlow<SessionState> = ConnectionsStateNotifier.hasConnections
        .map { open -> SessionState(open, if (open) SessionStatus.Connected else SessionStatus.Closed) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SessionState(false, SessionStatus.Closed))
}

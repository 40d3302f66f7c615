/*
 * Wraps a HomeScreenViewModel as a (TypedSessionId) -> Unit callback that asks the view model to
 * clone the given session as a terminal connection.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal class CloneTerminalConnectionRef(

    private val receiver: HomeScreenViewModel,

    ) : (TypedSessionId) -> kotlin.Unit {
        /**
         * Calling the object as a function and calling dispatchClick reach the same handler.
         */
        override fun invoke(p1: TypedSessionId) = dispatchClick(p1)
        fun dispatchClick(p0: TypedSessionId): kotlin.Unit {
            return receiver.onCloneAsTerminalConnectionClick(p0)
        }
    }

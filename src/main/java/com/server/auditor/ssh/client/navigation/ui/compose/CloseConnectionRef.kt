/*
 * Wraps a HomeScreenViewModel as a (TypedSessionId) -> Unit callback that asks the view model to
 * close the connection for the given session.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal class CloseConnectionRef(

    private val receiver: HomeScreenViewModel,

    ) : (TypedSessionId) -> kotlin.Unit {
        /**
         * Calling the object as a function and calling dispatchClick reach the same handler.
         */
        override fun invoke(p1: TypedSessionId) = dispatchClick(p1)
        fun dispatchClick(p0: TypedSessionId): kotlin.Unit {
            return receiver.onCloseConnectionClick(p0)
        }
    }

/*
 * Wraps a HomeScreenViewModel as a (String) -> Unit callback that reports the chosen
 * new-connection variant.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel

internal class NewConnectionVariantRef(

    private val receiver: HomeScreenViewModel,

    ) : (String) -> kotlin.Unit {
        /**
         * Calling the object as a function and calling dispatchSelection reach the same handler.
         */
        override fun invoke(p1: String) = dispatchSelection(p1)
        fun dispatchSelection(p0: String): kotlin.Unit {
            return receiver.onNewConnectionVariantSelected(p0)
        }
    }

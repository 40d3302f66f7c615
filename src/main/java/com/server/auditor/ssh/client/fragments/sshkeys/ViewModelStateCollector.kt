/*
 * Turns view-model states into navigation on the screen that owns it: a Ready state closes that
 * screen.
 */
package com.server.auditor.ssh.client.fragments.sshkeys

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyGeneratorScreenViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ViewModelStateCollector(private val screen: GenerateBiometricKeyScreen) :
    FlowCollector<BiometricKeyGeneratorScreenViewModel.State> {

    override suspend fun emit(state: BiometricKeyGeneratorScreenViewModel.State) {
        when (state) {
            BiometricKeyGeneratorScreenViewModel.State.Ready -> {
                // This runs on the collecting coroutine once per Ready emission, so a repeated
                // Ready calls closeScreen again.
                screen.navigatorOf().closeScreen()
            }
        }
    }
}

/*
 * Suspends while collecting the screen's view-model composeActions flow, handing each emitted
 * state to a collector bound to this screen.
 */
package com.server.auditor.ssh.client.fragments.sshkeys

internal suspend fun collectComposeActions(screen: GenerateBiometricKeyScreen) {
    val flow = screen.viewModelOf().composeActions
    val collector = ViewModelStateCollector(screen)

    flow.collect(collector)
}

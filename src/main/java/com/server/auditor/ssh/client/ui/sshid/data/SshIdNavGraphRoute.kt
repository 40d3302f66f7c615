/*
 * Declares the destinations of the SSH ID graph as serializable type-safe routes. Each one is a
 * data object, so a route carries no arguments and is equal only to itself.
 */
package com.server.auditor.ssh.client.ui.sshid.data

import kotlinx.serialization.Serializable

/** The screens of the SSH ID graph (MelsaLiaSetupNavigationRoot registers one for each). */
@Serializable
sealed interface SshIdNavGraphRoute {

    @Serializable
    data object DetailsScreenRoute : SshIdNavGraphRoute

    @Serializable
    data object GreetingScreenRoute : SshIdNavGraphRoute

    @Serializable
    data object SetUsernameScreenRoute : SshIdNavGraphRoute

    @Serializable
    data object PasskeysGenerationScreenRoute : SshIdNavGraphRoute

    @Serializable
    data object PasskeysGenerationForSecondDeviceScreenRoute : SshIdNavGraphRoute

    @Serializable
    data object FinishSetupScreenRoute : SshIdNavGraphRoute

    @Serializable
    data object UseBiometricsRoute : SshIdNavGraphRoute

    @Serializable
    data object ReadyScreenRoute : SshIdNavGraphRoute
}

package com.server.auditor.ssh.client.navigation.ui.compose

import kotlinx.serialization.Serializable

/**
 * The pages of the help and feedback dialog: the start page, the feature request board opened at
 * an address, and the licenses of the libraries the app is built on.
 */
@Serializable
sealed interface HelpAndFeedbackNavGraph {
    @Serializable
    data object HelpAndFeedbackStartRoute : HelpAndFeedbackNavGraph

    @Serializable
    data class RequestFeatureRoute(val address: String) : HelpAndFeedbackNavGraph

    @Serializable
    data object LicenseRoute : HelpAndFeedbackNavGraph
}

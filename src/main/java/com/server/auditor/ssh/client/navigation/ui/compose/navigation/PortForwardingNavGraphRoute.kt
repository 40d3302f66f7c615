/*
 * Declares every port forwarding destination as one sealed, serializable hierarchy, so a
 * navigation graph can match on each case and pass it as a type-safe route. The two data objects
 * take no arguments. Each of the other eleven classes holds a single PortForwardingWizardData and
 * nothing else.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import kotlinx.serialization.Serializable

/**
 * The destinations of the PortForwarding graph: its start is the port forwarding rules list, opened from the vaults dashboard;
 * the wizard's steps carry the wizard data from one to the next.
 */
@Serializable
sealed interface PortForwardingNavGraphRoute {

    @Serializable
    data object PortForwardingRoute : PortForwardingNavGraphRoute

    /**
     * Carries no wizard data, unlike every class route below it.
     */
    @Serializable
    data object TypeSelectionScreenRoute : PortForwardingNavGraphRoute

    /**
     * The step names split by rule kind (Dynamic, Local, Remote). The host selector, label and
     * edit routes name no kind and take the same data.
     */
    @Serializable
    data class LocalPortForDynamicRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class IntermediateHostForDynamicRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class IntermediateHostSelectorRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class PortAndAddressForLocalRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class IntermediateHostForLocalRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class DestinationHostForLocalRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class RemoteHostForRemoteRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class PortAndAddressForRemoteRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class DestinationHostForRemoteRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class LabelForRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    /**
     * Shares the steps' one argument type, so the rule editor reads the same wizard data the steps
     * pass on.
     */
    @Serializable
    data class EditRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute
}

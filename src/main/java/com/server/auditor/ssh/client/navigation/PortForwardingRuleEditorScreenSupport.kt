/*
 * Gives the generated binding's views second names through read-only extension properties. Each
 * getter returns the same view field it points to, so nothing is cached or created, and being
 * internal, these names stay within the module.
 */
package com.server.auditor.ssh.client.navigation

import app.ui.binding.PortForwardingCreateRuleBinding

// The rule editor fragment's names for the views of its layout (port_forwarding_create_rule).

internal val PortForwardingCreateRuleBinding.hostEditText get() = intermediateHostEditText
internal val PortForwardingCreateRuleBinding.hostInputLayout get() = bindAddressLayout
/**
 * The port field is the local port layout whatever the rule type.
 */
internal val PortForwardingCreateRuleBinding.portInputLayout get() = localPortLayout
internal val PortForwardingCreateRuleBinding.destinationAddressInputLayout get() = destinationAddressLayout
internal val PortForwardingCreateRuleBinding.destinationPortInputLayout get() = destinationPortLayout
internal val PortForwardingCreateRuleBinding.localIllustration get() = localRuleAnimation
internal val PortForwardingCreateRuleBinding.remoteIllustration get() = remoteRuleAnimation
internal val PortForwardingCreateRuleBinding.dynamicIllustration get() = dynamicRuleAnimation

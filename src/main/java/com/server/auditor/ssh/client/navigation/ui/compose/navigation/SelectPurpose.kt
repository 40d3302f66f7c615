package com.server.auditor.ssh.client.navigation.ui.compose.navigation

/**
 * What a picked item (identity, SSH key, colour scheme, charset) is for: the SSH or Telnet settings
 * of a host, its proxy, or an identity. Saved with the pick in the navigation back stack.
 */
enum class SelectPurpose {
    SSH,
    TELNET,
    PROXY,
    IDENTITY
}

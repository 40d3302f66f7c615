/*
 * Carries the title text for the groups-and-hosts header as an immutable value.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.annotation.Keep

@Keep
data class GroupsAndHostsHeader(
    val title: String,
)

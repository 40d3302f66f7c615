/*
 * Looks up a host's title by its local id and returns null when no host matches.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.di.ServiceContainer

internal suspend fun findHostTitle(hostLocalId: Long): String? {
    val adapter = ServiceContainer.getInstance()
        .hostsDBAdapter
    return adapter
        .getItemByLocalId(hostLocalId)
        ?.title
}

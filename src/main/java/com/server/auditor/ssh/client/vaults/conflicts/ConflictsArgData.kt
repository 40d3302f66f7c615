package com.server.auditor.ssh.client.vaults.conflicts

/**
 * One entity of a move that conflicts with what stays behind, as the conflicts screen lists it:
 * its model class, title, subtitle and icon.
 */
data class ConflictsArgData(
    val entityType: Class<*>,
    val title: String?,
    val subtitle: String?,
    val iconRes: Int?
)

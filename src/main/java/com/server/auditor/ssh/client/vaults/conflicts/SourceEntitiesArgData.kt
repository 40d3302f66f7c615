package com.server.auditor.ssh.client.vaults.conflicts

/** An entity chosen to be moved, by its model class and local id. */
data class SourceEntitiesArgData(
    val entityType: Class<*>,
    val localId: Long
)

package com.server.auditor.ssh.client.interactors

import app.conflicts.ConflictsArgMapper
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData

/** Which conflicts screen a move's conflicts go to: port forwarding rules have their own. */
class ConflictsChecker {
    fun hasPortForwardingConflicts(conflicts: Array<ConflictsArgData>): Boolean =
        conflicts.any { it.entityType in ConflictsArgMapper.getRuleModelClasses() }
}

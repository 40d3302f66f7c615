package com.server.auditor.ssh.client.synchronization.api.models.identity

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of a identity.
 */
abstract class IdentityBulk : CommonBulkShareable() {
    abstract var sshKeyId: Any?
}

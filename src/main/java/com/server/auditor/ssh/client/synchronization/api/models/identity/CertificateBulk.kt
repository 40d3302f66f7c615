package com.server.auditor.ssh.client.synchronization.api.models.identity

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of this kind; a certificate also names the SSH key it
 * belongs to.
 */
abstract class CertificateBulk : CommonBulkShareable() {
    abstract var sshKeyId: Any?
}

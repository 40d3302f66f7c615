package com.server.auditor.ssh.client.synchronization.api.models.ssh.key

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of a SSH key.
 */
abstract class SshKeyBulk : CommonBulkShareable()

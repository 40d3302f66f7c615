package com.server.auditor.ssh.client.synchronization.api.models.ssh.config

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of a SSH config.
 */
abstract class SshConfigBulk : CommonBulkShareable()

package com.server.auditor.ssh.client.synchronization.api.models.host

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of a host.
 */
abstract class HostBulk : CommonBulkShareable()

package com.server.auditor.ssh.client.synchronization.api.models.group

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of a group.
 */
abstract class GroupBulk : CommonBulkShareable()

package com.server.auditor.ssh.client.synchronization.api.models.tag

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of this kind.
 */
abstract class TagBulk : CommonBulkShareable()

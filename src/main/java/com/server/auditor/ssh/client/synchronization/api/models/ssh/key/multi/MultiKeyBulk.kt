package com.server.auditor.ssh.client.synchronization.api.models.ssh.key.multi

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of this kind.
 */
abstract class MultiKeyBulk : CommonBulkShareable()

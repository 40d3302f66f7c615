package com.server.auditor.ssh.client.synchronization.api.models.pfrule

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of a port forwarding rule.
 */
abstract class RuleBulk : CommonBulkShareable()

package com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of this kind.
 */
abstract class PackageBulk : CommonBulkShareable()

package com.server.auditor.ssh.client.synchronization.api.models.proxy

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of a proxy.
 */
abstract class ProxyBulk : CommonBulkShareable() {
    abstract var identityId: Any?
}

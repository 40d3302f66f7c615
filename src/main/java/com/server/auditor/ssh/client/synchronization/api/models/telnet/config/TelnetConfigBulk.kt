package com.server.auditor.ssh.client.synchronization.api.models.telnet.config

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/**
 * Base of the versioned bulk wire models of a Telnet config.
 */
abstract class TelnetConfigBulk : CommonBulkShareable()

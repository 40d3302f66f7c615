/*
 * Queued port-forwarding attempt, whose callback starts the connection when the item reaches the
 * head.
 */
package com.valmenex.termius.libtermius.wrappers

import kotlin.jvm.functions.Function0

data class PortForwardingRuleQueueItem(
    val id: Long,
    val hostId: Long?,
    val callback: Function0<Unit>
)

/*
 * Orders session items so that items without a port-forwarding session id come first, because
 * compareValues sorts false before true.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.models.SessionItem
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

class PortForwardingComparator : Comparator<SessionItem> {
    override fun compare(a: SessionItem, b: SessionItem): Int {
        return compareValues(
            a.typedSessionId is TypedSessionId.PortForwarding,
            b.typedSessionId is TypedSessionId.PortForwarding
        )
    }
}

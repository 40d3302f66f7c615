/*
 * Orders session items ascending by the session id inside each item's typed session id.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.models.SessionItem

class SessionIdComparator : Comparator<SessionItem> {
    override fun compare(a: SessionItem, b: SessionItem): Int {
        return compareValues(a.typedSessionId.sessionId, b.typedSessionId.sessionId)
    }
}

/*
 * Orders items descending by a selected key by swapping arguments; null keys sort last.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

class DescendingKeyComparatorAlt<K>(private val selector: (K) -> Comparable<*>?) : Comparator<K> {
    override fun compare(o1: K, o2: K) = compareValues(selector(o2), selector(o1))
}

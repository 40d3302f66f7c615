/*
 * Orders items ascending by a selected key; null keys sort first.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

class AscendingKeyComparatorAlt<K>(private val selector: (K) -> Comparable<*>?) : Comparator<K> {
    override fun compare(o1: K, o2: K) = compareValues(selector(o1), selector(o2))
}

package com.server.auditor.ssh.client.synchronization.api.models.group

/**
 * Orders a list of groups in place so that each parent comes before the groups nested in it; a
 * group whose parent is not in the list keeps its place among the roots.
 */
class ReorderGroupUtil<T : GroupFullData> {

    fun reorderGroupList(groups: MutableList<T>) {
        val byId = groups.associateBy { it.id }
        val ordered = LinkedHashSet<T>()
        fun add(group: T, seen: MutableSet<Long>) {
            if (group in ordered || !seen.add(group.id)) return
            group.parentGroupId?.let { parent -> byId[parent.id.toLong()]?.let { add(it, seen) } }
            ordered.add(group)
        }
        groups.forEach { add(it, mutableSetOf()) }
        groups.clear()
        groups.addAll(ordered)
    }
}

/*
 * Shows one attached host in a key's host list and forwards each tap to the listener by adapter
 * position.
 */
package com.server.auditor.ssh.client.fragments.viewholder

import app.ui.binding.SshKeyAttachedHostItemBinding
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener

/** A host row of a key's attached hosts: the host's alias (or address) over its address. */
class HostViewHolder(
    private val binding: SshKeyAttachedHostItemBinding,
    private val listener: HostsAndGroupsListener,
    private val highlightColor: Int? = null
) : BaseItemViewHolder(binding.root) {

    private var highlightTerms: Array<String> = emptyArray()

    init {
        // The position is read at tap time, so it follows moves in the list. The listener gets
        // null as its second argument.
        binding.container.setOnClickListener { listener.onItemClick(bindingAdapterPosition, null) }
    }

    fun setHighlightTerms(terms: Array<String>) {
        highlightTerms = terms
    }

    override fun bind(item: Any, isSelected: Boolean, useExchangeDuration: Boolean) {
        // The item must be a HostItem, or the cast throws ClassCastException.
        val host = (item as HostItem).host
        binding.headerText.text = host.headerText
        // A host with no address shows an empty footer.
        binding.footerText.text = host.host.orEmpty()
    }
}

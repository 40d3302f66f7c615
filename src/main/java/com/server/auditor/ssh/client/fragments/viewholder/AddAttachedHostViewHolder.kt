package com.server.auditor.ssh.client.fragments.viewholder

import app.ui.binding.AddAttachedHostItemBinding

/** The row that attaches the key to another host: a tap runs [onSelectHostClicked]. */
class AddAttachedHostViewHolder(
    binding: AddAttachedHostItemBinding,
    private val onSelectHostClicked: () -> Unit
) : BaseItemViewHolder(binding.root) {

    init {
        binding.container.setOnClickListener { onSelectHostClicked() }
    }

    override fun bind(item: Any, isSelected: Boolean, useExchangeDuration: Boolean) = Unit
}

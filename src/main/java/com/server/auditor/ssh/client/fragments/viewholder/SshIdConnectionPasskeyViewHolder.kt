package com.server.auditor.ssh.client.fragments.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.google.android.material.color.MaterialColors
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener

/**
 * A row of the SSH ID's passkey list (a passkey or the retry header): a tap goes to the listener,
 * and its [ItemBackgroundState] rounds the top corners of the first row of its group and the
 * bottom corners of the last.
 */
abstract class SshIdConnectionPasskeyViewHolder(
    view: View,
    private val interactListener: HostsAndGroupsListener
) : BaseItemViewHolder(view) {

    enum class ItemBackgroundState { UNIQUE, FIRST, MIDDLE, LAST }

    init {
        view.setOnClickListener { interactListener.onItemClick(bindingAdapterPosition, null) }
    }

    abstract fun onBind(item: Any, isSelected: Boolean)

    override fun bind(item: Any, isSelected: Boolean, useExchangeDuration: Boolean) = onBind(item, isSelected)

    fun setBackgroundState(state: ItemBackgroundState) {
        val radius = itemView.resources.displayMetrics.density * CORNER_RADIUS_DP
        val top = if (state == ItemBackgroundState.UNIQUE || state == ItemBackgroundState.FIRST) radius else 0f
        val bottom = if (state == ItemBackgroundState.UNIQUE || state == ItemBackgroundState.LAST) radius else 0f
        itemView.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
            setColor(MaterialColors.getColor(itemView, com.google.android.material.R.attr.colorSurface))
        }
    }

    private companion object {
        const val CORNER_RADIUS_DP = 12f
    }
}

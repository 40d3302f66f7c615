package com.server.auditor.ssh.client.fragments.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that binds one item; [isSelected] marks it chosen in selection mode and
 * [useExchangeDuration] lets the row animate the change.
 */
abstract class BaseItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: Any, isSelected: Boolean = false, useExchangeDuration: Boolean = false)
}

/*
 * Shows a fixed list of charset names in a RecyclerView, one inflated binding per row, and reports
 * the name of a tapped row to the listener.
 */
package com.server.auditor.ssh.client.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CharsetListItemBinding
import listeners.OnCharsetChooseListener

/** The charset picker's rows: one charset name a row; a tap picks it. */
class CharsetAdapter(
    private val charsets: List<String>,
    private val listener: OnCharsetChooseListener,
) : RecyclerView.Adapter<CharsetAdapter.ViewHolder>() {

    class ViewHolder(val binding: CharsetListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CharsetListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val charset = charsets[position]
        holder.binding.charsetName.text = charset
        /**
         * The click listener is set again on each bind, so a recycled row reports the charset it
         * now shows, not the one it held before.
         */
        holder.binding.root.setOnClickListener { listener.onCharsetChoose(charset) }
    }

    override fun getItemCount(): Int = charsets.size
}

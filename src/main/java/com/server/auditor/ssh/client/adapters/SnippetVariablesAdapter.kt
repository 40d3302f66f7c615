/*
 * Keeps its own list of variable names, which setVariables replaces whole; each name is bound to a
 * row from the snippet variable layout, and a tap hands that row's name to the callback.
 */
package com.server.auditor.ssh.client.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R

/** The variables of the snippet being edited; a tapped one is handed to [onVariableClick]. */
class SnippetVariablesAdapter(
    private val onVariableClick: (String) -> Unit
) : RecyclerView.Adapter<SnippetVariablesAdapter.VariableViewHolder>() {

    private val variables = mutableListOf<String>()

    /** Each name is listed once, in the order it first appears. */
    fun setVariables(names: List<String>) {
        // Clearing first keeps names from an earlier call out of the new list.
        variables.clear()
        // For ["a", "b", "a"] the list becomes a, then b.
        variables.addAll(names.distinct())
        // The list may change size, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariableViewHolder =
        VariableViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.snippet_variable_recycler_holder, parent, false)
        )

    override fun onBindViewHolder(holder: VariableViewHolder, position: Int) {
        val name = variables[position]
        holder.name.text = name
        holder.itemView.setOnClickListener { onVariableClick(name) }
    }

    override fun getItemCount(): Int = variables.size

    class VariableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes creating a holder fail if the layout lacks that id.
         */
        val name: TextView = view.findViewById<TextView>(R.id.snippet_variable)!!
    }
}

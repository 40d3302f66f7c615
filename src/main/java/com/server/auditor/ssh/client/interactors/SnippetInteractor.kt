package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.models.SnippetItem

/** The snippets list's duplicate action: the copy is handed to the list, which stores it. */
class SnippetInteractor(
    @Suppress("unused") private val snippetDBAdapter: SnippetDBAdapter,
    private val callback: Callback,
) {

    interface Callback {
        fun onSnippetCopied(item: SnippetItem)

        fun onDuplicate()
    }

    fun duplicate(snippet: SnippetItem) {
        callback.onSnippetCopied(snippet)
    }
}

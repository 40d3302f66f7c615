package com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The terminal snippets dialog's routes: the snippets list and a snippet's variable setup. */
@Serializable
sealed interface RensaZaNavGraph : Parcelable {

    @Parcelize
    @Serializable
    data object Snippets : RensaZaNavGraph

    @Parcelize
    @Serializable
    data class SnippetVariableSetup(val snippetId: Long) : RensaZaNavGraph
}

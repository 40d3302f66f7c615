package com.server.auditor.ssh.client.interactors

import app.sync.SnippetRepository
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands the team's generated public keys on: to the clipboard, one a line, or into the exporting
 * snippet (its script followed by the keys), which is created or, when one of its name exists,
 * updated.
 */
class BaseCopyTask(
    private val snippetRepository: SnippetRepository,
    private val analytics: AnalyticsTracker,
    private val callback: Callback
) {

    interface Callback {
        fun onCopyToBuffer(bufferToCopy: CharSequence)
        fun onSnippetCreated()
        fun onSnippetUpdated()
    }

    private fun keysText(keys: TeamPublicKeysByDevices): String =
        keys.publicKey.mapNotNull { it.publicKey }.joinToString("\n")

    fun copyKeys(keys: TeamPublicKeysByDevices) {
        callback.onCopyToBuffer(keysText(keys))
    }

    suspend fun copyToSnippet(description: String, tag: String, keys: TeamPublicKeysByDevices) {
        val script = "$description\n${keysText(keys)}\nEOF"
        val existing = withContext(Dispatchers.IO) { snippetRepository.getSnippetByLabel(tag) }
        withContext(Dispatchers.IO) {
            if (existing != null) {
                existing.expression = script
                snippetRepository.putSnippet(existing)
            } else {
                snippetRepository.postSnippet(SnippetDBModel(tag, script))
            }
        }
        if (existing != null) callback.onSnippetUpdated() else callback.onSnippetCreated()
    }
}

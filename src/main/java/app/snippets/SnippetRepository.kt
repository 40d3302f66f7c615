/*
 * Reads a snippet's close-after-run default by local id on ioDispatcher, and answers true when the
 * adapter finds no snippet with that id.
 */
package app.snippets

import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SnippetRepository(
    private val snippetDBAdapter: SnippetDBAdapter,
    private val ioDispatcher: CoroutineDispatcher
) {

    companion object {}

    suspend fun getCloseAfterRunDefault(localId: Long): Boolean =
        withContext(ioDispatcher) {
            snippetDBAdapter.getItemByLocalId(localId)?.closeAfterRunDefault ?: true
        }
}

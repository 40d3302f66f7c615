/*
 * Defines a contract for resolving a transfer session: implementers supply the lookup and transfer
 * hooks, and the default resolve drives them by looking up the session's connectionUuid and
 * choosing one follow-up call.
 */
package app.hosts.model

interface FileTransferResolver {

    suspend fun lookupItem(localUri: String): SessionLogAnalyticsDbModel?

    suspend fun resolve(session: SessionLogAnalyticsDbModel) {
        resolveTransfer(this, session)
    }

    suspend fun findItem(key: String): Any?

    suspend fun transferChunk(key: String, size: Long)

    suspend fun finishTransfer(session: SessionLogAnalyticsDbModel)

    private suspend fun resolveTransfer(resolver: FileTransferResolver, session: SessionLogAnalyticsDbModel) {
        val item = resolver.lookupItem(session.connectionUuid)

        // A missing item ends the session via finishTransfer; otherwise transferChunk is called
        // with the same connectionUuid and the session's size.
        if (item == null) {
            resolver.finishTransfer(session)
        } else {
            resolver.transferChunk(session.connectionUuid, session.size)
        }
    }
}

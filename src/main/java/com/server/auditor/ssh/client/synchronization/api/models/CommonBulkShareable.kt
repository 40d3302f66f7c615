package com.server.auditor.ssh.client.synchronization.api.models

/**
 * Base of the bulk sync wire models: each carries its local and remote ids, the time of its last
 * change and the id of the key its content is encrypted with.
 */
abstract class CommonBulkShareable {
    abstract val localId: Long?
    abstract val remoteId: Long
    abstract val updatedAt: String?
    abstract var encryptedWith: Long?

    companion object {
        /**
         * The updated_at of a model that has none yet, in the server's date format.
         */
        @JvmField
        val defaultUpdatedAt: String = "1970-01-01T00:00:00"
    }
}

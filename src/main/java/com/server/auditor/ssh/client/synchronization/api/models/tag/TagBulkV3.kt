/*
 * Binds a tag's label, ids, update time and encrypted_with value to JSON keys for bulk sync, as a
 * TagBulk subtype.
 */
package com.server.auditor.ssh.client.synchronization.api.models.tag

import annotations.Cryptable as ConflictEntry
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: remoteId to 0L, updatedAt to
 * CommonBulkShareable.defaultUpdatedAt, and the rest to null.
 */
@Serializable
data class TagBulkV3(
    @ConflictEntry
    @JvmField
    @SerialName("label")
    var label: String? = null,

    @SerialName("local_id")
    override val localId: Long? = null,

    @SerialName("id")
    override val remoteId: Long = 0L,

    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,

    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null
) : TagBulk()

/*
 * Describes a snippet package record for bulk sync as a kotlinx-serializable data class whose
 * snake_case JSON keys map onto properties it overrides from PackageBulk.
 */
package com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage

import annotations.Cryptable as ConflictEntry
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from decoded JSON take the defaults below, so an absent id becomes 0 and an absent
 * updated_at becomes CommonBulkShareable.defaultUpdatedAt.
 */
@Serializable
data class PackageBulkV3(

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
    override var encryptedWith: Long? = null,

    ) : PackageBulk()

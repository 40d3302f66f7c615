/*
 * Serializable bulk record for a multi-key entry: kotlinx.serialization maps each property to a
 * snake_case JSON key, and only name and username carry the ConflictEntry annotation.
 */
package com.server.auditor.ssh.client.synchronization.api.models.ssh.key.multi

import annotations.Cryptable as ConflictEntry
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted ids decode as 0, encryptedWith as null, and updatedAt as
 * CommonBulkShareable.defaultUpdatedAt.
 */
@Serializable
data class MultiKeyBulkV3(
    @ConflictEntry
    @SerialName("name") @JvmField var name: String? = null,
    @ConflictEntry
    @SerialName("username") @JvmField var username: String? = null,
    @SerialName("local_id") override val localId: Long = 0L,
    @SerialName("id") override val remoteId: Long = 0L,
    @SerialName("updated_at") override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) :  MultiKeyBulk()

/*
 * Models one known-host record for kotlinx.serialization JSON, with the hostname and public key as
 * separate nullable strings marked with FieldMarker, plus fields that override KnownHostBulk.
 */
package com.server.auditor.ssh.client.synchronization.api.models.knownhost

import annotations.Cryptable as FieldMarker
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property hostname maps to the plural JSON key hostnames, and a missing local_id decodes as 0
 * rather than null.
 */
@Serializable
data class KnownHostBulkV3(
    @FieldMarker
    @JvmField
    @SerialName("hostnames")
    var hostname: String? = null,

    @FieldMarker
    @JvmField
    @SerialName("key")
    var publicKey: String? = null,

    @SerialName("local_id")
    override val localId: Long? = 0L,

    @SerialName("id")
    override val remoteId: Long = 0L,

    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,

    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null
) : KnownHostBulk()

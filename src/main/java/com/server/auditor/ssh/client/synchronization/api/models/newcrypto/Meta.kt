/*
 * Paging metadata read and written through kotlinx.serialization.
 */
package com.server.auditor.ssh.client.synchronization.api.models.newcrypto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only next and previous default to null, so decoding needs totalCount, limit and offset to be
 * present.
 */
@Serializable
data class Meta(
    var next: String? = null,
    var previous: String? = null,
    @SerialName("total_count")
    var totalCount: Int,
    var limit: Int,
    var offset: Int
)

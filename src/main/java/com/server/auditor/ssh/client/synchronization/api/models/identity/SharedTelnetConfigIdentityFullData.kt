/*
 * Serializable link record that pairs a telnet config with an identity by resource id, carrying
 * sync metadata that callers reach through the Shareable and CryptoErrorInterface overrides.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity

import com.server.auditor.ssh.client.synchronization.api.Shareable
import com.server.auditor.ssh.client.synchronization.api.models.CryptoErrorInterface
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Deserialization requires updated_at, telnet_config and identity; a missing id becomes 0,
 * is_shared becomes true, and local_id and encrypted_with become null.
 */
@Serializable
data class SharedTelnetConfigIdentityFullData(
    @SerialName("id") private val id: Int = 0,
    @SerialName("updated_at") var updatedAt: String,
    @SerialName("telnet_config") var telnetConfigId: WithRecourseId,
    @SerialName("identity") var identityId: WithRecourseId,
    @SerialName("local_id") var localId: Long? = null,
    @SerialName("is_shared") var isShared: Boolean = true,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) : CryptoErrorInterface, Shareable {

    override fun getId(): Int = id

    override fun getShared(): Boolean = isShared

    /**
     * Mutates this instance in place, so it reports unshared and carries no encryptedWith value
     * afterwards.
     */
    override fun resetSharingBeforeSync() {
        isShared = false
        encryptedWith = null
    }
}

/*
 * Decodes a shared link between an SSH config and an identity. updated_at, ssh_config and identity
 * have no default, so a response lacking any of them fails to decode, while is_shared defaults to
 * true. The sync code reaches the id, the flag and the key id through Shareable and
 * CryptoErrorInterface.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity

import com.server.auditor.ssh.client.synchronization.api.Shareable
import com.server.auditor.ssh.client.synchronization.api.models.CryptoErrorInterface
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SSH twin of [SharedTelnetConfigIdentityFullData]: links a shared SSH config to an identity
 * by server id; shared by default.
 */
@Serializable
data class SharedSshConfigIdentityFullData(
    @SerialName("id") private val id: Int = 0,
    @SerialName("updated_at") var updatedAt: String,
    @SerialName("ssh_config") var sshConfigId: WithRecourseId,
    @SerialName("identity") var identityId: WithRecourseId,
    @SerialName("local_id") var localId: Long? = null,
    @SerialName("is_shared") var isShared: Boolean = true,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) : CryptoErrorInterface, Shareable {

    /**
     * Returns the id decoded from the JSON, or 0 when the key was absent. The property is private,
     * so this is the only way to read it.
     */
    override fun getId(): Int = id

    override fun getShared(): Boolean = isShared

    /**
     * Clears both marks of sharing together, so afterwards getShared returns false and
     * encryptedWith names no key.
     */
    override fun resetSharingBeforeSync() {
        isShared = false
        encryptedWith = null
    }
}

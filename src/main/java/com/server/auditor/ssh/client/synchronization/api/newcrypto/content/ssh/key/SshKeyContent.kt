/*
 * Serializable SSH key payload of passphrase, private and public key text, label and version, with
 * private_key and public_key as the wire names for the key fields. Every field has a default, so
 * any field missing from the input still decodes.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.ssh.key

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SshKeyContent(

    val passphrase: String = "",
    @SerialName("private_key")
    val privateKey: String = "",
    @SerialName("public_key")
    val publicKey: String = "",
    val label: String = "",
    val version: Int = 1
) {
    /**
     * The companion's serializer() call resolves the plugin-generated serializer for this class.
     */
    companion object {
        // Cached instance of the generated serializer
        val serializer: KSerializer<SshKeyContent> = serializer()
    }
}

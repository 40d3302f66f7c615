/*
 * Handles agent callbacks for one connection. When agent setup succeeds, the connection's SSH key
 * is loaded into the agent storage. A usable private key is added with the newest matching
 * certificate in place of its public key, and PuTTY keys are converted first. Otherwise, a public
 * key with a biometric alias is added without a private part. Prompts are accepted and sign
 * requests are passed to the SSH options.
 */
package com.valmenex.termius.libtermius.wrappers

import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SignRequest
import com.valmenex.termius.libtermius.SshAgentPromptRequest
import com.valmenex.termius.libtermius.SshAgentStorage
import com.valmenex.termius.libtermius.wrappers.options.AgentOptions
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.models.connections.Connection

class TransportCreator(
    isEnabled: Boolean,
    private val sshAgentStorage: SshAgentStorage,
    private val connection: Connection,
    private val helper: TerminalSessionHelper,
    private val sshOptions: SshOptions
) : AgentOptions(isEnabled, sshAgentStorage) {

    override fun onComplete(success: Boolean) {
        // A failed setup adds nothing to the agent.
        if (!success) {
            return
        }

        // With no key on the connection, there is nothing to add.
        val sshKey = connection.safeSshProperties.sshKey ?: return
        val keyIsNullOrEmpty = sshKey.privateKey.isNullOrEmpty()

        // The private key is used only if it is present and either not encrypted or opened by the
        // stored passphrase.
        if (!keyIsNullOrEmpty && (!Keygen.checkPrivateKeyEncrypted(sshKey.privateKey)
                || Keygen.checkPrivateKeyEncryptedWithPassword(sshKey.privateKey, sshKey.passphrase))
        ) {
            // Use the most recently updated certificate issued for this key, if any
            var certificateDBModel: SshCertificateDBModel? = null
            // Keeps the certificate with the greatest update time; on a tie, the first one seen
            // stays.
            for (item in helper.certificateDBAdapter.getCertificatesBySshKeyId(sshKey.idInDatabase)) {
                if (certificateDBModel == null ||
                    certificateDBModel.updatedAtTime < item.updatedAtTime
                ) {
                    certificateDBModel = item
                }
            }

            val certificate = certificateDBModel?.material

            // PuTTY keys are converted using the passphrase, and the converted private key is then
            // added with no passphrase.
            if (Keygen.checkPrivateKeyIsPuttyKey(sshKey.privateKey)) {
                val nativeSshKeyFromPuttyKey = Keygen.generateSshKeyFromPuttyKey(
                    sshKey.privateKey,
                    sshKey.passphrase,
                    false
                )
                val pubKey = if (certificate.isNullOrEmpty()) nativeSshKeyFromPuttyKey.publicKey else certificate
                sshAgentStorage.addKey(
                    publicKeyBlob = pubKey,
                    privateKeyBlob = nativeSshKeyFromPuttyKey.privateKey,
                    passphrase = null
                )
            } else {
                val pubKey = if (certificate.isNullOrEmpty()) sshKey.publicKey else certificate
                sshAgentStorage.addKey(
                    publicKeyBlob = pubKey,
                    privateKeyBlob = sshKey.privateKey,
                    passphrase = sshKey.passphrase
                )
            }
        } else if (!sshKey.publicKey.isNullOrEmpty() && sshKey.biometricAlias != null) {
            // Reached when the private key is missing or can't be opened. Only the public blob is
            // added, and only for a key with a biometric alias.
            sshAgentStorage.addKey(
                publicKeyBlob = sshKey.publicKey,
                privateKeyBlob = null,
                passphrase = null
            )
        }
    }

    override fun onPrompt(request: SshAgentPromptRequest) {
        request.accept()
    }

    override fun onSignRequest(signRequest: SignRequest?) {
        sshOptions.onSignRequest(signRequest)
    }
}

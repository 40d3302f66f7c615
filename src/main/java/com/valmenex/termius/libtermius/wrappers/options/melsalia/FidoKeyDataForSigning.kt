/*
 * Holds the strings needed to sign with a FIDO key, built from a stored SSH key record by the
 * companion factory.
 */
package com.valmenex.termius.libtermius.wrappers.options.melsalia

import androidx.annotation.Keep
import com.server.auditor.ssh.client.database.models.SshKeyDBModel

@Keep
data class FidoKeyDataForSigning(
    val metadata: String,
    val label: String,
    val keyType: String,
) {
    companion object {

        /**
         * The record's private key field becomes metadata here.
         */
        fun fromSshKeyDBModel(sshKeyDBModel: SshKeyDBModel): FidoKeyDataForSigning =
            FidoKeyDataForSigning(
                metadata = sshKeyDBModel.privateKey,
                label = sshKeyDBModel.label,
                keyType = sshKeyDBModel.keyType,
            )

    }

}

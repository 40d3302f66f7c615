/*
 * Carries the key exporter's two ids through a Bundle as longs under "sshKeyId" and "hostId".
 * fromBundle reads the same keys, and a missing key reads as 0.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.database.models.SshKeyDBModel

/** The key exporter's arguments: the stored key's id and the host's id. */
data class ExportSshKeyScreenArgs(val sshKeyId: Long, val hostId: Long) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putLong("sshKeyId", sshKeyId)
        putLong("hostId", hostId)
    }

    class Builder(private val sshKey: SshKeyDBModel, private val hostId: Long) {
        /**
         * Takes the key model but keeps only its database id.
         */
        fun build() = ExportSshKeyScreenArgs(sshKey.idInDatabase, hostId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExportSshKeyScreenArgs =
            ExportSshKeyScreenArgs(bundle.getLong("sshKeyId"), bundle.getLong("hostId"))
    }
}

/*
 * Bundles the passkey auth data of a set of SSH options into one value, built by the companion
 * factory.
 */
package com.valmenex.termius.libtermius.wrappers.options.melsalia

import androidx.annotation.Keep
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.sshid.SshIdAuthData

@Keep
data class MelsaLiaDeviceBoundPasskeysDataToRetry(
    val passkeysData: List<SshIdAuthData>
) {

    companion object {

        /**
         * Takes the list as the options expose it, without filtering.
         */
        fun fromSshOptions(sshOptions: SshOptions): MelsaLiaDeviceBoundPasskeysDataToRetry {
            return MelsaLiaDeviceBoundPasskeysDataToRetry(
                passkeysData = sshOptions.allPasskeysData
            )
        }

    }

}

/*
 * Bundles the hardware passkey key data of a set of SSH options into one value, built by the
 * companion factory.
 */
package com.valmenex.termius.libtermius.wrappers.options.melsalia

import androidx.annotation.Keep
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.sshid.HardwareSshIdKeyData

@Keep
data class MelsaLiaFidoPasskeysDataToRetry(
    val fidoPasskeysData: List<HardwareSshIdKeyData>
) {

    companion object {

        /**
         * Reads the hardware list from the options, not the general passkey list.
         */
        fun fromSshOptions(sshOptions: SshOptions): MelsaLiaFidoPasskeysDataToRetry {
            return MelsaLiaFidoPasskeysDataToRetry(
                fidoPasskeysData = sshOptions.allHardwarePasskeysData
            )
        }

    }

}

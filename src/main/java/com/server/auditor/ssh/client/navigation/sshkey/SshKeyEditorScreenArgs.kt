/*
 * Carries the key editor's arguments through a Bundle. The EditKeyData goes in as a Parcelable
 * under "sshKeyData" and the funnel id as a string under "funnelId", and fromBundle reads the same
 * keys back.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

/** The key editor's arguments: the key to edit and the analytics funnel that opened it. */
data class SshKeyEditorScreenArgs(val sshKeyData: EditKeyData, val funnelId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("sshKeyData", sshKeyData)
        putString("funnelId", funnelId)
    }

    class Builder(private val sshKeyData: EditKeyData, private val funnelId: String) {
        fun build() = SshKeyEditorScreenArgs(sshKeyData, funnelId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SshKeyEditorScreenArgs {
            // Sets a class loader that knows EditKeyData, so the Parcelable and the model inside
            // it can be rebuilt.
            bundle.classLoader = SshKeyEditorScreenArgs::class.java.classLoader
            // Missing key data throws, while a missing funnel id becomes an empty string.
            val data = BundleCompat.getParcelable(bundle, "sshKeyData", EditKeyData::class.java)
                ?: throw IllegalArgumentException("Argument \"sshKeyData\" is missing")
            return SshKeyEditorScreenArgs(data, bundle.getString("funnelId") ?: "")
        }
    }
}

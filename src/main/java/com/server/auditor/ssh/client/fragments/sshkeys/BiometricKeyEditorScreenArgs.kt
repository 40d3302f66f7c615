/*
 * Passes the biometric key editor's arguments through a Bundle: toBundle writes the key data as a
 * Parcelable and the funnel id as a string, and fromBundle reads both back under the same keys.
 */
package com.server.auditor.ssh.client.fragments.sshkeys

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData

/** The biometric key editor's arguments: the key to edit and the analytics funnel that opened it. */
data class BiometricKeyEditorScreenArgs(val sshKeyData: EditKeyData, val funnelId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("sshKeyData", sshKeyData)
        putString("funnelId", funnelId)
    }

    class Builder(private val sshKeyData: EditKeyData, private val funnelId: String) {
        fun build() = BiometricKeyEditorScreenArgs(sshKeyData, funnelId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BiometricKeyEditorScreenArgs {
            // Needed so the EditKeyData Parcelable can be rebuilt.
            bundle.classLoader = BiometricKeyEditorScreenArgs::class.java.classLoader
            // The key data is required and its absence throws IllegalArgumentException, while a
            // missing funnel id becomes an empty string.
            val data = BundleCompat.getParcelable(bundle, "sshKeyData", EditKeyData::class.java)
                ?: throw IllegalArgumentException("Argument \"sshKeyData\" is missing")
            return BiometricKeyEditorScreenArgs(data, bundle.getString("funnelId") ?: "")
        }
    }
}

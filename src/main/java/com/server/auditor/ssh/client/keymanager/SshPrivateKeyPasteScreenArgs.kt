/*
 * Carries the paste screen's starting text under the key "privateKey". toBundle and fromBundle
 * must use the same key, and a missing value reads back as an empty string.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import androidx.navigation.NavArgs

/** The paste screen's argument: the text it opens with. */
data class SshPrivateKeyPasteScreenArgs(val privateKey: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("privateKey", privateKey) }

    class Builder(private val privateKey: String) {
        fun build() = SshPrivateKeyPasteScreenArgs(privateKey)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SshPrivateKeyPasteScreenArgs = SshPrivateKeyPasteScreenArgs(bundle.getString("privateKey") ?: "")
    }
}

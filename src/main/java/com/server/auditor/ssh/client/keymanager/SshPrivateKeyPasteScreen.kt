package com.server.auditor.ssh.client.keymanager

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The private key paste screen; its result is the pasted key and the public key read from it. */
class SshPrivateKeyPasteScreen {
    @Parcelize
    data class PastePrivateKeyResultData(val privateKey: String, val publicKey: String) : Parcelable
}

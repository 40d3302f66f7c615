package com.server.auditor.ssh.client.ui.sshid.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A host's SSH ID sign-in settings, as the SSH ID parameters editor edits them. */
@Parcelize
@Serializable
data class SshIdHostParameters(
    val username: String,
    val password: String,
    val passkeyType: String,
) : Parcelable

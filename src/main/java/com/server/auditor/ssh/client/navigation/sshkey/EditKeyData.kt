package com.server.auditor.ssh.client.navigation.sshkey

import android.os.Parcelable
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import kotlinx.parcelize.Parcelize

/**
 * The key an SSH key editor opens: its model (null for a new key), the action that opened the
 * editor (such as "import_certificate_action"), a certificate to attach, and its database id
 * (0 for a key not saved yet).
 */
@Parcelize
data class EditKeyData(
    var sshKeyDBModel: SshKeyDBModel?,
    val action: String,
    val certificate: String,
    var id: Int
) : Parcelable

package com.server.auditor.ssh.client.ui.sshid.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A field of the SSH ID parameters editor: the value the host's own credentials set, and the
 * value inherited from its group [parentGroupName] (null when the group sets none).
 */
@Parcelize
@Serializable
data class SshIdParametersFieldValue(
    val valueFromCredentials: String,
    val valueFromInheritedCredentials: String?,
    val parentGroupName: String,
) : Parcelable

package com.server.auditor.ssh.client.models.proxy

import android.os.Parcelable
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A host's proxy as the proxy editor opens it and hands it back. */
@Parcelize
@Serializable
data class ProxyDataMediator(
    val id: Long?,
    val type: String,
    val host: String,
    val port: Int?,
    val identityId: Long?,
    val username: String?,
    val password: String?,
    val isVisible: Boolean,
    val vaultKeyId: VaultKeyId,
) : Parcelable

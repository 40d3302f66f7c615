package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A device signed in to the account, as `v1/account/devices` lists it; its id is the one
 * `v1/account/devices/{id}` signs out.
 */
@Serializable
data class ActiveDeviceModel(
    @SerialName("id")
    val id: Int,
    @SerialName("name")
    val name: String,
    @SerialName("mobile_type")
    val mobileType: String? = null,
    @SerialName("app_version")
    val appVersion: String? = null,
    @SerialName("is_current")
    val isCurrent: Boolean = false
)

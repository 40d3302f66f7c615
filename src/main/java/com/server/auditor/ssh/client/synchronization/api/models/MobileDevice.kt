/*
 * Describes a mobile device record that kotlinx.serialization reads and writes, with each Kotlin
 * property bound to a snake_case key.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has a default, so decoding still works when the id key is absent and leaves id null,
 * while every other key must be present.
 */
@Serializable
data class MobileDevice(
        @SerialName("push_token")
        var pushToken: String,
        @SerialName("app_version")
        @JvmField
        var appVersion: String,
        @SerialName("os_version")
        var osVersion: String,
        @SerialName("token")
        var token: String,
        @SerialName("is_active")
        var active: Boolean,
        @SerialName("id")
        var id: Int? = null,
        @SerialName("mobile_type")
        var mobileType: String,
        @SerialName("name")
        var name: String,
        @SerialName("sub_name")
        var subName: String
)

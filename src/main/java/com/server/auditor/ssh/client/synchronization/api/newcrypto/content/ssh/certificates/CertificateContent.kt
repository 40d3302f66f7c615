/*
 * Serializable model that holds a certificate string, its label and a version number.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.ssh.certificates

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode to the defaults: empty strings and version 1.
 */
@Serializable
internal data class CertificateContent(
    @SerialName("certificate")
    val certificate: String = "",
    @SerialName("label")
    val label: String = "",
    @SerialName("version")
    val version: Int = 1,
)

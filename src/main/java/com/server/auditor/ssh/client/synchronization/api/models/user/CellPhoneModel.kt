package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The phone number an Authy two-factor registration sends its codes to. */
@Serializable
data class CellPhoneModel(@SerialName("cellphone") val cellphone: String)

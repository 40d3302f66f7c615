package com.server.auditor.ssh.client.models.account

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Email and password sign-in: the two-factor code once entered, the reCAPTCHA or Play Integrity
 * token of a sign-up, and the code of an email verification.
 */
@Serializable
@Parcelize
data class EmailAuthentication(
    override val email: String,
    val code: String? = null,
    @get:JvmName("getSecurityToken")
    val token: SecurityToken? = null,
    val emailVerificationCode: String? = null,
) : AuthenticationModel

package com.server.auditor.ssh.client.models.account

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Enterprise single sign-on: the token the company's identity provider issued for the domain. */
@Serializable
@Parcelize
data class EnterpriseSingleSignOnAuthentication(
    override val email: String,
    val domainToken: String,
) : AuthenticationModel

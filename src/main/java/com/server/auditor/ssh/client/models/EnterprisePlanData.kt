package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.synchronization.api.models.user.EnterpriseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The enterprise plan of the account, as the account sync stores it: its organization.
 */
@Serializable
data class EnterprisePlanData(
    @SerialName("organization_id") val organizationId: Int,
    @SerialName("organization_name") val organizationName: String,
)

fun EnterpriseResponse.toEnterprisePlanInfo(): EnterprisePlanData = EnterprisePlanData(id, name)

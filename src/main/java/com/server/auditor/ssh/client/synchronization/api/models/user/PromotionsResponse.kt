package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The promotions the server offers the account.
 */
@Serializable
@Parcelize
data class PromotionsResponse(
    @SerialName("has_desktop_device") val hasDesktopDevice: Boolean? = null,
    @SerialName("upgrade_to_business_via_vaults") val isUpgradeToBusinessViaVaultsAvailable: Boolean? = null,
    @SerialName("enterprise_trial") val isEnterpriseTrial: Boolean? = null,
    @SerialName("session_logs_banner_type") val sessionLogsBannerType: String? = null
) : Parcelable

package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account section of a bulk account fetch.
 */
@Serializable
@Parcelize
data class AccountResponse(
    @SerialName("user_id") val userId: Int? = null,
    @SerialName("email") val email: String,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("is_email_confirmed") val isEmailConfirmed: Boolean = false,
    @SerialName("pro_mode") val proMode: Boolean = false,
    @SerialName("two_factor_auth") val twoFactorAuth: Boolean = false,
    @SerialName("team") val team: Boolean = false,
    @SerialName("feature_toggles") val featureToggles: FeatureTogglesResponse,
    @SerialName("authorized_features") val authorizedFeatures: AuthorizedFeaturesResponse? = null,
    @SerialName("expired_screen_type") val expiredScreenType: String? = null,
    @SerialName("now") val now: String,
    @SerialName("plan_type") val planType: String,
    @SerialName("user_type") val userType: String,
    @SerialName("current_period") val currentPeriod: CurrentPeriodResponse? = null,
    @SerialName("has_sso") val hasSSO: Boolean = false,
    @SerialName("promotions") val promotions: PromotionsResponse? = null
) : Parcelable

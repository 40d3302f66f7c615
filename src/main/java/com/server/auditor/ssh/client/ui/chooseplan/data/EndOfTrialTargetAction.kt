package com.server.auditor.ssh.client.ui.chooseplan.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * What the user chose to do when the team trial ended: buy Pro (with the price shown) or
 * downgrade.
 */
@Serializable
sealed interface EndOfTrialTargetAction : Parcelable {

    @Serializable
    @Parcelize
    data class BuyProMonthlyPlan(val uiPrice: String) : EndOfTrialTargetAction

    @Serializable
    @Parcelize
    data class BuyProAnnuallyPlan(val uiPrice: String) : EndOfTrialTargetAction

    @Serializable
    @Parcelize
    data object DowngradeToProPlan : EndOfTrialTargetAction

    @Serializable
    @Parcelize
    data object DowngradeToStarterPlan : EndOfTrialTargetAction
}

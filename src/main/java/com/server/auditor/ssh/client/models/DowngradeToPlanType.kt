package com.server.auditor.ssh.client.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The plan a team trial's owner goes down to. */
@Serializable
sealed interface DowngradeToPlanType : Parcelable {
    @Serializable
    @Parcelize
    data object DowngradeToIndividual : DowngradeToPlanType

    @Serializable
    @Parcelize
    data object DowngradeToTeam : DowngradeToPlanType
}

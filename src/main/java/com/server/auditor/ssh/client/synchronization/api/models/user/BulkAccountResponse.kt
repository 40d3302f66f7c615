/*
 * Holds the whole account fetch and lets it cross an Android Parcel by hand instead of through
 * @Parcelize. writeToParcel writes the six section objects and then the access-object list, and
 * CREATOR reads them back in that same order straight into the constructor. Any added field must
 * go into both sides at the same position, or every later read lands on the wrong slot.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account and everything the plan grants it, as one fetch returns them; each section is null
 * when the server leaves it out.
 */
@Serializable
data class BulkAccountResponse(
    @SerialName("trial") val trial: TrialResponse? = null,
    @SerialName("personal_subscription") val personalSubscription: PersonalSubscriptionResponse? = null,
    @SerialName("team_subscription") val teamSubscription: TeamSubscriptionResponse? = null,
    @SerialName("account") val account: AccountResponse? = null,
    @SerialName("team") val team: TeamResponse? = null,
    @SerialName("enterprise") val enterprise: EnterpriseResponse? = null,
    @SerialName("access_objects") val accessObjects: List<AccessObjectResponse> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkAccountResponse> = object : Parcelable.Creator<BulkAccountResponse> {
            override fun createFromParcel(source: Parcel): BulkAccountResponse {
                // The class loader lets readParcelable find the creator of each section's class.
                val loader = BulkAccountResponse::class.java.classLoader
                // Arguments are positional, matching trial through enterprise as written, and a
                // section written as null reads back as null.
                return BulkAccountResponse(
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    source.createTypedArrayList(AccessObjectResponse.CREATOR).orEmpty()
                )
            }

            override fun newArray(size: Int): Array<BulkAccountResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(trial, flags)
        dest.writeParcelable(personalSubscription, flags)
        dest.writeParcelable(teamSubscription, flags)
        dest.writeParcelable(account, flags)
        dest.writeParcelable(team, flags)
        dest.writeParcelable(enterprise, flags)
        // Written last and read last with AccessObjectResponse.CREATOR, and a null read there
        // becomes an empty list.
        dest.writeTypedList(accessObjects)
    }
}

/*
 * Defines the closed set of destinations in the end-of-trial navigation flow. Each destination can
 * be encoded both by kotlinx.serialization and as an Android Parcelable. Destinations without
 * arguments are singleton data objects. Destinations with arguments are data classes that write
 * their fields to a Parcel in a fixed order, and a static CREATOR reads them back in exactly that
 * order. Enum arguments travel as constant names, booleans as 0/1 ints, nested arguments as
 * Parcelables, and dates through Java serialization in the parcel but through DateSerializer in
 * kotlinx form. Any field change must be made in the constructor, writeToParcel and
 * createFromParcel together.
 */
package com.server.auditor.ssh.client.ui.chooseplan.data

import android.os.Parcel
import android.os.Parcelable
import app.ssh.DateLongSerializer as DateSerializer
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Sealed, so a when over routes is exhaustive and kotlinx can encode a route by its concrete
 * subclass; every subtype implements its Parcelable code by hand rather than through generated
 * code.
 */
@Serializable
sealed interface EndOfTrialRoute : Parcelable {

    /**
     * Singleton route: the parcel carries only a placeholder int, and reading it back returns this
     * same instance, so equality and identity checks on the route still hold after a parcel round
     * trip.
     */
    @Serializable
    data object ExpiredEnterpriseScreenRoute : EndOfTrialRoute, Parcelable {
        /**
         * Returns 0 because the route holds no file descriptors; every route in this interface
         * returns the same value.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 is never inspected; it only keeps write and read symmetric, since
            // createFromParcel consumes exactly one int.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExpiredEnterpriseScreenRoute> =
            object : Parcelable.Creator<ExpiredEnterpriseScreenRoute> {

                override fun createFromParcel(parcel: Parcel): ExpiredEnterpriseScreenRoute {
                    // Consumes the placeholder so the parcel position ends where writeToParcel
                    // left it, keeping any data that follows in the same parcel aligned.
                    parcel.readInt()
                    return ExpiredEnterpriseScreenRoute
                }

                // Required by Parcelable.Creator to build typed arrays; every slot starts null and
                // is filled by the caller.
                override fun newArray(size: Int): Array<ExpiredEnterpriseScreenRoute?> = arrayOfNulls(size)
            }

    }

    /**
     * Parcelled exactly like ExpiredEnterpriseScreenRoute: one placeholder int written, one int
     * consumed on read, the singleton returned.
     */
    @Serializable
    data object ExpiredTeamOwnerScreenRoute : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExpiredTeamOwnerScreenRoute> =
            object : Parcelable.Creator<ExpiredTeamOwnerScreenRoute> {

                override fun createFromParcel(parcel: Parcel): ExpiredTeamOwnerScreenRoute {
                    parcel.readInt()
                    return ExpiredTeamOwnerScreenRoute
                }

                override fun newArray(size: Int): Array<ExpiredTeamOwnerScreenRoute?> = arrayOfNulls(size)
            }
    }

    /**
     * Same placeholder-int scheme as the other singleton routes.
     */
    @Serializable
    data object ExpiredTeamMemberScreenRoute : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExpiredTeamMemberScreenRoute> =
            object : Parcelable.Creator<ExpiredTeamMemberScreenRoute> {

                override fun createFromParcel(parcel: Parcel): ExpiredTeamMemberScreenRoute {
                    parcel.readInt()
                    return ExpiredTeamMemberScreenRoute
                }

                override fun newArray(size: Int): Array<ExpiredTeamMemberScreenRoute?> = arrayOfNulls(size)
            }
    }

    /**
     * Same singleton scheme; since the object carries no data, unparcelling always yields the
     * instance declared here.
     */
    @Serializable
    data object CommonErrorScreenRoute : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CommonErrorScreenRoute> =
            object : Parcelable.Creator<CommonErrorScreenRoute> {

                override fun createFromParcel(parcel: Parcel): CommonErrorScreenRoute {
                    parcel.readInt()
                    return CommonErrorScreenRoute
                }

                override fun newArray(size: Int): Array<CommonErrorScreenRoute?> = arrayOfNulls(size)
            }
    }

    /**
     * Placeholder-only parcel form, identical to the other data objects.
     */
    @Serializable
    data object ProSuccessfullyPurchasedScreenRoute : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ProSuccessfullyPurchasedScreenRoute> =
            object : Parcelable.Creator<ProSuccessfullyPurchasedScreenRoute> {

                override fun createFromParcel(parcel: Parcel): ProSuccessfullyPurchasedScreenRoute {
                    parcel.readInt()
                    return ProSuccessfullyPurchasedScreenRoute
                }

                override fun newArray(size: Int): Array<ProSuccessfullyPurchasedScreenRoute?> = arrayOfNulls(size)
            }
    }

    /**
     * Same one-int singleton layout.
     */
    @Serializable
    data object TrialExtensionProgressScreenRoute : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TrialExtensionProgressScreenRoute> =
            object : Parcelable.Creator<TrialExtensionProgressScreenRoute> {

                override fun createFromParcel(parcel: Parcel): TrialExtensionProgressScreenRoute {
                    parcel.readInt()
                    return TrialExtensionProgressScreenRoute
                }

                override fun newArray(size: Int): Array<TrialExtensionProgressScreenRoute?> = arrayOfNulls(size)
            }
    }

    /**
     * Same one-int singleton layout.
     */
    @Serializable
    data object TrialExtensionRejectedScreenRoute : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TrialExtensionRejectedScreenRoute> =
            object : Parcelable.Creator<TrialExtensionRejectedScreenRoute> {

                override fun createFromParcel(parcel: Parcel): TrialExtensionRejectedScreenRoute {
                    parcel.readInt()
                    return TrialExtensionRejectedScreenRoute
                }

                override fun newArray(size: Int): Array<TrialExtensionRejectedScreenRoute?> = arrayOfNulls(size)
            }
    }

    /**
     * Same one-int singleton layout; it is the last argument-free route, and every route after it
     * carries fields.
     */
    @Serializable
    data object RestoringPurchaseScreenRoute : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RestoringPurchaseScreenRoute> =
            object : Parcelable.Creator<RestoringPurchaseScreenRoute> {

                override fun createFromParcel(parcel: Parcel): RestoringPurchaseScreenRoute {
                    parcel.readInt()
                    return RestoringPurchaseScreenRoute
                }

                override fun newArray(size: Int): Array<RestoringPurchaseScreenRoute?> = arrayOfNulls(size)
            }
    }

    /**
     * Carries the user-initiated flag and the choose-plan source; the parcel layout is an int flag
     * followed by the source's enum constant name.
     */
    @Serializable
    data class ChoosePlanScreenRoute(
        val isUserInitiated: Boolean,
        val avoChoosePlanSource: Avo.ChoosePlanSource
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Booleans go in as 1 or 0 because the reader treats any non-zero int as true.
            dest.writeInt(if (isUserInitiated) 1 else 0)
            // Storing the constant name rather than the ordinal makes reordering the enum
            // harmless, but renaming a constant makes valueOf throw IllegalArgumentException when
            // an older parcel is restored.
            dest.writeString(avoChoosePlanSource.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChoosePlanScreenRoute> =
                object : Parcelable.Creator<ChoosePlanScreenRoute> {

                    // Arguments are evaluated in the order written, so the int is consumed before
                    // the string, matching writeToParcel.
                    override fun createFromParcel(parcel: Parcel): ChoosePlanScreenRoute {
                        // readString()!! throws NullPointerException if the parcel holds null at
                        // that position, for example when the write order has drifted from this
                        // read order.
                        return ChoosePlanScreenRoute(
                            isUserInitiated = parcel.readInt() != 0,
                            avoChoosePlanSource = Avo.ChoosePlanSource.valueOf(parcel.readString()!!)
                        )
                    }

                    override fun newArray(size: Int): Array<ChoosePlanScreenRoute?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Single enum argument, parcelled as its constant name alone.
     */
    @Serializable
    data class KeepProBenefitsScreenRoute(
        val selectedSubscriptionTerm: ChoosePlanSubscriptionTerm,
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(selectedSubscriptionTerm.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KeepProBenefitsScreenRoute> =
                object : Parcelable.Creator<KeepProBenefitsScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): KeepProBenefitsScreenRoute {
                        // valueOf is case-sensitive and must match a constant exactly; an unknown
                        // or null name aborts unparcelling with an exception rather than falling
                        // back to a default.
                        return KeepProBenefitsScreenRoute(
                            selectedSubscriptionTerm = ChoosePlanSubscriptionTerm.valueOf(parcel.readString()!!),
                        )
                    }

                    override fun newArray(size: Int): Array<KeepProBenefitsScreenRoute?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * The parcel layout is targetAction as a nested Parcelable, then the term's enum name, then
     * the member count; createFromParcel reads these three in the same order.
     */
    @Serializable
    data class KeepTeamMembersScreenRoute(
        val targetAction: EndOfTrialTargetAction,
        val subscriptionTerm: ChoosePlanSubscriptionTerm,
        val teamMembersCount: Int,
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable records the object's class name before its contents, so the reader
            // needs a class loader that can resolve that class.
            dest.writeParcelable(targetAction, flags)
            dest.writeString(subscriptionTerm.name)
            // Written raw, so any int, including zero or a negative value, survives unchanged; no
            // range is enforced here.
            dest.writeInt(teamMembersCount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KeepTeamMembersScreenRoute> =
                object : Parcelable.Creator<KeepTeamMembersScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): KeepTeamMembersScreenRoute {
                        // This route's own class loader is passed because the framework default
                        // cannot load app classes; the cast to the non-null type throws if the
                        // parcel held null for targetAction.
                        return KeepTeamMembersScreenRoute(
                            targetAction = parcel.readParcelable<EndOfTrialTargetAction?>(
                                KeepTeamMembersScreenRoute::class.java.classLoader
                            ) as EndOfTrialTargetAction,
                            subscriptionTerm = ChoosePlanSubscriptionTerm.valueOf(parcel.readString()!!),
                            teamMembersCount = parcel.readInt(),
                        )
                    }

                    override fun newArray(size: Int): Array<KeepTeamMembersScreenRoute?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Holds one URL string; the non-null Kotlin type guarantees a value on write, and the reader's
     * !! rejects a null on read.
     */
    @Serializable
    data class WaitingForPaymentScreenRoute(
        val billingUrl: String
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(billingUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WaitingForPaymentScreenRoute> =
                object : Parcelable.Creator<WaitingForPaymentScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): WaitingForPaymentScreenRoute {
                        return WaitingForPaymentScreenRoute(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<WaitingForPaymentScreenRoute?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Wraps the subscription details as a nested Parcelable, so they pass through the parcel with
     * their own writeToParcel and CREATOR.
     */
    @Serializable
    data class ProcessingPurchaseScreenRoute(
        val purchasedSubscriptionInfo: AcknowledgeSubscriptionInfo
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flags are forwarded unchanged, so the nested object sees the same write context
            // as this route.
            dest.writeParcelable(purchasedSubscriptionInfo, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProcessingPurchaseScreenRoute> =
                object : Parcelable.Creator<ProcessingPurchaseScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): ProcessingPurchaseScreenRoute {
                        // Same class-loader and non-null cast pattern as
                        // KeepTeamMembersScreenRoute; a null nested value fails the cast.
                        return ProcessingPurchaseScreenRoute(
                            purchasedSubscriptionInfo = parcel.readParcelable<AcknowledgeSubscriptionInfo?>(
                                ProcessingPurchaseScreenRoute::class.java.classLoader
                            ) as AcknowledgeSubscriptionInfo
                        )
                    }

                    override fun newArray(size: Int): Array<ProcessingPurchaseScreenRoute?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * The date has two encodings: kotlinx uses DateSerializer through the field annotation, while
     * the parcel uses Java serialization of java.util.Date.
     */
    @Serializable
    data class TrialSuccessfullyExtendedScreenRoute(
        val extendedByDays: Int,
        @Serializable(with = DateSerializer::class)
        val extendedUntilDate: Date,
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(extendedByDays)
            // writeSerializable stores the class name and the serialized object bytes, and the
            // reader casts the result back to Date, so both sides must stay on the Serializable
            // path.
            dest.writeSerializable(extendedUntilDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TrialSuccessfullyExtendedScreenRoute> =
                object : Parcelable.Creator<TrialSuccessfullyExtendedScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): TrialSuccessfullyExtendedScreenRoute {
                        // Reads the int first and then the Date, matching the write order; a null
                        // serializable would fail the non-null cast.
                        return TrialSuccessfullyExtendedScreenRoute(
                            extendedByDays = parcel.readInt(),
                            extendedUntilDate = parcel.readSerializable() as Date
                        )
                    }

                    override fun newArray(size: Int): Array<TrialSuccessfullyExtendedScreenRoute?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Parcels the target plan type as one nested Parcelable; TeamDeactivationProgressScreenRoute
     * uses the identical layout under a different property name.
     */
    @Serializable
    data class TrialDeactivatedScreenRoute(
        val deactivatedToPlanType: DeactivateToPlanType
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(deactivatedToPlanType, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TrialDeactivatedScreenRoute> =
                object : Parcelable.Creator<TrialDeactivatedScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): TrialDeactivatedScreenRoute {
                        return TrialDeactivatedScreenRoute(
                            deactivatedToPlanType = parcel.readParcelable<DeactivateToPlanType?>(
                                TrialDeactivatedScreenRoute::class.java.classLoader
                            ) as DeactivateToPlanType
                        )
                    }

                    override fun newArray(size: Int): Array<TrialDeactivatedScreenRoute?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Same layout as ChoosePlanScreenRoute, an int flag followed by an enum name, but the enum
     * here is the subscription term.
     */
    @Serializable
    data class TrialExtensionScreenRoute(
        val isUserInitiated: Boolean,
        val subscriptionTerm: ChoosePlanSubscriptionTerm,
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isUserInitiated) 1 else 0)
            dest.writeString(subscriptionTerm.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TrialExtensionScreenRoute> =
                object : Parcelable.Creator<TrialExtensionScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): TrialExtensionScreenRoute {
                        return TrialExtensionScreenRoute(
                            isUserInitiated = parcel.readInt() != 0,
                            subscriptionTerm = ChoosePlanSubscriptionTerm.valueOf(parcel.readString()!!),
                        )
                    }

                    override fun newArray(size: Int): Array<TrialExtensionScreenRoute?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * The only route that carries a list; the parcel layout is the team name, the invitation
     * count, each invitation as a nested Parcelable, then two 0/1 flags.
     */
    @Serializable
    data class CreateTeamTrialProgressScreenRoute(
        val teamName: String,
        val invitations: List<TeamMemberInvitation>,
        val isNeedCreateTeam: Boolean,
        val isNeedShowSuccessScreen: Boolean,
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(teamName)
            // The count prefix tells the reader how many Parcelables follow; for two invitations
            // the parcel holds string, 2, invitation, invitation, flag, flag.
            dest.writeInt(invitations.size)
            // Elements are written in list order and read back in the same order, so the restored
            // list keeps its ordering; an empty list writes only the count 0.
            invitations.forEach { invitation ->
                dest.writeParcelable(invitation, flags)
            }
            // The flags come after the list, so the reader must consume exactly invitationsCount
            // Parcelables before reading them.
            dest.writeInt(if (isNeedCreateTeam) 1 else 0)
            dest.writeInt(if (isNeedShowSuccessScreen) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateTeamTrialProgressScreenRoute> =
                object : Parcelable.Creator<CreateTeamTrialProgressScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): CreateTeamTrialProgressScreenRoute {
                        // Read into a nullable local; the !! is applied only at construction,
                        // after every other field has been read.
                        val teamName = parcel.readString()
                        val invitationsCount = parcel.readInt()
                        // The list is pre-sized with the count read from the parcel; a count of 0
                        // gives an empty list and repeat does nothing, while a negative count
                        // makes the ArrayList constructor throw IllegalArgumentException.
                        val invitations = ArrayList<TeamMemberInvitation>(invitationsCount).apply {
                            repeat(invitationsCount) {
                                add(
                                    parcel.readParcelable<TeamMemberInvitation?>(
                                        CreateTeamTrialProgressScreenRoute::class.java.classLoader
                                    ) as TeamMemberInvitation
                                )
                            }
                        }
                        val isNeedCreateTeam = parcel.readInt() != 0
                        val isNeedShowSuccessScreen = parcel.readInt() != 0
                        return CreateTeamTrialProgressScreenRoute(
                            teamName = teamName!!,
                            invitations = invitations,
                            isNeedCreateTeam = isNeedCreateTeam,
                            isNeedShowSuccessScreen = isNeedShowSuccessScreen
                        )
                    }

                    override fun newArray(size: Int): Array<CreateTeamTrialProgressScreenRoute?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Four booleans and nothing else, each parcelled as a 0/1 int.
     */
    @Serializable
    data class InviteTeamMembersScreenRoute(
        val canSkipInvitationsStep: Boolean,
        val canNavigateBack: Boolean,
        val isNeedCreateTeam: Boolean,
        val isNeedShowSuccessScreen: Boolean,
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The four ints carry no labels in the parcel, so only position tells them apart;
            // swapping two writes without swapping the matching reads would silently exchange the
            // flags instead of failing.
            dest.writeInt(if (canSkipInvitationsStep) 1 else 0)
            dest.writeInt(if (canNavigateBack) 1 else 0)
            dest.writeInt(if (isNeedCreateTeam) 1 else 0)
            dest.writeInt(if (isNeedShowSuccessScreen) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InviteTeamMembersScreenRoute> =
                object : Parcelable.Creator<InviteTeamMembersScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): InviteTeamMembersScreenRoute {
                        // Named arguments are evaluated in the order they appear here, top to
                        // bottom, which matches the write order.
                        return InviteTeamMembersScreenRoute(
                            canSkipInvitationsStep = parcel.readInt() != 0,
                            canNavigateBack = parcel.readInt() != 0,
                            isNeedCreateTeam = parcel.readInt() != 0,
                            isNeedShowSuccessScreen = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<InviteTeamMembersScreenRoute?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Carries only the date, with the same dual encoding as TrialSuccessfullyExtendedScreenRoute:
     * DateSerializer for kotlinx, Java serialization for the parcel.
     */
    @Serializable
    data class TeamTrialSuccessfullyCreatedScreenRoute(
        @Serializable(with = DateSerializer::class)
        val extendedUntilDate: Date,
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(extendedUntilDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TeamTrialSuccessfullyCreatedScreenRoute> =
                object : Parcelable.Creator<TeamTrialSuccessfullyCreatedScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): TeamTrialSuccessfullyCreatedScreenRoute {
                        // The cast throws if the parcel held no Date at this position, so a
                        // mismatched layout fails loudly instead of yielding a wrong value.
                        return TeamTrialSuccessfullyCreatedScreenRoute(parcel.readSerializable() as Date)
                    }

                    override fun newArray(size: Int): Array<TeamTrialSuccessfullyCreatedScreenRoute?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Same layout as TrialDeactivatedScreenRoute: one nested DeactivateToPlanType Parcelable.
     */
    @Serializable
    data class TeamDeactivationProgressScreenRoute(
        val deactivateToPlanType: DeactivateToPlanType
    ) : EndOfTrialRoute, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(deactivateToPlanType, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TeamDeactivationProgressScreenRoute> =
                object : Parcelable.Creator<TeamDeactivationProgressScreenRoute> {

                    override fun createFromParcel(parcel: Parcel): TeamDeactivationProgressScreenRoute {
                        // Uses this route's own class loader to resolve the class name written by
                        // writeParcelable, then casts to the non-null type.
                        return TeamDeactivationProgressScreenRoute(
                            deactivateToPlanType = parcel.readParcelable<DeactivateToPlanType?>(
                                TeamDeactivationProgressScreenRoute::class.java.classLoader
                            ) as DeactivateToPlanType
                        )
                    }

                    override fun newArray(size: Int): Array<TeamDeactivationProgressScreenRoute?> =
                        arrayOfNulls(size)
                }
        }
    }

}

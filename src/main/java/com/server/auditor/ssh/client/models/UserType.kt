/*
 * Each subclass is one plan, and callers tell them apart by its class. The base class gives every
 * plan isExpired and subscriptionPeriod. The plans that carry a period override both from their
 * constructor arguments, and the rest read the defaults of false and null.
 */
package com.server.auditor.ssh.client.models

/**
 * The account's plan as the plan screens read it: the stored account type, with the title and
 * period of its access object and whether it has run out.
 */
sealed class UserType {

    /**
     * These defaults hold for Starter, TrialWithPro, Enterprise and Undefined, which don't
     * override them.
     */
    open val isExpired: Boolean = false
    open val subscriptionPeriod: SubscriptionPeriod? = null

    data class Starter(val subscriptionTitle: String?) : UserType()

    data class Pro(
        val subscriptionTitle: String?,
        override val isExpired: Boolean,
        override val subscriptionPeriod: SubscriptionPeriod?,
    ) : UserType()

    data class ProTrial(
        val subscriptionTitle: String?,
        override val isExpired: Boolean,
        override val subscriptionPeriod: SubscriptionPeriod?,
    ) : UserType()

    /**
     * Its own isExpired and subscriptionPeriod stay false and null whatever its two parts hold, so
     * the trial's and the Pro plan's values are read through businessTrial and pro.
     */
    data class TrialWithPro(val businessTrial: BusinessTrialOwner, val pro: Pro) : UserType()

    data class BusinessTrialOwner(
        val subscriptionTitle: String?,
        override val isExpired: Boolean,
        override val subscriptionPeriod: SubscriptionPeriod?,
        val teamOwner: String,
    ) : UserType()

    /**
     * Unlike the owner classes, this one and BusinessTeamMember take teamOwner before
     * subscriptionPeriod, so positional calls must follow each class's own order.
     */
    data class TeamMember(
        val subscriptionTitle: String?,
        override val isExpired: Boolean,
        val teamOwner: String,
        override val subscriptionPeriod: SubscriptionPeriod?,
    ) : UserType()

    data class BusinessTeamMember(
        val subscriptionTitle: String?,
        override val isExpired: Boolean,
        val teamOwner: String,
        override val subscriptionPeriod: SubscriptionPeriod?,
    ) : UserType()

    data class TeamOwner(
        val subscriptionTitle: String?,
        override val isExpired: Boolean,
        override val subscriptionPeriod: SubscriptionPeriod?,
        val teamOwner: String,
    ) : UserType()

    data class BusinessTeamOwner(
        val subscriptionTitle: String?,
        override val isExpired: Boolean,
        override val subscriptionPeriod: SubscriptionPeriod?,
        val teamOwner: String,
    ) : UserType()

    data class GitHubStudent(
        val subscriptionTitle: String?,
        override val isExpired: Boolean,
        override val subscriptionPeriod: SubscriptionPeriod?,
        val teamOwner: String,
    ) : UserType()

    data class GitHubTeacher(
        val subscriptionTitle: String?,
        override val isExpired: Boolean,
        override val subscriptionPeriod: SubscriptionPeriod?,
        val teamOwner: String,
    ) : UserType()

    data class Enterprise(val subscriptionTitle: String?, val organizationName: String?) : UserType()

    data object Undefined : UserType()
}

/*
 * Stores one string under a single preference key and maps it back to the team or personal
 * subscription object. An unset or unrecognised value reads as null.
 */
package com.server.auditor.ssh.client.interactors

import android.content.SharedPreferences
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.ui.graceperiod.data.GracePeriodSubscription

/** Keeps which subscription's grace-period notice was answered, in the insensitive preferences. */
class GracePeriodInteractor(
    private val appStorage: AppStorage,
    private val preferences: SharedPreferences,
) {

    fun getSubscription(): GracePeriodSubscription? =
        when (preferences.getString(KEY, null)) {
            TEAM -> GracePeriodSubscription.Team.INSTANCE
            PERSONAL -> GracePeriodSubscription.Personal.INSTANCE
            else -> null
        }

    fun saveSubscription(subscription: GracePeriodSubscription) {
        // Any subscription that is not Team is written as the personal value, so getSubscription
        // returns Personal.INSTANCE for it afterwards. apply() writes to disk in the background,
        // but the in-memory preferences show the new value at once.
        val value = if (subscription is GracePeriodSubscription.Team) TEAM else PERSONAL
        preferences.edit().putString(KEY, value).apply()
    }

    private companion object {
        const val KEY = "grace_period_subscription"
        const val TEAM = "team"
        const val PERSONAL = "personal"
    }
}

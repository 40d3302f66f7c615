package com.server.auditor.ssh.client.interactors.survey

import android.content.SharedPreferences
import androidx.core.content.edit

/** Keeps whether the customer survey was handled (answered or dismissed), so it is not offered again. */
class CustomerSurveyCachedDataInteractor(private val preferences: SharedPreferences) {

    fun markSurveyHandled() {
        preferences.edit { putBoolean(KEY_SURVEY_HANDLED, true) }
    }

    private companion object {
        const val KEY_SURVEY_HANDLED = "customer_survey_handled"
    }
}

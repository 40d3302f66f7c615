package survey

import android.content.SharedPreferences
import androidx.core.content.edit

/** Keeps when the user last signed in, from which the customer survey is timed. */
class SurveyInteractor(private val preferences: SharedPreferences) {

    suspend fun onUserSignedIn() {
        preferences.edit { putLong("survey_signed_in_at", System.currentTimeMillis()) }
    }

    /** A new account's password step ended with the account signed in: the survey is timed from now. */
    fun onPasswordScreenShown() {
        preferences.edit { putLong("survey_signed_in_at", System.currentTimeMillis()) }
    }

    /** Forgets the sign-in the survey is timed from, as on logout. */
    fun reset() {
        preferences.edit { remove("survey_signed_in_at") }
    }
}

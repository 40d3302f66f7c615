// Stand-in for the reCAPTCHA service that the sign-up asks through Google Play services' SafetyNet
// client, which a test host can't reach: a Robolectric shadow of SafetyNetClient whose reCAPTCHA
// check passes at once with a token made from the site key. A test uses it with
// @Config(shadows = [RecaptchaStandIn::class], instrumentedPackages = ["com.google.android.gms.safetynet"]).
package apiserver

import com.google.android.gms.common.api.Status
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(SafetyNetClient::class)
class RecaptchaStandIn {

    @Implementation
    fun verifyWithRecaptcha(siteKey: String): Task<SafetyNetApi.RecaptchaTokenResponse> {
        requests++
        val result = object : SafetyNetApi.RecaptchaTokenResult {
            override fun getTokenResult() = "recaptcha-token-for-$siteKey"
            override fun getStatus() = Status.RESULT_SUCCESS
        }
        return Tasks.forResult(SafetyNetApi.RecaptchaTokenResponse().apply { setResult(result) })
    }

    companion object {
        /** How many reCAPTCHA checks the app asked for. */
        @JvmStatic
        var requests = 0
    }
}

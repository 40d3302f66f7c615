/*
 * Runs a single reCAPTCHA check through the SafetyNet client when the composable enters
 * composition. It calls onSuccess with the token or onFailure, and it draws no UI.
 */
package signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.logging.Logger2
import com.google.android.gms.safetynet.SafetyNet
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.launch

@Composable
fun RecaptchaRequest(onSuccess: (String) -> Unit, onFailure: () -> Unit) {
    val ctx = LocalContext.current
    val siteKey = stringResource(R.string.recaptcha_key)
    val client = SafetyNet.getClient(ctx)
    val coroutine = rememberCoroutineScope()
    // Keyed on Unit, so the check runs once per entry into composition and recomposition does not
    // start a new one.
    LaunchedEffect(Unit) {
        coroutine.launch {
            client.verifyWithRecaptcha(siteKey).addOnSuccessListener { response ->
                val token = response.tokenResult
                // A successful response with a null or blank token is logged and treated as a
                // failure, so onSuccess only receives a non-blank token.
                if (token.isNullOrBlank()) {
                    Logger2.logMessage("ReCaptcha sent an empty token")
                    onFailure()
                } else {
                    onSuccess(token)
                }
            }.addOnFailureListener {
                onFailure()
            }
        }
    }
}

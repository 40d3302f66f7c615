package authentication

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * Starts the sign-in or sign-up activity for a result: an OK result calls [onAuthenticationSuccess],
 * any other (the user went back) [onAuthenticationFailed].
 */
@Composable
fun rememberAuthenticationLauncher(
    onAuthenticationSuccess: () -> Unit,
    onAuthenticationFailed: () -> Unit,
): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) onAuthenticationSuccess() else onAuthenticationFailed()
    }

/*
 * Shows the localized network-error message in a short snackbar; the call suspends until that
 * snackbar is dismissed.
 */
package keyselector.navigation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.server.auditor.ssh.client.R

suspend fun ShowNetworkErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    val message =
        context.getString(R.string.new_crypto_network_error)

    snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short
    )
}

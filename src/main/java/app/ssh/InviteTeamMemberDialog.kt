/*
 * Shows a Compose alert dialog whose visibility is a single remembered flag. A collector started
 * for the flow sets the flag on each emission, and the confirm button, the cancel button and
 * dismissal each clear it before anything else runs.
 */
package app.ssh

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.flow.Flow

/**
 * Offers to invite a team member each time [showSignal] emits; confirming runs [onConfirm] (the
 * team vault setup), dismissing closes the dialog.
 */
@Composable
fun InviteTeamMemberDialog(showSignal: Flow<Unit>, onConfirm: () -> Unit) {
    var isShown by remember { mutableStateOf(false) }
    // Keyed on showSignal, so passing a different flow cancels the old collector and starts one on
    // the new flow. An emission while the dialog is already shown changes nothing.
    LaunchedEffect(showSignal) {
        showSignal.collect { isShown = true }
    }
    if (isShown) {
        AlertDialog(
            onDismissRequest = { isShown = false },
            title = { Text(stringResource(R.string.invite_team_member_title)) },
            text = { Text(stringResource(R.string.invite_team_member_message)) },
            confirmButton = {
                TextButton(onClick = { isShown = false; onConfirm() }) {
                    // The flag is cleared before onConfirm is called, so the dialog is gone on the
                    // next composition.
                    Text(stringResource(R.string.invite_team_member_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { isShown = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}

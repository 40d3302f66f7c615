/*
 * Draws the top bar of one port forwarding wizard step: a Material 3 top app bar showing the given
 * title, with a close icon button that calls closeClicked.
 */
package portforwarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The top bar of a port forwarding wizard step: its title and a close button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RuleWizardTopBar(inPanel: Boolean, title: String, closeClicked: () -> Unit) {
    // The close button sits in the navigation slot, where a back arrow would usually be, and
    // screen readers announce it by the close string resource.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = closeClicked) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close)) }
        },
    )
}

package discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.bonjour.presentation.DiscoverLocalDevicesScreenKt
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult

/**
 * The local devices discovery dialog as the connections screen calls it: the bonjour screen
 * with its own view model; a picked device is handed to onConnectDiscovered.
 */
@Composable
fun DiscoverDialogContent(
    onConnectDiscovered: (NsdSearchResult) -> Unit,
    onDismiss: () -> Unit,
) {
    DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesScreen(
        { result: Any? -> onConnectDiscovered(result as NsdSearchResult) },
        onDismiss,
        null,
        currentComposer,
        0,
        4,
    )
}

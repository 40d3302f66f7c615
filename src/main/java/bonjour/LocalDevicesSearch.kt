package bonjour

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.bonjour.presentation.DiscoverLocalDevicesScreenKt
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult

/**
 * The local devices search as a page of another dialog: the discovery content with its found
 * hosts; a picked device goes to onSelectHostPort, the top bar's action to onBack.
 */
@Composable
fun LocalDevicesSearch(
    isSearching: Boolean,
    foundHosts: List<*>,
    onSelectHostPort: (NsdSearchResult) -> Unit,
    onDismissRequest: () -> Unit,
    onBack: () -> Unit,
    useAltColors: Boolean,
    modifier: Modifier = Modifier,
) {
    DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesContent(
        isSearching, foundHosts, { result: Any? -> onSelectHostPort(result as NsdSearchResult) },
        onDismissRequest, onBack, useAltColors, false, false, modifier, currentComposer, 0, 0
    )
}

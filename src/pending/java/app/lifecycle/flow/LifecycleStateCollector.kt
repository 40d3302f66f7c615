package app.lifecycle.flow

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each navigation event to the view; the exhaustive when must gain a branch for every new
 * NavigationEvent.
 */
internal class LifecycleStateCollector(
    private val view: ExecuteSnippetView,
) : FlowCollector<NavigationEvent> {

    override suspend fun emit(value: NavigationEvent) = when (value) {
        NavigationEvent.NavigateBack -> view.navigateBack()
        NavigationEvent.NavigateNext -> view.navigateNext()
    }
}

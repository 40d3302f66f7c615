package app.lifecycle.flow

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel.ComposeAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each navigation event to the view; the exhaustive when must gain a branch for every new
 * ComposeAction.
 */
internal class LifecycleStateCollector(
    private val view: ExecuteSnippetView,
) : FlowCollector<ComposeAction> {

    override suspend fun emit(value: ComposeAction) = when (value) {
        ComposeAction.KeepSessionsActive -> view.sendCloseAction()
        ComposeAction.CloseSessions -> view.cancelSnippet()
    }
}

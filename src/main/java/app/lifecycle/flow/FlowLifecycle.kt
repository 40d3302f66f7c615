/*
 * Collects ComposeAction events only while this view is at least STARTED, handing each one to
 * LifecycleStateCollector.
 */
package app.lifecycle.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel.ComposeAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun ExecuteSnippetView.collect(
    flow: Flow<ComposeAction>,
) {
    lifecycleScope.launch {
        // Collection is cancelled on stop and restarted on every later start.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(LifecycleStateCollector(this@collect))
        }
    }
}

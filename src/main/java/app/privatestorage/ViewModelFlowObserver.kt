/*
 * Collects a ProfileScreenViewModel state flow only while the SettingsFragment is STARTED, calling
 * refreshTerminalSettings on each Loaded state and ignoring other states. JvmName makes the
 * functions callable from Java as ViewModelFlowObserver.
 */
@file:JvmName("ViewModelFlowObserver")

package app.privatestorage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun SettingsFragment.collectWhenStarted(flow: Flow<ProfileScreenViewModel.UiState>) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { state ->
                when (state) {
                    is ProfileScreenViewModel.UiState.Loaded -> refreshTerminalSettings()
                }
            }
        }
    }
}

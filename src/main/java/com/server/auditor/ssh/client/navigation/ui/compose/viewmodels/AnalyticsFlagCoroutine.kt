/*
 * Launches a view-model-scoped coroutine that updates the shared analytics tracker's flags only
 * when enabled is true, otherwise doing nothing.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.launch

fun HomeScreenViewModel.invoke(enabled: Boolean) {
    viewModelScope.launch {
        if (enabled) {
            AnalyticsTracker.getInstance().accomplishAndUpdateFlags()
        }
    }
}

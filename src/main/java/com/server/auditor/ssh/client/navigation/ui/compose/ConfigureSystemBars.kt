package com.server.auditor.ssh.client.navigation.ui.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat

/**
 * Lets a screen draw behind the system bars ([drawBehindBars]); the screen then pads its content
 * by the bars' insets itself.
 */
@Composable
fun ConfigureSystemBars(drawBehindBars: Boolean) {
    val activity = LocalContext.current as? Activity
    SideEffect {
        activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, !drawBehindBars) }
    }
}

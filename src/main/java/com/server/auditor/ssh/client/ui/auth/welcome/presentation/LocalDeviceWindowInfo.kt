package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The window the welcome screens lay out in: a tablet (600 dp or wider) and its orientation. */
class DeviceWindowInfo(val isTablet: Boolean, val isPortrait: Boolean)

object LocalDeviceWindowInfo {
    val current: DeviceWindowInfo
        @Composable
        get() {
            val configuration = LocalConfiguration.current
            return DeviceWindowInfo(
                configuration.smallestScreenWidthDp >= 600,
                configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
            )
        }
}

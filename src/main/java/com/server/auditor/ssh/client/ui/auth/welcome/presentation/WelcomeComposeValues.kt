@file:JvmName("WelcomeComposeValues")

package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.welcome.WelcomeFlowMetrics

/** The welcome flow's window: a tablet, and whether a hardware keyboard takes the room. */
val LocalWelcomeFlowMetrics = staticCompositionLocalOf { WelcomeFlowMetrics(false, false) }

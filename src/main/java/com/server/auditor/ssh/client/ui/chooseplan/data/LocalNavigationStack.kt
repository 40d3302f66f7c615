package com.server.auditor.ssh.client.ui.chooseplan.data

import androidx.compose.runtime.staticCompositionLocalOf

/** The end-of-trial flow's back stack, provided by the activity that hosts the flow. */
val LocalNavigationStack = staticCompositionLocalOf<NavigationStack> {
    error("No NavigationStack provided")
}

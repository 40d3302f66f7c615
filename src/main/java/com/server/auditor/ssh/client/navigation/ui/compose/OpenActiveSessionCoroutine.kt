/*
 * Suspending wrapper that asks TerminalConnectionManager to open the active terminal session with
 * this id from the activity.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import android.app.Activity
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager

internal suspend fun OpenActiveSessionCoroutine(activity: Activity, id: Int) {
    TerminalConnectionManager.openActiveTerminalSession(
        activity,
        id,
    )
}

package com.server.auditor.ssh.client.ui.sshid.domain

import android.app.Activity
import com.server.auditor.ssh.client.synchronization.SyncIntentService
import com.server.auditor.ssh.client.ui.sshid.presentation.SshIdNavigationActivity
import com.server.auditor.ssh.client.utils.analytics.Avo

/**
 * Opens the SSH ID setup when a sync says the device's passkeys or its CA key must be made again;
 * the setup starts on the step the SSH ID state asks for.
 */
class PasskeysGenerationLauncher(private val activity: Activity) {

    fun launch(action: SyncIntentService.MelsaLiaAction) {
        SshIdNavigationActivity.start(activity, Avo.SetupSSHidSource.SELECT_CREDENTIALS)
    }
}

package com.server.auditor.ssh.client.ui.sessionlogs.data

import kotlinx.serialization.Serializable

/** The promotion shown above the session logs table; at most one at a time. */
@Serializable
sealed class SessionLogsScreenPromotion {

    @Serializable
    data class OversizedUnsyncedLogs(val logsSize: Int) : SessionLogsScreenPromotion()

    @Serializable
    data object SetupVault : SessionLogsScreenPromotion()

    @Serializable
    data object EnableSync : SessionLogsScreenPromotion()

    @Serializable
    data object EnableSharing : SessionLogsScreenPromotion()

    @Serializable
    data object EnableRetention : SessionLogsScreenPromotion()
}

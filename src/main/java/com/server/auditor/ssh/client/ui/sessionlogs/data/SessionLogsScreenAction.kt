package com.server.auditor.ssh.client.ui.sessionlogs.data

/** The one-shot navigations the session logs screen's view model asks the screen for. */
sealed interface SessionLogsScreenAction {

    data object OpenUpgrade : SessionLogsScreenAction

    data object OpenInviteMembers : SessionLogsScreenAction

    data object OpenManageLogs : SessionLogsScreenAction

    data object OpenSignIn : SessionLogsScreenAction

    data object OpenSessionLog : SessionLogsScreenAction

    data class OpenTeamVaultSetup(val analyticsFunnelId: String) : SessionLogsScreenAction

    data object OpenVaultSetup : SessionLogsScreenAction
}

package com.server.auditor.ssh.client.ui.sessionlogs.domain

/** Whether the promotions debugger's set-promotion dialog shows, and the promotion it starts at. */
sealed interface SessionLogsPromoDialogState {
    data object Hidden : SessionLogsPromoDialogState

    data class Visible(
        val selectedType: SessionLogsPromoBannerRepository.SessionLogsPromoBannerType?
    ) : SessionLogsPromoDialogState
}

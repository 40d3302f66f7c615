package com.server.auditor.ssh.client.ui.enterprise.domain

/** The enterprise introduction's states, as the continue-on-desktop screen reads them. */
class ConflictEntry {

    sealed interface Status {
        /** The introduction waits to be continued on the desktop. */
        data object Pending : Status
        data object Completed : Status
        /** The user left the screen with Back. */
        data object Skipped : Status
        /** The user dismissed the pop-up. */
        data object Closed : Status
    }
}

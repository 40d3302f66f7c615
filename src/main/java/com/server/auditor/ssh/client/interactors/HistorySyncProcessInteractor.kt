package com.server.auditor.ssh.client.interactors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The history part of a full sync (the session logs and their bookmarks). A full sync's result
 * bundle carries its [HistorySyncProcessResultCode] under "HISTORY_SYNC_RESULT_CODE".
 */
class HistorySyncProcessInteractor {

    /** How the history part of a sync ended. */
    sealed class HistorySyncProcessResultCode : Parcelable {
        @Parcelize
        data object Success : HistorySyncProcessResultCode()
    }
}

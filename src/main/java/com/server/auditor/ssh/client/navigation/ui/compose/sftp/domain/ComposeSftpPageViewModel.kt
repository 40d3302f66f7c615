package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.utils.sort.SftpSortType

/**
 * The SFTP page's view model; only the default sort the sessions start with is written so far.
 */
class ComposeSftpPageViewModel : ViewModel() {
    companion object {
        fun defaultSortOption(): SftpSortType = SftpSortType.ByNameAscending
    }
}

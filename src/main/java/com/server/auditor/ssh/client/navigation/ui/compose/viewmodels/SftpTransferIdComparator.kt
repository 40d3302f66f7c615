/*
 * Orders SFTP transfer tasks by ascending id, so ids 3, 1, 2 sort as 1, 2, 3.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

class SftpTransferIdComparator : Comparator<SftpTransferTask> {
    override fun compare(o1: SftpTransferTask, o2: SftpTransferTask): Int {
        return compareValues(o1.id, o2.id)
    }
}

/*
 * Orders SFTP transfer tasks by descending id by swapping the arguments, so ids 1, 3, 2 sort as 3,
 * 2, 1.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

class SftpTransferIdDescComparator : Comparator<SftpTransferTask> {
    override fun compare(o1: SftpTransferTask, o2: SftpTransferTask): Int {
        return compareValues(o2.id, o1.id)
    }
}

/*
 * States a transfer task can be in; InProgress carries a percent defaulting to zero, and Failed
 * carries error text.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

sealed interface TransferTaskStatus {
    data object Pending : TransferTaskStatus
    data class InProgress(val percent: Int = 0) : TransferTaskStatus
    data object Completed : TransferTaskStatus
    data object Canceled : TransferTaskStatus
    data class Failed(val error: String) : TransferTaskStatus
    data object Conflict : TransferTaskStatus
}

/*
 * Models each SFTP job as an immutable record of its kind, endpoints, session ids, conflict policy
 * and current status, and turns that record into display text. Six data classes share id and
 * status through the sealed interface. qualifiedName picks a localized label from the pair of task
 * kind and status, and shortTitle picks the item name shown beside it. Since every field is a val,
 * advancing a task means replacing it with a copy that carries a new status. Both methods are when
 * expressions over the sealed type, so adding a subtype fails to compile until each method gets a
 * branch for it.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.help.HelpMessage
import androidx.documentfile.provider.DocumentFile as LocalFileRef

sealed interface SftpTransferTask {

    /**
     * Identifies the task across status changes. Data class equality covers all fields, so two
     * copies with the same id but different status are not equal.
     */
    val id: Int
    /**
     * qualifiedName reads this to choose the label. Every subtype defaults it to Pending, which
     * falls through to the bare verb label.
     */
    val status: TransferTaskStatus

    /**
     * Fetches a remote file into local storage. When safDocumentFile is set, shortTitle passes it
     * with localPath to find the written name. Size defaults to 0 and conflict handling defaults
     * to Ask.
     */
    data class Download(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val remotePath: String,
        val localPath: String,
        val remoteSessionId: Int,
        val safDocumentFile: LocalFileRef? = null,
        val size: Long = 0L,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    /**
     * Folder counterpart of Download. Unlike Download and Transfer, it carries no size field.
     */
    data class DownloadFolder(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val remotePath: String,
        val localPath: String,
        val remoteSessionId: Int,
        val safDocumentFile: LocalFileRef? = null,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    /**
     * Sends a local file to remotePath on remoteSessionId. It holds no SAF reference, so its title
     * always comes from remotePath.
     */
    data class Upload(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val localPath: String,
        val remotePath: String,
        val remoteSessionId: Int,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    /**
     * Holds the same fields as Upload, and both methods treat the two alike.
     */
    data class UploadFolder(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val localPath: String,
        val remotePath: String,
        val remoteSessionId: Int,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    /**
     * Copies from sourcePath on one session to destinationPath on another. It gets copy wording
     * rather than upload or download wording, and it has a size that defaults to 0.
     */
    data class Transfer(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val sourcePath: String,
        val destinationPath: String,
        val sourceSessionId: Int,
        val destinationSessionId: Int,
        val size: Long = 0L,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    data class TransferFolder(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val sourcePath: String,
        val destinationPath: String,
        val sourceSessionId: Int,
        val destinationSessionId: Int,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    /**
     * Groups the six subtypes into three families and, within each family, maps status to a string
     * resource. For example, an Upload whose status is Failed yields the upload-failed string. A
     * Conflict status yields the same already-exists string in every family.
     */
    fun qualifiedName(): HelpMessage =
        when (this) {
            is Download, is DownloadFolder -> {
                // InProgress, Completed, Failed, Conflict and Canceled each get their own text.
                // Any other status, Pending included, gets the plain verb label, such as download.
                when (status) {
                    is TransferTaskStatus.InProgress ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_downloading)

                    is TransferTaskStatus.Completed ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_downloaded)

                    is TransferTaskStatus.Failed ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_download_failed)

                    is TransferTaskStatus.Conflict ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_already_exists)

                    is TransferTaskStatus.Canceled ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_download_canceled)

                    else ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_download)
                }
            }

            is Upload, is UploadFolder -> {
                // Mirrors the download branch with upload wording, and its else branch likewise
                // catches Pending.
                when (status) {
                    is TransferTaskStatus.InProgress ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_uploading)

                    is TransferTaskStatus.Completed ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_uploaded)

                    is TransferTaskStatus.Failed ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_upload_failed)

                    is TransferTaskStatus.Conflict ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_already_exists)

                    is TransferTaskStatus.Canceled ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_upload_canceled)

                    else ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_upload)
                }
            }

            is Transfer, is TransferFolder ->
                when (status) {
                    is TransferTaskStatus.InProgress ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_copying)

                    is TransferTaskStatus.Completed ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_copied)

                    is TransferTaskStatus.Failed ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_copy_failed)

                    is TransferTaskStatus.Conflict ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_already_exists)

                    is TransferTaskStatus.Canceled ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_copy_canceled)

                    else ->
                        HelpMessage.ResourceTextLabel(R.string.sftp_transfer_task_status_copy)
                }
        }

    /**
     * The name comes from the destination side where one exists. Uploads and copies use the last
     * segment of the remote or destination path, so a path ending in "/" yields an empty title.
     * Downloads prefer the name of what they wrote in the SAF folder (local path), and fall back to the
     * remote path's last segment only when that lookup returns null.
     */
    fun shortTitle(): String =
        when (this) {
            is Upload -> remotePath.substringAfterLast("/")
            is UploadFolder -> remotePath.substringAfterLast("/")
            is Download -> extractFileNameFromUri(safDocumentFile, localPath) ?: remotePath.substringAfterLast("/")
            is DownloadFolder -> extractFileNameFromUri(safDocumentFile, localPath) ?: remotePath.substringAfterLast("/")
            is Transfer -> destinationPath.substringAfterLast("/")
            is TransferFolder -> destinationPath.substringAfterLast("/")
        }
}

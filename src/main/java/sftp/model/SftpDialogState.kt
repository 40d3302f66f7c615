package sftp.model

/**
 * The SFTP page's name sheet: none, a new folder's name, or a new name for the named file or folder.
 */
sealed interface SftpDialogState {
    data object None : SftpDialogState
    data object NewFolder : SftpDialogState
    data class RenameFile(val name: String) : SftpDialogState
    data class RenameFolder(val name: String) : SftpDialogState
}

/**
 * The SFTP page's confirmation prompt: none, or one asking about the named items.
 */
sealed interface SftpPromptState {
    data object None : SftpPromptState
    data class Visible(val prompt: String) : SftpPromptState
}

package fileicons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import sftp.ui.SftpFileIconMapper

/** The SFTP transfer sheet's file icons: SftpFileIconMapper's icon for the path's extension, or its folder icon. */
object FileIconProvider {
    @Composable
    fun fileIcon(filePath: String, isFolder: Boolean): ImageVector =
        SftpFileIconMapper.instance.getFileIcon(filePath, isFolder, currentComposer, 0)
}

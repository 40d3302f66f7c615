@file:JvmName("SftpIconKt")

package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** An SFTP session's icon: a plain placeholder, one solid folder shape in a 20x20 viewport. */
val IconPack.SftpIcon: ImageVector get() = sftpIcon

private val sftpIcon: ImageVector by lazy {
    ImageVector.Builder("SftpIcon", 20.dp, 20.dp, 20f, 20f).apply {
        path(fill = SolidColor(Color.White)) {
            moveTo(2f, 4f)
            horizontalLineTo(8f)
            lineTo(10f, 6f)
            horizontalLineTo(18f)
            verticalLineTo(16f)
            horizontalLineTo(2f)
            close()
        }
    }.build()
}

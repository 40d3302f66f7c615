@file:JvmName("ErrorIconKt")

package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** An error mark: a plain placeholder, one solid circle in a 16x16 viewport (the caller tints it). */
val IconPack.Error: ImageVector get() = errorIcon

private val errorIcon: ImageVector by lazy {
    ImageVector.Builder("Error", 16.dp, 16.dp, 16f, 16f).apply {
        path(fill = SolidColor(Color.White)) {
            moveTo(8f, 1f)
            arcTo(7f, 7f, 0f, true, true, 7.99f, 1f)
            close()
        }
    }.build()
}

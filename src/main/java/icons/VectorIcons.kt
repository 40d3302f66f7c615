package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.ui.graphics.vector.ImageVector

/** The vector icons the key screens name: the custom key screen's save action. */
object VectorIcons {
    val save: ImageVector get() = Icons.Filled.Save
}

@file:JvmName("ShapeTokens")

package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The small and medium corner shapes the terminal's URL popup names (Material 3's 8dp and 12dp corners). */
val smallShape: Shape = RoundedCornerShape(8.dp)

val mediumShape: Shape = RoundedCornerShape(12.dp)

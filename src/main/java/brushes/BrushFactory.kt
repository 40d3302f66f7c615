package brushes

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The list cells' backdrop brush, for the Java cells: the same gradient as [gradientBrush]. */
object BrushFactory {
    @JvmStatic
    @JvmName("createGradient")
    @Composable
    fun createGradient(start: Color, end: Color): Brush = gradientBrush(start, end)
}

package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The brush of the icon tiles of the transfer sheet: a left-to-right gradient from [start] to [end]. */
fun gradientBrush(start: Color, end: Color): Brush = Brush.horizontalGradient(listOf(start, end))

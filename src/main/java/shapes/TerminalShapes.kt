package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Rounded corners of the terminal tab bar's buttons.
 */
object CornerShapes {
    @JvmStatic
    val rounded: Shape = RoundedCornerShape(8.dp)

    @JvmStatic
    val roundedSmall: Shape = RoundedCornerShape(4.dp)
}

/**
 * Shapes of a key group row and of its keys in the key groups screen.
 */
object KeyShapes {
    @JvmStatic
    fun rowShape(): Shape = RoundedCornerShape(10.dp)

    @JvmStatic
    fun keyShape(): Shape = RoundedCornerShape(6.dp)
}

package attrs

import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** The colour the activity's theme gives the attribute [attr]. */
@Composable
fun colorFromAttr(attr: Int): Color {
    val value = TypedValue()
    LocalContext.current.theme.resolveAttribute(attr, value, true)
    return Color(value.data)
}

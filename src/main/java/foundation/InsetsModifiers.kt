package foundation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** The window insets a terminal strip keeps clear of: the safe drawing area's sides, as the tab bar keeps them. */
object InsetsModifiers {
    @JvmStatic
    fun applyInsets(modifier: Modifier): Modifier =
        modifier.composed { windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)) }
}

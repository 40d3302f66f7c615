package app.welcome

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The welcome form's card as the Kotlin welcome screens call it: the logo shows unless a hardware
 * keyboard takes the room; on a phone the card fills the height, so a weighted spacer pushes what
 * follows it to the bottom, on a tablet it keeps its own height.
 */
@Composable
fun BoxScope.WelcomeFlowFormContainer(
    isTablet: Boolean,
    hasHardwareKeyboard: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    WelcomeFlowFormContainer.WelcomeFlowFormContainer(
        this, !hasHardwareKeyboard, !isTablet, false,
        Function3::class.java.cast(content), currentComposer, 0, 0
    )
}

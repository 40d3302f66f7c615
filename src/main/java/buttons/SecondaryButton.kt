package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.components.ComposeButton

/** The app's white button (ComposeButton's whiteTermiusButton) as the Kotlin welcome screens call it. */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    ComposeButton.whiteTermiusButton(
        onClick, modifier, enabled, Function3::class.java.cast(content), currentComposer, 0, 0
    )
}

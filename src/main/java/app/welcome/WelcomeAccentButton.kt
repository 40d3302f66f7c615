package app.welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.components.ComposeButton

/** The app's accent button (ComposeButton's accentTermiusButton) as the welcome password step calls it. */
@Composable
fun AccentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    ComposeButton.accentTermiusButton(
        onClick, modifier, enabled, Function3::class.java.cast(content), currentComposer, 0, 0
    )
}

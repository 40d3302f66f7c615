package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.components.ComposeButton

/**
 * The app's accent button (ComposeButton's accentTermiusButton) as the Kotlin upload sheets call
 * it, with a Java singleton's content lambda.
 */
@Composable
fun accentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: Function3<*, *, *, *>
) {
    ComposeButton.accentTermiusButton(onClick, modifier, true, content, currentComposer, 0, 0)
}

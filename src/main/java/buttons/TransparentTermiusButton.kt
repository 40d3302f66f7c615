/*
 * Passes the click handler, modifier, enabled flag and row content to the shared transparent
 * button, casting the content lambda to the Function3 type that button's signature takes.
 */
package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.components.ComposeButton

/** The app's transparent button (ComposeButton's transparentTermiusButton) as the Kotlin welcome screens call it. */
@Composable
fun TransparentTermiusButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // Nulls fill the six slots between enabled and content.
    ComposeButton.transparentTermiusButton(
        onClick, modifier, enabled, null, null, null, null, null, null,
        Function3::class.java.cast(content), currentComposer, 0, 504
    )
}

@file:JvmName("ComposeButtonCalls")

package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The accent button as Kotlin composables call it ([ComposeButton.accentTermiusButton]). A
 * composable lambda is every FunctionN at once, so a Kotlin cast's arity check fails on it: it is
 * cast unchecked.
 */
@Composable
fun AccentTermiusButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) = ComposeButton.accentTermiusButton(onClick, modifier, true, asJavaFunction(content), currentComposer, 0, 0)

@Suppress("UNCHECKED_CAST")
private fun <T> asJavaFunction(content: Any): T = content as T

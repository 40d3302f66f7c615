@file:JvmName("LinkStyles")

package app.ssh

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * The span style of a link in the app's texts: underlined; callers set the colour.
 */
@Composable
fun getLinkStyle(): SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline)

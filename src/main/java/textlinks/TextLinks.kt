package textlinks

import android.util.Patterns
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import theme.AppTheme

/** The tag of the annotations that hold a link found in the text. */
private const val URL_TAG = "URL"

/**
 * The style of a link in a text: underlined, in the theme's text colour.
 */
@Composable
fun textSpanStyle(): SpanStyle = SpanStyle(
    color = AppTheme.colors.textPrimary,
    textDecoration = TextDecoration.Underline
)

/**
 * The text with each web address in it styled with [spanStyle] and annotated under "URL" with the
 * address.
 */
fun String.withLinkAnnotations(spanStyle: SpanStyle): AnnotatedString = buildAnnotatedString {
    val text = this@withLinkAnnotations
    append(text)
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        addStyle(spanStyle, matcher.start(), matcher.end())
        addStringAnnotation(URL_TAG, matcher.group(), matcher.start(), matcher.end())
    }
}

/**
 * Hands a tap on an annotated part of the laid out text to [onClick]; the tap is taken from the
 * text field only when [onClick] answers true.
 */
fun Modifier.annotationClicks(
    textLayoutResult: State<TextLayoutResult?>,
    onClick: (AnnotatedString.Range<String>) -> Boolean
): Modifier = pointerInput(Unit) {
    awaitEachGesture {
        awaitFirstDown(pass = PointerEventPass.Initial)
        val up = waitForUpOrCancellation(pass = PointerEventPass.Initial) ?: return@awaitEachGesture
        val layout = textLayoutResult.value ?: return@awaitEachGesture
        val offset = layout.getOffsetForPosition(up.position)
        val annotation = layout.layoutInput.text
            .getStringAnnotations(offset, offset)
            .firstOrNull() ?: return@awaitEachGesture
        if (onClick(annotation)) {
            up.consume()
        }
    }
}

/**
 * Opens a link found in a text; an address written without a scheme is opened over https.
 */
fun UriHandler.openLink(link: String) {
    openUri(if (link.contains("://")) link else "https://$link")
}

package app.ssh

import android.net.Uri
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import app.theme.ExtendedMaterialTheme

/**
 * The style of the links in texts built from HTML: the underlined link style in the theme's
 * accent colour.
 */
@Composable
fun rememberLinkStyles(): SpanStyle {
    val accent = ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).accent
    val linkStyle = getLinkStyle()
    return remember(accent, linkStyle) { linkStyle.copy(color = Color(accent.toULong())) }
}

/**
 * Parses this HTML (as HtmlCompat does with [flags]) into an annotated string: bold, italic and
 * underlined runs keep their style, and each link is drawn in [linkStyle] and hands its URI to
 * [onUriClick] when clicked.
 */
fun String.htmlToAnnotatedString(
    flags: Int = HtmlCompat.FROM_HTML_MODE_LEGACY,
    linkStyle: SpanStyle,
    onUriClick: (Uri) -> Unit
): AnnotatedString {
    val spanned: Spanned = HtmlCompat.fromHtml(this, flags)
    val text = spanned.toString().trimEnd()
    val builder = AnnotatedString.Builder(text)
    for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
        val start = spanned.getSpanStart(span)
        val end = minOf(spanned.getSpanEnd(span), text.length)
        if (start >= end) continue
        when (span) {
            is URLSpan -> builder.addLink(
                LinkAnnotation.Clickable(span.url, TextLinkStyles(linkStyle)) { onUriClick(Uri.parse(span.url)) },
                start, end
            )
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is UnderlineSpan -> builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
        }
    }
    return builder.toAnnotatedString()
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paragraph

import android.graphics.Typeface
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.platform.EmojiCompatStatus
import androidx.compose.ui.text.platform.createCharSequence
import androidx.compose.ui.text.platform.extensions.applySpanStyle
import androidx.compose.ui.text.platform.extensions.setTextMotion
import androidx.compose.ui.text.platform.resolveTextDirectionHeuristics
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density

/** What a paragraph's text style says about its layout: emoji fallback and text direction. */
internal object TextStyles {

    /** A style whose emoji aren't left to the platform may get the emoji fallback font. */
    fun isFallbackCandidate(style: TextStyle): Boolean =
        (style.platformStyle?.paragraphStyle?.emojiSupportMatch ?: EmojiSupportMatch.Default) !=
            EmojiSupportMatch.None

    fun resolveTextDirectionHeuristic(textDirection: TextDirection, localeList: LocaleList?): Int =
        resolveTextDirectionHeuristics(textDirection, localeList)
}

/** Whether the emoji fallback font has loaded; it can turn true after a paragraph was laid out. */
internal object FontLoadingFlags {

    val loadFallback: State<Boolean>
        get() = EmojiCompatStatus.fontLoaded
}

/** Sets a paragraph's style on its paint. */
internal object TextPaintUtils {

    fun applyStyle(textPaint: AndroidTextPaint, textMotion: TextMotion?) {
        textPaint.setTextMotion(textMotion)
    }

    /** Applies what the paint can hold and returns what must still go on the text as a span, if any. */
    fun resolveSpanStyle(
        textPaint: AndroidTextPaint,
        spanStyle: SpanStyle,
        resolveTypeface: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface,
        density: Density,
        hasSpanStyleRange: Boolean,
    ): SpanStyle? = textPaint.applySpanStyle(spanStyle, resolveTypeface, density, hasSpanStyleRange)
}

/** Builds the styled text of a paragraph. */
internal object CharSequences {

    fun build(
        text: String,
        contextFontSize: Float,
        contextTextStyle: TextStyle,
        spanStyles: List<AnnotatedString.Range<*>>,
        placeholders: List<AnnotatedString.Range<Placeholder>>,
        density: Density,
        resolveTypeface: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface,
        shouldLoadFallback: Boolean,
    ): CharSequence = createCharSequence(
        text,
        contextFontSize,
        contextTextStyle,
        @Suppress("UNCHECKED_CAST") (spanStyles as List<AnnotatedString.Range<out AnnotatedString.Annotation>>),
        placeholders,
        density,
        resolveTypeface,
        shouldLoadFallback
    )
}

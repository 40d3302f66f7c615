/*
 * Converts an AnnotatedString into a platform SpannableString. applySpanStyles turns style ranges
 * into standard Android spans, and then text-to-speech, URL and link annotations from the whole
 * string are attached. Link annotations split two ways: URL links without an interaction listener
 * become URL spans, and everything else becomes a clickable span made by the supplied
 * URLSpanCache. Every span is set exclusive at both ends, so text inserted at a range's edge does
 * not extend it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paragraph

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.text.font.getAndroidTypefaceStyle
import androidx.compose.ui.text.platform.URLSpanCache
import androidx.compose.ui.text.platform.extensions.setBackground
import androidx.compose.ui.text.platform.extensions.setColor
import androidx.compose.ui.text.platform.extensions.setFontSize
import androidx.compose.ui.text.platform.extensions.setLocaleList
import androidx.compose.ui.text.platform.extensions.toSpan

@OptIn(ExperimentalTextApi::class, InternalTextApi::class)
internal fun AnnotatedString.toSpannable(
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    annotationSpanFactory: URLSpanCache
): SpannableString {
    val spannable = SpannableString(this.text)

    // Each style is copied with fontFamily cleared before conversion, so no TypefaceSpan comes
    // from this path; a null spanStyles list adds nothing.
    this.spanStyles?.forEach { (spanStyle, start, end) ->
        spannable.applySpanStyles(
            spanStyle.copy(fontFamily = null),
            start,
            end,
            density,
            fontFamilyResolver
        )
    }

    // Queried over 0 until length, which covers every annotation in the string.
    val ttsAnnotations = this.getTtsAnnotations(0, this.length)
    ttsAnnotations.forEach { (ttsAnnotation, start, end) ->
        spannable.setSpan(
            ttsAnnotation.toSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    val urlAnnotations = this.getUrlAnnotations(0, this.length)
    urlAnnotations.forEach { (urlAnnotation, start, end) ->
        spannable.setSpan(
            annotationSpanFactory.toURLSpan(urlAnnotation),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    val linkAnnotations = this.getLinkAnnotations(0, this.length)
    linkAnnotations.forEach {
        // Empty ranges are skipped, so no zero-length link span is created.
        if (it.start == it.end) return@forEach
        // Only a Url with no listener takes the plain URL span path; a Url with a listener, and
        // any other LinkAnnotation, becomes a clickable span.
        if (it.item is LinkAnnotation.Url && (it.item as? LinkAnnotation.Url)?.linkInteractionListener == null) {
            val linkAnnotation = AnnotatedString.Range(
                item = (it.item as LinkAnnotation.Url),
                start = it.start,
                end = it.end
            )
            spannable.setSpan(
                annotationSpanFactory.toURLSpan(linkAnnotation),
                it.start,
                it.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.setSpan(
                annotationSpanFactory.toClickableSpan(it),
                it.start,
                it.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannable
}

/**
 * Adds Android spans for the attributes of one SpanStyle over start until end; the checks here add
 * nothing for a null weight and style, family, decoration or transform.
 */
private fun SpannableString.applySpanStyles(
    spanStyle: SpanStyle,
    start: Int,
    end: Int,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
) {
    setColor(spanStyle.color, start, end)
    setFontSize(spanStyle.fontSize, density, start, end)

    val fontWeight = spanStyle.fontWeight
    val fontStyle = spanStyle.fontStyle

    // If only one of weight and style is given, the other defaults to Normal, e.g. Bold with no
    // style gives a StyleSpan for bold upright text.
    if (fontWeight != null || fontStyle != null) {
        val weight = fontWeight ?: FontWeight.Normal
        val style = fontStyle ?: FontStyle.Normal
        setSpan(
            StyleSpan(getAndroidTypefaceStyle(weight, style)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    spanStyle.fontFamily?.let { fontFamily ->
        when (fontFamily) {
            is GenericFontFamily -> {
                // Generic families are passed to TypefaceSpan by name.
                setSpan(TypefaceSpan(fontFamily.name), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            else -> {
                // A non-generic family is applied only on API 28 and up, where TypefaceSpan
                // accepts a Typeface; on older versions it is dropped. A missing synthesis setting
                // defaults to All, and the resolved value is cast to Typeface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
                    val typeface = fontFamilyResolver.resolve(
                        fontFamily = fontFamily,
                        fontSynthesis = fontSynthesis
                    ).value as Typeface
                    setSpan(
                        TypefaceSpan(typeface),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    // Both checks run, so a combined decoration yields both an underline span and a strike-through
    // span.
    spanStyle.textDecoration?.let {
        if (it.contains(TextDecoration.Underline)) {
            setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (it.contains(TextDecoration.LineThrough)) {
            setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Only the horizontal scale of the transform is applied.
    spanStyle.textGeometricTransform?.let {
        setSpan(ScaleXSpan(it.scaleX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    setLocaleList(spanStyle.localeList, start, end)
    setBackground(spanStyle.background, start, end)
}

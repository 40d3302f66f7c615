/*
 * Measures a styled paragraph's intrinsic widths on Android and tracks whether the fonts it used
 * have changed since. All the work happens at construction. The paragraph style is applied to a
 * shared paint, and any part the paint cannot hold is turned into a span over the whole text. That
 * span and the caller's spans are built into a styled character sequence, which goes to a layout
 * helper whose widths the properties return. Every typeface is resolved through one lambda that
 * records font results that may still change, so hasStaleResolvedFonts can report them later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paragraph

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.text.android.LayoutIntrinsics as ParagraphLayoutResult
import androidx.compose.ui.text.platform.AndroidTextPaint

internal class AndroidParagraphIntrinsics(
    private val text: String,
    val paragraphStyle: TextStyle,
    private val spans: List<AnnotatedString.Range<*>>,
    private val placeholders: List<AnnotatedString.Range<Placeholder>>,
    private val typefaceLoader: FontFamily.Resolver,
    private val density: Density,
) : ParagraphIntrinsics {

    /**
     * Shared paint for the whole paragraph; the init block changes it before its text size is read
     * and before layout uses it.
     */
    val textPaint = AndroidTextPaint(Paint.ANTI_ALIAS_FLAG, density.density)

    val charSequence: CharSequence
    val textDirectionHeuristic: Int

    /**
     * Head of a linked list of font results that may still change; each non-immutable resolution
     * pushes a new node in front, newest first.
     */
    private var typefaceChain: TypefaceChain? = null
    /**
     * Used both for the paragraph style and inside CharSequences.build, so every typeface the
     * paragraph uses is recorded the same way. Immutable results are returned directly. Any other
     * result is stored in typefaceChain and its current typeface is returned, so a later change
     * marks the paragraph stale.
     */
    private val typefaceResolver: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface =
        { fontFamily, fontWeight, fontStyle, fontSynthesis ->
            val result = typefaceLoader.resolve(
                fontFamily = fontFamily,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontSynthesis = fontSynthesis,
            )
            if (result !is TypefaceResult.Immutable) {
                val chain = TypefaceChain(result, typefaceChain)
                typefaceChain = chain
                chain.loadedTypeface
            } else {
                result.value as Typeface
            }
        }

    /**
     * Captured once at construction; hasStaleResolvedFonts evaluates the same condition again to
     * detect the style or flag becoming eligible afterwards.
     */
    private val shouldLoadFallback: Boolean = TextStyles.isFallbackCandidate(paragraphStyle) &&
        FontLoadingFlags.loadFallback.value

    val layoutResult: ParagraphLayoutResult

    init {
        TextPaintUtils.applyStyle(textPaint, paragraphStyle.textMotion)
        textDirectionHeuristic = TextStyles.resolveTextDirectionHeuristic(
            paragraphStyle.textDirection,
            paragraphStyle.localeList
        )
        val spanStyle = paragraphStyle.toSpanStyle()
        val hasSpanStyleRange = spans.any { it.item is SpanStyle }
        // Applies what it can of the paragraph's span style to the paint; a non-null return is the
        // remainder that still has to be applied as a span.
        val initialSpanStyle = TextPaintUtils.resolveSpanStyle(
            textPaint = textPaint,
            spanStyle = spanStyle,
            resolveTypeface = typefaceResolver,
            density = density,
            hasSpanStyleRange = hasSpanStyleRange
        )
        // The remainder covers 0 until text.length, e.g. 0..12 for a 12-character text, and is
        // placed before the caller's spans in the list.
        val mergedSpans = if (initialSpanStyle != null) {
            listOf(
                AnnotatedString.Range(
                    item = initialSpanStyle,
                    start = 0,
                    end = text.length,
                )
            ) + spans
        } else {
            spans
        }
        // textPaint.textSize is read only after resolveSpanStyle, so the context font size
        // reflects whatever that call set on the paint.
        charSequence = CharSequences.build(
            text = text,
            contextFontSize = textPaint.textSize,
            contextTextStyle = paragraphStyle,
            spanStyles = mergedSpans,
            placeholders = placeholders,
            density = density,
            resolveTypeface = typefaceResolver,
            shouldLoadFallback = shouldLoadFallback
        )
        // Built last because it needs the finished character sequence, the paint and the direction
        // heuristic; both width properties only read from it.
        layoutResult = ParagraphLayoutResult(charSequence, textPaint, textDirectionHeuristic)
    }

    override val minIntrinsicWidth: Float
        get() = layoutResult.minIntrinsicWidth

    override val maxIntrinsicWidth: Float
        get() = layoutResult.maxIntrinsicWidth

    /**
     * Stale when any recorded font result has changed since it was read, or when fallback loading
     * was off at construction but the style and flag would now turn it on.
     */
    override val hasStaleResolvedFonts: Boolean
        get() = (typefaceChain?.isStale() ?: false) ||
            (!shouldLoadFallback && TextStyles.isFallbackCandidate(paragraphStyle) && FontLoadingFlags.loadFallback.value)
}

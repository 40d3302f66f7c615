/*
 * Builds Android paragraphs either from existing intrinsics or from raw text, style, span styles
 * and placeholders; both paths end in the platform AndroidParagraph with the given line limit,
 * overflow and constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paragraph

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics as PlatformParagraphIntrinsics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/**
 * Only the platform AndroidParagraphIntrinsics is accepted. Any other ParagraphIntrinsics,
 * including this package's own AndroidParagraphIntrinsics, fails the cast with a
 * ClassCastException.
 */
fun createParagraph(
    paragraphIntrinsics: ParagraphIntrinsics,
    maxLines: Int,
    overflow: TextOverflow,
    constraints: Constraints
): Paragraph = AndroidParagraph(
    paragraphIntrinsics as PlatformParagraphIntrinsics,
    maxLines,
    overflow,
    constraints
)

/**
 * Builds fresh platform intrinsics first, so each call redoes font resolution and intrinsic
 * measurement; spanStyles are passed in as the intrinsics' annotations.
 */
fun createParagraphFromText(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    maxLines: Int,
    overflow: TextOverflow,
    constraints: Constraints,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): Paragraph = AndroidParagraph(
    paragraphIntrinsics = PlatformParagraphIntrinsics(
        text = text,
        style = style,
        annotations = spanStyles,
        placeholders = placeholders,
        fontFamilyResolver = fontFamilyResolver,
        density = density
    ),
    maxLines = maxLines,
    overflow = overflow,
    constraints = constraints
)

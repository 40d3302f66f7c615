/*
 * Builds an AnnotatedString from text with one SpanStyle applied over each (start, end) pair in
 * ranges, skipping pairs whose two ends are equal. When the caller omits the style, a SpanStyle
 * carrying only the theme's highlight color is built from ExtendedMaterialTheme, read through the
 * composer argument.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import app.theme.ExtendedMaterialTheme;

public abstract class TextHighlightingUtils {
    /**
     * ranges is a raw List, and each element is cast to Pair and each end to Number, so a non-Pair
     * element throws ClassCastException while any Number type works for the ends.
     */
    public static final AnnotatedString highlightTextRange(String text, List ranges, SpanStyle highlightStyle, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(ranges, "ranges");
        // Bit 4 of $default means no style was passed, so the theme's highlight color is used
        SpanStyle wordsHighlightBackgroundColor = ($default & 4) != 0
                ? new SpanStyle(ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getHighlight(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                null, null, null, 65534, null) : highlightStyle;
        if (ComposerKt.k()) {
            ComposerKt.p(-1757170931, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.highlightTextRange (TextHighilighingUtils.kt:19)");
        }
        AnnotatedString.Builder it = new AnnotatedString.Builder(0, 1, null);
        it.append(text);
        for (Pair indexPair : (List<Pair>) ranges) {
            // For text "hello world" with ranges (0,5) and (6,6), "hello" is styled and (6,6) is
            // skipped because it covers no characters.
            if (((Number) indexPair.getFirst()).intValue() != ((Number) indexPair.getSecond()).intValue()) {
                it.c(wordsHighlightBackgroundColor, ((Number) indexPair.getFirst()).intValue(), ((Number) indexPair.getSecond()).intValue());
            }
        }
        AnnotatedString annotatedString = it.r();
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return annotatedString;
    }
}

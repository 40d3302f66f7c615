/*
 * Builds text in which the first occurrence of a substring is painted with a horizontal colour
 * gradient. highlight wraps the source text and attaches a HighlightSpan over that occurrence. The
 * span keeps the full text and the substring, so that on each draw it can measure where the
 * substring starts and ends and place the gradient over it.
 */
package app.utils;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class TextHighlighter {

    public static final Companion companion = new Companion(null);

    /**
     * Implementing UpdateAppearance marks the span as changing only how characters look.
     */
    private static final class HighlightSpan extends CharacterStyle implements UpdateAppearance {
        private final int gradientEndColor;
        private final int gradientStartColor;
        private final String textToHighlight;
        private final String containingText;

        public HighlightSpan(String containingText, String textToHighlight, int gradientStartColor, int gradientEndColor) {
            Intrinsics.checkNotNullParameter(containingText, "containingText");
            Intrinsics.checkNotNullParameter(textToHighlight, "textToHighlight");
            this.containingText = containingText;
            this.textToHighlight = textToHighlight;
            this.gradientStartColor = gradientStartColor;
            this.gradientEndColor = gradientEndColor;
        }

        /**
         * Replaces the paint's shader with a gradient from the start colour to the end colour
         * along x only; CLAMP extends the end colours past either end of the measured range.
         */
        @Override // android.text.style.CharacterStyle
        public void updateDrawState(TextPaint textPaint) {
            float gradientEnd;
            float gradientStart = 0.0f;
            // A null paint is ignored, and nothing is drawn differently.
            if (textPaint == null) {
                return;
            }
            // The position is searched again from the stored text on every draw rather than kept
            // as an index.
            int highlightStart = StringsKt.indexOf$default(this.containingText, this.textToHighlight, 0, false, 6, null);
            // When the containing text starts with the highlighted text, or equals it, the gradient
            // spans the width of the highlighted text from 0.
            if (StringsKt.startsWith$default(this.containingText, this.textToHighlight, false, 2, null) || Intrinsics.areEqual(this.containingText, this.textToHighlight)) {
                gradientEnd = textPaint.measureText(this.textToHighlight);
            } else {
                String str = this.containingText;
                // Otherwise the gradient spans the highlighted text, from its start to its end, in
                // paint units.
                gradientStart = textPaint.measureText(str, 0, highlightStart);
                // For example, with "Get Pro now" and "Pro", highlightStart is 4, so the gradient
                // runs from the width of "Get " to the width of "Get Pro".
                gradientEnd = textPaint.measureText(str, 0, highlightStart + this.textToHighlight.length());
            }
            textPaint.setShader(new LinearGradient(gradientStart, 0.0f, gradientEnd, 0.0f, this.gradientStartColor, this.gradientEndColor, Shader.TileMode.CLAMP));
        }
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final SpannableStringBuilder highlight(String sourceText, String textToHighlight, int startColor, int endColor) {
            Intrinsics.checkNotNullParameter(sourceText, "sourceText");
            Intrinsics.checkNotNullParameter(textToHighlight, "textToHighlight");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sourceText);
            HighlightSpan highlightSpan = new HighlightSpan(sourceText, textToHighlight, startColor, endColor);
            // Only the first occurrence gets the span, and the span's own search in
            // updateDrawState finds that same occurrence, so the gradient lines up with the
            // spanned characters.
            int start = StringsKt.indexOf$default(sourceText, textToHighlight, 0, false, 6, null);
            spannableStringBuilder.setSpan(highlightSpan, start, textToHighlight.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStringBuilder;
        }
    }
}

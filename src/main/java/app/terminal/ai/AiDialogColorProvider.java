/*
 * Derives the four colors of an AI dialog from two inputs: a general background and the
 * user-message background. createColors combines these inputs with fixed values (255, 127, 0.2 and
 * two rounded constants). It packs the results into an immutable value object whose equality
 * compares all four ints. The provider has a private constructor and is reached through its single
 * shared instance.
 */
package app.terminal.ai;

import androidx.core.graphics.ColorUtils;

public final class AiDialogColorProvider {

    public static final AiDialogColorProvider instance = new AiDialogColorProvider();
    /**
     * 25.5 is 10% of 255, and roundToInt turns it into 26.
     */
    private static final int alpha10 = kotlin.math.MathKt.roundToInt(25.5F);
    /**
     * 63.75 is 25% of 255, and roundToInt turns it into 64.
     */
    private static final int alpha25 = kotlin.math.MathKt.roundToInt(63.75F);

    /**
     * Holds the four derived color ints. equals, hashCode and toString all cover the same four
     * fields, so two holders built from equal ints compare equal and hash alike.
     */
    public static final class AiDialogColors {
        private final int dialogBackground;
        private final int fieldBackground;
        private final int placeholderColor;
        private final int activeButtonBackground;

        public AiDialogColors(final int dialogBackground, final int fieldBackground, final int placeholderColor, final int activeButtonBackground) {
            this.dialogBackground = dialogBackground;
            this.fieldBackground = fieldBackground;
            this.placeholderColor = placeholderColor;
            this.activeButtonBackground = activeButtonBackground;
        }

        public final int getActiveButtonBackground() {
            return activeButtonBackground;
        }

        public final int getDialogBackground() {
            return dialogBackground;
        }

        public final int getFieldBackground() {
            return fieldBackground;
        }

        public final int getPlaceholderColor() {
            return placeholderColor;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AiDialogColors)) {
                return false;
            }
            AiDialogColors that = (AiDialogColors) other;
            if (this.dialogBackground != that.dialogBackground) {
                return false;
            }
            if (this.fieldBackground != that.fieldBackground) {
                return false;
            }
            if (this.placeholderColor != that.placeholderColor) {
                return false;
            }
            return this.activeButtonBackground == that.activeButtonBackground;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31, using the same fields that
            // equals compares, which keeps the two consistent.
            int result = Integer.hashCode(this.dialogBackground);
            result = 31 * result + Integer.hashCode(this.fieldBackground);
            result = 31 * result + Integer.hashCode(this.placeholderColor);
            result = 31 * result + Integer.hashCode(this.activeButtonBackground);
            return result;
        }

        @Override
        public String toString() {
            return "AiDialogColors(dialogBackground=" + this.dialogBackground + ", fieldBackground=" + this.fieldBackground + ", placeholderColor=" + this.placeholderColor + ", activeButtonBackground=" + this.activeButtonBackground + ")";
        }
    }

    private AiDialogColorProvider() {
    }

    public final AiDialogColors createColors(final int background, final int userMessageBackground) {
        int bgWithAlpha = ColorUtils.k(userMessageBackground, 255);
        int placeholderAlpha = ColorUtils.k(userMessageBackground, 127);
        // Only the dialog background uses the background parameter, combined with a value derived
        // from userMessageBackground at 0.2. Every other color comes from userMessageBackground
        // alone.
        int dialogBackground = ColorUtils.c(background, bgWithAlpha, 0.2f);
        int fieldBackground = ColorUtils.k(userMessageBackground, alpha10);
        int activeButtonBackground = ColorUtils.k(userMessageBackground, alpha25);
        // Note the argument order: the 127-based value fills the third slot, placeholderColor, and
        // the alpha10 value fills fieldBackground.
        return new AiDialogColors(dialogBackground, fieldBackground, placeholderAlpha, activeButtonBackground);
    }
}

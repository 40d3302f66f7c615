/*
 * Gives line edges from an android.text.Layout for drawing backgrounds. Tops subtract the layout's
 * top padding on the first line only, and bottoms subtract its bottom padding on the last line
 * only. getLineBottomWithPadding builds on getLineBottomWithoutSpacing, which removes extra line
 * spacing and, when a multiplier is set, uses getLineHeight.
 */
package text.roundedbg;

import android.text.Layout;

public abstract class LayoutLineUtilsKt {
    public static final int getLineBottomWithPadding(Layout layout, int lineIndex) {
        int lineBottomWithoutSpacing = getLineBottomWithoutSpacing(layout, lineIndex);
        if (lineIndex != layout.getLineCount() - 1) {
            return lineBottomWithoutSpacing;
        }
        return lineBottomWithoutSpacing - layout.getBottomPadding();
    }

    public static final int getLineBottomWithoutSpacing(Layout layout, int lineIndex) {
        int lineBottom = layout.getLineBottom(lineIndex);
        boolean isLastLine = lineIndex == layout.getLineCount() - 1;
        float spacingAdd = layout.getSpacingAdd();
        float spacingMultiplier = layout.getSpacingMultiplier();
        if (spacingAdd == 0.0f && spacingMultiplier == 1.0f) {
            return lineBottom;
        }
        if (isLastLine) {
            return lineBottom;
        }
        // Undoes the multiplier: height 30, spacingAdd 2 and multiplier 1.5 give 30 - 28 / 1.5 ≈
        // 11.33, so the bottom moves up by 11 px after the int cast.
        if (Float.compare(spacingMultiplier, 1.0f) != 0) {
            int lineHeight = getLineHeight(layout, lineIndex);
            spacingAdd = lineHeight - ((lineHeight - spacingAdd) / spacingMultiplier);
        }
        return (int) (lineBottom - spacingAdd);
    }

    public static final int getLineHeight(Layout layout, int lineIndex) {
        return layout.getLineTop(lineIndex + 1) - layout.getLineTop(lineIndex);
    }

    public static final int getLineTopWithPadding(Layout layout, int lineIndex) {
        int lineTop = layout.getLineTop(lineIndex);
        if (lineIndex != 0) {
            return lineTop;
        }
        return lineTop - layout.getTopPadding();
    }
}

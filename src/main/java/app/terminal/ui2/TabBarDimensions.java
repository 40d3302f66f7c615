/*
 * Holds fixed tab sizes as singleton constants built from 160 for the maximum width, 40 for both
 * the minimum and maximum height, and 30 for padding; because the two heights match, the tab
 * height cannot vary.
 */
package app.terminal.ui2;

import androidx.compose.ui.unit.Dp;

public final class TabBarDimensions {

    public static final TabBarDimensions INSTANCE = new TabBarDimensions();
    private static final float maxWidth = Dp.m(160);
    private static final float minHeight = Dp.m(40);
    private static final float maxHeight = Dp.m((float) 40);
    private static final float padding = Dp.m((float) 30);

    private TabBarDimensions() {
    }

    public final float getMaxWidth() {
        return maxWidth;
    }

    public final float getMaxHeight() {
        return maxHeight;
    }

    public final float getMinHeight() {
        return minHeight;
    }

    public final float getPadding() {
        return padding;
    }
}

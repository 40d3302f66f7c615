/*
 * Base for background pieces drawn around laid-out text. It stores horizontal and vertical padding
 * and tints a drawable with an optional color. It turns a line index into top and bottom y values
 * pushed outward by the vertical padding. Subclasses implement draw from a line range, x bounds
 * and color.
 */
package text.roundedbg;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Layout;

/**
 * Contract for rounded-background segment drawing.
 */
public abstract class RoundedBgSegment {
    private final int horizontalPadding;
    private final int verticalPadding;

    public RoundedBgSegment(int horizontalPadding, int verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    protected final void applyTint(Drawable drawable, Integer color) {
        if (color != null) {
            // SRC mode paints every drawn pixel in the given color. Null clears the filter so a
            // reused drawable drops the previous span's tint.
            drawable.setColorFilter(new PorterDuffColorFilter(color.intValue(), PorterDuff.Mode.SRC));
        } else {
            drawable.clearColorFilter();
        }
    }

    public abstract void draw(Canvas canvas, Layout layout, int startLine, int endLine, int left, int right, Integer color);

    public final int getHorizontalPadding() {
        return this.horizontalPadding;
    }

    /**
     * A line bottom of 100 with vertical padding 4 gives 104. getSegmentTop mirrors this by
     * subtracting the padding from the padded line top.
     */
    protected final int getSegmentBottom(Layout layout, int line) {
        return LayoutLineUtilsKt.getLineBottomWithPadding(layout, line) + this.verticalPadding;
    }

    protected final int getSegmentTop(Layout layout, int line) {
        return LayoutLineUtilsKt.getLineTopWithPadding(layout, line) - this.verticalPadding;
    }
}

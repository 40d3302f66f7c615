/*
 * Draws a background for text on one line by tinting the current drawable and stretching it
 * between the two x values over startLine's padded top and bottom. endLine is ignored, and
 * setDrawable lets the caller swap the drawable for each span.
 */
package text.roundedbg;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

/**
 * Draws a single-line rounded background from one drawable.
 */
public final class SinglePartSegment extends RoundedBgSegment {
    private Drawable drawable;

    public SinglePartSegment(int horizontalPadding, int verticalPadding, Drawable drawable) {
        super(horizontalPadding, verticalPadding);
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, Layout layout, int startLine, int endLine, int left, int right, Integer backgroundColor) {
        applyTint(this.drawable, backgroundColor);
        int segmentTop = getSegmentTop(layout, startLine);
        int segmentBottom = getSegmentBottom(layout, startLine);
        // min and max order the x values, since right-to-left text gives left greater than right;
        // 130 and 34 become bounds 34 to 130.
        this.drawable.setBounds(Math.min(left, right), segmentTop, Math.max(left, right), segmentBottom);
        this.drawable.draw(canvas);
    }

    public final void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}

/*
 * Draws a background for a span over several lines in three kinds of piece. A cap on the first
 * line runs from the span start to the line's far edge, a full-width piece covers each line
 * strictly between, and a cap on the last line runs from a line edge to the span end. Each cap
 * chooses the left or right drawable by comparing x values, so the drawable used follows the text
 * direction. All three drawables get the same tint first, and the setters swap them per span.
 */
package text.roundedbg;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

public final class ThreePartSegment extends RoundedBgSegment {

    private Drawable leftDrawable;

    private Drawable midDrawable;

    private Drawable rightDrawable;

    public ThreePartSegment(int horizontalPadding, int verticalPadding, Drawable drawableLeft, Drawable drawableMid, Drawable drawableRight) {
        super(horizontalPadding, verticalPadding);
        this.leftDrawable = drawableLeft;
        this.midDrawable = drawableMid;
        this.rightDrawable = drawableRight;
    }

    /**
     * For left-to-right text starting at x 34 on a line whose padded end is 206, 34 < 206, so the
     * left drawable covers 34 to 206. In right-to-left text the start lies right of the padded
     * left edge, so the right drawable is used.
     */
    private final void drawEndCap(Canvas canvas, int bgRight, int top, int contentEnd, int bottom) {
        if (bgRight > contentEnd) {
            this.rightDrawable.setBounds(contentEnd, top, bgRight, bottom);
            this.rightDrawable.draw(canvas);
        } else {
            this.leftDrawable.setBounds(bgRight, top, contentEnd, bottom);
            this.leftDrawable.draw(canvas);
        }
    }

    /**
     * For left-to-right text the padded line edge lies left of the span end, so the right drawable
     * runs from that edge to the end. In right-to-left text the edge lies to the right, so the
     * left drawable is used.
     */
    private final void drawStartCap(Canvas canvas, int bgLeft, int top, int contentStart, int bottom) {
        if (bgLeft > contentStart) {
            this.leftDrawable.setBounds(contentStart, top, bgLeft, bottom);
            this.leftDrawable.draw(canvas);
        } else {
            this.rightDrawable.setBounds(bgLeft, top, contentStart, bottom);
            this.rightDrawable.draw(canvas);
        }
    }

    @Override
    public void draw(Canvas canvas, Layout layout, int startLine, int endLine, int left, int right, Integer backgroundColor) {
        applyTint(this.leftDrawable, backgroundColor);
        applyTint(this.midDrawable, backgroundColor);
        applyTint(this.rightDrawable, backgroundColor);
        int paragraphDirection = layout.getParagraphDirection(startLine);
        // The first line's far edge in reading order: its right edge plus padding for
        // left-to-right text, its left edge minus padding for direction -1.
        int lineLeft = (int) (paragraphDirection == -1 ? layout.getLineLeft(startLine) - getHorizontalPadding() : layout.getLineRight(startLine) + getHorizontalPadding());
        int segmentBottom = getSegmentBottom(layout, startLine);
        drawEndCap(canvas, left, getSegmentTop(layout, startLine), lineLeft, segmentBottom);
        int firstMidLine = startLine + 1;
        if (firstMidLine < endLine) {
            int line = startLine + 1;
            while (true) {
                int segmentTop = getSegmentTop(layout, line);
                int segmentBottom2 = getSegmentBottom(layout, line);
                // Each middle piece spans the line's full visible width plus padding on both
                // sides, whatever the span's x values.
                this.midDrawable.setBounds(((int) layout.getLineLeft(line)) - getHorizontalPadding(), segmentTop, ((int) layout.getLineRight(line)) + getHorizontalPadding(), segmentBottom2);
                this.midDrawable.draw(canvas);
                if (line + 1 >= endLine) {
                    break;
                } else {
                    line++;
                }
            }
        }
        // The last cap's outer edge comes from startLine: its left edge minus padding for
        // left-to-right text, its right edge plus padding for right-to-left. The cap then takes
        // endLine's padded top and bottom.
        int lineRight = (int) (paragraphDirection == -1 ? layout.getLineRight(startLine) + getHorizontalPadding() : layout.getLineLeft(startLine) - getHorizontalPadding());
        drawStartCap(canvas, lineRight, getSegmentTop(layout, endLine), right, getSegmentBottom(layout, endLine));
    }

    public final void setLeftDrawable(Drawable drawable) {
        this.leftDrawable = drawable;
    }

    public final void setMidDrawable(Drawable drawable) {
        this.midDrawable = drawable;
    }

    public final void setRightDrawable(Drawable drawable) {
        this.rightDrawable = drawable;
    }
}

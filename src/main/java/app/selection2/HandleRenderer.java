/*
 * Paints a text-selection highlight and its handles on a Canvas. The constructor derives one tint
 * from the session's highlight and background colors and shares it between the fill paint and the
 * bitmap filter. draw fills the outline polygon first, then places the start and end handle
 * bitmaps, mirroring them near the edges and reporting each flip to the listener. drawEdges calls
 * the listener without a null check, so setListener must run before draw.
 */
package app.selection2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import app.terminal2.SessionSettings;

public class HandleRenderer {
    /**
     * Receives a start flip and an end flip on every draw call.
     */
    private HandleEdgeListener listener;
    private final Bitmap leftBitmap;
    private final Bitmap rightBitmap;
    private final Bitmap centerBitmap;
    /**
     * Fills the selection polygon with the derived translucent color.
     */
    private final Paint fillPaint;
    /**
     * Recolors handle bitmaps through the SRC_IN filter set in initPaints.
     */
    private final Paint bitmapPaint;

    public HandleRenderer(Bitmap leftBitmap, Bitmap rightBitmap, Bitmap centerBitmap, SessionSettings sessionSettings) {
        this.leftBitmap = leftBitmap;
        this.rightBitmap = rightBitmap;
        this.centerBitmap = centerBitmap;
        fillPaint = new Paint();
        bitmapPaint = new Paint();
        initPaints(sessionSettings);
    }

    /**
     * Keeps an unblended channel within 0..255, because reversing the blend can overshoot: 300
     * becomes 255 and -12 becomes 0.
     */
    private int clamp(int value) {
        return value < 0 ? 0 : value > 255 ? 255 : value;
    }

    /**
     * Traces an eight-corner outline of a multi-row selection, where offsetY is one row's height.
     * With origin (0,0), anchor (30,0), end (50,60), offsetY 20 and maxX 100, the path runs
     * (30,0), (100,0), (100,40), (50,40), (50,60), (0,60), (0,20), (30,20) and back to (30,0).
     */
    private Path buildPath(SelectionBounds selectionHandle) {
        int x = selectionHandle.getOriginX();
        int y = selectionHandle.getOriginY();

        int ax = selectionHandle.getAnchor().x + x;
        int ay = selectionHandle.getAnchor().y + y;
        int bx = selectionHandle.getEnd().x + x;
        int by = selectionHandle.getEnd().y + y;

        int offsetY = selectionHandle.getOffsetY();
        int maxX = selectionHandle.getMaxX();

        // When the anchor lies above the origin, the top edge is pinned one row above the origin.
        if (ay < y) {
            ay = -selectionHandle.getOffsetY() + y;
        }

        // When the end lies below the bottom, it is pinned one row past maxY, so the band runs
        // off-screen instead of stopping at the edge.
        if (by > selectionHandle.getMaxY() + selectionHandle.getOriginY()) {
            by = selectionHandle.getMaxY() + selectionHandle.getOriginY() + selectionHandle.getOffsetY();
        }

        Path path = new Path();
        path.moveTo(ax, ay);
        path.lineTo(x + maxX, ay);
        path.lineTo(x + maxX, by - offsetY);
        path.lineTo(bx, by - offsetY);
        path.lineTo(bx, by);
        path.lineTo(x, by);
        path.lineTo(x, ay + offsetY);
        path.lineTo(ax, ay + offsetY);
        path.lineTo(ax, ay);
        path.close();

        return path;
    }

    /**
     * Places the center bitmap at the handle point in canvas coordinates, shifted left by offsetX.
     */
    public void drawCenter(Canvas canvas, SelectionBounds selectionHandle) {
        int cx = selectionHandle.getHandle().x + selectionHandle.getOriginX() - selectionHandle.getOffsetX();
        int cy = selectionHandle.getHandle().y + selectionHandle.getOriginY();
        canvas.drawBitmap(centerBitmap, cx, cy, bitmapPaint);
    }

    /**
     * The start handle normally sits left of the anchor, one row below ay. For example, with a
     * 40-pixel-wide left bitmap and ax 25, it would start at -15, so the right bitmap is drawn at
     * ax instead and the flip is reported. The end handle flips to the left bitmap, ending at bx,
     * once its right bitmap would reach maxX.
     */
    private void drawEdges(Canvas canvas, int ax, int ay, int bx, int by, SelectionBounds selectionHandle) {
        if (ax - leftBitmap.getWidth() < 0) {
            canvas.drawBitmap(rightBitmap, ax, ay + selectionHandle.getOffsetY(), bitmapPaint);
            listener.onStartFlipped(true);
        } else {
            canvas.drawBitmap(leftBitmap, ax - leftBitmap.getWidth(), ay + selectionHandle.getOffsetY(), bitmapPaint);
            listener.onStartFlipped(false);
        }

        if (rightBitmap.getWidth() + bx >= selectionHandle.getMaxX()) {
            canvas.drawBitmap(leftBitmap, bx - leftBitmap.getWidth(), by, bitmapPaint);
            listener.onEndFlipped(true);
        } else {
            canvas.drawBitmap(rightBitmap, bx, by, bitmapPaint);
            listener.onEndFlipped(false);
        }
    }

    private void drawOutline(Canvas canvas, SelectionBounds selectionHandle) {
        canvas.drawPath(buildPath(selectionHandle), fillPaint);
    }

    /**
     * Reverses alpha blending so that the translucent fill, drawn over the background, shows the
     * configured highlight color.
     */
    private void initPaints(SessionSettings sessionSettings) {
        fillPaint.setStyle(Paint.Style.FILL);
        int highlightColor = sessionSettings.getHighlightColor();
        int alpha = Color.alpha(highlightColor);
        float alphaF = alpha / 255.0f;
        int red = Color.red(highlightColor);
        int green = Color.green(highlightColor);
        int blue = Color.blue(highlightColor);
        int backgroundColor = sessionSettings.getBackgroundColor();
        int backgroundred = Color.red(backgroundColor);
        int backgroundgreen = Color.green(backgroundColor);
        int backgroundblue = Color.blue(backgroundColor);


        // Undo the blend with the background so the translucent paint reproduces the highlight color.
        float multiplier = (1 - alphaF);
        // With alpha 51 (alphaF 0.2), highlight red 60 and background red 50, the result is (60 -
        // 40) / 0.2 = 100; drawing 100 at 0.2 over 50 gives 20 + 40 = 60 again.
        int calculatedColorRed = (int) ((red - (backgroundred * multiplier)) / alphaF);
        int calculatedColorGreen = (int) ((green - (backgroundgreen * multiplier)) / alphaF);
        int calculatedColorBlue = (int) ((blue - (backgroundblue * multiplier)) / alphaF);
        fillPaint.setColor(Color.argb(alpha, clamp(calculatedColorRed), clamp(calculatedColorGreen), clamp(calculatedColorBlue)));
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        // SRC_IN keeps each bitmap's alpha shape but fills it with the same color as the
        // highlight, so the handles match the fill.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.argb(alpha, clamp(calculatedColorRed), clamp(calculatedColorGreen), clamp(calculatedColorBlue)), mode);
        bitmapPaint.setColorFilter(filter);
    }

    /**
     * The outline is drawn first so the handles land on top; the anchor and end are then converted
     * from origin-relative to canvas coordinates.
     */
    public void draw(Canvas canvas, SelectionBounds selectionHandle) {
        drawOutline(canvas, selectionHandle);

        int ax = selectionHandle.getAnchor().x + selectionHandle.getOriginX();
        int ay = selectionHandle.getAnchor().y + selectionHandle.getOriginY();
        int bx = selectionHandle.getEnd().x + selectionHandle.getOriginX();
        int by = selectionHandle.getEnd().y + selectionHandle.getOriginY();

        drawEdges(canvas, ax, ay, bx, by, selectionHandle);
    }

    /**
     * A null argument is ignored and the previous listener is kept.
     */
    public void setListener(HandleEdgeListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }
}

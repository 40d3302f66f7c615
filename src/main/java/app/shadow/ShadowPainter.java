/*
 * Paints the soft parts of a rounded shadow: drawCorner fills an arc with a radial gradient, and
 * drawEdge fills a rectangle with a linear gradient, each under a matrix the caller supplies. Both
 * take their colors from the three shades that setShadowColor derives from one base color. Both
 * also resize the rectangle they are given, so the caller's rectangle is changed.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {

    /**
     * These gradient arrays are static, so all instances share them; each draw call refills them
     * just before it builds its shader.
     */
    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = new float[] {0f, .5f, 1f};

    private static final int[] radialColors = new int[4];
    private static final float[] radialStops = new float[] {0f, 0f, .5f, 1f};

    // Color calculations.
    private int startColor;
    private int middleColor;
    private int endColor;

    // Cached variables for drawing.
    private final Path path = new Path();

    private final Paint fillPaint;

    // Cached variables for drawing.
    private final Paint cornerPaint;
    private final Paint edgePaint;
    private final Paint colorPaint;

    public ShadowPainter() {
        this(Color.BLACK);
    }

    /**
     * colorPaint is created first because setShadowColor writes to it.
     */
    public ShadowPainter(int shadowColor) {
        colorPaint = new Paint();
        setShadowColor(shadowColor);

        fillPaint = new Paint();
        fillPaint.setColor(Color.TRANSPARENT);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        // Copies cornerPaint's dither flag and fill style.
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * Draws a corner of the shadow as an arc filled with a radial gradient.
     */
    public void drawCorner(
            Canvas canvas,
            Matrix matrix,
            RectF cornerRect,
            int cornerRadius,
            float startAngle,
            float sweepAngle) {
        // A negative sweep draws the gradient in reverse, with no inner wedge cut out and the
        // rectangle left at its original size.
        final boolean inverted = sweepAngle < 0.0f;
        final Path path = this.path;
        if (inverted) {
            radialColors[0] = 0;
            radialColors[1] = endColor;
            radialColors[2] = middleColor;
            radialColors[3] = startColor;
        } else {
            path.rewind();
            path.moveTo(cornerRect.centerX(), cornerRect.centerY());
            path.arcTo(cornerRect, startAngle, sweepAngle);
            path.close();

            // Grows the rectangle by cornerRadius on each side, e.g. a width of 20 becomes 40.
            cornerRect.inset(-cornerRadius, -cornerRadius);

            radialColors[0] = 0;
            radialColors[1] = startColor;
            radialColors[2] = middleColor;
            radialColors[3] = endColor;
        }

        float radius = cornerRect.width() / 2;
        if (radius <= 0.0f) {
            // Nothing to draw for an empty corner.
            return;
        }

        // Stop where the shadow starts. E.g. radius 20 and cornerRadius 10 give 0.5, so the stops
        // become 0, 0.5, 0.75 and 1.
        final float radiusInner = 1f - (cornerRadius / radius);
        radialStops[1] = radiusInner;
        radialStops[2] = radiusInner + ((1f - radiusInner) / 2f);

        final RadialGradient gradient =
                new RadialGradient(
                        cornerRect.centerX(),
                        cornerRect.centerY(),
                        radius,
                        radialColors,
                        radialStops,
                        Shader.TileMode.CLAMP);
        cornerPaint.setShader(gradient);

        canvas.save();
        canvas.concat(matrix);
        // The gradient is circular, so the canvas is scaled vertically by height over width, e.g.
        // 0.5 for a 40 by 20 rectangle.
        float scale = cornerRect.height() / cornerRect.width();
        canvas.scale(1, scale);
        if (!inverted) {
            // Cuts out the wedge inside the original rectangle, so the shadow shows only in the
            // ring around it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawArc(cornerRect, startAngle, sweepAngle, true, cornerPaint);

        canvas.restore();
    }

    /**
     * Draws an edge of the shadow as a rectangle filled with a linear gradient.
     */
    public void drawEdge(Canvas canvas, Matrix matrix, RectF edgeRect, int cornerRadius) {
        // The net effect moves the top up by cornerRadius and keeps the bottom, e.g. top 0, bottom
        // 10 and radius 4 give top -4, bottom 10.
        edgeRect.bottom += cornerRadius;
        edgeRect.offset(0, -cornerRadius);

        // The top of the edge gets endColor and the bottom gets startColor, with middleColor
        // halfway between.
        linearColors[0] = endColor;
        linearColors[1] = middleColor;
        linearColors[2] = startColor;

        final Paint edgePaint = this.edgePaint;
        edgePaint.setShader(
                new LinearGradient(
                        edgeRect.left,
                        edgeRect.top,
                        edgeRect.left,
                        edgeRect.bottom,
                        linearColors,
                        linearStops,
                        Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(edgeRect, edgePaint);

        canvas.restore();
    }

    public Paint getColorPaint() {
        return colorPaint;
    }

    public void setShadowColor(int shadowColor) {
        // The three shades come from ColorUtils.k with 68, 20 and 0; the solid paint takes the
        // first shade.
        startColor = ColorUtils.k(shadowColor, 68);
        middleColor = ColorUtils.k(shadowColor, 20);
        endColor = ColorUtils.k(shadowColor, 0);
        colorPaint.setColor(startColor);
    }
}

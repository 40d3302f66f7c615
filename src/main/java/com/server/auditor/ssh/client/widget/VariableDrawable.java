/*
 * Draws a text label inside a pill-shaped bubble and reports a size that fits it. The intrinsic
 * width and height come from measuring the name with the text paint, plus padding scaled by
 * density. draw fills whatever bounds it is given. The setters neither invalidate nor change
 * bounds, so callers set name, colour, size and typeface before measuring or setting bounds.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A snippet variable as it is drawn in the script: its name in a rounded bubble. The editor puts
 * it in an ImageSpan over the variable's "<name>" text.
 */
public class VariableDrawable extends Drawable {

    private final float density;
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so measuring before a name is set gives just the padding.
     */
    private String variableName = "";

    public VariableDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public void setBubbleColor(int color) {
        bubblePaint.setColor(color);
    }

    /** The text size in sp-like units (scaled by the screen density). */
    public void setTextSize(int size) {
        // Scaled by density only, not by the user's font scale, so size 12 on a density-2 screen
        // is 24 px whatever the font setting.
        textPaint.setTextSize(size * density);
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    /**
     * Six density-independent pixels, which is 12 px on a density-2 screen.
     */
    private float padding() {
        return 6 * density;
    }

    @Override
    public int getIntrinsicWidth() {
        // Padding goes on both sides: a name measuring 40 px on a density-2 screen gives 40 + 24 =
        // 64.
        return (int) Math.ceil(textPaint.measureText(variableName) + 2 * padding());
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Only one padding is added vertically; once draw centres the text, half of it sits above
        // the text and half below.
        return (int) Math.ceil(metrics.descent - metrics.ascent + padding());
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        // A radius of half the height turns both ends into semicircles, whatever the width.
        float radius = bounds.height() / 2;
        canvas.drawRoundRect(bounds, radius, radius, bubblePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Puts the middle of the ascent-to-descent box on the centre of the bounds. Ascent is
        // negative, so with ascent -20 and descent 5 the baseline is the centre plus 7.5.
        float baseline = bounds.centerY() - (metrics.ascent + metrics.descent) / 2;
        // The text starts one padding in from the left edge, matching the left margin in the
        // intrinsic width.
        canvas.drawText(variableName, bounds.left + padding(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Sets the alpha on both paints; a later setBubbleColor replaces the bubble's alpha with
        // that colour's own.
        bubblePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the bubble takes the filter, so the text stays white.
        bubblePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded ends leave uncovered pixels inside the
        // bounds.
        return PixelFormat.TRANSLUCENT;
    }
}

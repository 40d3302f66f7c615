/*
 * Holds mutable selection geometry in origin-relative pixels. The anchor and end points bound the
 * highlight; the handle, knob and pivot are further points. The origin, extents, offsets and
 * ranges are stored alongside them. Getters return the stored Point objects themselves, so
 * changing a returned point changes this state. setKnob and setPivot clamp with rangeX and rangeY,
 * so setRange must be called before them.
 */
package app.selection2;

import android.graphics.Point;

import app.util.GridMath;

public class SelectionBounds {
    private Point anchor;
    private Point end;
    private Point pivot;
    private Point handle;
    private Point knob;

    private int originX = 0, originY = 0;

    private int maxX;

    private int maxY;

    /**
     * HandleRenderer uses offsetY as the row height and offsetX as the leftward shift of the
     * center handle.
     */
    private int offsetX, offsetY;

    private int paddingX = 0;

    private int paddingY = 0;

    /**
     * rangeY and rangeX are passed to GridMath as the limits when the knob and pivot are clamped.
     */
    private int rangeY;

    private int rangeX;

    /**
     * The end starts 40 pixels right of the anchor on the same row.
     */
    public SelectionBounds() {
        anchor = new Point(0, 0);
        end = new Point(40, 0);
        handle = new Point(0, 0);
        knob = new Point();
        pivot = new Point();
    }

    public void setMaxX(int maxX) {
        this.maxX = maxX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public Point getPivot() {
        return pivot;
    }

    public Point getEnd() {
        return end;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public Point getHandle() {
        return handle;
    }

    public Point getKnob() {
        return knob;
    }

    public Point getAnchor() {
        return anchor;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getMaxX() {
        return maxX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    /**
     * The raw coordinates are written first and then replaced by the clamped ones. The paddingY
     * parameter, not the field, is added to y.
     */
    public void setPivot(int x, int y, int paddingY) {
        pivot.x = x;
        pivot.y = y;

        y = GridMath.indexClamped(y, rangeY, this.offsetY);
        x = GridMath.roundedIndexClamped(x, rangeX, this.offsetX);

        pivot.x = x;
        pivot.y = y + paddingY;
    }

    public void setEnd(int x, int y) {
        this.end.x = x;
        this.end.y = y;
    }

    public void setEndY(int y) {
        this.end.y = y;
    }

    public void setPaddingX(int paddingX) {
        this.paddingX = paddingX;
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

    public void setPaddingY(int paddingY) {
        this.paddingY = paddingY;
    }

    public void setOriginY(int originY) {
        this.originY = originY;
    }

    public void setHandle(int x, int y) {
        handle.x = x;
        handle.y = y;
    }

    public void setRange(int rangeY, int rangeX) {
        this.rangeY = rangeY;
        this.rangeX = rangeX;
    }

    /**
     * Same clamping as setPivot, but the raw coordinates are never stored; the paddingY argument
     * is added after clamping.
     */
    public void setKnob(int x, int y, int paddingY) {
        y = GridMath.indexClamped(y, rangeY, this.offsetY);
        x = GridMath.roundedIndexClamped(x, rangeX, this.offsetX);
        this.knob.x = x;
        this.knob.y = y + paddingY;
    }

    public void setAnchor(int x, int y) {
        this.anchor.x = x;
        this.anchor.y = y;
    }

    public void setAnchorY(int y) {
        this.anchor.y = y;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }
}

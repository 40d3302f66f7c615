/*
 * Holds the display settings for a pop-up shown on tablets: the color outside the pop-up, its
 * maximum width and height, its corner shape, how much the area behind it is dimmed, and its
 * dialog properties. The values are fixed once the object is built. The defaults constructor fills
 * each field whose bit is set with a fixed value, then passes all six through the marker
 * constructor to the private one, which rejects a null shape or null dialog properties. equals,
 * hashCode and toString each cover the same six fields.
 */
package app.ui.components;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Color;

public final class PopUpWhenTabletProperties {
    private final DialogProperties dialogProperties;
    private final float maxHeight;
    private final float maxWidth;
    private final Shape shape;
    /**
     * Kept as a plain float and compared in equals with Float.compare, so 0.0f and -0.0f count as
     * different and NaN counts as equal to NaN.
     */
    private final float outsideDimAmount;
    private final long outsideColor;

    /**
     * Only the shape and the dialog properties are checked for null. The numbers are stored as
     * given with no range check, so a negative size or a dim amount outside 0 to 1 is accepted.
     */
    private PopUpWhenTabletProperties(long outsideColor, float maxWidth, float maxHeight, Shape shape, float outsideDimAmount, DialogProperties dialogProperties) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(dialogProperties, "dialogProperties");
        this.outsideColor = outsideColor;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.shape = shape;
        this.outsideDimAmount = outsideDimAmount;
        this.dialogProperties = dialogProperties;
    }

    /**
     * Each set bit in defaults replaces one argument with its default: bit 1 gives a transparent
     * outside color, 2 gives 560 for the width, 4 gives 620 for the height, 8 gives a rounded
     * shape built from 20, 16 gives a dim amount of 0.6, and 32 gives new DialogProperties. For
     * example, defaults = 6 keeps the given color, shape, dim amount and dialog properties and
     * uses 560 and 620 for the size. The marker is never read.
     */
    public PopUpWhenTabletProperties(long outsideColor, float maxWidth, float maxHeight, Shape shape, float outsideDimAmount, DialogProperties dialogProperties, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? Color.Companion.getTransparent_0d7_KjU() : outsideColor, (defaults & 2) != 0 ? Dp.m(560) : maxWidth, (defaults & 4) != 0 ? Dp.m(620) : maxHeight, (defaults & 8) != 0 ? RoundedCornerShapeKt.c(Dp.m((float) 20)) : shape, (defaults & 16) != 0 ? 0.6f : outsideDimAmount, (defaults & 32) != 0 ? new DialogProperties(false, false, false, 3, null) : dialogProperties, null);
    }

    /**
     * Passes all six values on unchanged. The marker is ignored and only keeps this signature
     * apart from the private constructor.
     */
    public PopUpWhenTabletProperties(long outsideColor, float maxWidth, float maxHeight, Shape shape, float outsideDimAmount, DialogProperties dialogProperties, DefaultConstructorMarker marker) {
        this(outsideColor, maxWidth, maxHeight, shape, outsideDimAmount, dialogProperties);
    }

    public final DialogProperties getDialogProperties() {
        return this.dialogProperties;
    }

    public final float getMaxHeight() {
        return this.maxHeight;
    }

    public final float getMaxWidth() {
        return this.maxWidth;
    }

    public final long getOutsideColor() {
        return this.outsideColor;
    }

    public final float getOutsideDimAmount() {
        return this.outsideDimAmount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopUpWhenTabletProperties)) {
            return false;
        }
        PopUpWhenTabletProperties popUpWhenTabletProperties = (PopUpWhenTabletProperties) obj;
        // Checks color, width, height, shape, dim amount and dialog properties in that order. The
        // first mismatch returns false.
        if (!Color.p(this.outsideColor, popUpWhenTabletProperties.outsideColor) || !Dp.o(this.maxWidth, popUpWhenTabletProperties.maxWidth) || !Dp.o(this.maxHeight, popUpWhenTabletProperties.maxHeight) || !Intrinsics.areEqual(this.shape, popUpWhenTabletProperties.shape) || Float.compare(this.outsideDimAmount, popUpWhenTabletProperties.outsideDimAmount) != 0 || !Intrinsics.areEqual(this.dialogProperties, popUpWhenTabletProperties.dialogProperties)) {
            return false;
        }
        return true;
    }

    public final Shape getShape() {
        return this.shape;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier chain over the same six fields that equals compares, so
        // equal instances get equal hashes.
        return (((((((((Color.v(this.outsideColor) * 31) + Dp.p(this.maxWidth)) * 31) + Dp.p(this.maxHeight)) * 31) + this.shape.hashCode()) * 31) + Float.hashCode(this.outsideDimAmount)) * 31) + this.dialogProperties.hashCode();
    }

    public String toString() {
        long color = this.outsideColor;
        float width = this.maxWidth;
        float height = this.maxHeight;
        Shape shape2 = this.shape;
        float dimAmount = this.outsideDimAmount;
        DialogProperties properties = this.dialogProperties;
        // The color and the two sizes are rendered through their own helpers. The shape and the
        // dialog properties use their own toString.
        return "PopUpWhenTabletProperties(outsideColor=" + Color.w(color) + ", maxWidth=" + Dp.q(width) + ", maxHeight=" + Dp.q(height) + ", shape=" + shape2 + ", outsideDimAmount=" + dimAmount + ", dialogProperties=" + properties + ")";
    }
}

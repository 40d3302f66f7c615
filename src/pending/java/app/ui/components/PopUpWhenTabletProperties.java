package app.ui.components;

import androidx.compose.ui.window.DialogProperties;

import aw.k_2;
import aw.t_2;

import h0.g_2;

import k2.o3_2;
import k2.r1_2;

/**
 * Immutable settings for a dialog shown as a pop-up on tablets: size caps, shape, outside dim and
 * dialog behaviour.
 */
public final class PopUpWhenTabletProperties {
    private final DialogProperties dialogProperties;
    private final float maxHeight;
    private final float maxWidth;
    private final o3_2 shape;
    private final float outsideDimAmount;
    private final long outsideColor;

    /**
     * Shape and dialog properties must be non-null; colour and sizes are stored as given, with no
     * range checks.
     */
    private PopUpWhenTabletProperties(long outsideColor, float maxWidth, float maxHeight, o3_2 shape, float outsideDimAmount, DialogProperties dialogProperties) {
        t_2.g(shape, "shape");
        t_2.g(dialogProperties, "dialogProperties");
        this.outsideColor = outsideColor;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.shape = shape;
        this.outsideDimAmount = outsideDimAmount;
        this.dialogProperties = dialogProperties;
    }

    /**
     * Each set bit in defaults swaps its argument for a default: bit 1 colour, 2 width 560, 4
     * height 620, 8 rounded shape of radius 20, 16 dim 0.6, 32 fresh DialogProperties. For
     * example, defaults 6 keeps the colour but caps the size at 560 by 620.
     */
    public PopUpWhenTabletProperties(long outsideColor, float maxWidth, float maxHeight, o3_2 shape, float outsideDimAmount, DialogProperties dialogProperties, int defaults, k_2 marker) {
        this((defaults & 1) != 0 ? r1_2.b.f() : outsideColor, (defaults & 2) != 0 ? y3.h_2.m(560) : maxWidth, (defaults & 4) != 0 ? y3.h_2.m(620) : maxHeight, (defaults & 8) != 0 ? g_2.c(y3.h_2.m((float) 20)) : shape, (defaults & 16) != 0 ? 0.6f : outsideDimAmount, (defaults & 32) != 0 ? new DialogProperties(false, false, false, 3, null) : dialogProperties, null);
    }

    /**
     * The marker argument is ignored and only keeps this signature apart from the private one.
     */
    public PopUpWhenTabletProperties(long outsideColor, float maxWidth, float maxHeight, o3_2 shape, float outsideDimAmount, DialogProperties dialogProperties, k_2 marker) {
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
        // Colour and the two sizes are compared through their own helpers, not as raw numbers; the
        // dim amount uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        if (!r1_2.p(this.outsideColor, popUpWhenTabletProperties.outsideColor) || !y3.h_2.o(this.maxWidth, popUpWhenTabletProperties.maxWidth) || !y3.h_2.o(this.maxHeight, popUpWhenTabletProperties.maxHeight) || !t_2.c(this.shape, popUpWhenTabletProperties.shape) || Float.compare(this.outsideDimAmount, popUpWhenTabletProperties.outsideDimAmount) != 0 || !t_2.c(this.dialogProperties, popUpWhenTabletProperties.dialogProperties)) {
            return false;
        }
        return true;
    }

    public final o3_2 getShape() {
        return this.shape;
    }

    public int hashCode() {
        // Uses the same fields and helpers as equals, so equal instances always hash alike.
        return (((((((((r1_2.v(this.outsideColor) * 31) + y3.h_2.p(this.maxWidth)) * 31) + y3.h_2.p(this.maxHeight)) * 31) + this.shape.hashCode()) * 31) + Float.hashCode(this.outsideDimAmount)) * 31) + this.dialogProperties.hashCode();
    }

    public String toString() {
        long color = this.outsideColor;
        float width = this.maxWidth;
        float height = this.maxHeight;
        o3_2 shape2 = this.shape;
        float dimAmount = this.outsideDimAmount;
        DialogProperties properties = this.dialogProperties;
        return "PopUpWhenTabletProperties(outsideColor=" + r1_2.w(color) + ", maxWidth=" + y3.h_2.q(width) + ", maxHeight=" + y3.h_2.q(height) + ", shape=" + shape2 + ", outsideDimAmount=" + dimAmount + ", dialogProperties=" + properties + ")";
    }
}

/*
 * Holds the five values that shape the shine drawing and gives them value equality, hashing and a
 * readable text form. Construction either takes all five values or uses a bit mask to substitute
 * defaults; both paths end in the private constructor. WelcomeShineBox reads the getters to pass
 * the values on.
 */
package jo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.unit.Dp;

public final class WelcomeShineBoxParams {
    private final float blurRadius;
    private final float radiusPx;
    private final float shineXScale;
    private final float shineYScale;
    private final float verticalOffsetPx;

    /**
     * Public entry taking all five values as given; the marker plays no part in what is stored.
     */
    public WelcomeShineBoxParams(float radiusPx, float verticalOffsetPx, float shineXScale, float shineYScale, float blurRadius, DefaultConstructorMarker marker) {
        this(radiusPx, verticalOffsetPx, shineXScale, shineYScale, blurRadius);
    }

    private WelcomeShineBoxParams(float radiusPx, float verticalOffsetPx, float shineXScale, float shineYScale, float blurRadius) {
        this.radiusPx = radiusPx;
        this.verticalOffsetPx = verticalOffsetPx;
        this.shineXScale = shineXScale;
        this.shineYScale = shineYScale;
        this.blurRadius = blurRadius;
    }

    // Bits in mask select the default value for the matching argument.
    public WelcomeShineBoxParams(float radiusPx, float verticalOffsetPx, float shineXScale, float shineYScale, float blurRadius, int mask, DefaultConstructorMarker marker) {
        // Defaults per bit: 1 sets radius 1.0, 2 sets offset 0.0, 4 sets x scale 1.0, 8 sets y
        // scale 1.0 and 16 sets blur Dp.m(104). The y-scale test is written the other way round
        // but chooses the same way.
        this((mask & 1) != 0 ? 1.0f : radiusPx, (mask & 2) != 0 ? 0.0f : verticalOffsetPx, (mask & 4) != 0 ? 1.0f : shineXScale, (mask & 8) == 0 ? shineYScale : 1.0f, (mask & 16) != 0 ? Dp.m(104) : blurRadius, null);
    }

    /** The Kotlin screens' three-argument form: the vertical scale 1 and the blur 104 dp by default. */
    public WelcomeShineBoxParams(float radiusPx, float verticalOffsetPx, float shineXScale) {
        // Mask 24 is 8 + 16, so the two 0.0f values are ignored and replaced by the y-scale and
        // blur defaults. Radius, offset and x scale pass through unchanged.
        this(radiusPx, verticalOffsetPx, shineXScale, 0.0f, 0.0f, 24, null);
    }

    public final float getBlurRadius() {
        return this.blurRadius;
    }

    public final float getRadiusPx() {
        return this.radiusPx;
    }

    public final float getShineXScale() {
        return this.shineXScale;
    }

    public final float getShineYScale() {
        return this.shineYScale;
    }

    public final float getVerticalOffsetPx() {
        return this.verticalOffsetPx;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelcomeShineBoxParams)) {
            return false;
        }
        WelcomeShineBoxParams that = (WelcomeShineBoxParams) other;
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0 from -0.0. The
        // blur is compared through Dp.o instead.
        if (Float.compare(this.radiusPx, that.radiusPx) != 0 || Float.compare(this.verticalOffsetPx, that.verticalOffsetPx) != 0 || Float.compare(this.shineXScale, that.shineXScale) != 0 || Float.compare(this.shineYScale, that.shineYScale) != 0 || !Dp.o(this.blurRadius, that.blurRadius)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the five fields that equals compares, folding each into the running total with
        // a multiplier of 31.
        return (((((((Float.hashCode(this.radiusPx) * 31) + Float.hashCode(this.verticalOffsetPx)) * 31) + Float.hashCode(this.shineXScale)) * 31) + Float.hashCode(this.shineYScale)) * 31) + Dp.p(this.blurRadius);
    }

    public String toString() {
        // The blur is rendered through Dp.q rather than as a raw float.
        return "WelcomeShineBoxParams(radiusPx=" + this.radiusPx + ", verticalOffsetPx=" + this.verticalOffsetPx + ", shineXScale=" + this.shineXScale + ", shineYScale=" + this.shineYScale + ", blurRadius=" + Dp.q(this.blurRadius) + ")";
    }
}

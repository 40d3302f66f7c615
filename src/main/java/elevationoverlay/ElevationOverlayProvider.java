/*
 * Tints colors that match the theme surface color with an overlay whose strength grows
 * logarithmically with elevation. The context constructor reads the enabled flag, the overlay,
 * accent and surface colors, and the display density, and the blending methods all share the alpha
 * from calculateOverlayAlpha.
 */
package elevationoverlay;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

public class ElevationOverlayProvider {
    /**
     * Rounds to 5; used as the alpha of the accent layer.
     */
    private static final int minimumAlpha = ((int) Math.round(5.1000000000000005d));
    private final boolean overlayEnabled;
    private final int overlayAccentColor;
    private final int overlayColor;
    private final float displayDensity;
    private final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        this(MaterialAttributes.b(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(boolean z, int i, int i2, int i3, float f) {
        this.overlayEnabled = z;
        this.overlayColor = i;
        this.overlayAccentColor = i2;
        this.surfaceColor = i3;
        this.displayDensity = f;
    }

    private boolean isSurfaceColor(int i) {
        // Ignores the input's alpha, so a translucent version of the surface color still matches.
        return ColorUtils.setAlphaComponent(i, 255) == this.surfaceColor;
    }

    public float calculateOverlayAlpha(float f) {
        // Elevation is divided by density; for density 2 and elevation 2, ln(1 + 1) × 4.5 + 2 ≈
        // 5.12, so the alpha is about 0.051, capped at 1. A zero or negative density or elevation
        // yields 0.
        if (!(this.displayDensity <= 0.0f) && !(f <= 0.0f)) {
            return Math.min(((((float) Math.log1p((double) (f / this.displayDensity))) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        return 0.0f;
    }

    public int compositeOverlay(int i, float f) {
        float calculateOverlayAlpha = calculateOverlayAlpha(f);
        // The original alpha is saved, the blend is done on an opaque color, and that alpha is
        // restored at the end.
        int alpha = Color.alpha(i);
        int i2 = ColorUtils.setAlphaComponent(i, 255);
        int k = MaterialColors.layer(i2, this.overlayColor, calculateOverlayAlpha);
        // The accent is layered only when some overlay was applied and an accent color is set.
        if (calculateOverlayAlpha > 0.0f && this.overlayAccentColor != 0) {
            k = MaterialColors.layer(k, ColorUtils.setAlphaComponent(this.overlayAccentColor, minimumAlpha));
        }
        return ColorUtils.setAlphaComponent(k, alpha);
    }

    public int applyOverlay(int i, float f) {
        return (!this.overlayEnabled || !isSurfaceColor(i)) ? i : compositeOverlay(i, f);
    }

    public int getSurfaceWithOverlay(float f) {
        return applyOverlay(this.surfaceColor, f);
    }

    public boolean isEnabled() {
        return this.overlayEnabled;
    }
}

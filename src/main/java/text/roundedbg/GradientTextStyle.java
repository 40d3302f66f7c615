package text.roundedbg;

import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * A CharacterStyle that paints text with a linear gradient from the start
 * color to the end color across the given rect.
 */
public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
    private final Rect bounds;
    private final int endColor;
    private final int startColor;

    public GradientTextStyle(int startColor, int endColor, Rect rect) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.bounds = rect;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        if (tp == null) {
            return;
        }
        // The Rect is held by reference, so later changes show at the next update. The gradient
        // runs from the top-left to the bottom-right corner and is clamped outside the rect.
        Rect rect = this.bounds;
        tp.setShader(new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, this.startColor, this.endColor, Shader.TileMode.CLAMP));
    }
}

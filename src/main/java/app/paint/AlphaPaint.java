/*
 * A Paint that can be built with a Porter-Duff transfer mode, ignores requests to change text
 * locales, and clamps alpha to 0..255 before applying it.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.math.MathUtils;

public class AlphaPaint extends Paint {
    public AlphaPaint() {
        super();
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        // The implicit no-argument super constructor runs first, so only the transfer mode differs
        // from the default paint.
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        // Locales are ignored.
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            super.setAlpha(MathUtils.clamp(alpha, 0, 255));
        } else {
            int color = this.getColor();
            // Below API level R, the alpha goes straight into the top byte of the color: the shift
            // pair clears bits 24-31, then the clamped alpha is ORed in. For example, an alpha of
            // 300 becomes 255, which makes the color opaque.
            color = color << 8 >>> 8 | MathUtils.clamp(alpha, 0, 255) << 24;
            this.setColor(color);
        }
    }
}

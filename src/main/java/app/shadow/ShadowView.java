/*
 * View side of shadow drawing: background drawable, shadow padding per side, compat-padding flag.
 */
package app.shadow;

import android.graphics.drawable.Drawable;

public interface ShadowView {

    void setBackgroundDrawable(Drawable drawable);

    void setShadowPadding(int left, int top, int right, int bottom);

    boolean getUseCompatPadding();
}

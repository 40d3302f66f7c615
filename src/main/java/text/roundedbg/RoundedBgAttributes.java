/*
 * Reads a text view's rounded-background settings from XML once, in the constructor, into final
 * fields. These are three pixel sizes (horizontal padding, vertical padding and corner radius) and
 * four drawables: one whole drawable plus left, middle and right ones. The getters only return the
 * stored values, so later theme or attribute changes are not seen.
 */
package text.roundedbg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.server.auditor.ssh.client.R;

import androidx.core.content.res.TypedArrayKt;

/**
 * Reads XML styleable attributes for rounded background configuration.
 */
public final class RoundedBgAttributes {
    private final Drawable drawable;
    private final Drawable drawableLeft;
    private final Drawable drawableMid;
    private final Drawable drawableRight;
    private final int horizontalPadding;
    private final int radius;
    private final int verticalPadding;

    public RoundedBgAttributes(Context context, AttributeSet attributeSet) {
        // defStyleAttr 0 means no theme attribute is consulted. Values missing from the XML are
        // taken from the RoundedBgTextView style resource.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TextRoundedBgHelper, 0, R.style.RoundedBgTextView);
        // These indices are positions in R.styleable.TextRoundedBgHelper and must keep its order.
        // Missing dimensions become 0 px.
        this.horizontalPadding = obtainStyledAttributes.getDimensionPixelSize(R.styleable.TextRoundedBgHelper_roundedTextHorizontalPadding, 0);
        this.verticalPadding = obtainStyledAttributes.getDimensionPixelSize(R.styleable.TextRoundedBgHelper_roundedTextVerticalPadding, 0);
        this.radius = obtainStyledAttributes.getDimensionPixelSize(R.styleable.TextRoundedBgHelper_roundedTextRadius, 0);
        // Each drawable is required: getDrawableOrThrow throws when the attribute has no value in
        // the XML or in the default style.
        this.drawable = TypedArrayKt.getDrawableOrThrow(obtainStyledAttributes, R.styleable.TextRoundedBgHelper_roundedTextDrawable);
        this.drawableLeft = TypedArrayKt.getDrawableOrThrow(obtainStyledAttributes, R.styleable.TextRoundedBgHelper_roundedTextDrawableLeft);
        this.drawableMid = TypedArrayKt.getDrawableOrThrow(obtainStyledAttributes, R.styleable.TextRoundedBgHelper_roundedTextDrawableMid);
        this.drawableRight = TypedArrayKt.getDrawableOrThrow(obtainStyledAttributes, R.styleable.TextRoundedBgHelper_roundedTextDrawableRight);
        // Must stay after the last read, because a recycled TypedArray may be reused elsewhere.
        obtainStyledAttributes.recycle();
    }

    public final Drawable getDrawable() {
        return this.drawable;
    }

    public final Drawable getDrawableLeft() {
        return this.drawableLeft;
    }

    public final Drawable getDrawableMid() {
        return this.drawableMid;
    }

    public final Drawable getDrawableRight() {
        return this.drawableRight;
    }

    public final int getHorizontalPadding() {
        return this.horizontalPadding;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final int getVerticalPadding() {
        return this.verticalPadding;
    }
}

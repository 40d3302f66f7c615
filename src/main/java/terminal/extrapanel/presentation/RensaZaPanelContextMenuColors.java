/*
 * Holds three Compose color values for a context menu (background, text and icon), each kept as
 * the raw long that Compose uses for a Color. Outside code can build one only through the public
 * constructor that takes a DefaultConstructorMarker, which passes the colors to the private one
 * and ignores the marker. Equality and hashing run each field through Color helpers.
 */
package terminal.extrapanel.presentation;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RensaZaPanelContextMenuColors {
    private final long backgroundColor;
    private final long textColor;
    private final long iconColor;

    private RensaZaPanelContextMenuColors(long backgroundColor, long textColor, long iconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
    }

    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    public final long getIconColor() {
        return this.iconColor;
    }

    public final long getTextColor() {
        return this.textColor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RensaZaPanelContextMenuColors)) {
            return false;
        }
        RensaZaPanelContextMenuColors other = (RensaZaPanelContextMenuColors) obj;
        // All three pairs must pass the same Color.p check, so one failing pair makes the objects
        // unequal.
        if (!Color.p(this.backgroundColor, other.backgroundColor) || !Color.p(this.textColor, other.textColor) || !Color.p(this.iconColor, other.iconColor)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the three Color.v results as (background * 31 + text) * 31 + icon, in field order;
        // int overflow just wraps around.
        return ((Color.v(this.backgroundColor) * 31) + Color.v(this.textColor)) * 31 + Color.v(this.iconColor);
    }

    public String toString() {
        return "RensaZaPanelContextMenuColors(backgroundColor=" + Color.w(this.backgroundColor) + ", textColor=" + Color.w(this.textColor) + ", iconColor=" + Color.w(this.iconColor) + ")";
    }

    public RensaZaPanelContextMenuColors(long backgroundColor, long textColor, long iconColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(backgroundColor, textColor, iconColor);
    }
}

/*
 * Immutable holder for three packed color values that style a context menu: background, text and
 * icon. Equality and hashing go through Color helpers on each field, so two instances holding the
 * same three colors are equal and hash alike.
 */
package terminal.extrapanel.presentation;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TerminalHistoryPanelContextMenuColors {
    private final long backgroundColor;
    private final long iconColor;
    private final long textColor;

    /**
     * Public entry, since the main constructor is private. The marker is ignored and may be null.
     * The arguments come in the order background, text, icon, which differs from the field order.
     */
    public /* synthetic */ TerminalHistoryPanelContextMenuColors(long backgroundColor, long textColor, long iconColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(backgroundColor, textColor, iconColor);
    }

    private TerminalHistoryPanelContextMenuColors(long backgroundColor, long textColor, long iconColor) {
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

    /**
     * Checks the three colors pairwise through Color.p and returns false on the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalHistoryPanelContextMenuColors)) {
            return false;
        }
        TerminalHistoryPanelContextMenuColors terminalHistoryPanelContextMenuColors = (TerminalHistoryPanelContextMenuColors) other;
        if (!Color.p(this.backgroundColor, terminalHistoryPanelContextMenuColors.backgroundColor) || !Color.p(this.textColor, terminalHistoryPanelContextMenuColors.textColor) || !Color.p(this.iconColor, terminalHistoryPanelContextMenuColors.iconColor)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is (v(background)*31 + v(text))*31 + v(icon). For example, values 1, 2 and 3
        // give (31+2)*31+3 = 1026.
        return (((Color.v(this.backgroundColor) * 31) + Color.v(this.textColor)) * 31) + Color.v(this.iconColor);
    }

    public String toString() {
        return "TerminalHistoryPanelContextMenuColors(backgroundColor=" + Color.w(this.backgroundColor) + ", textColor=" + Color.w(this.textColor) + ", iconColor=" + Color.w(this.iconColor) + ")";
    }
}

/*
 * Holds four colours for the instant-upload toast as raw long values, set once in the private
 * constructor and only read afterwards. Equality, hashing and the text form each pass every field
 * through a static Color helper. They all use the same order: themeBackground, terminalForeground,
 * themeUiColor, themeFailedColor.
 */
package upload;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.graphics.Color;

public final class InstantUploadToastColors {
    private final long terminalForeground;
    private final long themeBackground;
    private final long themeFailedColor;
    private final long themeUiColor;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstantUploadToastColors)) {
            return false;
        }
        InstantUploadToastColors other = (InstantUploadToastColors) o;
        // Fields are compared one pair at a time, and the method returns false at the first pair
        // the helper rejects.
        if (!Color.p(this.themeBackground, other.themeBackground)) {
            return false;
        }
        if (!Color.p(this.terminalForeground, other.terminalForeground)) {
            return false;
        }
        if (!Color.p(this.themeUiColor, other.themeUiColor)) {
            return false;
        }
        return Color.p(this.themeFailedColor, other.themeFailedColor);
    }

    public int hashCode() {
        int result = Color.v(this.themeBackground);
        // Folds the four per-field hashes left to right as ((a*31+b)*31+c)*31+d; int overflow
        // simply wraps around.
        return (((((result * 31) + Color.v(this.terminalForeground)) * 31) + Color.v(this.themeUiColor)) * 31) + Color.v(this.themeFailedColor);
    }

    public String toString() {
        String strW = Color.w(this.themeBackground);
        String strW2 = Color.w(this.terminalForeground);
        String strW3 = Color.w(this.themeUiColor);
        return "InstantUploadToastColors(themeBackground=" + strW + ", terminalForeground=" + strW2 + ", themeUiColor=" + strW3 + ", themeFailedColor=" + Color.w(this.themeFailedColor) + ")";
    }

    /**
     * Private, so outside code can only reach it through the public overload that takes a
     * DefaultConstructorMarker and forwards the four longs unchanged.
     */
    private InstantUploadToastColors(long themeBackground, long terminalForeground, long themeUiColor, long themeFailedColor) {
        this.themeBackground = themeBackground;
        this.terminalForeground = terminalForeground;
        this.themeUiColor = themeUiColor;
        this.themeFailedColor = themeFailedColor;
    }

    /**
     * The marker argument is ignored; it only gives this overload a signature distinct from the
     * private one.
     */
    public /* synthetic */ InstantUploadToastColors(long j, long j2, long j3, long j4, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, j2, j3, j4);
    }

    public final long getTerminalForeground() {
        return this.terminalForeground;
    }

    public final long getThemeBackground() {
        return this.themeBackground;
    }

    public final long getThemeFailedColor() {
        return this.themeFailedColor;
    }

    public final long getThemeUiColor() {
        return this.themeUiColor;
    }
}

package palette;

import app.theme.colors.ColorTokens;

/**
 * Colours the connection cells take outside the theme's colour sets: the top colour of the icon
 * backdrops' gradient, the app's primary palette colour.
 */
public final class Palette {
    /** The field underlines of the editors, on a light and on a dark theme. */
    public static final long dividerLight = androidx.compose.ui.graphics.ColorKt.Color(0x1F000000);
    public static final long dividerDark = androidx.compose.ui.graphics.ColorKt.Color(0x1FFFFFFF);

    private Palette() {
    }

    public static long getGradientTop() {
        return ColorTokens.getPaletteB();
    }
}

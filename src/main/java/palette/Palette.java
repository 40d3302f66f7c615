package palette;

import app.theme.colors.ColorTokens;

/**
 * Colours the connection cells take outside the theme's colour sets: the top colour of the icon
 * backdrops' gradient, the app's primary palette colour.
 */
public final class Palette {
    private Palette() {
    }

    public static long getGradientTop() {
        return ColorTokens.getPaletteB();
    }
}

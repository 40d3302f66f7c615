package ui.theme;

import colors.ColorMath;

/**
 * Single holder of the built-in terminal palettes; only the default palette is exposed.
 */
public final class TerminalPalettes {
    public static final TerminalPalettes instance = new TerminalPalettes();

    /**
     * Each palette is built from four packed ARGB values: UI color, foreground, background and
     * ANSI color 2, in that order; all other colors are derived from them.
     */
    private static final TerminalPalette defaultPalette = new TerminalPalette(ColorMath.fromArgb(4287467941L), ColorMath.fromArgb(4280399208L), ColorMath.fromArgb(4279506729L), ColorMath.fromArgb(4294069840L), null);

    private static final TerminalPalette palette2 = new TerminalPalette(ColorMath.fromArgb(4285888645L), ColorMath.fromArgb(4281291944L), ColorMath.fromArgb(4292993767L), ColorMath.fromArgb(4294257253L), null);

    private static final TerminalPalette palette3 = new TerminalPalette(ColorMath.fromArgb(4281115711L), ColorMath.fromArgb(4279677198L), ColorMath.fromArgb(4278324993L), ColorMath.fromArgb(4279545613L), null);

    private static final TerminalPalette palette4 = new TerminalPalette(ColorMath.fromArgb(4281102756L), ColorMath.fromArgb(4279351295L), ColorMath.fromArgb(4278256917L), ColorMath.fromArgb(4279074479L), null);

    private static final TerminalPalette palette5 = new TerminalPalette(ColorMath.fromArgb(4294957554L), ColorMath.fromArgb(4294961626L), ColorMath.fromArgb(4293547713L), ColorMath.fromArgb(4292739072L), null);

    private TerminalPalettes() {
    }

    public final TerminalPalette getDefaultPalette() {
        return defaultPalette;
    }
}

/*
 * Singleton holding fixed terminal palettes, each built from four packed colour values in the
 * order UI colour, foreground, background, ansi2 colour. Only the default palette can be reached
 * through a getter; the other four are private fields with no accessor.
 */
package ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class TerminalPalettes {
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final TerminalPalettes INSTANCE = new TerminalPalettes();

    private static final TerminalPalette defaultPalette = new TerminalPalette(ColorKt.Color(4287467941L), ColorKt.Color(4280399208L), ColorKt.Color(4279506729L), ColorKt.Color(4294069840L), null);

    private static final TerminalPalette palette2 = new TerminalPalette(ColorKt.Color(4285888645L), ColorKt.Color(4281291944L), ColorKt.Color(4292993767L), ColorKt.Color(4294257253L), null);

    private static final TerminalPalette palette3 = new TerminalPalette(ColorKt.Color(4281115711L), ColorKt.Color(4279677198L), ColorKt.Color(4278324993L), ColorKt.Color(4279545613L), null);

    private static final TerminalPalette palette4 = new TerminalPalette(ColorKt.Color(4281102756L), ColorKt.Color(4279351295L), ColorKt.Color(4278256917L), ColorKt.Color(4279074479L), null);

    private static final TerminalPalette palette5 = new TerminalPalette(ColorKt.Color(4294957554L), ColorKt.Color(4294961626L), ColorKt.Color(4293547713L), ColorKt.Color(4292739072L), null);

    private TerminalPalettes() {
    }

    public final TerminalPalette getDefaultPalette() {
        return defaultPalette;
    }
}

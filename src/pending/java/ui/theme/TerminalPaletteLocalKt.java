package ui.theme;

import androidx.compose.runtime.b4_2;
import androidx.compose.runtime.e0_2;

/**
 * Holds the composition local through which composables read the current terminal palette.
 */
public abstract class TerminalPaletteLocalKt {
    /**
     * There is no default palette; reading it outside a provider throws immediately rather than
     * falling back.
     */
    private static final b4_2 localTerminalPalette = e0_2.m(() -> noTerminalPaletteProvided());

    public static final b4_2 getLocalTerminalPalette() {
        return localTerminalPalette;
    }

    private static final TerminalPalette noTerminalPaletteProvided() {
        throw new IllegalStateException("No TerminalPalette provided. Wrap the content in CompositionLocalProvider(LocalTerminalPalette provides ...)");
    }
}

/*
 * Exposes a static composition local for the terminal palette whose default factory throws
 * IllegalStateException, so any composable reading it outside a provider fails at once instead of
 * drawing with an invented palette.
 */
package ui.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TerminalPaletteLocalKt {
    private static final ProvidableCompositionLocal localTerminalPalette = CompositionLocalKt.staticCompositionLocalOf(() -> noTerminalPaletteProvided());

    public static final ProvidableCompositionLocal getLocalTerminalPalette() {
        return localTerminalPalette;
    }

    private static final TerminalPalette noTerminalPaletteProvided() {
        throw new IllegalStateException("No TerminalPalette provided. Wrap the content in CompositionLocalProvider(LocalTerminalPalette provides ...)");
    }
}

/*
 * Builds TextButtonColors, filling each color whose bit is set in the defaults mask from the
 * theme. Bit 1 is the text color, bit 2 pressed, bit 4 hovered and bit 8 disabled.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import androidx.compose.ui.graphics.Color;

import theme.ThemeColorResolver;

public final class TextButtonDefaults {
    public static final TextButtonDefaults INSTANCE = new TextButtonDefaults();

    private TextButtonDefaults() {
    }

    /**
     * Must be called during composition, because defaulted colors are read from the theme through
     * the composer.
     */
    public final TextButtonColors textButtonColors(long textColor, long pressedTextColor, long hoveredTextColor, long disabledTextColor, Composer composer, int changed, int defaults) {
        // The text color is resolved first because the default pressed color is derived from it.
        long resolvedTextColor = (defaults & 1) != 0 ? ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getAccent() : textColor;
        if ((defaults & 2) != 0) {
            // The default pressed color is the resolved text color at 35% alpha; mask 14 keeps its
            // red, green and blue. With mask 15 this gives the theme accent at 0.35 alpha.
            pressedTextColor = Color.copy_wmQWz5c$default(resolvedTextColor, 0.35f, 0.0f, 0.0f, 0.0f, 14, null);
        }
        long resolvedPressedTextColor = pressedTextColor;
        // Hovered and disabled defaults each come from a pair of palette tokens, and
        // ThemeColorResolver picks one of the two.
        long resolvedHoveredTextColor = (defaults & 4) != 0 ? ThemeColorResolver.resolveColor(ColorTokens.getPaletteT(), ColorTokens.getPaletteM(), composer, 54) : hoveredTextColor;
        long resolvedDisabledTextColor = (defaults & 8) != 0 ? ThemeColorResolver.resolveColor(ColorTokens.getPaletteLowerP(), ColorTokens.getPaletteLowerG(), composer, 54) : disabledTextColor;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(940896918, changed, -1, "com.server.auditor.ssh.client.ui.components.TermiusTextButtonDefaults.textButtonColors (TermiusTextButton.kt:140)");
        }
        TextButtonColors colors = new TextButtonColors(resolvedTextColor, resolvedPressedTextColor, resolvedHoveredTextColor, resolvedDisabledTextColor, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return colors;
    }
}

/*
 * Gives composables read access to the theme values that TermiusTheme provides. Extended colors
 * come through the LocalExtendedColors key of TermiusThemeKt, and brand typography comes through
 * the typography state of TypographyProvider. Each getter consumes its composition local from the
 * Composer it is passed, between optional trace events.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.colors.ExtendedColors;
import theme.BrandTypography;
import theme.TypographyProvider;

public final class ExtendedMaterialTheme {
    public static final ExtendedMaterialTheme INSTANCE = new ExtendedMaterialTheme();

    private ExtendedMaterialTheme() {
    }

    /**
     * Must be called during composition. Outside any TermiusTheme it returns the fallback colors,
     * which are all unspecified. The cast is needed because the local is declared without a type
     * argument.
     */
    public final ExtendedColors getColors(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1520959971, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.theme.ExtendedMaterialTheme.<get-colors> (Theme.kt:406)");
        }
        ExtendedColors extendedColors = (ExtendedColors) $composer.consume(TermiusThemeKt.getLocalExtendedColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return extendedColors;
    }

    public final BrandTypography getTypography(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1051920062, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.theme.ExtendedMaterialTheme.<get-typography> (Theme.kt:409)");
        }
        // Same pattern. TermiusTheme provides this key with the brand typography from
        // DefaultTypographies.
        BrandTypography brandTypography = $composer.consume(TypographyProvider.getTypographyState());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return brandTypography;
    }
}

/*
 * Wraps composable content in the app theme. TermiusTheme resolves darkTheme, falling back to the
 * system setting when the caller omits it. It builds the matching ExtendedColors from ColorTokens
 * and provides them, together with brand typography and a keyboard state observer, through
 * composition locals. It then renders MaterialTheme with the matching prebuilt color scheme around
 * the caller's content. Both Material schemes and the LocalExtendedColors key are built once in
 * the static initializer, and ExtendedMaterialTheme.getColors reads that key. Change flags decide
 * whether the body runs, and a restart lambda re-invokes the method with the darkTheme it
 * resolved.
 */
package app.theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import app.keyboard.LocalKeyboardStateObserverKt;
import app.theme.colors.ColorTokens;
import app.theme.colors.ExtendedColors;
import theme.DefaultTypographies;
import theme.TypographyProvider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TermiusThemeKt {
    /**
     * The two Material schemes are shared static instances, while ExtendedColors is rebuilt each
     * time the TermiusTheme body executes.
     */
    private static final ColorScheme darkColorScheme;
    private static final ColorScheme lightColorScheme;
    /**
     * Key for the extended palette. Because it is a static local, a changed provided value
     * recomposes everything under the provider rather than only the readers.
     */
    private static final ProvidableCompositionLocal LocalExtendedColors;

    /**
     * In $changed, bits 1-2 carry the change state of darkTheme and bits 4-5 that of content, and
     * bit 0 forces a run. Bit 0 of $$default marks darkTheme as omitted. A null $content fails the
     * check before any group is started.
     */
    public static final void TermiusTheme(boolean darkTheme, Function2 $content, Composer $composer, int $changed, int $$default) {
        // $dirty starts from the caller's flags and gains per-parameter change bits below. It
        // alone decides whether the body may be skipped.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter($content, "content");
        Composer restartedComposer = $composer.startRestartGroup(-926930544);
        // When the caller gave no flags for darkTheme, the composer is asked. The value 4 means it
        // changed, and 2 means it is unchanged or omitted.
        if (($changed & 6) == 0) {
            int darkThemeDirty;
            if (($$default & 1) == 0 && restartedComposer.changed(darkTheme)) {
                darkThemeDirty = 4;
            } else {
                darkThemeDirty = 2;
            }
            $dirty = darkThemeDirty | $changed;
        }
        // Same for content in bits 4-5: 32 if the lambda instance differs from the last run, 16 if
        // it does not.
        if (($changed & 0x30) == 0) {
            $dirty |= restartedComposer.changedInstance($content) ? 32 : 16;
        }
        // The body is skipped only when dirty & 0x13 equals 18: darkTheme unchanged (2), content
        // unchanged (16) and no forced run. Example: a changed darkTheme gives 4|16 = 20, and 20 &
        // 0x13 = 16, so the body runs.
        if (restartedComposer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            restartedComposer.startDefaults();
            // A restart call (bit 0 set) with valid defaults keeps the darkTheme it was given,
            // which was already resolved on an earlier run, instead of reading the system setting
            // again.
            if (($changed & 1) != 0 && !restartedComposer.getDefaultsInvalid()) {
                restartedComposer.skipToGroupEnd();
                if (($$default & 1) != 0) {
                    $dirty &= ~0xe;
                }
            } else if (($$default & 1) != 0) {
                darkTheme = DarkThemeKt.isSystemInDarkTheme(restartedComposer, 0);
                $dirty &= ~0xe;
            }
            // Closes the defaults group opened by startDefaults, so the composer can replay or
            // skip default resolution as one unit.
            restartedComposer.endDefaults();
            // The trace start is paired with the traceEventEnd below, and both sit behind the same
            // isTraceInProgress check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-926930544, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.theme.TermiusTheme (Theme.kt:238)");
            }
            // Extended colors follow the darkTheme argument.
            ExtendedColors extendedColors = !darkTheme
                    ? new ExtendedColors(ColorTokens.getPaletteLowerS(), ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerQ(), ColorTokens.getPaletteLowerS(), ColorTokens.getPaletteLowerT(), ColorTokens.getPaletteB(), ColorTokens.getPaletteLowerY(), ColorTokens.getPaletteG0(), ColorTokens.getPaletteLowerB(),
                    ColorTokens.getPaletteLowerR(), ColorTokens.getPaletteLowerQ(), ColorTokens.getPaletteD(), ColorTokens.getPaletteLowerS(), ColorTokens.getPaletteLowerT(), ColorTokens.getPaletteK(), ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerU(), ColorTokens.getPaletteLowerN(), ColorTokens.getPaletteLowerW(), ColorTokens.getPaletteLowerU(),
                    ColorTokens.getPaletteLowerN(), ColorTokens.getPaletteLowerV(), ColorTokens.getPaletteLowerN(), ColorTokens.getPaletteLowerW(), ColorTokens.getPaletteLowerP(), ColorTokens.getPaletteD(), ColorTokens.getPaletteE(), ColorTokens.getPaletteX(), ColorTokens.getPaletteD(), ColorTokens.getPaletteE(), ColorTokens.getPaletteG(),
                    ColorTokens.getPaletteH(), ColorTokens.getPaletteX(), ColorTokens.getPaletteY(), ColorTokens.getPaletteLowerB0(), ColorTokens.getPaletteLowerC0(), ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteD(), ColorTokens.getPaletteLowerU(), ColorTokens.getPaletteX(),
                    ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerP(), ColorTokens.getPaletteLowerS(), ColorTokens.getPaletteF(), ColorTokens.getPaletteV0(), ColorTokens.getPaletteP0(),
                    CollectionsKt.listOf(new Color[]{Color.j(ColorTokens.getPaletteLowerS()), Color.j(ColorTokens.getPaletteLowerT())}), ColorTokens.getPaletteLowerD0(), ColorTokens.getPaletteLowerA0(), ColorTokens.getPaletteJ(), ColorTokens.getPaletteM(), ColorTokens.getPaletteLowerW(),
                    ColorTokens.getPaletteLowerU(), null)
                    : new ExtendedColors(ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteLowerD(), ColorTokens.getPaletteLowerC(), ColorTokens.getPaletteLowerE(), ColorTokens.getPaletteLowerF(), ColorTokens.getPaletteB(), ColorTokens.getPaletteLowerM(), ColorTokens.getPaletteLowerK0(), ColorTokens.getPaletteK(),
                    ColorTokens.getPaletteLowerG(), ColorTokens.getPaletteLowerF(), ColorTokens.getPaletteD(), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteLowerC(), ColorTokens.getPaletteLowerD(), ColorTokens.getPaletteLowerI(), ColorTokens.getPaletteLowerH(), ColorTokens.getPaletteLowerK(), ColorTokens.getPaletteLowerI(),
                    ColorTokens.getPaletteLowerH(), ColorTokens.getPaletteLowerJ(), ColorTokens.getPaletteLowerH(), ColorTokens.getPaletteLowerK(), ColorTokens.getPaletteLowerE(), ColorTokens.getPaletteD(), ColorTokens.getPaletteE(), ColorTokens.getPaletteX(), ColorTokens.getPaletteD(), ColorTokens.getPaletteE(), ColorTokens.getPaletteG(),
                    ColorTokens.getPaletteH(), ColorTokens.getPaletteX(), ColorTokens.getPaletteY(), ColorTokens.getPaletteLowerB0(), ColorTokens.getPaletteLowerC0(), ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteD(), ColorTokens.getPaletteLowerI(), ColorTokens.getPaletteX(),
                    ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerD(), ColorTokens.getPaletteLowerE(), ColorTokens.getPaletteF(), ColorTokens.getPaletteP0(), ColorTokens.getPaletteV0(),
                    CollectionsKt.listOf(new Color[]{Color.j(ColorTokens.getPaletteLowerZ()), Color.j(ColorTokens.getPaletteLowerB())}), ColorTokens.getPaletteLowerD0(), ColorTokens.getPaletteLowerA0(), ColorTokens.getPaletteJ(), ColorTokens.getPaletteM(), ColorTokens.getPaletteLowerK(),
                    ColorTokens.getPaletteLowerI(), null);
            // The Material color scheme follows the darkTheme argument, like the extended colors
            // above.
            ColorScheme colorScheme = darkTheme ? darkColorScheme : lightColorScheme;
            // Provides three locals to the whole subtree: the extended colors chosen above, the
            // brand typography under the key of TypographyProvider, and an observer from
            // rememberKeyboardStateObserver. The content lambda is remembered by the composer
            // under a fixed key and captures the current colorScheme and $content.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalExtendedColors.provides(extendedColors), TypographyProvider.getTypographyState().provides(DefaultTypographies.getBrandTypography()), LocalKeyboardStateObserverKt.getLocalKeyboardStateObserver().provides(LocalKeyboardStateObserverKt.rememberKeyboardStateObserver(restartedComposer, 0))},
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1189658192, true,
                    (Function2) (innerComposer, innerChanged) -> TermiusTheme$lambda$7$7(colorScheme, $content, (Composer) innerComposer, (Integer) innerChanged), restartedComposer, 54), restartedComposer,
                    ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no run was forced, so the whole group is reused from the
            // previous composition, including the providers and MaterialTheme.
            restartedComposer.skipToGroupEnd();
        }
        // Closes the group opened by startRestartGroup, and this happens on both the executing
        // path and the skipping path.
        ScopeUpdateScope scopeUpdateScope = restartedComposer.endRestartGroup();
        // A non-null scope lets Compose re-run just this call later.
        if (scopeUpdateScope != null) {
            // Copies the possibly reassigned darkTheme into an effectively final local so the
            // lambda can capture it. A restart therefore keeps the value even when it came from
            // the system setting.
            boolean resolvedDarkTheme = darkTheme;
            scopeUpdateScope.updateScope((Function2) (innerComposer, forceFlags) -> TermiusTheme$lambda$9(resolvedDarkTheme, $content, $changed, $$default, (Composer) innerComposer, (Integer) forceFlags));
        }
    }

    /**
     * Content given to the provider. It applies MaterialTheme with the chosen scheme, no shapes
     * argument (null) and the Material typography from DefaultTypographies, while the brand
     * typography stays available through ExtendedMaterialTheme. It skips when its flags equal 2,
     * meaning unchanged and not forced.
     */
    private static final Unit TermiusTheme$lambda$7$7(ColorScheme $colorScheme, Function2 $content, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1189658192, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.theme.TermiusTheme.<anonymous> (Theme.kt:395)");
            }
            MaterialThemeKt.MaterialTheme($colorScheme, null, DefaultTypographies.getTypography(), $content, $composer, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry. It re-invokes TermiusTheme with the original flags plus bit 0, which forces
     * the body to run and sends the defaults block down its restart branch. The $changed value
     * supplied here is not used.
     */
    private static final Unit TermiusTheme$lambda$9(boolean $darkTheme, Function2 $content, int $$changed, int $$default, Composer $composer, int $changed) {
        TermiusTheme($darkTheme, $content, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    // Fallback for LocalExtendedColors outside TermiusTheme: every color is unspecified.
    private static final ExtendedColors buildExtendedColors() {
        Color.Companion companion = Color.Companion;
        long unspecified = companion.getUnspecified_0d7_KjU();
        // The gradient list here holds one unspecified color, whereas both themed palettes pass a
        // list of two colors.
        return new ExtendedColors(unspecified, companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), CollectionsKt.listOf(Color.j(companion.getUnspecified_0d7_KjU())), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), companion.getUnspecified_0d7_KjU(), null);
    }

    static {
        // Runs once when the class loads. Both Material schemes are fixed from ColorTokens,
        // literal colors and Color constants, so every TermiusTheme call shares them, and a
        // failure in ColorTokens makes loading this class fail.
        Color.Companion colorCompanion = Color.Companion;
        lightColorScheme = ColorSchemeKt.lightColorScheme__VG5OTI$default(ColorTokens.getPaletteB(), ColorTokens.getPaletteK(), ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteB(), ColorTokens.getPaletteB(), ColorKt.Color(4288423856L), ColorTokens.getPaletteLowerY(), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteB(),
                ColorKt.Color(4288423856L), ColorKt.Color(4288423856L), ColorKt.Color(4288423856L), ColorTokens.getPaletteLowerT(), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteLowerT(), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteB(),
                colorCompanion.getDarkGray_0d7_KjU(), colorCompanion.getBlack_0d7_KjU(), ColorTokens.getPaletteX(), ColorTokens.getPaletteK(), ColorKt.Color(4288423856L), ColorKt.Color(4288423856L), ColorTokens.getPaletteLowerV(), ColorKt.Color(4288423856L), colorCompanion.getBlack_0d7_KjU(), ColorKt.Color(4288423856L),
                ColorTokens.getPaletteK(), ColorTokens.getPaletteK(), ColorTokens.getPaletteK(), ColorTokens.getPaletteK(), ColorKt.Color(4288423856L), ColorKt.Color(4288423856L), 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0, 65520, null);
        // The dark scheme is built the same way as the light one, with its own primary tokens and
        // its own repeated literal color.
        darkColorScheme = ColorSchemeKt.darkColorScheme__VG5OTI$default(ColorTokens.getPaletteLowerG0(), ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerC(), ColorTokens.getPaletteLowerR(), ColorKt.Color(4294961979L), ColorTokens.getPaletteLowerG0(), ColorKt.Color(4294961979L), ColorTokens.getPaletteLowerM(), ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerG0(),
                ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerB(), ColorTokens.getPaletteK(), ColorKt.Color(4294961979L), ColorTokens.getPaletteK(), ColorTokens.getPaletteLowerG0(),
                ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), ColorTokens.getPaletteX(), ColorTokens.getPaletteK(), ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), ColorTokens.getPaletteLowerJ(), ColorKt.Color(4294961979L), colorCompanion.getBlack_0d7_KjU(), ColorKt.Color(4294961979L),
                ColorTokens.getPaletteLowerC(), ColorTokens.getPaletteLowerC(), ColorTokens.getPaletteLowerC(), ColorTokens.getPaletteLowerC(), ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0, 65520, null);
        // The default factory runs only when the local is read with no provider above it, and then
        // it yields the fallback palette.
        LocalExtendedColors = CompositionLocalKt.staticCompositionLocalOf(() -> buildExtendedColors());
    }

    /**
     * Exposed so that ExtendedMaterialTheme.getColors can consume this key.
     */
    public static final ProvidableCompositionLocal getLocalExtendedColors() {
        return LocalExtendedColors;
    }
}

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
    private static final ColorScheme darkColorScheme;
    private static final ColorScheme lightColorScheme;
    private static final ProvidableCompositionLocal LocalExtendedColors;

    /**
     * Bit 1 of $$default set means darkTheme was omitted and is taken from the system setting.
     */
    public static final void TermiusTheme(boolean darkTheme, Function2 $content, Composer $composer, int $changed, int $$default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter($content, "content");
        Composer restartedComposer = $composer.startRestartGroup(-926930544);
        // Bits 1-3 of $changed describe darkTheme; when the caller sent none, 4 marks it changed
        // and 2 unchanged.
        if (($changed & 6) == 0) {
            int darkThemeDirty;
            if (($$default & 1) == 0 && restartedComposer.changed(darkTheme)) {
                darkThemeDirty = 4;
            } else {
                darkThemeDirty = 2;
            }
            $dirty = darkThemeDirty | $changed;
        }
        // Bits 4-6 describe $content: 32 when the lambda instance changed, 16 when it is the same.
        if (($changed & 0x30) == 0) {
            $dirty |= restartedComposer.changedInstance($content) ? 32 : 16;
        }
        // The body is skipped only when both parameters are known unchanged (0x13 masked to 18)
        // and recomposition was not forced.
        if (restartedComposer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            restartedComposer.startDefaults();
            // On a forced recomposition with valid defaults, the default expressions are skipped,
            // so darkTheme keeps its stored value.
            if (($changed & 1) != 0 && !restartedComposer.getDefaultsInvalid()) {
                restartedComposer.skipToGroupEnd();
                if (($$default & 1) != 0) {
                    $dirty &= ~0xe;
                }
            } else if (($$default & 1) != 0) {
                // The resolved default is not a caller-supplied value, so its change bits are
                // cleared.
                darkTheme = DarkThemeKt.isSystemInDarkTheme(restartedComposer, 0);
                $dirty &= ~0xe;
            }
            restartedComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-926930544, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.theme.TermiusTheme (Theme.kt:238)");
            }
            // Extended colors follow the system setting, not the darkTheme argument.
            ExtendedColors extendedColors = !DarkThemeKt.isSystemInDarkTheme(restartedComposer, 0)
                    ? new ExtendedColors(ColorTokens.getLightTone600(), ColorTokens.getBaseTone1500(), ColorTokens.getLightTone400(), ColorTokens.getLightTone600(), ColorTokens.getLightTone700(), ColorTokens.getBaseTone1000(), ColorTokens.getLightTone1300(), ColorTokens.getLightTone1400(), ColorTokens.getBaseTone700(),
                    ColorTokens.getLightTone300(), ColorTokens.getLightTone400(), ColorTokens.getBaseTone400(), ColorTokens.getLightTone600(), ColorTokens.getLightTone700(), ColorTokens.getLightTone800(), ColorTokens.getBaseTone1500(), ColorTokens.getLightTone1000(), ColorTokens.getLightTone900(), ColorTokens.getLightTone1200(), ColorTokens.getLightTone1000(),
                    ColorTokens.getLightTone900(), ColorTokens.getLightTone1100(), ColorTokens.getLightTone900(), ColorTokens.getLightTone1200(), ColorTokens.getLightTone500(), ColorTokens.getBaseTone400(), ColorTokens.getBaseTone500(), ColorTokens.getBaseTone1300(), ColorTokens.getBaseTone400(), ColorTokens.getBaseTone500(), ColorTokens.getBaseTone800(),
                    ColorTokens.getBaseTone900(), ColorTokens.getBaseTone1300(), ColorTokens.getBaseTone1400(), ColorTokens.getBaseTone1100(), ColorTokens.getBaseTone1200(), ColorTokens.getBaseTone1500(), ColorTokens.getBaseTone700(), ColorTokens.getBaseTone400(), ColorTokens.getLightTone1000(), ColorTokens.getBaseTone1300(),
                    ColorTokens.getBaseTone1500(), ColorTokens.getLightTone500(), ColorTokens.getLightTone600(), ColorTokens.getBaseTone600(), ColorTokens.getBaseTone1700(), ColorTokens.getBaseTone100(),
                    CollectionsKt.listOf(new Color[]{Color.j(ColorTokens.getLightTone200()), Color.j(ColorTokens.getLightTone100())}), ColorTokens.getBaseTone1800(), ColorTokens.getBaseTone200(), ColorTokens.getBaseTone1600(), ColorTokens.getBaseTone300(), ColorTokens.getLightTone1200(),
                    ColorTokens.getLightTone1000(), null)
                    : new ExtendedColors(ColorTokens.getDarkTone100(), ColorTokens.getDarkTone300(), ColorTokens.getDarkTone200(), ColorTokens.getDarkTone400(), ColorTokens.getDarkTone500(), ColorTokens.getBaseTone1000(), ColorTokens.getDarkTone1200(), ColorTokens.getDarkTone1300(), ColorTokens.getBaseTone1500(),
                    ColorTokens.getDarkTone600(), ColorTokens.getDarkTone500(), ColorTokens.getBaseTone400(), ColorTokens.getBaseTone700(), ColorTokens.getDarkTone100(), ColorTokens.getDarkTone200(), ColorTokens.getDarkTone300(), ColorTokens.getDarkTone800(), ColorTokens.getDarkTone700(), ColorTokens.getDarkTone1000(), ColorTokens.getDarkTone800(),
                    ColorTokens.getDarkTone700(), ColorTokens.getDarkTone900(), ColorTokens.getDarkTone700(), ColorTokens.getDarkTone1000(), ColorTokens.getDarkTone400(), ColorTokens.getBaseTone400(), ColorTokens.getBaseTone500(), ColorTokens.getBaseTone1300(), ColorTokens.getBaseTone400(), ColorTokens.getBaseTone500(), ColorTokens.getBaseTone800(),
                    ColorTokens.getBaseTone900(), ColorTokens.getBaseTone1300(), ColorTokens.getBaseTone1400(), ColorTokens.getBaseTone1100(), ColorTokens.getBaseTone1200(), ColorTokens.getBaseTone1500(), ColorTokens.getBaseTone700(), ColorTokens.getBaseTone400(), ColorTokens.getDarkTone800(), ColorTokens.getBaseTone1300(),
                    ColorTokens.getBaseTone1500(), ColorTokens.getDarkTone300(), ColorTokens.getDarkTone400(), ColorTokens.getBaseTone600(), ColorTokens.getBaseTone100(), ColorTokens.getBaseTone1700(),
                    CollectionsKt.listOf(new Color[]{Color.j(ColorTokens.getDarkTone1600()), Color.j(ColorTokens.getDarkTone1500())}), ColorTokens.getBaseTone1800(), ColorTokens.getBaseTone200(), ColorTokens.getBaseTone1600(), ColorTokens.getBaseTone300(), ColorTokens.getDarkTone1000(),
                    ColorTokens.getDarkTone800(), null);
            // The Material color scheme follows the darkTheme argument, so it can disagree with
            // the extended colors above.
            ColorScheme colorScheme = darkTheme ? darkColorScheme : lightColorScheme;
            // Extended colors, brand typography and the keyboard observer are provided together,
            // so everything inside content can read all three.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalExtendedColors.provides(extendedColors), TypographyProvider.getTypographyState().provides(DefaultTypographies.getBrandTypography()), LocalKeyboardStateObserverKt.getLocalKeyboardStateObserver().provides(LocalKeyboardStateObserverKt.rememberKeyboardStateObserver(restartedComposer, 0))},
                    ComposableLambdaKt.rememberComposableLambda(1189658192, true,
                    (Function2) (innerComposer, innerChanged) -> TermiusTheme$lambda$7$7(colorScheme, $content, (Composer) innerComposer, (Integer) innerChanged), restartedComposer, 54), restartedComposer,
                    ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own; the lambda replays the
        // call with the same arguments.
        ScopeUpdateScope scopeUpdateScope = restartedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Captures the resolved value, so a replay whose defaults are skipped still sees the
            // theme chosen here.
            boolean resolvedDarkTheme = darkTheme;
            scopeUpdateScope.updateScope((Function2) (innerComposer, forceFlags) -> TermiusTheme$lambda$9(resolvedDarkTheme, $content, $changed, $$default, (Composer) innerComposer, (Integer) forceFlags));
        }
    }

    /**
     * Wraps MaterialTheme with the chosen scheme and the default typography; it is skipped when
     * nothing changed and recomposition is not forced.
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

    private static final Unit TermiusTheme$lambda$9(boolean $darkTheme, Function2 $content, int $$changed, int $$default, Composer $composer, int $changed) {
        // Setting bit 1 on the stored flags forces the replayed call to recompose.
        TermiusTheme($darkTheme, $content, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    // Fallback for LocalExtendedColors outside TermiusTheme: every color is unspecified.
    private static final ExtendedColors buildExtendedColors() {
        Color.Companion companion = Color.Companion;
        long unspecified = companion.g();
        return new ExtendedColors(unspecified, companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), CollectionsKt.listOf(Color.j(companion.g())), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), companion.g(), null);
    }

    static {
        Color.Companion colorCompanion = Color.Companion;
        // Built once at class load; the same scheme objects are reused on every composition.
        lightColorScheme = ColorSchemeKt.n(ColorTokens.getBaseTone1000(), ColorTokens.getBaseTone1500(), ColorTokens.getLightTone800(), ColorTokens.getLightTone1500(), ColorTokens.getBaseTone1000(), ColorTokens.getBaseTone1000(), ColorKt.Color(4288423856L), ColorTokens.getLightTone1300(), ColorTokens.getBaseTone700(), ColorTokens.getBaseTone1000(),
                ColorKt.Color(4288423856L), ColorKt.Color(4288423856L), ColorKt.Color(4288423856L), ColorTokens.getLightTone700(), ColorTokens.getBaseTone700(), ColorTokens.getLightTone700(), ColorTokens.getBaseTone700(), ColorTokens.getLightTone800(), ColorTokens.getBaseTone700(), ColorTokens.getBaseTone1000(),
                colorCompanion.c(), colorCompanion.a(), ColorTokens.getBaseTone1300(), ColorTokens.getBaseTone1500(), ColorKt.Color(4288423856L), ColorKt.Color(4288423856L), ColorTokens.getLightTone1100(), ColorKt.Color(4288423856L), colorCompanion.a(), ColorKt.Color(4288423856L),
                ColorTokens.getLightTone800(), ColorTokens.getLightTone800(), ColorTokens.getLightTone800(), ColorTokens.getLightTone800(), ColorKt.Color(4288423856L), ColorKt.Color(4288423856L), 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0, 65520, null);
        darkColorScheme = ColorSchemeKt.i(ColorTokens.getDarkTone1100(), ColorTokens.getBaseTone1500(), ColorTokens.getDarkTone200(), ColorTokens.getDarkTone1400(), ColorKt.Color(4294961979L), ColorTokens.getDarkTone1100(), ColorKt.Color(4294961979L), ColorTokens.getDarkTone1200(), ColorTokens.getBaseTone1500(), ColorTokens.getDarkTone1100(),
                ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), ColorTokens.getDarkTone100(), ColorTokens.getBaseTone1500(), ColorTokens.getDarkTone100(), ColorTokens.getBaseTone1500(), ColorKt.Color(4294961979L), ColorTokens.getBaseTone1500(), ColorTokens.getDarkTone1100(),
                ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), ColorTokens.getBaseTone1300(), ColorTokens.getBaseTone1500(), ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), ColorTokens.getDarkTone900(), ColorKt.Color(4294961979L), colorCompanion.a(), ColorKt.Color(4294961979L),
                ColorTokens.getDarkTone200(), ColorTokens.getDarkTone200(), ColorTokens.getDarkTone200(), ColorTokens.getDarkTone200(), ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0, 65520, null);
        // Static local: a new provided value recomposes the whole subtree rather than tracking
        // individual readers.
        LocalExtendedColors = CompositionLocalKt.staticCompositionLocalOf(() -> buildExtendedColors());
    }

    /**
     * Read by ExtendedMaterialTheme.getColors.
     */
    public static final ProvidableCompositionLocal getLocalExtendedColors() {
        return LocalExtendedColors;
    }
}

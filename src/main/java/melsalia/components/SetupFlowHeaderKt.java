/*
 * Lays out a column header for a setup flow. It shows either a progress indicator or the given
 * vector image, then a spacer and the title in the brand Header1 style. Only when annotatedString
 * is non-null does a second spacer and that text follow, in the textSecondary color.
 * SetupFlowHeader folds each argument's change state into dirty, uses it to decide whether to run
 * the body, and registers SetupFlowHeader$lambda$0 to call it again. defaults & 1 marks a
 * defaulted modifier, replaced by Modifier.Companion, and defaults & 16 marks a defaulted
 * isLoading, replaced by false.
 */
package melsalia.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import theme.DefaultTypographies;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class SetupFlowHeaderKt {
    /**
     * annotatedString may be null: it is not null-checked, and the body tests it before drawing
     * the subtitle. The pairs in changed are modifier 6, vectorResource 48, title 384,
     * annotatedString 3072 and isLoading 24576.
     */
    public static final void SetupFlowHeader(Modifier modifier, ImageVector vectorResource, String title,
            AnnotatedString annotatedString, boolean isLoading, Composer composer, int changed, int defaults) {
        int dirty;
        Modifier currentModifier;
        Intrinsics.checkNotNullParameter(vectorResource, "vectorResource");
        Intrinsics.checkNotNullParameter(title, "title");
        Composer restartComposer = composer.g(-684151653);
        int modifierDefault = defaults & 1;
        // Fold the argument change state into the dirty flags.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.V(currentModifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.V(vectorResource) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.V(title) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.V(annotatedString) ? 2048 : 1024;
        }
        // For a defaulted isLoading, its pair is set to 24576 (8192|16384) without reading the
        // argument. The value itself is replaced with false only inside the body.
        int loadingDefault = defaults & 16;
        if (loadingDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.a(isLoading) ? 16384 : 8192;
        }
        // The mask 9363 and target 9362 (2|16|128|1024|8192) are the same as in
        // PasskeysSectionHeader. For example, with every check false and isLoading defaulted,
        // dirty is 25746. Its 24576 part masks to 8192, so dirty & 9363 is 9362 and the first
        // argument is false.
        if (restartComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            // Assigning here also sets what restartLoading captures below. A defaulted call
            // records false, and since defaults still carries 16, the re-run replaces it again.
            if (loadingDefault != 0) {
                isLoading = false;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-684151653, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.SetupFlowHeader (SetupFlowHeader.kt:41)");
            }
            // currentModifier is chained into the column's modifier and is also the starting
            // modifier for the indicator, the image and both spacers. A modifier passed by the
            // caller therefore applies to each of those children as well as to the column.
            Modifier fillWidthModifier = SizeKt.h(currentModifier, 0.0f, 1, null);
            Alignment.Horizontal horizontal = Alignment.Companion.g();
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), horizontal, restartComposer, 48);
            int hash$iv$iv = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap$iv$iv = restartComposer.r();
            Modifier materializedModifier$iv$iv = ComposedModifierKt.e(restartComposer, fillWidthModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv$iv = companion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(factory$iv$iv);
            } else {
                restartComposer.s();
            }
            Composer columnUpdater = Updater.c(restartComposer);
            Updater.i(columnUpdater, measurePolicy, companion.d());
            Updater.i(columnUpdater, currentCompositionLocalMap$iv$iv, companion.f());
            Updater.i(columnUpdater, hash$iv$iv, companion.c());
            Updater.g(columnUpdater, companion.a());
            Updater.i(columnUpdater, materializedModifier$iv$iv, companion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Exactly one of the indicator or the image is drawn. Each branch passes its own
            // constant to W and ends with its own Q().
            if (isLoading) {
                restartComposer.W(-1911528355);
                long indicatorColor = ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getProgressIndicator();
                float strokeWidth = Dp.m(6);
                // The indicator is sized with Dp.m(64), the same number as iconSize in the image
                // branch. It takes the theme's progressIndicator color and a stroke width of
                // Dp.m(6).
                ProgressIndicatorKt.p(SizeKt.p(currentModifier, Dp.m(64)), indicatorColor, strokeWidth, 0L, 0, 0.0f,
                        restartComposer, 384, 56);
                restartComposer.Q();
            } else {
                restartComposer.W(-1911320593);
                float iconSize = 64;
                // (dirty >> 3) & 14 moves vectorResource's pair from 16/32 down to 2/4 and is ORed
                // with 48; for example, a pair of 32 gives 4, so the value passed is 52.
                ImageKt.d(vectorResource, null, SizeKt.i(SizeKt.u(currentModifier, Dp.m(iconSize)), Dp.m(iconSize)), null,
                        null, 0.0f, null, restartComposer, 48 | ((dirty >> 3) & 14), 120);
                restartComposer.Q();
            }
            SpacerKt.a(SizeKt.i(currentModifier, Dp.m(20)), restartComposer, 0);
            TextStyle large = DefaultTypographies.getBrandTypography().getHeader1();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            long colorPrimary = theme.getColors(restartComposer, 6).getTextPrimary();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            // (dirty >> 6) & 14 brings title's pair from 128/256 down to 2/4; for example, 256
            // becomes 4.
            TextKt.j(title, null, colorPrimary, null, 0L, null, null, null, 0L, null,
                    TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, large, restartComposer,
                    (dirty >> 6) & 14, 12582912, 130042);
            // When annotatedString is null, both the subtitle spacer and its text are skipped
            // under a separate W constant; either path reaches the single Q() after the if.
            if (annotatedString != null) {
                restartComposer.W(-1910797995);
                SpacerKt.a(SizeKt.i(currentModifier, Dp.m(10)), restartComposer, 0);
                TextStyle body = DefaultTypographies.getBrandTypography().getBody1();
                // (dirty >> 9) & 14 takes annotatedString's pair from 1024/2048 down to 2/4 for
                // the text call.
                TextKt.k(annotatedString, null, theme.getColors(restartComposer, 6).getTextSecondary(), null, 0L,
                        null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, null,
                        body, restartComposer, (dirty >> 9) & 14, 100663296, 261114);
            } else {
                restartComposer.W(-1913384387);
            }
            restartComposer.Q();
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // k() is read whether the body ran or composer.K() was called. The restart lambda captures
        // restartLoading, which is false for a defaulted isLoading only when the body ran.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            Modifier restartModifier = currentModifier;
            boolean restartLoading = isLoading;
            // Re-run this composable with the same arguments when it is recomposed.
            scopeUpdateScope.a((nextComposer, force) -> SetupFlowHeader$lambda$0(restartModifier, vectorResource, title,
                    annotatedString, restartLoading, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Called by the restart lambda. changed gets bit 0 set before RecomposeScopeImplKt.a, and
     * defaults is passed unchanged, so defaulted modifier and isLoading are resolved again on
     * every run.
     */
    private static final Unit SetupFlowHeader$lambda$0(Modifier modifier, ImageVector vectorResource, String title,
            AnnotatedString annotatedString, boolean isLoading, int changed, int defaults, Composer composer,
            int force) {
        SetupFlowHeader(modifier, vectorResource, title, annotatedString, isLoading, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

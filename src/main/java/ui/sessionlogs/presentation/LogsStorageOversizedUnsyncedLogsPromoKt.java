/*
 * Draws a rounded card that puts the stored-log size into a title and offers a create-account
 * button. LogsStorageOversizedUnsyncedLogsPromo folds the caller's change flags and its own
 * per-argument checks into one dirty word. It falls back to Modifier.Companion when the modifier
 * is defaulted, then hands SurfaceKt.c a content lambda. That lambda fills
 * SessionLogsPromoBannerLayout with three slots: a text column (title with logsSizeMb, spacer,
 * description), a button bound to onCreateAccountClick, and a lambda from
 * LogsStorageOversizedPromoComposables. On the way out the function registers a restart lambda
 * that calls it again with the same arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;

import app.ui.buttons.ButtonColorsProvider;
import app.ui.components.ComposeButton;
import app.ui.components.ComposeButtonDefaults;

public abstract class LogsStorageOversizedUnsyncedLogsPromoKt {
    /**
     * changed carries the caller's flags for each argument in 3-bit slots: logsSizeMb in the bits
     * valued 2 and 4, onCreateAccountClick in 16 and 32, modifier in 128 and 256, with bit 0 read
     * as a separate flag. defaults marks omitted arguments, and its bit 4 stands for the modifier.
     * onCreateAccountClick must be non-null, or checkNotNullParameter throws before any group is
     * started.
     */
    public static final void LogsStorageOversizedUnsyncedLogsPromo(
        int logsSizeMb,
        Function0 onCreateAccountClick,
        Modifier modifier,
        Composer composer,
        int changed,
        int defaults
    ) {
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(onCreateAccountClick, "onCreateAccountClick");
        Composer startRestartGroup = composer.startRestartGroup(1849982886);
        int dirty = changed;
        // A zero slot means the caller gave no verdict for logsSizeMb, so it is checked here: 4 is
        // recorded if changed(logsSizeMb) returns true, 2 if it returns false.
        if ((changed & 6) == 0) {
            dirty |= startRestartGroup.changed(logsSizeMb) ? 4 : 2;
        }
        // Same scheme for the click callback in the next slot: 32 on a true result, 16 on a false
        // one.
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.E(onCreateAccountClick) ? 32 : 16;
        }
        // With defaults bit 4 set the modifier slot is filled with 384 so no check runs for it.
        // The actual swap to Modifier.Companion waits until the body is known to run.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.V(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // The body is skipped only when dirty & 147 equals 146, that is, bit 0 is clear and the
        // bits 2, 16 and 128 are set. For example, dirty = 2 | 16 | 128 = 146 gives false, while
        // any dirty with bit 0 set cannot match 146.
        if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Swapped only inside the executing branch, so on a skip modifier2 still holds the
            // caller's value and that value goes to the restart lambda.
            if ((defaults & 4) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1849982886, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromo (LogsStorageOversizedUnsyncedLogsPromo.kt:34)");
            }
            // (dirty >> 6) & 14 moves the modifier's flags down into the first slot, because
            // modifier2 is SurfaceKt.c's first argument. For example, 384 becomes 6. The content
            // lambda is keyed so it is wrapped under the same key on every pass.
            SurfaceKt.c(
                modifier2, RoundedCornerShapeKt.c(Dp.m(10)), ExtendedMaterialTheme.INSTANCE.getColors(startRestartGroup, 6).getBackground(), ColorSchemeKt.g(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable).getBackground_0d7_KjU(), startRestartGroup, 0), 0.0f, 0.0f, null, ComposableLambdaKt.d(-1982132287, true, (Function2) (innerComposer, innerChanged) -> {
                    return LogsStorageOversizedUnsyncedLogsPromo$lambda$0(logsSizeMb, onCreateAccountClick, (Composer) innerComposer, (Integer) innerChanged);
                }, startRestartGroup, 54), startRestartGroup, (dirty >> 6) & 14 | 12582912, 112
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.K();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            // modifier2 is reassigned above, so Java cannot capture it in a lambda. This final
            // copy carries the modifier actually used into the restart call.
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((innerComposer, innerChanged) -> {
                return LogsStorageOversizedUnsyncedLogsPromo$lambda$3(logsSizeMb, onCreateAccountClick, modifier3, changed, defaults, innerComposer, innerChanged);
            });
        }
    }

    /**
     * Content of the surface. It runs only when shouldExecute gets true, and the first argument is
     * false only when changed & 3 is exactly 2.
     */
    private static final Unit LogsStorageOversizedUnsyncedLogsPromo$lambda$0(final int logsSizeMb, final Function0 onCreateAccountClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1982132287, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromo.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:41)");
            }
            // The three content slots are a text column built from logsSizeMb, a button bound to
            // onCreateAccountClick, and getEmptyPromoLambda(). The sync promotion fills that third
            // slot with its dismiss button. The modifier passes Dp.m(15) and Dp.m(10) to
            // PaddingKt.o on Modifier.Companion.
            SessionLogsPromoBannerLayout.SessionLogsPromoBannerLayout(ComposableLambdaKt.d(1164144852, true, (Function2) (innerComposer, innerChanged) -> {
                return LogsStorageOversizedUnsyncedLogsPromo$lambda$0$lambda$9$lambda$7(logsSizeMb, (Composer) innerComposer, (Integer) innerChanged);
            }, composer, 54), ComposableLambdaKt.d(-709068685, true, (Function2) (innerComposer, innerChanged) -> {
                return LogsStorageOversizedUnsyncedLogsPromo$lambda$0$lambda$9$lambda$8(onCreateAccountClick, (Composer) innerComposer, (Integer) innerChanged);
            }, composer, 54), LogsStorageOversizedPromoComposables.INSTANCE.getEmptyPromoLambda(), PaddingKt.o(Modifier.Companion, Dp.m(15), Dp.m(10)), composer, 3510, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the left-hand column of the banner by hand, from the node setup through to the two
     * texts. It captures only logsSizeMb, so the title is the only part that depends on outside
     * input.
     */
    private static final Unit LogsStorageOversizedUnsyncedLogsPromo$lambda$0$lambda$9$lambda$7(final int logsSizeMb, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1164144852, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromo.<anonymous>.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:43)");
            }
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.k(), composer, 6);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap currentCompositionLocalScope = composer.r();
            Modifier materialize = ComposedModifierKt.e(composer, modifierCompanion);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // Emits the column node that holds the title, a spacer and the description
            composer.H();
            if (composer.e()) {
                composer.createNode(constructor);
            } else {
                composer.s();
            }
            Composer updaterComposer = Updater.c(composer);
            Updater.i(updaterComposer, measurePolicy, uiNode.d());
            Updater.i(updaterComposer, currentCompositionLocalScope, uiNode.f());
            Updater.i(updaterComposer, hashCode, uiNode.c());
            Updater.g(updaterComposer, uiNode.a());
            Updater.i(updaterComposer, materialize, uiNode.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // logsSizeMb is boxed as the only format argument of the string resource, so a value
            // of 120 is formatted into that text as 120.
            String stringResourceWithArgs = StringResources_androidKt.c(R.string.you_have_n_mb_of_logs_stored_locally, new Object[]{logsSizeMb}, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The title uses the title style of ExtendedMaterialTheme's typography. The 48 passed
            // with it describes the Modifier.Companion argument.
            TextKt.j(stringResourceWithArgs, modifierCompanion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer, 6).getTitle(), composer, 48, 0, 131068);
            // A 5 dp spacer keeps the title and the description apart inside the column.
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(5)), composer, 6);
            // The description is a fixed string resource with no arguments, set in the body style.
            TextKt.j(StringResources_androidKt.b(R.string.logs_storage_oversized_unsynced_logs_promo_description, composer, 6), modifierCompanion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography(composer, 6).getBody(), composer, 48, 0, 131068);
            composer.v();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Action slot of the banner. ButtonColors come from ButtonColorsProvider.create, built from
     * ComposeButtonDefaults' container and content colors. The label comes from
     * LogsStorageOversizedPromoComposables' create-account lambda.
     */
    private static final Unit LogsStorageOversizedUnsyncedLogsPromo$lambda$0$lambda$9$lambda$8(final Function0 onCreateAccountClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-709068685, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromo.<anonymous>.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:63)");
            }
            ButtonColors buttonColors = ButtonColorsProvider.create(ComposeButtonDefaults.instance.containerColor(composer, 6), ComposeButtonDefaults.instance.contentColor(composer, 6), composer, 0);
            // onCreateAccountClick is passed through unchanged as the first argument of
            // ComposeButton's default button.
            ComposeButton.termiusButton(onCreateAccountClick, Modifier.Companion, false, null, buttonColors, null, null, null, null, null, LogsStorageOversizedPromoComposables.INSTANCE.getCreateAccountButtonLambda(), composer, 48, 6, 1004);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart path registered by the main function. changed | 1 sets bit 0, the flag the main
     * function's skip test reads through the 147 mask and as shouldExecute's second argument. The
     * force parameter itself is not used.
     */
    private static final Unit LogsStorageOversizedUnsyncedLogsPromo$lambda$3(int logsSizeMb, Function0 onCreateAccountClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        LogsStorageOversizedUnsyncedLogsPromo(logsSizeMb, onCreateAccountClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;

    }
}

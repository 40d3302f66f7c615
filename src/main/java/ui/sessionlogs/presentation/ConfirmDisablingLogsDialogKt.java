/*
 * Renders a confirmation alert dialog for turning off session logs, and shows it only when the
 * passed state is the Visible variant. The public entry point checks its three non-null arguments
 * and folds their change status into a bitmask. It then either skips its body or builds the dialog
 * from three private helpers. confirmButton hands the Visible state's vault remote id to the
 * confirm callback, dismissButton wires the cancel button to the dismiss callback, and
 * dialogContent lays out a warning text above a rounded row with the vault icon, the vault name
 * and, when sync is unavailable, a no-sync icon. The two rerender methods call the entry point
 * again with the same arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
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

import kotlin.jvm.internal.Intrinsics;

import app.theme.ExtendedMaterialTheme;
import app.ui.components.ComposeButton;
import app.ui.components.ComposeButtonDefaults;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ConfirmDisablingLogsDialogKt {
    /**
     * Entry point. The confirm callback receives a single argument, the vault remote id, while the
     * dismiss callback takes none and serves both the dialog's dismiss slot and the cancel button.
     */
    public static final void ConfirmDisablingLogsDialog(
            final ConfirmDisablingLogsDialogState state, final Function1 onConfirmDisablingLogs,
            final Function0 onDismissRequest, Composer composer, final int $changed) {
        // i starts as the caller's $changed and gains one value per parameter slot whose bits the
        // caller left at zero: 4 or 2 for the state, 32 or 16 for the confirm callback, and 256 or
        // 128 for the dismiss callback.
        int i = $changed;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onConfirmDisablingLogs, "onConfirmDisablingLogs");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        
        Composer startedComposer = composer.g(1504770974);
        // State slot (mask 6). When bit 8 of $changed is clear the state goes through V, otherwise
        // through E. A true result adds 4 and a false result adds 2.
        if (($changed & 6) == 0) {
            i = ((($changed & 8) == 0 ? startedComposer.V(state) : startedComposer.E(state)) ? 4 : 2) | $changed;
        }
        // Confirm callback slot (mask 48): 32 when E returns true, otherwise 16.
        if (($changed & 48) == 0) {
            i |= startedComposer.E(onConfirmDisablingLogs) ? 32 : 16;
        }

        // Dismiss callback slot (mask 384): 256 when E returns true, otherwise 128.
        if (($changed & 384) == 0) {
            i |= (startedComposer.E(onDismissRequest) ? 256 : 128);
        }

        // The first argument is false only when i masked by 147 equals 146, that is each slot
        // holds its lower value (2, 16, 128) and bit 1 is clear. Example: $changed = 0 with all
        // three checks false gives i = 2 | 16 | 128 = 146, so p receives false.
        if (startedComposer.p((147 & i) != 146, i & 1)) {
            // Each ComposerKt.p call here is paired with a ComposerKt.o call under the same
            // ComposerKt.k() guard, on every exit path, so the two always stay matched.
            if (ComposerKt.k()) {
                ComposerKt.p(1504770974, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ConfirmDisablingLogsDialog (ConfirmDisablingLogsDialog.kt:41)");
            }

            // Nothing is shown unless the state is visible.
            if (!(state instanceof ConfirmDisablingLogsDialogState.Visible)) {
                // This path returns early, so it must close the guarded o call and register its
                // own rerender callback itself. Without these steps, the code at the end of the
                // method that does both would be skipped.
                if (ComposerKt.k()) {
                    ComposerKt.o();
                }

                // Registration happens only when k returns a non-null scope.
                final ScopeUpdateScope it = startedComposer.k();
                if (it != null) {
                    it.a(new Function2() {
                        public final Object invoke(Object obj, Object obj2) {
                            // The callback captures the original $changed, not i, so the slot bits
                            // are recomputed from scratch on the next call.
                            return ConfirmDisablingLogsDialogKt.rerenderDialog(state, onConfirmDisablingLogs, onDismissRequest, $changed, (Composer) obj, ((Integer) obj2).intValue());
                        }
                    });
                    return;
                }
                return;
            }

            // Argument order: the dismiss callback, the confirm-button lambda, null, the
            // dismiss-button lambda, null, the shared title lambda, the content lambda, then plain
            // defaults. In the mask, ((i >> 6) & 14) moves the dismiss slot down. For example, 256
            // >> 6 = 4 and 128 >> 6 = 2. Each lambda captures the same state and callbacks that
            // this call checked.
            AndroidAlertDialog_androidKt.b(onDismissRequest,
                    ComposableLambdaKt.d(1117532134, true, new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return confirmButton(onConfirmDisablingLogs, state, (Composer) obj, ((Integer) obj2).intValue());
                        }
                    }, startedComposer, 54), null,
                    ComposableLambdaKt.d(-157391512, true, new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return dismissButton(onDismissRequest, (Composer) obj, ((Integer) obj2).intValue());
                        }
                    }, startedComposer, 54), null,
                    ConfirmDisablingLogsDialogSingletons.Instance.getConfirmDisablingLogsTextLambda(),
                    ComposableLambdaKt.d(77706667, true, new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return dialogContent(state, (Composer) obj, ((Integer) obj2).intValue());
                        }
                    }, startedComposer, 54), null,
                    0L, 0L, 0L, 0L, 0.0f, null, startedComposer,
                    ((i >> 6) & 14) | 1772592, 0, 16276);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }

        } else {
            // When p returned false, the dialog body is not built and K is called instead. The
            // rerender registration below still runs in this case.
            startedComposer.K();
        }

        // Reached only when the body was skipped or the state was Visible, because the non-visible
        // path returned earlier.
        final ScopeUpdateScope recomposeScope = startedComposer.k();
        if (recomposeScope != null) {
            recomposeScope.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return ConfirmDisablingLogsDialogKt.rerenderDialogAgain(state, onConfirmDisablingLogs, onDismissRequest, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Used by the callback registered on the early-return path. It re-enters the entry point with
     * $changed | 1 passed through RecomposeScopeImplKt.a, ignores its own int argument, and
     * returns Unit so it can serve as a Function2 body.
     */
    private static final Unit rerenderDialog(ConfirmDisablingLogsDialogState state,
                                             Function1 onConfirmDisablingLogs, Function0 onDismissRequest,
                                             int $changed, Composer composer, int i) {
        ConfirmDisablingLogsDialog(state, onConfirmDisablingLogs, onDismissRequest, composer,
                RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds the confirm button. The click handler comes from C() and is reused. A new handler is
     * created and passed to t only when changed is true or C() returns the Composer.Companion.a()
     * value.
     */
    private static final Unit confirmButton(final Function1 onConfirmDisablingLogs,
                                            final ConfirmDisablingLogsDialogState state, Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1117532134, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ConfirmDisablingLogsDialog.<anonymous> (ConfirmDisablingLogsDialog.kt:47)");
            }

            // The non-short-circuit | makes both V and E run on every call, whatever the first one
            // returns.
            boolean changed = composer.V(onConfirmDisablingLogs) | composer.E(state);
            Object remembered = composer.C();

            if (changed || remembered == Composer.Companion.a()) {
                Function0 value = new Function0() {
                    public final Object invoke() {
                        return ConfirmDisablingLogsDialogKt.onConfirmClick(onConfirmDisablingLogs, state);
                    }
                };

                composer.t(value);
                remembered = value;
            }

            // The handler passed here is either the reused one or the one just stored. The
            // button's label is the disable-logs lambda from ConfirmDisablingLogsDialogSingletons.
            ComposeButton.transparentRedTermiusButton((Function0) remembered, null, false,
                    null, null, null, null,
                    null, null,
                    ConfirmDisablingLogsDialogSingletons.Instance
                            .getDisableLogsButtonLambda(), composer, 805306368, 510);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Casts the state to Visible before reading the id, so a non-Visible state would throw
     * ClassCastException. The entry point builds this button only after its Visible check.
     */
    private static final Unit onConfirmClick(Function1 onConfirmDisablingLogs,
                                             ConfirmDisablingLogsDialogState state) {
        onConfirmDisablingLogs.invoke(((ConfirmDisablingLogsDialogState.Visible) state).getVaultRemoteId());
        return Unit.INSTANCE;
    }

    /**
     * Builds the cancel button. onDismissRequest is used directly as its click handler, so
     * cancelling runs the same callback as dismissing the dialog. The colors come from the
     * transparent button defaults passed through ButtonColors.d, with the theme's primary text
     * color as the third argument.
     */
    private static final Unit dismissButton(Function0 onDismissRequest, Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-157391512, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ConfirmDisablingLogsDialog.<anonymous> (ConfirmDisablingLogsDialog.kt:52)");
            }

            ComposeButton.transparentTermiusButton(onDismissRequest, null, false,
                    null,
                    ButtonColors.d(ComposeButtonDefaults.instance.getTransparentButtonColors(composer, 6),
                            0L, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextPrimary(), 0L, 0L, 13, (Object) null),
                    null, null, null, null,
                    ConfirmDisablingLogsDialogSingletons.Instance.getCancelButtonLambda(),
                    composer, 805306368, 494);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Lays out the dialog body as a column that holds the warning text, a 16 dp spacer and a row.
     * The row uses the card background color, 10 dp rounded corners and 10 dp padding. Inside it
     * sit a 16 dp vault icon with 4 dp padding, a 5 dp spacer, the vault name and, when sync is
     * unavailable, a 5 dp spacer plus a 14 dp no-sync icon in the accent color.
     */
    private static final Unit dialogContent(ConfirmDisablingLogsDialogState state, Composer composer,
                                            int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(77706667, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ConfirmDisablingLogsDialog.<anonymous> (ConfirmDisablingLogsDialog.kt:68)");
            }

            Modifier.Companion modifier = Modifier.Companion;

            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy measurePolicy = ColumnKt.a(arrangement.i(),
                    Alignment.Companion.k(), composer, 0);

            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();

            Modifier materialized = ComposedModifierKt.e(composer, modifier);

            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeFactory = node.b();

            // The j() null check runs before each of the two node setups, once for the column and
            // once for the row.
            if (composer.j() == null) {
                ComposablesKt.d();
            }

            // Each H call in this method is matched by one v call near the end. The row is opened
            // second and closed first, so moving content between the column and the row means
            // keeping this nesting.
            composer.H();
            // e() chooses between calling X with the node factory and calling s(). Both paths then
            // apply the same five Updater steps.
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }

            // The measure policy, the locals map, the key hash, node.a() and the materialized
            // modifier are applied in this fixed order, and the row repeats the same order further
            // down.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());

            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            // The warning text is styled only by the theme's body typography.
            String text = StringResources_androidKt.b(R.string.disabling_logs_will_delete_the_logs_from_this_vault, composer, 6);
            ExtendedMaterialTheme extendedTheme = ExtendedMaterialTheme.INSTANCE;

            TextKt.j(text, modifier,
                    0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, extendedTheme.getTypography(composer, 6).getBody(),
                    composer, 48, 0, 131068);

            SpacerKt.a(SizeKt.i(modifier, Dp.m(16)), composer, 6);

            Alignment.Vertical verticalAlignmentCenter = Alignment.Companion.i();

            Modifier fillMaxWidth = SizeKt.h(modifier, 0.0f, 1, (Object) null);

            long backgroundColor = extendedTheme.getColors(composer, 6).getCardBackground();

            // The background modifier is built before the padding, and the padding is then applied
            // on top of it.
            Modifier background = BackgroundKt.c(fillMaxWidth, backgroundColor, RoundedCornerShapeKt.c(Dp.m(10)));

            float contentPadding = Dp.m(10);
            // The row uses the centered vertical alignment from the line above, and 48 is passed
            // as its mask.
            MeasurePolicy measurePolicy2 = RowKt.b(arrangement.h(),
                    verticalAlignmentCenter, composer, 48);

            int compositeKeyHash2 = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap2 = composer.r();

            Modifier materialized2 = ComposedModifierKt.e(composer, PaddingKt.n(background, contentPadding));

            Function0 nodeFactory2 = node.b();

            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();

            if (composer.e()) {
                composer.X(nodeFactory2);
            } else {
                composer.s();
            }

            Composer updater2 = Updater.c(composer);
            Updater.i(updater2, measurePolicy2, node.d());
            Updater.i(updater2, localMap2, node.f());
            Updater.i(updater2, compositeKeyHash2, node.c());
            Updater.g(updater2, node.a());
            Updater.i(updater2, materialized2, node.e());

            RowScope rowScope = RowScopeInstance.INSTANCE;

            ImageVector.Companion imageVectors = ImageVector.Companion;

            ImageVector vaultIcon = VectorResources_androidKt.b(imageVectors, R.drawable.ic_bottom_sheet_vault, composer, 54);

            Modifier padding = PaddingKt.n(modifier, Dp.m(4));

            IconKt.e(vaultIcon, null, SizeKt.p(padding, Dp.m(16)), 0L, composer, 432, 8);

            SpacerKt.a(SizeKt.u(modifier, Dp.m(5)), composer, 6);

            // This cast holds only because the entry point builds this content lambda after its
            // Visible check.
            ConfirmDisablingLogsDialogState.Visible visibleState = (ConfirmDisablingLogsDialogState.Visible) state;
            String vaultName = visibleState.getVaultName();
            TextStyle textStyle = extendedTheme.getTypography(composer, 6).getBody();
            int overflow = TextOverflow.Companion.b();

            // Unlike the warning text, the vault name also gets rowScope.a with 1.0f, the overflow
            // value from TextOverflow.Companion.b(), and 1 in the argument after false.
            TextKt.j(vaultName, rowScope.a(modifier, 1.0f, false),
                    0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, overflow,
                    false, 1, 0, null, textStyle, composer, 0, 24960, 110588);

            // The no-sync icon is shown only for vaults that cannot be synced.
            if (!visibleState.isSyncAvailable()) {
                // W is called in both branches with different keys, so the Q call after the if
                // always has a matching W. The optional icon therefore sits in its own group.
                composer.W(-1860766056);

                SpacerKt.a(SizeKt.u(modifier, Dp.m(5)), composer, 6);

                ImageVector noCloudIcon = VectorResources_androidKt.b(imageVectors, R.drawable.ic_no_cloud_sync, composer, 54);

                // Only this icon gets an explicit tint; the vault icon passes 0L.
                long z = extendedTheme.getColors(composer, 6).getAccent();

                Modifier padding2 = PaddingKt.n(modifier, Dp.m(5));

                IconKt.e(noCloudIcon, null, SizeKt.p(padding2, Dp.m(14)), z, composer, 432, 0);

            } else {
                composer.W(-1865059587);
            }
            composer.Q();

            // Closes the row.
            composer.v();

            // Closes the column that was opened first.
            composer.v();

            if (ComposerKt.k()) {
                ComposerKt.o();
            }

        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Same body as rerenderDialog. It is registered at the end of the entry point on every path
     * that does not return early.
     */
    private static final Unit rerenderDialogAgain(ConfirmDisablingLogsDialogState state,
                                                  Function1 onConfirmDisablingLogs, Function0 onDismissRequest,
                                                  int $changed, Composer composer, int i) {
        ConfirmDisablingLogsDialog(state, onConfirmDisablingLogs, onDismissRequest, composer,
                RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }
}

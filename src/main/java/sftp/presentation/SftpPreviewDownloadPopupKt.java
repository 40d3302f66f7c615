/*
 * Renders a modal download-preview popup from an SftpPreviewState. SftpPreviewDownloadPopup maps
 * the state to a file name, a preparing flag and a 0–100 progress value, and holds each in a
 * State. It then hands them to SftpPreviewDownloadPopupContent, which opens an AlertDialog. Inside
 * it, popupDialogContent sizes a Surface and popupSurfaceContent lays out the title, file name,
 * progress bar and Cancel button. The caller's onCancelClick is the only action, used both as the
 * dialog's dismiss handler and as the button's click.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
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
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.AlertDialogKt;

import sftp.ui.SftpPreviewState;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.ui.components.ComposeButton;
import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SftpPreviewDownloadPopupKt {
    /**
     * Entry point for callers; onCancelClick is passed through unchanged to the dialog and the
     * Cancel button. An SftpPreviewState outside the four known kinds throws
     * NoWhenBranchMatchedException from either mapping chain.
     */
    public static final void SftpPreviewDownloadPopup(final SftpPreviewState showPreviewState, final Function0 onCancelClick, Composer composer, final int changed) {
        String fileName;
        int dirty;
        Intrinsics.checkNotNullParameter(showPreviewState, "showPreviewState");
        Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
        Composer groupComposer = composer.g(-796672558);
        // When the caller's bits for showPreviewState are clear, the composer is asked about it,
        // and the answer is recorded as 4 or 2 in the low bits of dirty. Bit 8 of changed picks
        // which of the two composer checks is used.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? groupComposer.V(showPreviewState) : groupComposer.E(showPreviewState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same scheme for onCancelClick, one slot higher: 32 or 16 in the 48 mask.
        if ((changed & 48) == 0) {
            dirty |= groupComposer.E(onCancelClick) ? 32 : 16;
        }
        if (groupComposer.p((dirty & 19) != 18, dirty & 1)) {
            boolean tracing = ComposerKt.k();
            // stays -1 when the popup is hidden
            int progress = -1;
            if (tracing) {
                ComposerKt.p(-796672558, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPreviewDownloadPopup (SftpPreviewDownloadPopup.kt:39)");
            }
            // Only the Prepared state counts as preparing; it drives the indeterminate bar further
            // down.
            final boolean isPreparing = showPreviewState instanceof SftpPreviewState.Prepared;
            if (isPreparing) {
                fileName = ((SftpPreviewState.Prepared) showPreviewState).getShortName();
            } else if (showPreviewState instanceof SftpPreviewState.Downloaded) {
                fileName = ((SftpPreviewState.Downloaded) showPreviewState).getShortName();
            } else if (showPreviewState instanceof SftpPreviewState.InProgress) {
                fileName = ((SftpPreviewState.InProgress) showPreviewState).getShortName();
            } else {
                // HiddenTransfer is matched by identity with its singleton instance and yields an
                // empty file name.
                if (!Intrinsics.areEqual(showPreviewState, SftpPreviewState.HiddenTransfer.instance)) {
                    throw new NoWhenBranchMatchedException();
                }
                fileName = "";
            }
            // The three derived values go through State holders and are read back right away by
            // the read helpers below.
            final State fileNameState = SnapshotStateKt.p(fileName, groupComposer, 0);
            final State preparingState = SnapshotStateKt.p(isPreparing, groupComposer, 0);
            // Downloaded reports 100 and Prepared reports 0. InProgress passes its own percent
            // through, so a percent of 45 later becomes a bar fraction of 0.45.
            if (showPreviewState instanceof SftpPreviewState.Downloaded) {
                progress = 100;
            } else if (showPreviewState instanceof SftpPreviewState.InProgress) {
                progress = ((SftpPreviewState.InProgress) showPreviewState).getPercent();
            } else if (isPreparing) {
                progress = 0;
            } else if (!Intrinsics.areEqual(showPreviewState, SftpPreviewState.HiddenTransfer.instance)) {
                throw new NoWhenBranchMatchedException();
            }
            final State progressState = SnapshotStateKt.p(progress, groupComposer, 0);
            // Shifting dirty left by 6 moves onCancelClick's flags from the 48 slot into the 7168
            // slot that SftpPreviewDownloadPopupContent reads for its fourth parameter. A changed
            // callback flagged 32 arrives as 2048, while the other slots are masked to zero, so
            // the callee checks those values itself.
            SftpPreviewDownloadPopupContent(readFileName(fileNameState), readProgress(progressState), readPreparing(preparingState), onCancelClick, groupComposer, (dirty << 6) & 7168);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            groupComposer.K();
        }
        // When a scope is returned, it is given a lambda that re-enters this function with the
        // same arguments.
        ScopeUpdateScope scope = groupComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> recomposePopup(showPreviewState, onCancelClick, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    private static final String readFileName(State state) {
        return (String) state.getValue();
    }

    private static final boolean readPreparing(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final int readProgress(State state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Re-invokes the popup with the original arguments and changed | 1 passed through
     * RecomposeScopeImplKt.a. The scopeChanged argument is not used.
     */
    private static final Unit recomposePopup(SftpPreviewState showPreviewState, Function0 onCancelClick, int changed, Composer composer, int scopeChanged) {
        SftpPreviewDownloadPopup(showPreviewState, onCancelClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Each of the four parameters gets its own two-bit slot in dirty: 6, 48, 384 and 3072. A slot
     * is filled from the composer only when the caller left it clear.
     */
    public static final void SftpPreviewDownloadPopupContent(final String fileName, final int progress, final boolean isPreparing, final Function0 onCancelClick, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
        Composer groupComposer = composer.g(-1251607837);
        if ((changed & 6) == 0) {
            dirty = (groupComposer.V(fileName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.c(progress) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= groupComposer.a(isPreparing) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= groupComposer.E(onCancelClick) ? 2048 : 1024;
        }
        // 1171 is bit 1 plus the low flag of all four slots. The dialog is rebuilt unless every
        // parameter is flagged unchanged (1170) and bit 1 is clear.
        if (groupComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1251607837, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPreviewDownloadPopupContent (SftpPreviewDownloadPopup.kt:77)");
            }
            // The dismiss lambda is stored in the composer and reused. It is rebuilt only when the
            // callback slot reads exactly 2048, or when the stored slot equals
            // Composer.Companion.a().
            boolean callbackChanged = (dirty & 7168) == 2048;
            Object dismissAction = groupComposer.C();
            if (callbackChanged || dismissAction == Composer.Companion.a()) {
                dismissAction = (Function0) () -> dismissPopup(onCancelClick);
                groupComposer.t(dismissAction);
            }
            // The DialogProperties turn off back press and outside taps as dismiss triggers. The
            // body lambda captures all four values, so it always shows the latest file name,
            // progress, preparing flag and callback.
            AlertDialogKt.l((Function0) dismissAction, null, new DialogProperties(false, false, true), ComposableLambdaKt.d(-59618403, true, (Function2) (innerComposer, innerChanged) -> popupDialogContent(fileName, isPreparing, progress, onCancelClick, (Composer) innerComposer, (Integer) innerChanged), groupComposer, 54), groupComposer, 3456, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            groupComposer.K();
        }
        ScopeUpdateScope scope = groupComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> recomposePopupContent(fileName, progress, isPreparing, onCancelClick, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Dismiss handler for the dialog; it forwards to the caller's cancel callback.
     */
    private static final Unit dismissPopup(Function0 onCancelClick) {
        onCancelClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Wraps the dialog body in a Surface using the theme's extra-large shape, with its size
     * bounded by 280 and 560 dp. The (changed & 3) != 2 test mirrors the gate used by the outer
     * functions.
     */
    private static final Unit popupDialogContent(final String fileName, final boolean isPreparing, final int progress, final Function0 onCancelClick, Composer composer, int changed) {
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-59618403, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPreviewDownloadPopupContent.<anonymous> (SftpPreviewDownloadPopup.kt:88)");
            }
            SurfaceKt.c(SizeKt.v(SizeKt.y(SizeKt.C(Modifier.Companion, null, false, 3, null), null, false, 3, null), Dp.m(280), Dp.m(560)), MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getExtraLarge(), 0L, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.d(-2114830110, true, (Function2) (innerComposer, innerChanged) -> popupSurfaceContent(fileName, isPreparing, progress, onCancelClick, (Composer) innerComposer, (Integer) innerChanged), composer, 54), composer, 12582918, 124);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out a column holding: the fixed title, a 10 dp spacer, the file name, a 15 dp spacer,
     * the progress bar, a 10 dp spacer, a full-width row with Cancel, and a trailing 15 dp spacer.
     * Horizontal padding is 25 dp throughout.
     */
    private static final Unit popupSurfaceContent(String fileName, boolean isPreparing, int progress, Function0 onCancelClick, Composer composer, int changed) {
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-2114830110, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPreviewDownloadPopupContent.<anonymous>.<anonymous> (SftpPreviewDownloadPopup.kt:95)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, alignment.k(), composer, 0);
            int columnHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap columnLocals = composer.r();
            Modifier columnModifier = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.b();
            // The column's layout node is set up before its children are emitted. One branch
            // passes columnFactory so a node is built, the other does not. The measure policy,
            // composition locals, key hash and modifier are then written to the node.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(columnFactory);
            } else {
                composer.s();
            }
            Composer columnUpdater = Updater.c(composer);
            Updater.i(columnUpdater, columnPolicy, node.d());
            Updater.i(columnUpdater, columnLocals, node.f());
            Updater.i(columnUpdater, columnHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnModifier, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(composer, 6).getTitle();
            int ellipsis = TextOverflow.Companion.b();
            float outerPadding = 25;
            // The title text is fixed whatever the state, and is set to ellipsize with a maximum
            // of one line. Its top padding is 25 dp; the file name below gets 15 dp.
            TextKt.j("Preparing file for preview", PaddingKt.r(modifier, Dp.m(outerPadding), Dp.m(outerPadding), Dp.m(outerPadding), 0.0f, 8, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, titleStyle, composer, 54, 24960, 110588);
            float smallSpacing = 10;
            SpacerKt.a(SizeKt.i(modifier, Dp.m(smallSpacing)), composer, 6);
            TextStyle bodyStyle = theme.getTypography(composer, 6).getBody();
            TextKt.j(fileName, PaddingKt.r(modifier, Dp.m(outerPadding), Dp.m(smallSpacing + 5), Dp.m(outerPadding), 0.0f, 8, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 131068);
            SpacerKt.a(SizeKt.i(modifier, Dp.m(smallSpacing + 5)), composer, 6);
            // The two branches use different group keys so that switching between preparing and
            // determinate progress replaces the indicator rather than reusing it.
            if (isPreparing) {
                composer.W(-1427423518);
                // The preparing branch uses a bar without a progress lambda, full width inside 25
                // dp side padding.
                ProgressIndicatorKt.t(SizeKt.h(PaddingKt.p(modifier, Dp.m(outerPadding), 0.0f, 2, null), 0.0f, 1, null), 0L, 0L, 0, 0.0f, composer, 6, 30);
                composer.Q();
            } else {
                composer.W(-1427162870);
                Modifier indicatorModifier = SizeKt.h(PaddingKt.p(modifier, Dp.m(outerPadding), 0.0f, 2, null), 0.0f, 1, null);
                // The progress lambda is cached and rebuilt only when progress differs from the
                // stored value, or when the stored slot equals Composer.Companion.a().
                boolean progressChanged = composer.c(progress);
                Object progressProvider = composer.C();
                if (progressChanged || progressProvider == Composer.Companion.a()) {
                    progressProvider = (Function0) () -> progressFraction(progress);
                    composer.t(progressProvider);
                }
                Function0 progressLambda = (Function0) progressProvider;
                Object stopIndicator = composer.C();
                // The stop-indicator lambda captures nothing, so it is created once and kept for
                // the lifetime of this slot.
                if (stopIndicator == Composer.Companion.a()) {
                    stopIndicator = (Function1) drawScope -> drawStopIndicator((androidx.compose.ui.graphics.drawscope.DrawScope) drawScope);
                    composer.t(stopIndicator);
                }
                ProgressIndicatorKt.s(progressLambda, indicatorModifier, 0L, 0L, 0, 0.0f, (Function1) stopIndicator, composer, 1572912, 60);
                composer.Q();
            }
            SpacerKt.a(SizeKt.i(modifier, Dp.m(smallSpacing)), composer, 6);
            // SpaceBetween with a single child leaves the Cancel button at the row's start.
            Arrangement.Horizontal horizontalArrangement = arrangement.getSpaceBetween();
            Modifier rowModifier = SizeKt.h(PaddingKt.p(modifier, Dp.m(outerPadding), 0.0f, 2, null), 0.0f, 1, null);
            MeasurePolicy rowPolicy = RowKt.b(horizontalArrangement, alignment.l(), composer, 6);
            int rowHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap rowLocals = composer.r();
            Modifier rowMaterializedModifier = ComposedModifierKt.e(composer, rowModifier);
            Function0 rowFactory = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(rowFactory);
            } else {
                composer.s();
            }
            Composer rowUpdater = Updater.c(composer);
            Updater.i(rowUpdater, rowPolicy, node.d());
            Updater.i(rowUpdater, rowLocals, node.f());
            Updater.i(rowUpdater, rowHash, node.c());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowMaterializedModifier, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The button calls onCancelClick directly, not the cached dismiss lambda; its label
            // content comes from SftpPreviewDownloadPopupSingletons.
            ComposeButton.transparentTermiusButton(onCancelClick, null, false, null, null, null, null, null, null, SftpPreviewDownloadPopupSingletons.INSTANCE.getCancelButton(), composer, 805306368, 510);
            // The two v() calls end the row and then the column, pairing with the two H() calls
            // that opened them. The 15 dp spacer between them is therefore a column child placed
            // below the row.
            composer.v();
            SpacerKt.a(SizeKt.i(modifier, Dp.m(smallSpacing + 5)), composer, 6);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps percent to the bar's fraction: 100 gives 1.0f and 0 gives 0.0f. No clamping is applied
     * here.
     */
    private static final float progressFraction(int progress) {
        return progress / 100.0f;
    }

    /**
     * Stop-indicator drawer passed to the determinate bar; it draws nothing after the receiver
     * null check.
     */
    private static final Unit drawStopIndicator(androidx.compose.ui.graphics.drawscope.DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$LinearProgressIndicator");
        return Unit.INSTANCE;
    }

    /**
     * Re-invokes the content composable with its original arguments and changed | 1 passed through
     * RecomposeScopeImplKt.a; scopeChanged is ignored.
     */
    private static final Unit recomposePopupContent(String fileName, int progress, boolean isPreparing, Function0 onCancelClick, int changed, Composer composer, int scopeChanged) {
        SftpPreviewDownloadPopupContent(fileName, progress, isPreparing, onCancelClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}

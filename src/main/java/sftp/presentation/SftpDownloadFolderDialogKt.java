/*
 * Renders a Material 3 alert dialog that shows the configured SFTP download folder with Cancel and
 * Change buttons. The entry point resolves the path text, using a "not set" resource when the path
 * is null or blank. It then opens a dialog whose content lambda calls DialogSurface, which sizes a
 * surface and nests DialogContent for a column of title, message, path and a row of buttons. Each
 * composable uses its changed flags to decide whether to run its body or skip it, and the entry
 * point registers redrawDialog so the runtime can recompose it with the same arguments. onDismiss
 * serves both for dismissing the dialog and for the Cancel button.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.text.StringsKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SftpDownloadFolderDialogKt {
    /**
     * downloadPath may be null; onDismiss and onChangeClick must be non-null. changed carries the
     * caller's flags for the three parameters.
     */
    public static final void SftpDownloadFolderDialog(String downloadPath, Function0 onDismiss, Function0 onChangeClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onChangeClick, "onChangeClick");
        Composer restartedComposer = composer.g(-1620847277);
        int dirty;
        // When the caller's bits under mask 6 are zero, the composer compares downloadPath with
        // its stored value and records 4 if it differs or 2 if it is the same. The same pattern
        // follows with 32/16 for onDismiss and 256/128 for onChangeClick.
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.V(downloadPath) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.E(onDismiss) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartedComposer.E(onChangeClick) ? 256 : 128;
        }
        // The masked value equals 146 only when all three "same" bits (2, 16 and 128) are set and
        // bit 1 is clear; that case skips to the group end and reuses the previous output. Bit 1
        // set makes the value odd, so the body always runs.
        if (restartedComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-1620847277, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog (SftpDownloadFolderDialog.kt:40)");
            }
            String displayPath = null;
            // A blank path such as "   " is treated like null, so the user sees the "not set" text
            // rather than empty space.
            if (downloadPath != null && !StringsKt.isBlank(downloadPath)) {
                displayPath = downloadPath;
            }
            // Fall back to the "not set" text when no folder is configured
            if (displayPath == null) {
                // Each branch opens and closes its own keyed group, so the group structure stays
                // matched whichever branch runs on a given recomposition.
                restartedComposer.W(1438901551);
                displayPath = StringResources_androidKt.b(R.string.sftp_download_folder_dialog_not_set, restartedComposer, 6);
                restartedComposer.Q();
            } else {
                restartedComposer.W(1438899877);
                restartedComposer.Q();
            }
            // Copied into a local that the lambdas below capture.
            String stringResource = displayPath;
            // The content lambda is remembered under a fixed key and draws DialogSurface with the
            // resolved text. Shifting dirty right by 3 and masking with 14 moves onDismiss's 32/16
            // bits to 4/2 for the callee.
            AlertDialogKt.l(onDismiss, null, new DialogProperties(true, false, false),
                    androidx.compose.runtime.internal.ComposableLambdaKt.d(-1754731687, true,
                    (Function2) (composer1, changed1) -> DialogSurface(stringResource, onDismiss, onChangeClick, (Composer) composer1,
                    (Integer) changed1), restartedComposer, 54), restartedComposer, ((dirty >> 3) & 14) | 3456, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        // When a scope is returned, it is given a lambda that calls redrawDialog with the original
        // arguments and flags.
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            scope.updateScope((composer1, changed1) -> redrawDialog(downloadPath, onDismiss, onChangeClick, changed, composer1, changed1));
        }
    }

    /**
     * Skips only when (changed & 3) is 2; otherwise it draws a surface bounded by 280 and 560 dp
     * through SizeKt.v, using the theme's extra-large shape, and nests DialogContent as its
     * content.
     */
    private static final Unit DialogSurface(String downloadPath, Function0 onDismiss, Function0 onChangeClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-1754731687, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog.<anonymous> (SftpDownloadFolderDialog.kt:52)");
            }
            SurfaceKt.c(SizeKt.v(SizeKt.y(SizeKt.C(androidx.compose.ui.Modifier.Companion, null, false, 3, null), null, false, 3, null), androidx.compose.ui.unit.Dp.m(280),
                    androidx.compose.ui.unit.Dp.m(560)), MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getExtraLarge(), 0L, 0L, 0.0F, 0.0F, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.d(-770440076, true,
                    (Function2) (composer1, changed1) -> DialogContent(downloadPath, onDismiss, onChangeClick, (Composer) composer1,
                    (Integer) changed1), composer, 54), composer,
                    12582918, 124);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the dialog body: a column with 24 dp start, top and end padding and 16 dp bottom
     * padding. It holds a headline title, a 16 dp gap, the body message, an 8 dp gap, the path, a
     * 24 dp gap and the button row.
     */
    private static final Unit DialogContent(String downloadPath, Function0 onDismiss, Function0 onChangeClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-770440076, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog.<anonymous>.<anonymous> (SftpDownloadFolderDialog.kt:59)");
            }
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            float largeSpacing = 24;
            float paddingStart = androidx.compose.ui.unit.Dp.m(largeSpacing);
            float paddingEnd = androidx.compose.ui.unit.Dp.m(largeSpacing);
            float paddingTop = androidx.compose.ui.unit.Dp.m(largeSpacing);
            float mediumSpacing = 16;
            androidx.compose.ui.Modifier paddedModifier = PaddingKt.q(modifier, paddingStart, paddingTop, paddingEnd, androidx.compose.ui.unit.Dp.m(mediumSpacing));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical columnArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.a(columnArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap columnLocals = composer.r();
            androidx.compose.ui.Modifier columnModifier = ComposedModifierKt.e(composer, paddedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.b();
            // Emit the column layout node
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            // On first composition a new node is created from the factory; on later passes the
            // existing node is reused.
            if (composer.e()) {
                composer.createNode(columnFactory);
            } else {
                composer.s();
            }
            // Writes the measure policy, composition locals, compound key hash and materialized
            // modifier onto the column node before its children are emitted.
            Composer columnUpdater = Updater.c(composer);
            Updater.i(columnUpdater, columnPolicy, node.d());
            Updater.i(columnUpdater, columnLocals, node.f());
            Updater.i(columnUpdater, columnKeyHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnModifier, node.e());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.b(R.string.sftp_download_folder_dialog_title, composer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextKt.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getHeadline(),
                    composer, 0, 0, 131070);
            SpacerKt.a(SizeKt.i(modifier, androidx.compose.ui.unit.Dp.m(mediumSpacing)), composer, 6);
            TextKt.j(StringResources_androidKt.b(R.string.sftp_download_folder_dialog_message, composer, 6), null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            float smallSpacing = 8;
            SpacerKt.a(SizeKt.i(modifier, androidx.compose.ui.unit.Dp.m(smallSpacing)), composer, 6);
            TextStyle pathStyle = theme.getTypography(composer, 6).getSubtitle();
            int pathOverflow = TextOverflow.Companion.b();
            // The path uses medium weight with the subtitle style, and an overflow mode plus a
            // limit of 3 are passed to TextKt.j, so a long path is cut short rather than
            // stretching the dialog.
            TextKt.j(downloadPath, null, 0L, null, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, pathOverflow, false, 3, 0, null, pathStyle, composer,
                    1572864, 24960, 110526);
            SpacerKt.a(SizeKt.i(modifier, androidx.compose.ui.unit.Dp.m(largeSpacing)), composer, 6);
            // The buttons are spaced 8 dp apart, and the row is placed within the column by
            // alignment.j() through columnScope.c.
            Arrangement.HorizontalOrVertical buttonArrangement = arrangement.spacedBy_0680j_4(androidx.compose.ui.unit.Dp.m(smallSpacing));
            Alignment.Vertical rowAlignment = alignment.i();
            androidx.compose.ui.Modifier rowModifier = columnScope.c(modifier, alignment.j());
            MeasurePolicy rowPolicy = RowKt.b(buttonArrangement, rowAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap rowLocals = composer.r();
            androidx.compose.ui.Modifier rowMaterializedModifier = ComposedModifierKt.e(composer, rowModifier);
            Function0 rowFactory = node.b();
            // Emit the row layout node holding the buttons
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.createNode(rowFactory);
            } else {
                composer.s();
            }
            Composer rowUpdater = Updater.c(composer);
            Updater.i(rowUpdater, rowPolicy, node.d());
            Updater.i(rowUpdater, rowLocals, node.f());
            Updater.i(rowUpdater, rowKeyHash, node.c());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowMaterializedModifier, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            SftpDownloadFolderDialogSingletons singletons = SftpDownloadFolderDialogSingletons.INSTANCE;
            // Cancel calls onDismiss, the same callback the dialog uses for dismissal; Change
            // calls onChangeClick. Both labels come from the singletons object.
            ButtonKt.g(onDismiss, null, false, null, null, null, null, null, null, singletons.getCancelButton(), composer, 805306368, 510);
            ButtonKt.g(onChangeClick, null, false, null, null, null, null, null, null, singletons.getChangeButton(), composer, 805306368, 510);
            // The first call closes the row node and the second closes the column, in the reverse
            // of the order they were opened; dropping either would leave a node unclosed.
            composer.v();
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
     * Re-enters the entry point with changed | 1 passed through RecomposeScopeImplKt.a, using the
     * arguments captured when the scope was registered.
     */
    private static final Unit redrawDialog(String downloadPath, Function0 onDismiss, Function0 onChangeClick, int changed, Composer composer, int recomposeFlags) {
        SftpDownloadFolderDialog(downloadPath, onDismiss, onChangeClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}

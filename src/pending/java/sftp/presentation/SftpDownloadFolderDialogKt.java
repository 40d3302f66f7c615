package sftp.presentation;

import a0.e0_2;
import a0.h0_2;
import a0.i0_2;
import a0.i_2;
import a0.k3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.g4_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.DialogProperties;

import aw.t_2;

import b1.b1_2;
import b1.b6_2;
import b1.g_2;
import b1.mf_2;
import b1.pg_2;

import c2.c_2;
import c2.j_2;

import com.server.auditor.ssh.client.R;

import h3.h_2;

import jw.s_2;

import lv.m0_2;

import m3.f4_2;

import q3.d0_2;

import app.theme.ExtendedMaterialTheme;

import x3.v_2;

import zv.a_2;
import zv.p_2;

public abstract class SftpDownloadFolderDialogKt {
    /**
     * Shows the configured download folder with Cancel and Change buttons. A null or blank path
     * shows the localized "not set" text instead. The changed mask packs two bits per parameter,
     * starting at bit 1 for downloadPath, bit 4 for onDismiss and bit 7 for onChangeClick.
     */
    public static final void SftpDownloadFolderDialog(String downloadPath, a_2 onDismiss, a_2 onChangeClick, Composer composer, int changed) {
        t_2.g(onDismiss, "onDismiss");
        t_2.g(onChangeClick, "onChangeClick");
        Composer restartedComposer = composer.g(-1620847277);
        int dirty;
        // A parameter whose bits are still zero has an unknown stability, so it is compared with
        // the remembered value here. The result is 4 when it changed and 2 when it is the same,
        // shifted to that parameter's slot.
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
        // A value of 146 means all three parameters are reported unchanged, so the body can be
        // skipped unless bit 0 forces a run.
        if (restartedComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-1620847277, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog (SftpDownloadFolderDialog.kt:40)");
            }
            String displayPath = null;
            // Blank counts the same as null, so a path made only of whitespace also falls back to
            // the "not set" text.
            if (downloadPath != null && !s_2.n0(downloadPath)) {
                displayPath = downloadPath;
            }
            // Fall back to the "not set" text when no folder is configured
            if (displayPath == null) {
                // The group keys differ per branch so that each branch's remembered slots stay
                // separate when the path toggles between set and unset.
                restartedComposer.W(1438901551);
                displayPath = h_2.b(R.string.sftp_download_folder_dialog_not_set, restartedComposer, 6);
                restartedComposer.Q();
            } else {
                restartedComposer.W(1438899877);
                restartedComposer.Q();
            }
            // This is copied into an effectively final local so the lambda below can capture it.
            String stringResource = displayPath;
            g_2.l(onDismiss, null, new DialogProperties(true, false, false),
                    v1.m_2.d(-1754731687, true,
                    (p_2) (composer1, changed1) -> DialogSurface(stringResource, onDismiss, onChangeClick, (Composer) composer1,
                    (Integer) changed1), restartedComposer, 54), restartedComposer, ((dirty >> 3) & 14) | 3456, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        // The dialog registers itself for restart with the original changed mask, so a later
        // recomposition re-enters through redrawDialog with the same arguments.
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            scope.updateScope((composer1, changed1) -> redrawDialog(downloadPath, onDismiss, onChangeClick, changed, (Composer) composer1, (Integer) changed1));
        }
    }

    /**
     * Dialog surface sized between 280 and 560 dp wide, using the theme's surface colour. The
     * dialog's content is drawn inside it.
     */
    private static final m0_2 DialogSurface(String downloadPath, a_2 onDismiss, a_2 onChangeClick, Composer composer, int changed) {
        // A value of 2 in the low bits means the caller reports nothing changed, so the content is
        // skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-1754731687, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog.<anonymous> (SftpDownloadFolderDialog.kt:52)");
            }
            mf_2.c(SizeKt.v(SizeKt.y(SizeKt.C(c2.m_2.a_5, null, false, 3, null), null, false, 3, null), y3.h_2.m(280),
                    y3.h_2.m(560)), b6_2.a.d(composer, b6_2.b).e(), 0L, 0L, 0.0F, 0.0F, null,
                    v1.m_2.d(-770440076, true,
                    (p_2) (composer1, changed1) -> DialogContent(downloadPath, onDismiss, onChangeClick, (Composer) composer1,
                    (Integer) changed1), composer, 54), composer,
                    12582918, 124);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * Lays out, top to bottom, the title, message and path, then a right-aligned row holding
     * Cancel and Change. The padding is 24 dp on the start, top and end and 16 dp on the bottom.
     */
    private static final m0_2 DialogContent(String downloadPath, a_2 onDismiss, a_2 onChangeClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-770440076, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog.<anonymous>.<anonymous> (SftpDownloadFolderDialog.kt:59)");
            }
            c2.m_2.a_2 modifier = c2.m_2.a_5;
            float largeSpacing = 24;
            float paddingStart = y3.h_2.m(largeSpacing);
            float paddingEnd = y3.h_2.m(largeSpacing);
            float paddingTop = y3.h_2.m(largeSpacing);
            float mediumSpacing = 16;
            c2.m_2 paddedModifier = y2_2.q(modifier, paddingStart, paddingTop, paddingEnd, y3.h_2.m(mediumSpacing));
            i_2 arrangement = i_2.a;
            i_2.n_2 columnArrangement = arrangement.i();
            c_2.a_2 alignment = c_2.a;
            s0_2 columnPolicy = e0_2.a(columnArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap columnLocals = composer.r();
            c2.m_2 columnModifier = j_2.e(composer, paddedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            a_2 columnFactory = node.b();
            // Emit the column layout node
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and only the changed properties below are written.
            if (composer.e()) {
                composer.createNode(columnFactory);
            } else {
                composer.s();
            }
            Composer columnUpdater = Updater.c(composer);
            Updater.i(columnUpdater, columnPolicy, node.d());
            Updater.i(columnUpdater, columnLocals, node.f());
            Updater.i(columnUpdater, columnKeyHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnModifier, node.e());
            h0_2 columnScope = i0_2.a;
            String title = h_2.b(R.string.sftp_download_folder_dialog_title, composer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            pg_2.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getHeadline(),
                    composer, 0, 0, 131070);
            q3_2.a(SizeKt.i(modifier, y3.h_2.m(mediumSpacing)), composer, 6);
            pg_2.j(h_2.b(R.string.sftp_download_folder_dialog_message, composer, 6), null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            float smallSpacing = 8;
            q3_2.a(SizeKt.i(modifier, y3.h_2.m(smallSpacing)), composer, 6);
            f4_2 pathStyle = theme.getTypography(composer, 6).getSubtitle();
            int pathOverflow = v_2.a.b();
            // The path is limited to 3 lines, with the overflow mode from v_2 applied so that long
            // folder paths stay bounded inside the dialog.
            pg_2.j(downloadPath, null, 0L, null, 0L, null, d0_2.b.f(), null, 0L, null, null, 0L, pathOverflow, false, 3, 0, null, pathStyle, composer,
                    1572864, 24960, 110526);
            q3_2.a(SizeKt.i(modifier, y3.h_2.m(largeSpacing)), composer, 6);
            i_2.f_2 buttonArrangement = arrangement.p(y3.h_2.m(smallSpacing));
            c_2.c_3 rowAlignment = alignment.i();
            // Aligns the button row to the column's end instead of the start alignment that the
            // column applies to its other children.
            c2.m_2 rowModifier = columnScope.c(modifier, alignment.j());
            s0_2 rowPolicy = k3_2.b(buttonArrangement, rowAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap rowLocals = composer.r();
            c2.m_2 rowMaterializedModifier = j_2.e(composer, rowModifier);
            a_2 rowFactory = node.b();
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
            o3_2 rowScope = o3_2.a;
            SftpDownloadFolderDialogSingletons singletons = SftpDownloadFolderDialogSingletons.INSTANCE;
            b1_2.g(onDismiss, null, false, null, null, null, null, null, null, singletons.getCancelButton(), composer, 805306368, 510);
            b1_2.g(onChangeClick, null, false, null, null, null, null, null, null, singletons.getChangeButton(), composer, 805306368, 510);
            // The first end call closes the row node and the second closes the column. Both must
            // match the two start calls above.
            composer.v();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 redrawDialog(String downloadPath, a_2 onDismiss, a_2 onChangeClick, int changed, Composer composer, int recomposeFlags) {
        // Bit 0 is forced so the restarted call cannot skip itself.
        SftpDownloadFolderDialog(downloadPath, onDismiss, onChangeClick, composer, g4_2.a(changed | 1));
        return m0_2.a;
    }
}

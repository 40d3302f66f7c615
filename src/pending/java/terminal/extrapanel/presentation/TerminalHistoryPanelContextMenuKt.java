package terminal.extrapanel.presentation;

import a0.e0_2;
import a0.i0_2;
import a0.i_2;
import a0.o3_2;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import app.icons.IconPack;
import app.icons.PasteKt;
import app.icons.PlusKt;
import app.icons.RunSnippetIcon;
import app.theme.ExtendedMaterialTheme;

import aw.t_2;

import b1.f2_2;
import b1.j5_2;
import b1.mf_2;
import b1.pg_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import com.server.auditor.ssh.client.R;

import h0.f_2;
import h0.g_2;

import k2.r1_2;

import lv.m0_2;

import m3.f4_2;

import p2.d_2;

import y3.h_2;

import zv.a_2;
import zv.p_2;

public abstract class TerminalHistoryPanelContextMenuKt {
    /**
     * Draws the menu card: a 220dp-wide surface with 20dp rounded corners and 3dp shadow
     * elevation. The colours come from colors, and the three menu items are placed inside it.
     */
    private static final void Content(final TerminalHistoryPanelContextMenuColors colors, final a_2 onExecuteHistoryClick, final a_2 onPasteHistoryClick, final a_2 onSaveHistoryClick, final a_2 onDismissRequest, Composer composer, final int changed) {
        // Compose tracks each parameter in a 3-bit group of changed. If the low bits of a group
        // are 0, the caller did not know whether the parameter changed, so it is compared here: 4
        // means changed and 2 means same.
        int dirty = changed;
        Composer restartedComposer = composer.g(340011798);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.V(colors) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.E(onExecuteHistoryClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartedComposer.E(onPasteHistoryClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartedComposer.E(onSaveHistoryClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartedComposer.E(onDismissRequest) ? 16384 : 8192;
        }
        // The mask 9363 holds bit 0 plus the "changed" bit of each of the five groups. When every
        // group reads "same" (9362) and no forced recompose is requested, the body is skipped.
        if (restartedComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(340011798, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.Content (TerminalHistoryPanelContextMenu.kt:79)");
            }
            f_2 shape = g_2.c(h_2.m(20));
            long backgroundColor = colors.getBackgroundColor();
            long textColor = colors.getTextColor();
            float shadowElevation = h_2.m(3);
            // The flag ints passed on describe which arguments are static or stable for the
            // callee. Their positions must follow the argument order, so reordering the arguments
            // means recomputing them.
            mf_2.c(SizeKt.u(m_2.a_5, h_2.m(220)), shape, backgroundColor, textColor, 0.0f, shadowElevation, null,
                    v1.m_2.d(-556804943, true,
                    (p_2) (contentComposer, contentChanged) -> MenuItems(colors, onDismissRequest, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, (Composer) contentComposer, (Integer) contentChanged),
                    restartedComposer, 54), restartedComposer, 12779526, 80);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        // Registers a restart lambda so this scope can recompose on its own. Passing changed | 1
        // forces the rerun to execute instead of skipping.
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> {
                Content(colors, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, onDismissRequest, (Composer) restartComposer, RecomposeScopeImplKt.a(changed | 1));
                return m0_2.a;
            });
        }
    }

    /**
     * Lays out the Run, Paste and Save as snippet rows in a column. The rows are spaced 10dp
     * apart, with 10dp vertical padding around the column.
     */
    private static final m0_2 MenuItems(TerminalHistoryPanelContextMenuColors colors, final a_2 onDismissRequest, final a_2 onExecuteHistoryClick, final a_2 onPasteHistoryClick, final a_2 onSaveHistoryClick, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-556804943, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.Content.<anonymous> (TerminalHistoryPanelContextMenu.kt:88)");
            }
            i_2 arrangement = i_2.a;
            float spacing = 10;
            i_2.f_2 verticalArrangement = arrangement.p(h_2.m(spacing));
            m_2 modifier = a0.y2_2.p(SizeKt.y(m_2.a_5, null, false, 3, null), 0.0f, h_2.m(spacing), 1, null);
            a3.s0_2 measurePolicy = e0_2.a(verticalArrangement, c_2.a.k(), composer, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            m_2 materializedModifier = j_2.e(composer, modifier);
            ComposeUiNode.a_2 node = ComposeUiNode.i_4;
            a_2 nodeFactory = node.b();
            // Emitting a layout node requires an applier. Without one the composition cannot host
            // UI nodes, so that state is reported instead of continuing.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            // While inserting, a new column node is created from the factory. On recomposition the
            // existing node is reused.
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            // Pushes the measure policy, locals, key hash and modifier into the node, so a reused
            // node picks up new values.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            i0_2 columnScope = i0_2.a;
            String runLabel = h3.h_2.b(R.string.run, composer, 6);
            long runTint = colors.getIconColor();
            IconPack iconPack = IconPack.instance;
            d_2 runIcon = RunSnippetIcon.getRunSnippetIcon(iconPack);
            // The click lambda is remembered and rebuilt only when the dismiss callback or the
            // action callback differs. This keeps Item from seeing a new onClick on every
            // recomposition.
            boolean runChanged = composer.V(onDismissRequest) | composer.V(onExecuteHistoryClick);
            Object runClick = composer.C();
            // The empty sentinel means nothing is remembered yet, which is true on the first
            // composition.
            if (runChanged || runClick == Composer.a.a()) {
                runClick = (a_2) () -> executeClick(onDismissRequest, onExecuteHistoryClick);
                composer.t(runClick);
            }
            Item(runLabel, runTint, runIcon, (a_2) runClick, composer, 0);
            String pasteLabel = h3.h_2.b(R.string.paste, composer, 6);
            long pasteTint = colors.getIconColor();
            d_2 pasteIcon = PasteKt.getPasteIcon(iconPack);
            boolean pasteChanged = composer.V(onDismissRequest) | composer.V(onPasteHistoryClick);
            Object pasteClick = composer.C();
            if (pasteChanged || pasteClick == Composer.a.a()) {
                pasteClick = (a_2) () -> pasteClick(onDismissRequest, onPasteHistoryClick);
                composer.t(pasteClick);
            }
            Item(pasteLabel, pasteTint, pasteIcon, (a_2) pasteClick, composer, 0);
            String saveLabel = h3.h_2.b(R.string.save_as_snippet, composer, 6);
            long saveTint = colors.getIconColor();
            d_2 saveIcon = PlusKt.getPlusIcon(iconPack);
            boolean saveChanged = composer.V(onDismissRequest) | composer.V(onSaveHistoryClick);
            Object saveClick = composer.C();
            if (saveChanged || saveClick == Composer.a.a()) {
                saveClick = (a_2) () -> saveClick(onDismissRequest, onSaveHistoryClick);
                composer.t(saveClick);
            }
            Item(saveLabel, saveTint, saveIcon, (a_2) saveClick, composer, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    // Each menu action closes the menu before running its handler.
    private static final m0_2 executeClick(a_2 onDismissRequest, a_2 onExecuteHistoryClick) {
        onDismissRequest.a();
        onExecuteHistoryClick.a();
        return m0_2.a;
    }

    /**
     * Same order as executeClick: dismiss first, then paste.
     */
    private static final m0_2 pasteClick(a_2 onDismissRequest, a_2 onPasteHistoryClick) {
        onDismissRequest.a();
        onPasteHistoryClick.a();
        return m0_2.a;
    }

    /**
     * Same order as executeClick: dismiss first, then save.
     */
    private static final m0_2 saveClick(a_2 onDismissRequest, a_2 onSaveHistoryClick) {
        onDismissRequest.a();
        onSaveHistoryClick.a();
        return m0_2.a;
    }

    /**
     * One menu row: a 16dp icon, a 10dp gap, and the label taking the remaining width. The whole
     * full-width row is clickable with 20dp horizontal and 10dp vertical padding.
     */
    private static final void Item(final String text, final long tint, final d_2 icon, final a_2 onClick, Composer composer, final int changed) {
        int dirty = changed;
        Composer restartedComposer = composer.g(2063612990);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.V(text) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.d(tint) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartedComposer.V(icon) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartedComposer.E(onClick) ? 2048 : 1024;
        }
        // Mask 1171 covers bit 0 and the four parameter groups. The body is skipped only when all
        // four read "same" (1170).
        if (restartedComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2063612990, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.Item (TerminalHistoryPanelContextMenu.kt:133)");
            }
            c_2.c_3 verticalAlignment = c_2.a.i();
            m_2.a_2 modifierCompanion = m_2.a_5;
            // Making the row clickable before adding padding lets the padding area take taps too.
            m_2 clickableModifier = SizeKt.h(ClickableKt.q(modifierCompanion, false, null, null, null, onClick, 15, null), 0.0f, 1, null);
            float horizontalPadding = h_2.m(20);
            float spacing = 10;
            m_2 paddedModifier = a0.y2_2.o(clickableModifier, horizontalPadding, h_2.m(spacing));
            a3.s0_2 measurePolicy = a0.k3_2.b(i_2.a.h(), verticalAlignment, restartedComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartedComposer, 0));
            CompositionLocalMap localMap = restartedComposer.r();
            m_2 materializedModifier = j_2.e(restartedComposer, paddedModifier);
            ComposeUiNode.a_2 node = ComposeUiNode.i_4;
            a_2 nodeFactory = node.b();
            if (restartedComposer.j() == null) {
                ComposablesKt.d();
            }
            restartedComposer.H();
            if (restartedComposer.e()) {
                restartedComposer.X(nodeFactory);
            } else {
                restartedComposer.s();
            }
            Composer updater = Updater.c(restartedComposer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            o3_2 rowScope = o3_2.a;
            // The shifts move Item's per-parameter bits to the argument positions the icon call
            // expects. The text group goes to the description slot, and the tint group goes to the
            // tint slot.
            j5_2.e(icon, text, SizeKt.p(modifierCompanion, h_2.m(16)), tint, restartedComposer,
                    dirty >> 6 & 14 | 384 | dirty << 3 & 112 | dirty << 6 & 7168, 0);
            a0.q3_2.a(SizeKt.u(modifierCompanion, h_2.m(spacing)), restartedComposer, 6);
            f4_2 textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(restartedComposer, 6).getBody();
            long textColor = ((r1_2) restartedComposer.n(f2_2.a())).x();
            // Weight 1.0 gives the label all width left after the icon and spacer, so long labels
            // cannot push the icon out of the row.
            pg_2.j(text, a0.n3_2.c(rowScope, modifierCompanion, 1.0f, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, restartedComposer, dirty & 14, 0, 131064);
            restartedComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> {
                Item(text, tint, icon, onClick, (Composer) restartComposer, RecomposeScopeImplKt.a(changed | 1));
                return m0_2.a;
            });
        }
    }

    /**
     * Shows the history context menu in a popup anchored at offset. Closing the popup calls
     * onDismissRequest. colors may be omitted, which is flagged by bit 2 of defaults; the theme
     * defaults are then used.
     */
    public static final void TerminalHistoryPanelContextMenu(final long offset, final TerminalHistoryPanelContextMenuColors colors, final a_2 onExecuteHistoryClick, final a_2 onPasteHistoryClick, final a_2 onSaveHistoryClick, final a_2 onDismissRequest, Composer composer, final int changed, final int defaults) {
        TerminalHistoryPanelContextMenuColors menuColors;
        int dirty = changed;
        // The four callbacks are non-null parameters and are checked before any composition work.
        t_2.g(onExecuteHistoryClick, "onExecuteHistoryClick");
        t_2.g(onPasteHistoryClick, "onPasteHistoryClick");
        t_2.g(onSaveHistoryClick, "onSaveHistoryClick");
        t_2.g(onDismissRequest, "onDismissRequest");
        Composer restartedComposer = composer.g(113198869);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.d(offset) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            menuColors = colors;
            // When colors is defaulted, its group is marked "same" (16) instead of compared,
            // because the value passed in is not the one used.
            if ((defaults & 2) == 0) {
                dirty |= restartedComposer.V(menuColors) ? 32 : 16;
            } else {
                dirty |= 16;
            }
        } else {
            menuColors = colors;
        }
        if ((changed & 384) == 0) {
            dirty |= restartedComposer.E(onExecuteHistoryClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartedComposer.E(onPasteHistoryClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartedComposer.E(onSaveHistoryClick) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= restartedComposer.E(onDismissRequest) ? 131072 : 65536;
        }
        // Mask 74899 covers bit 0 and six parameter groups. 74898 means every group is unchanged.
        if (restartedComposer.p((dirty & 74899) != 74898, dirty & 1)) {
            restartedComposer.F();
            // Defaults are computed on the first run or when the composer says they must be
            // recomputed. Otherwise the stored value is kept.
            if ((changed & 1) == 0 || restartedComposer.N()) {
                if ((defaults & 2) != 0) {
                    menuColors = TerminalHistoryPanelContextMenuDefaults.INSTANCE.getDefaultColors(restartedComposer, 6);
                    // -113 clears bits 4 to 6, the colors group, so the resolved default colors
                    // are not treated as a known-stable argument below.
                    dirty &= -113;
                }
            } else {
                restartedComposer.K();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
            }
            restartedComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(113198869, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalHistoryPanelContextMenu (TerminalHistoryPanelContextMenu.kt:51)");
            }
            c_2 alignment = c_2.a.o();
            PopupProperties properties = new PopupProperties(true, true, true, false, false, 24, null);
            // The resolved colours are copied into a final local so the popup content lambda
            // captures the value actually used.
            final TerminalHistoryPanelContextMenuColors contentColors = menuColors;
            p_2 content = (contentComposer, contentChanged) -> PopupContent(contentColors, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, onDismissRequest, (Composer) contentComposer, (Integer) contentChanged);
            AndroidPopup_androidKt.c(alignment, offset, onDismissRequest, properties, v1.m_2.d(1626869010, true, content, restartedComposer, 54), restartedComposer,
                    dirty << 3 & 112 | 27654 | dirty >> 9 & 896, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            // The restart lambda reuses the resolved colours but passes the original defaults. The
            // default can therefore still be resolved again on a rerun.
            final TerminalHistoryPanelContextMenuColors restartColors = menuColors;
            scope.a((restartComposer, restartChanged) -> {
                TerminalHistoryPanelContextMenu(offset, restartColors, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, onDismissRequest, (Composer) restartComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                return m0_2.a;
            });
        }
    }

    /**
     * Body of the popup. It only forwards to Content, using the skip check for its single changed
     * group.
     */
    private static final m0_2 PopupContent(TerminalHistoryPanelContextMenuColors colors, a_2 onExecuteHistoryClick, a_2 onPasteHistoryClick, a_2 onSaveHistoryClick, a_2 onDismissRequest, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1626869010, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalHistoryPanelContextMenu.<anonymous> (TerminalHistoryPanelContextMenu.kt:62)");
            }
            Content(colors, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, onDismissRequest, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }
}

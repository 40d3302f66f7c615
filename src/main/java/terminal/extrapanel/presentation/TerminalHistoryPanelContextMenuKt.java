/*
 * Shows a popup menu with three actions, run, paste and save as snippet, each wired to a caller
 * callback. TerminalHistoryPanelContextMenu opens a Popup at the given offset. Its content runs
 * through PopupContent into Content, which draws a rounded surface in the menu colours. MenuItems
 * then lays out three Item rows in a column. Every row click calls onDismissRequest first and then
 * that row's own handler, so the menu closes before the action runs. Colours come from
 * TerminalHistoryPanelContextMenuDefaults when the caller omits them. Content, Item and
 * TerminalHistoryPanelContextMenu each register a restart that replays their own arguments.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;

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

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class TerminalHistoryPanelContextMenuKt {
    /**
     * Each parameter gets a three-bit slot in dirty: colors at bits 1-3, onExecuteHistoryClick at
     * 4-6, and so on up to onDismissRequest at 13-15. A slot the caller left at 0 is filled by
     * asking the composer. A true answer sets the upper value (4, 32, 256, 2048, 16384) and a
     * false answer sets the lower one (2, 16, 128, 1024, 8192).
     */
    private static final void Content(final TerminalHistoryPanelContextMenuColors colors, final Function0 onExecuteHistoryClick, final Function0 onPasteHistoryClick, final Function0 onSaveHistoryClick, final Function0 onDismissRequest, Composer composer, final int changed) {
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
        // The mask 9363 covers the two low bits of each slot plus bit 0. Only the exact value 9362
        // (2+16+128+1024+8192, with bit 0 clear) passes false here and sends control to the else
        // branch.
        if (restartedComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(340011798, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.Content (TerminalHistoryPanelContextMenu.kt:79)");
            }
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(20));
            long backgroundColor = colors.getBackgroundColor();
            long textColor = colors.getTextColor();
            float shadowElevation = Dp.m(3);
            // The surface takes its colours from colors, a shadow elevation of 3 and a corner
            // shape built from 20. Its content lambda forwards to MenuItems, whose parameter order
            // differs from Content's: onDismissRequest comes second there, so keep the two lists
            // in step when editing.
            SurfaceKt.c(SizeKt.u(Modifier.Companion, Dp.m(220)), shape, backgroundColor, textColor, 0.0f, shadowElevation, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.d(-556804943, true,
                    (Function2) (contentComposer, contentChanged) -> MenuItems(colors, onDismissRequest, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, (Composer) contentComposer, (Integer) contentChanged),
                    restartedComposer, 54), restartedComposer, 12779526, 80);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        // The restart replays the original arguments with the caller's changed plus bit 0, not the
        // computed dirty, so re-entry repeats the same slot checks against fresh inputs.
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> {
                Content(colors, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, onDismissRequest, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static final Unit MenuItems(TerminalHistoryPanelContextMenuColors colors, final Function0 onDismissRequest, final Function0 onExecuteHistoryClick, final Function0 onPasteHistoryClick, final Function0 onSaveHistoryClick, Composer composer, int changed) {
        // Only bits 0-1 are tested because this lambda tracks no parameters of its own. The
        // captured callbacks are compared further down, where each click lambda is rebuilt.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-556804943, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.Content.<anonymous> (TerminalHistoryPanelContextMenu.kt:88)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // spacing feeds both the gap between rows and the column's vertical padding, so
            // changing it moves both at once.
            float spacing = 10;
            Arrangement.Vertical verticalArrangement = arrangement.p(Dp.m(spacing));
            Modifier modifier = androidx.compose.foundation.layout.PaddingKt.p(SizeKt.y(Modifier.Companion, null, false, 3, null), 0.0f, Dp.m(spacing), 1, null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.k(), composer, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeFactory = node.b();
            // This block prepares the column's layout node. composer.e() chooses between building
            // the node from nodeFactory and the composer.s() path. The measure policy, locals, key
            // hash and materialised modifier are then written through updater.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String runLabel = androidx.compose.ui.res.StringResources_androidKt.b(R.string.run, composer, 6);
            long runTint = colors.getIconColor();
            IconPack iconPack = IconPack.instance;
            ImageVector runIcon = RunSnippetIcon.getRunSnippetIcon(iconPack);
            // The run lambda is rebuilt only when onDismissRequest or onExecuteHistoryClick
            // reports a change, or when the stored slot still equals Composer.Companion.a().
            // Otherwise Item receives the same lambda instance as before.
            boolean runChanged = composer.V(onDismissRequest) | composer.V(onExecuteHistoryClick);
            Object runClick = composer.C();
            if (runChanged || runClick == Composer.Companion.a()) {
                runClick = (Function0) () -> executeClick(onDismissRequest, onExecuteHistoryClick);
                composer.t(runClick);
            }
            // Changed is passed as 0, so Item settles every one of its four slots through its own
            // checks. The paste and save rows below follow the same pattern.
            Item(runLabel, runTint, runIcon, (Function0) runClick, composer, 0);
            String pasteLabel = androidx.compose.ui.res.StringResources_androidKt.b(R.string.paste, composer, 6);
            long pasteTint = colors.getIconColor();
            ImageVector pasteIcon = PasteKt.getPasteIcon(iconPack);
            // Paste mirrors run but keys its lambda on onPasteHistoryClick.
            boolean pasteChanged = composer.V(onDismissRequest) | composer.V(onPasteHistoryClick);
            Object pasteClick = composer.C();
            if (pasteChanged || pasteClick == Composer.Companion.a()) {
                pasteClick = (Function0) () -> pasteClick(onDismissRequest, onPasteHistoryClick);
                composer.t(pasteClick);
            }
            Item(pasteLabel, pasteTint, pasteIcon, (Function0) pasteClick, composer, 0);
            String saveLabel = androidx.compose.ui.res.StringResources_androidKt.b(R.string.save_as_snippet, composer, 6);
            long saveTint = colors.getIconColor();
            ImageVector saveIcon = PlusKt.getPlusIcon(iconPack);
            // Save keys its lambda on onSaveHistoryClick and shows the plus icon with the
            // save_as_snippet label.
            boolean saveChanged = composer.V(onDismissRequest) | composer.V(onSaveHistoryClick);
            Object saveClick = composer.C();
            if (saveChanged || saveClick == Composer.Companion.a()) {
                saveClick = (Function0) () -> saveClick(onDismissRequest, onSaveHistoryClick);
                composer.t(saveClick);
            }
            Item(saveLabel, saveTint, saveIcon, (Function0) saveClick, composer, 0);
            // This call pairs with composer.H() above. The three Item calls sit between the two,
            // which is what nests them inside this column.
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    // Each menu action closes the menu before running its handler.
    private static final Unit executeClick(Function0 onDismissRequest, Function0 onExecuteHistoryClick) {
        // onDismissRequest is always invoked before the action. If it throws,
        // onExecuteHistoryClick is never reached; the two helpers below keep the same order.
        onDismissRequest.invoke();
        onExecuteHistoryClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit pasteClick(Function0 onDismissRequest, Function0 onPasteHistoryClick) {
        onDismissRequest.invoke();
        onPasteHistoryClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit saveClick(Function0 onDismissRequest, Function0 onSaveHistoryClick) {
        onDismissRequest.invoke();
        onSaveHistoryClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Item uses the same slot scheme for four parameters: text 4/2, tint 32/16 (checked with
     * composer.d because it is a long), icon 256/128 and onClick 2048/1024.
     */
    private static final void Item(final String text, final long tint, final ImageVector icon, final Function0 onClick, Composer composer, final int changed) {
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
        // The mask is 1171 and the skip value is 1170, which is 2+16+128+1024 with bit 0 clear.
        // That is the only dirty value that skips drawing the row.
        if (restartedComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2063612990, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.Item (TerminalHistoryPanelContextMenu.kt:133)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // onClick is attached to the row's outer modifier before the padding is layered on, so
            // it covers the whole row rather than just the icon or text.
            Modifier clickableModifier = SizeKt.h(ClickableKt.clickable_oSLSa3U$default(modifierCompanion, false, null, null, null, onClick, 15, null), 0.0f, 1, null);
            float horizontalPadding = Dp.m(20);
            float spacing = 10;
            Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.o(clickableModifier, horizontalPadding, Dp.m(spacing));
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, restartedComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartedComposer, 0));
            CompositionLocalMap localMap = restartedComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartedComposer, paddedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeFactory = node.b();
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
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            IconKt.e(icon, text, SizeKt.p(modifierCompanion, Dp.m(16)), tint, restartedComposer,
                    dirty >> 6 & 14 | 384 | dirty << 3 & 112 | dirty << 6 & 7168, 0);
            androidx.compose.foundation.layout.SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(spacing)), restartedComposer, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(restartedComposer, 6).getBody1();
            long textColor = ((Color) restartedComposer.n(ContentColorKt.a())).x();
            TextKt.j(text, androidx.compose.foundation.layout.RowScope.c(rowScope, modifierCompanion, 1.0f, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, restartedComposer, dirty & 14, 0, 131064);
            restartedComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        // As in Content, the restart replays text, tint, icon and onClick with the caller's
        // changed plus bit 0.
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> {
                Item(text, tint, icon, onClick, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Offset's slot is checked with composer.d because offset is a long. The five object
     * parameters take slots 2 through 6.
     */
    public static final void TerminalHistoryPanelContextMenu(final long offset, final TerminalHistoryPanelContextMenuColors colors, final Function0 onExecuteHistoryClick, final Function0 onPasteHistoryClick, final Function0 onSaveHistoryClick, final Function0 onDismissRequest, Composer composer, final int changed, final int defaults) {
        TerminalHistoryPanelContextMenuColors menuColors;
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onExecuteHistoryClick, "onExecuteHistoryClick");
        Intrinsics.checkNotNullParameter(onPasteHistoryClick, "onPasteHistoryClick");
        Intrinsics.checkNotNullParameter(onSaveHistoryClick, "onSaveHistoryClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartedComposer = composer.g(113198869);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.d(offset) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            menuColors = colors;
            // When bit 2 of defaults marks colors as omitted, its slot is set to 16 without asking
            // the composer, because the passed value is replaced below anyway.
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
        // There are six slots here, so the skip value is 74898 (2+16+128+1024+8192+65536).
        if (restartedComposer.p((dirty & 74899) != 74898, dirty & 1)) {
            restartedComposer.F();
            // A first call has bit 0 of changed clear and takes this path, so omitted colours are
            // resolved from TerminalHistoryPanelContextMenuDefaults. A restart sets bit 0 and
            // usually goes to the else branch, keeping the colours it replays.
            if ((changed & 1) == 0 || restartedComposer.N()) {
                if ((defaults & 2) != 0) {
                    menuColors = TerminalHistoryPanelContextMenuDefaults.INSTANCE.getDefaultColors(restartedComposer, 6);
                    // -113 is ~112, so this clears the colors slot once a default has been
                    // substituted, and that slot no longer carries the caller's answer.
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
            Alignment alignment = Alignment.Companion.o();
            PopupProperties properties = new PopupProperties(true, true, true, false, false, 24, null);
            final TerminalHistoryPanelContextMenuColors contentColors = menuColors;
            // The lambda captures contentColors, the possibly defaulted colours, so PopupContent
            // draws with the resolved value rather than the raw argument.
            Function2 content = (contentComposer, contentChanged) -> PopupContent(contentColors, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, onDismissRequest, (Composer) contentComposer, (Integer) contentChanged);
            AndroidPopup_androidKt.Popup_K5zGePQ(alignment, offset, onDismissRequest, properties, androidx.compose.runtime.internal.ComposableLambdaKt.d(1626869010, true, content, restartedComposer, 54), restartedComposer,
                    dirty << 3 & 112 | 27654 | dirty >> 9 & 896, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            // restartColors holds the resolved colours, but defaults is replayed unchanged. On
            // re-entry the colors slot is therefore still forced to 16 rather than compared.
            final TerminalHistoryPanelContextMenuColors restartColors = menuColors;
            scope.a((restartComposer, restartChanged) -> {
                TerminalHistoryPanelContextMenu(offset, restartColors, onExecuteHistoryClick, onPasteHistoryClick, onSaveHistoryClick, onDismissRequest, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * PopupContent bridges the popup's content lambda to Content. It passes changed as 0, so
     * Content checks all five arguments itself on each run.
     */
    private static final Unit PopupContent(TerminalHistoryPanelContextMenuColors colors, Function0 onExecuteHistoryClick, Function0 onPasteHistoryClick, Function0 onSaveHistoryClick, Function0 onDismissRequest, Composer composer, int changed) {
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
        return Unit.INSTANCE;
    }
}

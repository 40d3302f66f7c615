/*
 * Shows a snippet context menu as a popup. SnippetsContextMenu resolves its colors and opens an
 * AndroidPopup whose body, popupContent, calls content. If the caller omitted colors (bit 2 of
 * defaults), it fetches them from RensaZaPanelContextMenuDefaults. content draws a surface around
 * the column built by surfaceContent. That column always has Run and Paste items, and has Edit and
 * Remove only when showEditActions is true. Each item is a menuItem row whose click calls
 * onDismissRequest and then its action. Each composable method records per-argument change bits so
 * unchanged calls can be skipped, and registers a restart lambda that calls it again with the same
 * arguments.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import app.icons.EditKt;
import app.icons.IconPack;
import app.icons.PasteKt;
import app.icons.RemoveKt;
import app.icons.RunSnippetIcon;

import app.theme.ExtendedMaterialTheme;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract and made only of static methods, so it only groups the menu's functions.
 */
public abstract class RensaZaPanelContextMenu {

    /**
     * Wraps the item column in a surface. The changed int gives each argument three bits, starting
     * at bit 1: colors at 6, showEditActions at 48 and so on, up to onDismissRequest at 1572864.
     * Bit 0 forces a run. A slot of zero means the caller gave no information, so the composer is
     * asked and the slot gets 4 for changed or 2 for unchanged.
     */
    private static final void content(RensaZaPanelContextMenuColors colors, boolean showEditActions, Function0 onExecuteSnippetClick, Function0 onPasteSnippetClick, Function0 onEditSnippetClick, Function0 onDeleteSnippetClick, Function0 onDismissRequest, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(51270910);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(colors) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(showEditActions) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onExecuteSnippetClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changedInstance(onPasteSnippetClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.changedInstance(onEditSnippetClick) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= restartComposer.changedInstance(onDeleteSnippetClick) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= restartComposer.changedInstance(onDismissRequest) ? 1048576 : 524288;
        }
        // 599186 is the sum of the unchanged marks of all seven slots
        // (2+16+128+1024+8192+65536+524288). The 599187 mask adds the force bit, so the body is
        // skipped only when every argument is reported unchanged and no run is forced.
        if (restartComposer.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            // Trace start and end run only while a trace is active and must stay paired around the
            // body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(51270910, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.Content (RensaZaPanelContextMenu.kt:86)");
            }
            // colors must be non-null, since its getters are called directly. The 20 value goes
            // into the rounded corners, and the 3 value is the shadow elevation.
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(20));
            long backgroundColor = colors.getBackgroundColor();
            long textColor = colors.getTextColor();
            float shadowElevation = Dp.m(3);
            // The surface body is a remembered composable lambda, so the same instance lives
            // across recompositions while its captured arguments are refreshed. The 220 value goes
            // through SizeKt.u on the surface modifier.
            SurfaceKt.c(SizeKt.u(Modifier.Companion, Dp.m(220)), shape, backgroundColor, textColor, 0.0f, shadowElevation, null, ComposableLambdaKt.rememberComposableLambda(-1261952231, true, (Function2) (innerComposer, innerChanged) -> surfaceContent(colors, onDismissRequest, onExecuteSnippetClick, onPasteSnippetClick, showEditActions, onEditSnippetClick, onDeleteSnippetClick, (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54), restartComposer, 12779526, 80);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Every argument matched the last pass and no run was forced, so the output kept from
            // the last pass stands.
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it does not, the scope gets a lambda that calls
        // content again with the original changed value, so this group alone can be recomposed.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((innerComposer, innerChanged) -> restartContent(colors, showEditActions, onExecuteSnippetClick, onPasteSnippetClick, onEditSnippetClick, onDeleteSnippetClick, onDismissRequest, changed, innerComposer, innerChanged));
        }
    }

    /**
     * Emits the column layout node by hand. It computes the measure policy, key hash, locals and
     * materialized modifier, then creates or reuses the node and pushes those values through
     * Updater. Next it emits the items and finally calls endNode. The 10 value serves both as the
     * spacing given to arrangement.p and as the padding given to PaddingKt.p.
     */
    private static final Unit surfaceContent(RensaZaPanelContextMenuColors colors, Function0 onDismissRequest, Function0 onExecuteSnippetClick, Function0 onPasteSnippetClick, boolean showEditActions, Function0 onEditSnippetClick, Function0 onDeleteSnippetClick, Composer composer, int changed) {
        // This lambda has no tracked arguments of its own. It is skipped only when its flags read
        // exactly unchanged with no forced run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1261952231, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.Content.<anonymous> (RensaZaPanelContextMenu.kt:95)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            float spacing = 10;
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.p(Dp.m(spacing));
            Modifier modifier = PaddingKt.p(SizeKt.y(Modifier.Companion, null, false, 3, null), 0.0f, Dp.m(spacing), 1, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.k(), composer, 6);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A node can be emitted only when the composer has an applier; without one,
            // invalidApplier is called.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first pass (inserting) a new node is built from the constructor; later passes
            // reuse the existing node.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Updater.c wraps the composer. The next calls push the measure policy, composition
            // locals, key hash and modifier onto the node, in the same order menuItem uses.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater, currentCompositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializeModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            String stringResource = StringResources_androidKt.stringResource(R.string.run, composer, 6);
            long iconColor = colors.getIconColor();
            IconPack iconPack = IconPack.INSTANCE;
            ImageVector runSnippetIcon = RunSnippetIcon.getRunSnippetIcon(iconPack);
            // The click lambda is remembered. It is rebuilt only when onDismissRequest or the
            // action changes, or on the first pass when the slot is empty. Reusing the instance
            // lets menuItem's changedInstance check report it unchanged and skip. The
            // non-short-circuit | makes both changed calls run every pass, so the composer reads
            // the same number of slots each time.
            boolean runChanged = composer.changed(onDismissRequest) | composer.changed(onExecuteSnippetClick);
            Object rememberedValue = composer.rememberedValue();
            if (runChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> dismissAndExecute(onDismissRequest, onExecuteSnippetClick);
                composer.updateRememberedValue(rememberedValue);
            }
            // Flags of 0 tell menuItem that nothing is known about its arguments, so it compares
            // each one itself.
            menuItem(stringResource, iconColor, runSnippetIcon, (Function0) rememberedValue, composer, 0);
            String pasteLabel = StringResources_androidKt.stringResource(R.string.paste, composer, 6);
            long pasteIconColor = colors.getIconColor();
            ImageVector pasteIcon = PasteKt.getPasteIcon(iconPack);
            boolean pasteChanged = composer.changed(onDismissRequest) | composer.changed(onPasteSnippetClick);
            Object rememberedPaste = composer.rememberedValue();
            if (pasteChanged || rememberedPaste == Composer.Companion.getEmpty()) {
                rememberedPaste = (Function0) () -> dismissAndPaste(onDismissRequest, onPasteSnippetClick);
                composer.updateRememberedValue(rememberedPaste);
            }
            menuItem(pasteLabel, pasteIconColor, pasteIcon, (Function0) rememberedPaste, composer, 0);
            // Edit and Remove appear only when showEditActions is true. Each branch opens a
            // replace group with its own key, and both close at the shared endReplaceGroup.
            // Toggling the flag therefore swaps whole groups instead of matching the edit items'
            // remembered lambdas against the empty branch.
            if (showEditActions) {
                composer.startReplaceGroup(-183360361);
                String editLabel = StringResources_androidKt.stringResource(R.string.edit, composer, 6);
                long editIconColor = colors.getIconColor();
                ImageVector editIcon = EditKt.getEdit(iconPack);
                boolean editChanged = composer.changed(onDismissRequest) | composer.changed(onEditSnippetClick);
                Object rememberedEdit = composer.rememberedValue();
                if (editChanged || rememberedEdit == Composer.Companion.getEmpty()) {
                    rememberedEdit = (Function0) () -> dismissAndEdit(onDismissRequest, onEditSnippetClick);
                    composer.updateRememberedValue(rememberedEdit);
                }
                menuItem(editLabel, editIconColor, editIcon, (Function0) rememberedEdit, composer, 0);
                String removeLabel = StringResources_androidKt.stringResource(R.string.remove, composer, 6);
                long removeIconColor = colors.getIconColor();
                ImageVector removeIcon = RemoveKt.getRemove(iconPack);
                boolean removeChanged = composer.changed(onDismissRequest) | composer.changed(onDeleteSnippetClick);
                Object rememberedRemove = composer.rememberedValue();
                if (removeChanged || rememberedRemove == Composer.Companion.getEmpty()) {
                    rememberedRemove = (Function0) () -> dismissAndDelete(onDismissRequest, onDeleteSnippetClick);
                    composer.updateRememberedValue(rememberedRemove);
                }
                menuItem(removeLabel, removeIconColor, removeIcon, (Function0) rememberedRemove, composer, 0);
            } else {
                composer.startReplaceGroup(-187843457);
            }
            composer.endReplaceGroup();
            // Closes the column node opened by startReusableNode; it must come after all four
            // possible items.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Each menu action first closes the menu, then runs the chosen action.
    private static final Unit dismissAndExecute(Function0 onDismissRequest, Function0 onExecuteSnippetClick) {
        // The dismiss call comes first, so if onDismissRequest throws, the action is never
        // invoked.
        onDismissRequest.invoke();
        onExecuteSnippetClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit so it can serve as the body of a Function0 click lambda.
     */
    private static final Unit dismissAndPaste(Function0 onDismissRequest, Function0 onPasteSnippetClick) {
        onDismissRequest.invoke();
        onPasteSnippetClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissAndEdit(Function0 onDismissRequest, Function0 onEditSnippetClick) {
        onDismissRequest.invoke();
        onEditSnippetClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissAndDelete(Function0 onDismissRequest, Function0 onDeleteSnippetClick) {
        onDismissRequest.invoke();
        onDeleteSnippetClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry. updateChangedFlags(changed | 1) sets the force bit, so the rerun of content
     * executes instead of skipping.
     */
    private static final Unit restartContent(RensaZaPanelContextMenuColors colors, boolean showEditActions, Function0 onExecuteSnippetClick, Function0 onPasteSnippetClick, Function0 onEditSnippetClick, Function0 onDeleteSnippetClick, Function0 onDismissRequest, int changed, Composer composer, int scopeFlags) {
        content(colors, showEditActions, onExecuteSnippetClick, onPasteSnippetClick, onEditSnippetClick, onDeleteSnippetClick, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one clickable row: the icon, a spacer of 10, then the label with weight 1 so it takes
     * the remaining width. The slots are text at 6, tint at 48, icon at 384 and onClick at 3072.
     * 1170 = 2+16+128+1024 means all four are unchanged, and 1171 adds the force bit.
     */
    private static final void menuItem(String text, long tint, ImageVector icon, Function0 onClick, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1025672690);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(tint) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(icon) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1025672690, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.Item (RensaZaPanelContextMenu.kt:152)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            Modifier.Companion companion = Modifier.Companion;
            // The click handler comes first in the chain, and PaddingKt.o with 20 and 10 is
            // applied after it. The padding therefore lies inside the clickable area, and a tap on
            // the padding also fires onClick.
            Modifier clickableModifier = SizeKt.h(ClickableKt.clickable_oSLSa3U$default(companion, false, null, null, null, onClick, 15, null), 0.0f, 1, null);
            float horizontalPadding = Dp.m(20);
            float spacing = 10;
            Modifier paddedModifier = PaddingKt.o(clickableModifier, horizontalPadding, Dp.m(spacing));
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.h(), verticalAlignment, restartComposer, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updater, currentCompositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializeModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The icon flags are rebuilt from this method's dirty bits. (dirty >> 6) & 14 moves
            // the icon slot from bits 7-9 down to 1-3, and (dirty << 3) & 112 moves the text slot
            // up to bits 4-6. (dirty << 6) & 7168 moves the tint slot from bits 4-6 up to 10-12,
            // matching each argument's position in the call.
            IconKt.e(icon, text, SizeKt.p(companion, Dp.m(16)), tint, restartComposer, ((dirty >> 6) & 14) | 384 | ((dirty << 3) & 112) | ((dirty << 6) & 7168), 0);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(spacing)), restartComposer, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(restartComposer, 6).getBody1();
            // The label color is read from the current LocalContentColor at this point in the
            // tree, not from tint, so icon and label can differ in color.
            long textColor = restartComposer.consume(ContentColorKt.getLocalContentColor()).x();
            // dirty & 14 forwards the text slot as it is, because text is the first argument here
            // too.
            TextKt.j(text, RowScope.weight$default(rowScopeInstance, companion, 1.0f, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, dirty & 14, 0, 131064);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers the restart lambda with the original changed value so this row can be
            // recomposed alone.
            endRestartGroup.updateScope((innerComposer, innerChanged) -> restartMenuItem(text, tint, icon, onClick, changed, innerComposer, innerChanged));
        }
    }

    private static final Unit restartMenuItem(String text, long tint, ImageVector icon, Function0 onClick, int changed, Composer composer, int scopeFlags) {
        menuItem(text, tint, icon, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. offset positions the popup, and bit 2 of defaults means the caller
     * omitted colors. The five callbacks are null-checked before any composition work. The slots
     * run from offset at 6 and colors at 48 through showEditActions at 384 to onDismissRequest at
     * 12582912.
     */
    public static final void SnippetsContextMenu(long offset, RensaZaPanelContextMenuColors colors, boolean showEditActions, Function0 onExecuteSnippetClick, Function0 onPasteSnippetClick, Function0 onEditSnippetClick, Function0 onDeleteSnippetClick, Function0 onDismissRequest, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onExecuteSnippetClick, "onExecuteSnippetClick");
        Intrinsics.checkNotNullParameter(onPasteSnippetClick, "onPasteSnippetClick");
        Intrinsics.checkNotNullParameter(onEditSnippetClick, "onEditSnippetClick");
        Intrinsics.checkNotNullParameter(onDeleteSnippetClick, "onDeleteSnippetClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer startRestartGroup = composer.startRestartGroup(-1620012621);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(offset) ? 4 : 2) | changed;
        }
        RensaZaPanelContextMenuColors currentColors;
        if ((changed & 48) == 0) {
            int colorsDirty;
            // A defaulted colors argument is not compared and is marked unchanged (16), because
            // its real value is only fetched inside the defaults block below.
            if ((defaults & 2) == 0) {
                currentColors = colors;
                if (startRestartGroup.changed(colors)) {
                    colorsDirty = 32;
                } else {
                    colorsDirty = 16;
                }
            } else {
                currentColors = colors;
                colorsDirty = 16;
            }
            dirty |= colorsDirty;
        } else {
            currentColors = colors;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(showEditActions) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(onExecuteSnippetClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(onPasteSnippetClick) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= startRestartGroup.changedInstance(onEditSnippetClick) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= startRestartGroup.changedInstance(onDeleteSnippetClick) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= startRestartGroup.changedInstance(onDismissRequest) ? 8388608 : 4194304;
        }
        // 4793490 = 599186 + 4194304, the unchanged marks of all eight slots. With the force bit,
        // the body is skipped only when all eight are unchanged.
        if (startRestartGroup.shouldExecute((dirty & 4793491) != 4793490, dirty & 1)) {
            // Defaults are resolved between startDefaults and endDefaults. On a forced restart
            // with valid defaults, the block is skipped and the colors carried by the restart
            // lambda, already resolved, are kept. Otherwise a defaulted colors is fetched from the
            // theme.
            startRestartGroup.startDefaults();
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    // -113 is ~112, which clears the colors slot (bits 4-6), since a defaulted
                    // value carries no change information from the caller.
                    dirty &= -113;
                }
            } else if ((defaults & 2) != 0) {
                currentColors = RensaZaPanelContextMenuDefaults.INSTANCE.getDefaultColors(startRestartGroup, 6);
                dirty &= -113;
            }
            RensaZaPanelContextMenuColors resolvedColors = currentColors;
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1620012621, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.RensaZaPanelContextMenu (RensaZaPanelContextMenu.kt:54)");
            }
            Alignment alignment = Alignment.Companion.o();
            // The first three flags (focusable, dismiss on back press, dismiss on outside click)
            // are true. Mask 24 sets bits 3 and 4, so the fourth and fifth arguments take their
            // defaults and the false values passed are ignored.
            PopupProperties popupProperties = new PopupProperties(true, true, true, false, false, 24, null);
            Function2 popupBody = (innerComposer, innerChanged) -> popupContent(resolvedColors, showEditActions, onExecuteSnippetClick, onPasteSnippetClick, onEditSnippetClick, onDeleteSnippetClick, onDismissRequest, (Composer) innerComposer, (Integer) innerChanged);
            // currentColors now holds the resolved value, so the restart lambda captures it
            // instead of the raw argument.
            currentColors = resolvedColors;
            // (dirty << 3) & 112 moves offset's slot from bits 1-3 to 4-6. (dirty >> 15) & 896
            // moves onDismissRequest's slot from bits 22-24 to 7-9, matching their places as
            // Popup's second and third arguments. Popup gets the same onDismissRequest that every
            // item calls before its action.
            AndroidPopup_androidKt.Popup_K5zGePQ(alignment, offset, onDismissRequest, popupProperties, ComposableLambdaKt.rememberComposableLambda(855530454, true, popupBody, startRestartGroup, 54), startRestartGroup, ((dirty << 3) & 112) | 27654 | ((dirty >> 15) & 896), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Copied into an effectively final local so the lambda can capture it.
            RensaZaPanelContextMenuColors finalColors = currentColors;
            endRestartGroup.updateScope((innerComposer, innerChanged) -> restartSnippetsContextMenu(offset, finalColors, showEditActions, onExecuteSnippetClick, onPasteSnippetClick, onEditSnippetClick, onDeleteSnippetClick, onDismissRequest, changed, defaults, innerComposer, innerChanged));
        }
    }

    /**
     * Popup body. It passes flags of 0, so content compares all seven arguments itself.
     */
    private static final Unit popupContent(RensaZaPanelContextMenuColors colors, boolean showEditActions, Function0 onExecuteSnippetClick, Function0 onPasteSnippetClick, Function0 onEditSnippetClick, Function0 onDeleteSnippetClick, Function0 onDismissRequest, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(855530454, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.RensaZaPanelContextMenu.<anonymous> (RensaZaPanelContextMenu.kt:65)");
            }
            content(colors, showEditActions, onExecuteSnippetClick, onPasteSnippetClick, onEditSnippetClick, onDeleteSnippetClick, onDismissRequest, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls SnippetsContextMenu again with the force bit and the original defaults mask. Because
     * colors here is the resolved value, the defaults block can keep it on a valid restart.
     */
    private static final Unit restartSnippetsContextMenu(long offset, RensaZaPanelContextMenuColors colors, boolean showEditActions, Function0 onExecuteSnippetClick, Function0 onPasteSnippetClick, Function0 onEditSnippetClick, Function0 onDeleteSnippetClick, Function0 onDismissRequest, int changed, int defaults, Composer composer, int scopeFlags) {
        SnippetsContextMenu(offset, colors, showEditActions, onExecuteSnippetClick, onPasteSnippetClick, onEditSnippetClick, onDeleteSnippetClick, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Builds an add-SSH-certificate bottom sheet as a restartable composable.
 * addSshCertificateBottomSheet first works out which arguments changed and resolves defaults for
 * the sheet state and the two click callbacks. It then passes the dismiss callback, the sheet
 * state and a content lambda to ModalBottomSheetKt.s. The content lambda, sheetContent, emits a
 * column holding two BottomSheetItem rows, paste and import, each wired to a remembered action
 * that calls onDismissRequest first and the row's callback second. After each pass the function
 * registers restartBottomSheet with the restart scope, so a recomposition re-enters it with the
 * resolved values and the caller's original flags.
 */
package keychain2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SheetState;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import androidx.compose.material3.ModalBottomSheetKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeychainAddSshCertificateBottomSheetKt {
    /**
     * changed packs flags for each argument in a three-bit group above the low force bit:
     * onDismissRequest at 6, sheetState at 48, onPasteClick at 384 and onImportClick at 3072.
     * Within each group the higher bit means changed and the lower bit means unchanged. defaults
     * marks omitted arguments: 2 for sheetState, 4 for onPasteClick and 8 for onImportClick.
     * onDismissRequest has no default and is checked for null instead.
     */
    public static final void addSshCertificateBottomSheet(Function0<Unit> onDismissRequest, SheetState sheetState, Function0<Unit> onPasteClick, Function0<Unit> onImportClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        SheetState currentSheetState;
        Function0<Unit> currentOnPasteClick;
        Function0<Unit> currentOnImportClick;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer startRestartGroup = composer.startRestartGroup(-15157523);
        // The composer is only asked when the caller left this group empty; otherwise the caller's
        // bits are kept as given.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            int sheetStateFlag;
            // An omitted sheetState is not compared, because its value is replaced further down;
            // it is marked unchanged (16), so it cannot force execution on its own.
            if ((defaults & 2) == 0) {
                currentSheetState = sheetState;
                if (startRestartGroup.changed(sheetState)) {
                    sheetStateFlag = 32;
                } else {
                    sheetStateFlag = 16;
                }
            } else {
                currentSheetState = sheetState;
                sheetStateFlag = 16;
            }
            dirty |= sheetStateFlag;
        } else {
            currentSheetState = sheetState;
        }
        int pasteDefault = defaults & 4;
        if (pasteDefault != 0) {
            // A defaulted callback sets both bits of its group (256 | 128), so it still counts as
            // unchanged in the skip test below.
            dirty |= 384;
            currentOnPasteClick = onPasteClick;
        } else {
            currentOnPasteClick = onPasteClick;
            if ((changed & 384) == 0) {
                dirty |= startRestartGroup.changedInstance(onPasteClick) ? 256 : 128;
            }
        }
        int importDefault = defaults & 8;
        if (importDefault != 0) {
            dirty |= 3072;
            currentOnImportClick = onImportClick;
        } else {
            currentOnImportClick = onImportClick;
            if ((changed & 3072) == 0) {
                dirty |= startRestartGroup.changedInstance(onImportClick) ? 2048 : 1024;
            }
        }
        // 1171 selects the force bit and the unchanged bit of each of the four groups. The body is
        // skipped only when the result is exactly 1170, meaning every argument reported unchanged
        // and the force bit is clear. Example: a new onPasteClick sets 256 without 128, so the
        // masked value drops to 1042 and the body runs.
        if (startRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            startRestartGroup.startDefaults();
            // Defaults are resolved on a first pass, or when the composer reports them invalid. A
            // restart ORs in bit 1 through restartBottomSheet, so it takes the else branch and
            // keeps the values captured on the previous pass.
            if ((changed & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                if ((defaults & 2) != 0) {
                    currentSheetState = ModalBottomSheetKt.T(true, null, startRestartGroup, 6, 2);
                    // All three sheetState bits (112) are cleared because the value no longer
                    // comes from the caller.
                    dirty &= -113;
                }
                if (pasteDefault != 0) {
                    // The no-op default is remembered once, while the slot is still empty. Every
                    // later pass therefore sees the same callback instance, and the changed()
                    // checks in sheetContent do not rebuild the paste action.
                    Object rememberedPaste = startRestartGroup.rememberedValue();
                    if (rememberedPaste == Composer.Companion.getEmpty()) {
                        rememberedPaste = (Function0<Unit>) () -> defaultOnPasteClick();
                        startRestartGroup.updateRememberedValue(rememberedPaste);
                    }
                    currentOnPasteClick = (Function0<Unit>) rememberedPaste;
                }
                if (importDefault != 0) {
                    Object rememberedImport = startRestartGroup.rememberedValue();
                    if (rememberedImport == Composer.Companion.getEmpty()) {
                        rememberedImport = (Function0<Unit>) () -> defaultOnImportClick();
                        startRestartGroup.updateRememberedValue(rememberedImport);
                    }
                    currentOnImportClick = (Function0<Unit>) rememberedImport;
                }
            } else {
                // Skipping the defaults group keeps the slots in step. The sheetState bits are
                // still cleared, so the flags passed on match those of a first pass.
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-15157523, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddSshCertificateBottomSheet (KeychainAddSshCertificateBottomSheet.kt:29)");
            }
            // Java lambdas can only capture effectively final locals, and the current* variables
            // are reassigned above, so the content lambda captures these copies instead.
            Function0<Unit> pasteClick = currentOnPasteClick;
            Function0<Unit> importClick = currentOnImportClick;
            // The flags forward onDismissRequest's group as it is (dirty & 14). They shift
            // sheetState's group left by three and mask it with 896, because the sheet state is
            // the third argument of this call. Example: 32 in dirty becomes 256 here.
            ModalBottomSheetKt.s(onDismissRequest, null, currentSheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null, ComposableLambdaKt.rememberComposableLambda(1572601295, true, (Function3) (columnScope, contentComposer, contentChanged) -> sheetContent(onDismissRequest, pasteClick, importClick, (ColumnScope) columnScope, (Composer) contentComposer, (Integer) contentChanged), startRestartGroup, 54), startRestartGroup, (dirty & 14) | (dirty << 3 & 896), 3072, 8186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // A null scope leaves nothing to restart, so no restart lambda is stored.
        if (endRestartGroup != null) {
            // Resolved values are captured here, not the raw arguments. On restart the force bit
            // skips default resolution, so these are the values the body then uses.
            SheetState restartSheetState = currentSheetState;
            Function0<Unit> restartOnPasteClick = currentOnPasteClick;
            Function0<Unit> restartOnImportClick = currentOnImportClick;
            endRestartGroup.updateScope((restartComposer, restartChanged) -> restartBottomSheet(onDismissRequest, restartSheetState, restartOnPasteClick, restartOnImportClick, changed, defaults, restartComposer, restartChanged));
        }
    }

    /**
     * No-op callback used when defaults has bit 4. It returns Unit because a Function0<Unit> must
     * yield a value.
     */
    private static final Unit defaultOnPasteClick() {
        return Unit.INSTANCE;
    }

    /**
     * No-op callback used when defaults has bit 8.
     */
    private static final Unit defaultOnImportClick() {
        return Unit.INSTANCE;
    }

    /**
     * Re-enters addSshCertificateBottomSheet with the force bit (1) ORed into the original changed
     * value and passed through updateChangedFlags. defaults is passed unchanged, and scopeChanged
     * is not read.
     */
    private static final Unit restartBottomSheet(Function0<Unit> onDismissRequest, SheetState sheetState, Function0<Unit> onPasteClick, Function0<Unit> onImportClick, int changed, int defaults, Composer composer, int scopeChanged) {
        addSshCertificateBottomSheet(onDismissRequest, sheetState, onPasteClick, onImportClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Runs inside the column scope supplied by the caller. When changed & 17 equals 16 (bit 4 set
     * and force bit clear), the group is skipped; any other value emits the column and both items.
     */
    private static final Unit sheetContent(Function0 onDismissRequest, Function0 onPasteClick, Function0 onImportClick, ColumnScope $this$ModalBottomSheet, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
        if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1572601295, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddSshCertificateBottomSheet.<anonymous> (KeychainAddSshCertificateBottomSheet.kt:34)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // One spacing value feeds both the column arrangement and the fourth float passed to
            // PaddingKt.r, so changing it moves both.
            float spacing = 10;
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.p(Dp.m(spacing));
            Modifier modifier = PaddingKt.r(SizeKt.y(Modifier.Companion, null, false, 3, null), 0.0f, 0.0f, 0.0f, Dp.m(spacing), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.k(), composer, 6);
            // The key hash, composition locals and materialized modifier are gathered before the
            // node exists, because the Updater calls below write each of them into it.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Emit the column's layout node and apply its properties
            composer.startReusableNode();
            // A first pass creates the node through the constructor factory; later passes reuse
            // the node already in the slot table.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.i(updater, localMap, node.getSetResolvedCompositionLocals());
            Updater.i(updater, compositeKeyHash, node.getSetCompositeKeyHash());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Painter pastePainter = PainterResources_androidKt.painterResource(R.drawable.ic_paste_key_from_clipboard, composer, 6);
            String pasteTitle = StringResources_androidKt.stringResource(R.string.pate_ssh_certificate, composer, 6);
            // The two changed() calls are joined with | rather than ||, so both always run and
            // record their slots; short-circuiting would skip a slot on some passes and misalign
            // the slots after it. The action is rebuilt only when either callback instance differs
            // or the slot is empty.
            boolean pasteKeysChanged = composer.changed(onDismissRequest) | composer.changed(onPasteClick);
            Object rememberedPaste = composer.rememberedValue();
            if (pasteKeysChanged || rememberedPaste == Composer.Companion.getEmpty()) {
                rememberedPaste = (Function0) () -> pasteAndDismiss(onDismissRequest, onPasteClick);
                composer.updateRememberedValue(rememberedPaste);
            }
            Function0 pasteAction = (Function0) rememberedPaste;
            int painterStable = Painter.$stable;
            // Painter.$stable is passed as the changed flags. Defaults mask 2 marks the second
            // argument, given as null, as omitted, the same convention this file uses for
            // sheetState.
            BottomSheetItemKt.BottomSheetItem(pastePainter, null, pasteTitle, pasteAction, composer, painterStable, 2);
            Painter importPainter = PainterResources_androidKt.painterResource(R.drawable.ic_import, composer, 6);
            String importTitle = StringResources_androidKt.stringResource(R.string.import_ssh_certificate, composer, 6);
            // As with the paste row, | keeps both slot reads on every pass.
            boolean importKeysChanged = composer.changed(onDismissRequest) | composer.changed(onImportClick);
            Object rememberedImport = composer.rememberedValue();
            if (importKeysChanged || rememberedImport == Composer.Companion.getEmpty()) {
                rememberedImport = (Function0) () -> importAndDismiss(onDismissRequest, onImportClick);
                composer.updateRememberedValue(rememberedImport);
            }
            BottomSheetItemKt.BottomSheetItem(importPainter, null, importTitle, (Function0) rememberedImport, composer, painterStable, 2);
            // Closes the node opened by startReusableNode, so the two items emitted in between
            // become its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Requests dismissal first and then runs the paste callback. If onPasteClick throws, the
     * dismissal has already been requested.
     */
    private static final Unit pasteAndDismiss(Function0 onDismissRequest, Function0 onPasteClick) {
        onDismissRequest.invoke();
        onPasteClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Uses the same order as the paste action: dismiss first, then import.
     */
    private static final Unit importAndDismiss(Function0 onDismissRequest, Function0 onImportClick) {
        onDismissRequest.invoke();
        onImportClick.invoke();
        return Unit.INSTANCE;
    }
}

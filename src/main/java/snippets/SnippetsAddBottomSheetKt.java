/*
 * Shows a modal bottom sheet with two actions: create a snippet package or create a snippet.
 * SnippetsAddBottomSheet records which arguments changed and fills in a SheetState when none is
 * given. It then passes the dismiss callback, the state and a remembered content lambda to
 * ModalBottomSheetKt.s. That content, SheetContent, builds a column node by hand holding two
 * BottomSheetItem rows. Each row's click handler first calls the dismiss callback and then the
 * chosen action. After the group ends, the restart helper lets Compose rerun the whole function
 * with the same arguments.
 */
package snippets;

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

public abstract class SnippetsAddBottomSheetKt {

    /**
     * i carries the caller's changed flags. When bit 8 of i2 is set, sheetState is treated as
     * defaulted and may be null.
     */
    public static final void SnippetsAddBottomSheet(Function0 function0, Function0 function02, Function0 function03, SheetState sheetState, Composer composer, int i, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(function0, "onDismissRequest");
        Intrinsics.checkNotNullParameter(function02, "onNewPackageClick");
        Intrinsics.checkNotNullParameter(function03, "onNewSnippetClick");
        // Every path, including the skip branch, must reach endRestartGroup below so that the
        // group stays balanced.
        Composer composerG = composer.startRestartGroup(2114962633);
        // When the caller sent no state for function0 (bits 6 clear), the method compares it
        // itself and records 4 if the instance changed or 2 if not. The next checks do the same
        // for each later parameter in its own bits.
        if ((i & 6) == 0) {
            i3 = i | (composerG.changedInstance(function0) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerG.changedInstance(function02) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composerG.changedInstance(function03) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // A defaulted sheetState is always recorded as 1024, the unchanged value, because the
            // caller's value is not used.
            i3 |= (i2 & 8) == 0 ? composerG.changed(sheetState) ? 2048 : 1024 : 1024;
        }
        // If every parameter took its unchanged value and bit 0 is clear, i3 is 2|16|128|1024 =
        // 1170. The comparison is then false and the body is skipped.
        if (!composerG.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            composerG.skipToGroupEnd();
        } else {
            composerG.startDefaults();
            // Defaults are computed when bit 0 of i is clear or when the composer reports them
            // invalid; otherwise the defaults group is skipped.
            if ((i & 1) == 0 || composerG.getDefaultsInvalid()) {
                if ((i2 & 8) != 0) {
                    // Replaces a defaulted sheetState with the value from ModalBottomSheetKt.T.
                    // SnippetsAddEntityActions relies on this when it passes null with mask 8.
                    sheetState = ModalBottomSheetKt.T(true, null, composerG, 6, 2);
                    // -7169 is ~7168, which clears sheetState's three flag bits (1024, 2048,
                    // 4096). The earlier comparison no longer describes the value now in use.
                    i3 &= -7169;
                }
            } else {
                composerG.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    // The bits are cleared on this path too, so both branches forward the same
                    // flags for sheetState.
                    i3 &= -7169;
                }
            }
            composerG.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2114962633, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddBottomSheet (SnippetsAddBottomSheet.kt:29)");
            }
            int i4 = i3;
            // Only function0's bits (mask 14) pass through unchanged. i4 >> 3 & 896 moves
            // sheetState's bits from 7168 down to 896, the slot of the third argument, where
            // sheetState sits. The content lambda comes from rememberComposableLambda, so it is
            // kept across recompositions and refreshed with the latest captured callbacks.
            ModalBottomSheetKt.s(function0, null, sheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null, ComposableLambdaKt.rememberComposableLambda(-250555733, true, (Function3) (columnScope, composer2, changed) -> SheetContent(function0, function02, function03, (ColumnScope) columnScope, (Composer) composer2, (Integer) changed), composerG, 54), composerG, (i4 & 14) | (i4 >> 3 & 896), 3072, 8186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing needs a restart; otherwise the scope is given a way to call
        // this function again.
        ScopeUpdateScope recomposeScopeK = composerG.endRestartGroup();
        if (recomposeScopeK != null) {
            // Copied into a new local because sheetState is reassigned above, and a Java lambda
            // can capture only an effectively final local.
            SheetState sheetState2 = sheetState;
            recomposeScopeK.updateScope((composer2, changed) -> restartSnippetsAddBottomSheet(function0, function02, function03, sheetState2, i, i2, composer2, changed));
        }
    }

    /**
     * Runs as the sheet's ColumnScope content and uses the three callbacks captured from
     * SnippetsAddBottomSheet.
     */
    private static final Unit SheetContent(Function0 function0, Function0 function02, Function0 function03, ColumnScope columnScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        if (!composer.shouldExecute((i & 17) != 16, 1 & i)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-250555733, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddBottomSheet.<anonymous> (SnippetsAddBottomSheet.kt:34)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // The same f = 10 feeds both the column arrangement and the last padding argument, so
            // changing it moves both.
            float f = 10;
            Arrangement.HorizontalOrVertical horizontalOrVertical = arrangement.p(Dp.m(f));
            Modifier modifier = PaddingKt.r(SizeKt.y(Modifier.Companion, null, false, 3, null), 0.0f, 0.0f, 0.0f, Dp.m(f), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(horizontalOrVertical, Alignment.Companion.k(), composer, 6);
            // The key hash, the current composition locals and the materialized modifier are
            // gathered before the node starts, then written into it through the Updater calls
            // below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A node needs an applier to attach to; ComposablesKt.invalidApplier is called when
            // none is present.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.i(updater, localMap, companion.getSetResolvedCompositionLocals());
            Updater.i(updater, hashCode, companion.getSetCompositeKeyHash());
            Updater.g(updater, companion.a());
            Updater.i(updater, materializedModifier, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            Painter packagePainter = PainterResources_androidKt.painterResource(R.drawable.ic_snippet_package, composer, 6);
            String packageTitle = StringResources_androidKt.stringResource(R.string.new_snippet_package_menu_item, composer, 6);
            // Uses | rather than || so that both changed calls always run and record their values.
            // The handler is rebuilt only when function0 or function02 changed, or when the slot
            // is still empty. Otherwise the same Function0 instance is reused.
            boolean packageChanged = composer.changed(function0) | composer.changed(function02);
            Object packageClick = composer.rememberedValue();
            if (packageChanged || packageClick == Composer.Companion.getEmpty()) {
                packageClick = (Function0) () -> onNewPackageItemClick(function0, function02);
                composer.updateRememberedValue(packageClick);
            }
            Function0 onPackageClick = (Function0) packageClick;
            int stable = Painter.$stable;
            // Painter.$stable is used as the flag value for both items.
            BottomSheetItemKt.BottomSheetItem(packagePainter, null, packageTitle, onPackageClick, composer, stable, 2);
            Painter snippetPainter = PainterResources_androidKt.painterResource(R.drawable.ic_snippets_fam, composer, 6);
            String snippetTitle = StringResources_androidKt.stringResource(R.string.snippet_new, composer, 6);
            boolean snippetChanged = composer.changed(function0) | composer.changed(function03);
            Object snippetClick = composer.rememberedValue();
            if (snippetChanged || snippetClick == Composer.Companion.getEmpty()) {
                snippetClick = (Function0) () -> onNewSnippetItemClick(function0, function03);
                composer.updateRememberedValue(snippetClick);
            }
            BottomSheetItemKt.BottomSheetItem(snippetPainter, null, snippetTitle, (Function0) snippetClick, composer, stable, 2);
            // Closes the node opened by startReusableNode; both BottomSheetItem rows become its
            // children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismisses first, then starts the new-package action. If the dismiss callback throws, the
     * action never runs.
     */
    private static final Unit onNewPackageItemClick(Function0 function0, Function0 function02) {
        function0.invoke();
        function02.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same order for the new-snippet action: dismiss, then function02.
     */
    private static final Unit onNewSnippetItemClick(Function0 function0, Function0 function02) {
        function0.invoke();
        function02.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit restartSnippetsAddBottomSheet(Function0 function0, Function0 function02, Function0 function03, SheetState sheetState, int i, int i2, Composer composer, int i3) {
        // Reruns with the captured arguments and the same default mask i2. updateChangedFlags is
        // given the caller's flags with bit 0 set.
        SnippetsAddBottomSheet(function0, function02, function03, sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}

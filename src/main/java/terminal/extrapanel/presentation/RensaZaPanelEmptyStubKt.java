/*
 * Renders the empty state of a snippets panel: a vertically scrolling, horizontally centered
 * column with a title, a caption and a full-width button that calls onCreateSnippetClick. When the
 * available width reaches TabBarDimensions' max width, an outlined icon badge also appears above
 * them. rensaZaPanelEmptyStub is the entry point: it works out which arguments changed, resolves
 * the default modifier, and hosts emptyStubContent inside BoxWithConstraints so the content can
 * read its max width. After each run it registers a restart lambda that goes through
 * restartEmptyStub back into the entry point with the same arguments. Colors come from the current
 * TerminalPalette and text styles from ExtendedMaterialTheme.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.IconKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.IOSOverscrollEffectKt;

import app.ui.components.ComposeButton;
import app.ui.components.ComposeButtonDefaults;

import app.icons.IconPack;
import app.icons.SnippetsOutlineKt;

import app.theme.ExtendedMaterialTheme;

import app.terminal.ui2.TabBarDimensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

/**
 * Holds only static functions: one public composable entry point and two private helpers that its
 * lambdas call.
 */
public abstract class RensaZaPanelEmptyStubKt {
    /**
     * changed carries per-argument change bits in pairs from bit 1 upward (onCreateSnippetClick at
     * 2/4, modifier at 16/32/48), and bit 0 forces a run. Bit 1 of defaultFlags means no modifier
     * was supplied.
     */
    public static final void rensaZaPanelEmptyStub(final Function0 onCreateSnippetClick, Modifier modifier, Composer composer, final int changed, final int defaultFlags) {
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(onCreateSnippetClick, "onCreateSnippetClick");
        Composer restartComposer = composer.startRestartGroup(1174296566);
        int dirty = changed;
        // The callback's state is only computed when the caller left its bits unset; 4 means it
        // differs from the remembered instance, 2 means it is the same.
        if ((changed & 6) == 0) {
            dirty |= restartComposer.changedInstance(onCreateSnippetClick) ? 4 : 2;
        }
        // With no modifier supplied, the slot is marked static (48), so the incoming modifier
        // argument is never compared.
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // 19 masks bit 0 plus both argument slots. If the callback is the same (2) and the
        // modifier is unchanged (16), dirty & 19 is 18 and the body may be skipped. A changed
        // argument or the forced bit 0 makes it run.
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Modifier modifier3 = (defaultFlags & 2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1174296566, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.RensaZaPanelEmptyStub (RensaZaPanelEmptyStub.kt:47)");
            }
            // Created once per run and captured by the content lambda, so the badge's border and
            // background share one 12 dp rounded shape.
            final RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(12));
            // The content is passed as a remembered lambda. It receives the BoxWithConstraints
            // scope, which is where emptyStubContent reads the max width from.
            BoxWithConstraintsKt.BoxWithConstraints(modifier3, null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-1248304672, true, new Function3() {
                @Override
                public final Object invoke(Object scope, Object contentComposer, Object contentChanged) {
                    Unit emptyStubContent;
                    emptyStubContent = RensaZaPanelEmptyStubKt.emptyStubContent(roundedCornerShape, onCreateSnippetClick, (BoxWithConstraintsScope) scope, (Composer) contentComposer, ((Integer) contentChanged).intValue());
                    return emptyStubContent;
                }
            }, restartComposer, 54), restartComposer, ((dirty >> 3) & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved modifier, not the possibly absent argument, is what the restart lambda
            // captures for the next run.
            modifier2 = modifier3;
        } else {
            // When skipped, the previously emitted content stays as it was and the original
            // modifier argument is kept for the restart.
            restartComposer.skipToGroupEnd();
            modifier2 = modifier;
        }
        // A scope is returned only when this group read something that can invalidate it. Only
        // then is a restart lambda registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object scopeComposer, Object force) {
                    Unit restartEmptyStub;
                    restartEmptyStub = RensaZaPanelEmptyStubKt.restartEmptyStub(onCreateSnippetClick, modifier2, changed, defaultFlags, (Composer) scopeComposer, ((Integer) force).intValue());
                    return restartEmptyStub;
                }
            });
        }
    }

    /**
     * Builds one Column layout node by hand and emits the optional badge, two texts, spacers and
     * the button into it. The badge branch is wrapped in a replace group keyed differently from
     * the narrow branch, so crossing the width threshold swaps that part while the texts and
     * button that follow keep their place.
     */
    private static final Unit emptyStubContent(final RoundedCornerShape roundedCornerShape, final Function0 onCreateSnippetClick, BoxWithConstraintsScope BoxWithConstraints, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // Only the scope argument is tracked here. The shape and callback arrive captured by the
        // lambda rather than as change-tracked parameters.
        if ((changed & 6) == 0) {
            changed |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1248304672, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.RensaZaPanelEmptyStub.<anonymous> (RensaZaPanelEmptyStub.kt:53)");
            }
            // The icon is only shown when the panel is at least as wide as the threshold width
            boolean isWide = Dp.compareTo_0680j_4(BoxWithConstraints.getMaxWidth_D9Ej5fM(), TabBarDimensions.INSTANCE.getMaxWidth()) >= 0;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = alignmentCompanion.getCenterHorizontally();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Fills the available size and scrolls vertically. The scroll state starts at 0 and is
            // remembered across recompositions, and the overscroll effect comes from
            // rememberIOSOverScrollEffect.
            Modifier verticalScroll$default = ScrollKt.verticalScroll$default(SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null), ScrollKt.rememberScrollState(0, composer, 0, 1), IOSOverscrollEffectKt.rememberIOSOverScrollEffect(Orientation.Vertical, null, null, composer, 6, 6), false, null, false, 28, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 54);
            // The composite key hash, the current locals and the materialized modifier are
            // gathered before the node is started, because the updater below writes them into the
            // node.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, verticalScroll$default);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // Node emission needs an applier; invalidApplier throws when none is present.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is built with the factory only while inserting; on recomposition the
            // existing node is reused and only changed properties are set.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl(composer);
            Updater.setImpl(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(columnUpdater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            // Each setImpl writes its value only when it differs from the remembered one, so
            // unchanged properties are not pushed to the node again.
            Updater.initImpl(columnUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(columnUpdater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Wide layout: a 50 dp square with a 1 dp outline-colored border and a tint-colored
            // background, both clipped to the shared shape. A 20 dp icon is centered inside,
            // followed by a 20 dp gap before the title.
            if (isWide) {
                composer.startReplaceGroup(-760905293);
                Alignment center = alignmentCompanion.getCenter();
                Modifier background = BackgroundKt.background_bw27NRU(BorderKt.border_xT4_qwU(SizeKt.size(modifierCompanion, Dp.constructorImpl(50)), Dp.constructorImpl(1), ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiOutlineColor(), roundedCornerShape), ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiTintColor(), roundedCornerShape);
                // The box centers its content and does not propagate minimum constraints (false),
                // so the 20 dp icon keeps its size inside the 50 dp box.
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, background);
                Function0 boxFactory = nodeCompanion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxFactory);
                } else {
                    composer.useNode();
                }
                Composer boxUpdater = Updater.constructorImpl(composer);
                Updater.setImpl(boxUpdater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.setImpl(boxUpdater, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                Updater.setImpl(boxUpdater, boxKeyHash, nodeCompanion.getSetCompositeKeyHash());
                Updater.initImpl(boxUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
                Updater.setImpl(boxUpdater, boxModifier, nodeCompanion.getSetModifier());
                BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                IconKt.Icon(SnippetsOutlineKt.getSnippetsOutline(IconPack.INSTANCE), null, SizeKt.size(modifierCompanion, Dp.constructorImpl(20)), ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor(), composer, 432, 0);
                // Closes the badge box node; the Spacer after it becomes a sibling in the column,
                // not a child of the box.
                composer.endNode();
                SpacerKt.Spacer(SizeKt.height(modifierCompanion, Dp.constructorImpl(20)), composer, 6);
            } else {
                // The narrow branch emits nothing but still opens a group, so the shared
                // endReplaceGroup below is balanced in both cases.
                composer.startReplaceGroup(-763839784);
            }
            composer.endReplaceGroup();
            String stringResource = StringResources_androidKt.stringResource(R.string.there_are_no_snippets, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle body = extendedMaterialTheme.getTypography(composer, 6).getBody();
            long uiColor = ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            // Title in the body style and main UI color, centered. The trailing mask tells Text
            // which arguments were left at their defaults.
            TextKt.Text(stringResource, null, uiColor, null, 0L, null, null, null, 0L, null, TextAlign.box_impl(textAlignCompanion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, body, composer, 0, 0, 130042);
            SpacerKt.Spacer(SizeKt.height(modifierCompanion, Dp.constructorImpl(5)), composer, 6);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.store_your_most_used_commands_to_reuse_them_in_one_click, composer, 6);
            TextStyle caption = extendedMaterialTheme.getTypography(composer, 6).getCaption();
            // Caption in the muted palette color with the same centering, separated from the title
            // by a 5 dp spacer.
            TextKt.Text(stringResource2, null, ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiMutedColor(), null, 0L, null, null, null, 0L, null, TextAlign.box_impl(textAlignCompanion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, caption, composer, 0, 0, 130042);
            SpacerKt.Spacer(SizeKt.height(modifierCompanion, Dp.constructorImpl(20)), composer, 6);
            // Button container uses the tint color and content uses the main UI color, matching
            // the badge's background and icon.
            ButtonColors buttonColors = ComposeButtonDefaults.INSTANCE.termiusButtonColor(((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiTintColor(), ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor(), 0L, 0L, composer, 24576, 12);
            // Stretches to the column's width. Its inner content comes from a shared singleton
            // lambda rather than being rebuilt here, and a click calls onCreateSnippetClick
            // directly.
            ComposeButton.termiusButton(onCreateSnippetClick, SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), false, null, buttonColors, null, null, null, null, null, RensaZaPanelEmptyStubSingletons.INSTANCE.getCreateSnippetButtonContent(), composer, 48, 6, 1004);
            // Closes the column node opened above; each startReusableNode has one matching
            // endNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the scope is unchanged and no run is forced, the whole column keeps its
            // previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * force is ignored. Setting bit 0 of changed and passing it through updateChangedFlags makes
     * shouldExecute run the body on this restart, even though the argument bits may report no
     * change.
     */
    private static final Unit restartEmptyStub(Function0 onCreateSnippetClick, Modifier modifier, int changed, int defaultFlags, Composer composer, int force) {
        rensaZaPanelEmptyStub(onCreateSnippetClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps three prebuilt composable lambdas for the SFTP toolbar as static fields, each created once
 * when the class loads: upload button content, a search icon, and a whole toolbar actions row.
 * Each field calls a public lambda wrapper, which delegates to a private body that emits the UI.
 * The actions-row body places SftpPageToolbarActionsRow.renderActionsRow inside a box on the theme
 * background. It uses fixed state: no filter, sort by name ascending, every flag false and
 * do-nothing callbacks. Those callbacks are remembered in the composition so that the same
 * instances are reused on every recomposition.
 */
package sftp.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.utils.sort.SftpSortType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.theme.ExtendedMaterialTheme;

public final class SftpPageToolbarActionsRowComposables {
    /**
     * Shared singleton through which callers reach the instance getters. The lambda fields
     * themselves are static.
     */
    public static final SftpPageToolbarActionsRowComposables INSTANCE = new SftpPageToolbarActionsRowComposables();
    /**
     * Tracking is off, so the same lambda instance is shared by every composition that uses it.
     * Key -38423388 matches the trace id in uploadButtonContent.
     */
    private static Function3 textButtonContent = ComposableLambdaKt.composableLambdaInstance
            (-38423388,  false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) ->
                    lambdaUploadButtonContent(scope, composer, changed));

    /**
     * Search-icon lambda under key -417546484, matching the trace id in iconRowContent.
     */
    private static Function2 leadingIconContent = ComposableLambdaKt.composableLambdaInstance(-417546484,  false, (Function2<Composer, Integer, Unit>) (composer, changed) ->
                    lambdaIconRowContent(composer, changed));

    /**
     * Actions-row lambda under key 1258324386, matching the trace id in toolbarActionsRowContent.
     */
    private static Function2 toolbarActionsContent = ComposableLambdaKt.composableLambdaInstance(1258324386,  false, (Function2<Composer, Integer, Unit>) (composer, changed) ->
                    lambdaToolbarActionsRowContent(composer, changed));

    /**
     * The returned lambda takes a RowScope receiver, so it must be invoked where a row scope is
     * available, such as the content slot of a button.
     */
    public final Function3 getTextButtonContent() {
        return textButtonContent;
    }

    public final Function2 getLeadingIconContent() {
        return leadingIconContent;
    }

    /**
     * Emits a box node in the same manual sequence as the other layouts: check the applier, create
     * or reuse the node, set its properties, emit the children, close the node.
     */
    private static final Unit toolbarActionsRowContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1258324386, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPageToolbarActionsRowKt.lambda$1258324386.<anonymous> (SftpPageToolbarActionsRow.kt:336)");
            }
            // The background call is the innermost link and the first in the modifier order. Its
            // colour comes from the theme's background colour, read during this composition.
            Modifier modifier = PaddingKt.n(SizeKt.h(BackgroundKt.d( Modifier.Companion,ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
                                        null, 2, null), 0.0f, 1, null), Dp.m(16));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int hc = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0<ComposeUiNode> fn = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(fn);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = Updater.c(composer);
            Updater.i(boxUpdater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.i(boxUpdater, map, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.i(boxUpdater, hc, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.g(boxUpdater, ComposeUiNode.Companion.a());
            Updater.i(boxUpdater, modifier2, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // Fixed inputs for the row: no filter applied and sort by name ascending.
            FilterState.NoFilter state = FilterState.NoFilter.INSTANCE;
            SftpSortType sort = SftpSortType.ByNameAscending;
            // Callbacks are remembered once and do nothing
            Object obj = composer.rememberedValue();
            // rememberedValue returns Composer.Companion.getEmpty() only before a value has been
            // stored. The lambda is therefore built once, and later passes get the same instance
            // back. Slots are read in order, so the four remember blocks must keep this sequence.
            if (obj == Composer.Companion.getEmpty()) {
                obj = (Function0<Unit>)() -> noopAction();
                composer.updateRememberedValue(obj);
            }
            Function0 onSort = (Function0)obj;
            Object obj2 = composer.rememberedValue();
            if (obj2 == Composer.Companion.getEmpty()) {
                obj2 = (Function1<Boolean, Unit>)(isSelected) -> noopBoolean(isSelected);
                composer.updateRememberedValue(obj2);
            }
            Function1 the_isSelected = (Function1)obj2;
            Object obj3 = composer.rememberedValue();
            if (obj3 == Composer.Companion.getEmpty()) {
                obj3 = (Function1<String, Unit>)(query) -> noopString(query);
                composer.updateRememberedValue(obj3);
            }
            Function1 onFilterQueryChange = (Function1)obj3;
            Object obj4 = composer.rememberedValue();
            if (obj4 == Composer.Companion.getEmpty()) {
                obj4 = (Function1<FilterState, Unit>)(filterState) -> noopFilterState(filterState);
                composer.updateRememberedValue(obj4);
            }
            Function1 onFilterStateChange = (Function1)obj4;
            // The four booleans are all false and every callback is one of the remembered no-op
            // lambdas. Stable inputs like these let renderActionsRow skip on recomposition.
            SftpPageToolbarActionsRow.renderActionsRow(state, sort, false, false,
                    false, false, onSort, the_isSelected,
                    onFilterQueryChange, onFilterStateChange, null,  composer,920350134, 0, 1024);
            // Closes the box node. The actions row above is its only child.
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
     * Each no-op handler ignores its argument and returns Unit.INSTANCE, so nothing happens when
     * the toolbar fires it.
     */
    private static Unit noopAction() { return Unit.INSTANCE; }

    private static Unit noopBoolean(boolean isSelected) { return Unit.INSTANCE; }

    private static final Unit noopString(String it) {
        return Unit.INSTANCE;
    }

    private static final Unit noopFilterState(FilterState it) {
        return Unit.INSTANCE;
    }

    /**
     * Mask 0x11 combines the force bit with bit 4. Example: changed = 16 gives (16 & 0x11) == 16,
     * which allows a skip, and changed = 17 gives 17, which forces a run.
     */
    private static final Unit uploadButtonContent(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-38423388, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPageToolbarActionsRowKt.lambda$-38423388.<anonymous> (SftpPageToolbarActionsRow.kt:109)");
            }
            // Content order in the row: spacer, upload icon, spacer, upload label, spacer.
            // Removing the outer spacers changes the button's horizontal padding.
            SpacerKt.Spacer(SizeKt.u( Modifier.Companion, Dp.m(7)), composer, 6);
            // The upload icon is a vector drawable resource, tinted with the theme's primary icon
            // colour.
            ImageVector imageVector = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion,
                        R.drawable.ic_sftp_upload_menu, composer, 54);
            long iconPrimary = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getIconPrimary();
            androidx.compose.material3.IconKt.e(imageVector, null,
                    SizeKt.p(PaddingKt.n(Modifier.Companion, Dp.m(1)), Dp.m(12)),
                        iconPrimary, composer, 432,0);
            SpacerKt.Spacer(SizeKt.u(Modifier.Companion, Dp.m(2)), composer, 6);
            // The label is the localized upload option title, drawn with the theme's button text
            // style.
            String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sftp_option_title_upload,  composer, 6);
            TextStyle buttonStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton();
            androidx.compose.material3.TextKt.j(string, SizeKt.A(Modifier.Companion,null, false, 3, null),0L,
                    null,  0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,  buttonStyle,
                    composer,48,  0, 131068);
            SpacerKt.Spacer(SizeKt.u(Modifier.Companion, Dp.m(7)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the filled search icon, tinted with the theme's primary icon colour. It has no
     * parameters, so only the force and change bits decide whether it runs.
     */
    private static final Unit iconRowContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-417546484, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPageToolbarActionsRowKt.lambda$-417546484.<anonymous> (SftpPageToolbarActionsRow.kt:173)");
            }
            ImageVector imageVector = androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            long iconPrimary = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getIconPrimary();
            androidx.compose.material3.IconKt.e(imageVector,
                    null, SizeKt.p(Modifier.Companion, Dp.m(16)),
                        iconPrimary, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public bridge called by the textButtonContent field. It passes the row scope through to the
     * private body.
     */
    public static Unit lambdaUploadButtonContent(RowScope button, Composer composer, int changed) {
        return uploadButtonContent(button, composer, changed);
    }

    /**
     * Public bridge called by the leadingIconContent field.
     */
    public static Unit lambdaIconRowContent(Composer composer, int changed) {
        return iconRowContent(composer, changed);
    }

    /**
     * Public bridge called by the toolbarActionsContent field.
     */
    public static Unit lambdaToolbarActionsRowContent(Composer composer, int changed) {
        return toolbarActionsRowContent(composer, changed);
    }

}

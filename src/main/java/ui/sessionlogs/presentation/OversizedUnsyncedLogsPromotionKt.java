/*
 * Composes a promotion block that formats usedStorageInMb into the
 * you_have_n_mb_of_logs_stored_locally string, adds the manage_log_storage_in_settings hint, and
 * wires a button to onManageLogsClick. OversizedUnsyncedLogsPromotion first folds change bits for
 * its three parameters into xChanged and skips the body when all of them are reported unchanged.
 * Otherwise it fills SurfaceKt.c with a nested lambda that calls SessionLogsPromoBannerLayout with
 * a column lambda, a button lambda, an empty-content lambda and a modifier from PaddingKt.o. When
 * the restart group ends, updateOversizedPromotion is registered so the runtime can re-run just
 * this call with the same arguments.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.unit.Dp;

public abstract class OversizedUnsyncedLogsPromotionKt {
    /**
     * Restart entry used by the scope registered at the end. It re-calls the composable with the
     * captured arguments and sets bit 0 of restartGroups through updateChangedFlags, so a caller
     * value of 0 goes in as updateChangedFlags(1).
     */
    private static final Unit updateOversizedPromotion(int usedStorageInMb, Function0<Unit> onManageLogsClick, Modifier modifier, int restartGroups, int defaultsStarted, Composer composer, int i) {
        OversizedUnsyncedLogsPromotion(usedStorageInMb, onManageLogsClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(restartGroups | 1), defaultsStarted);
        return Unit.INSTANCE;
    }

    public static final void OversizedUnsyncedLogsPromotion(final int usedStorageInMb, final Function0<Unit> onManageLogsClick, Modifier modifier, Composer composer, final int restartGroups, final int defaultsStarted) {
        // Starts from the caller's flags; each block below adds bits only for a parameter the
        // caller left unspecified.
        int xChanged = restartGroups;
        Intrinsics.checkNotNullParameter(onManageLogsClick, "onManageLogsClick");
        Composer go = composer.startRestartGroup(473448232);
        // A zero under mask 6 means the caller gave no information on usedStorageInMb, so it is
        // compared with the stored value and reported as 4 when changed or 2 when the same.
        if ((restartGroups & 6) == 0) {
            xChanged = (go.changed(usedStorageInMb) ? 4 : 2) | restartGroups;
        }
        // The callback is checked with changedInstance, which compares by identity, and is
        // reported as 32 for a new instance or 16 for the same one.
        if ((restartGroups & 48) == 0) {
            xChanged |= go.changedInstance(onManageLogsClick) ? 32 : 16;
        }
        // Bit 4 of defaultsStarted means the caller omitted modifier. In that case 384 sets both
        // of the modifier's bits so that no change check is made, and the default is substituted
        // inside the execute branch.
        int i = defaultsStarted & 4;
        Modifier resolvedModifier;
        if (i != 0) {
            xChanged |= 384;
            resolvedModifier = modifier;
        } else if ((restartGroups & 384) == 0) {
            resolvedModifier = modifier;
            xChanged |= go.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // 147 is 128 + 16 + 2 + 1 and 146 is 128 + 16 + 2, so the first argument is false only
        // when all three parameters carry their unchanged value (2, 16, 128) and bit 0 is clear.
        // For example, xChanged 148, with 4 for a changed size, gives 148 & 147 = 144, which runs
        // the body.
        if (go.shouldExecute((xChanged & 147) != 146, xChanged & 1)) {
            if (i != 0) {
                // Defaulting happens here and not in the skip branch, so a skipped call keeps the
                // caller's value. The restart lambda passes defaultsStarted again, so it repeats
                // the substitution.
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(473448232, xChanged, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.OversizedUnsyncedLogsPromotion (OversizedUnsyncedLogsPromotion.kt:33)");
            }
            // The background is the extended theme's card colour, while the content colour is
            // whatever contentColorFor picks for the Material colour scheme's background.
            long background = ExtendedMaterialTheme.INSTANCE.getColors(go, 6).getCardBackground();
            long contentColor = ColorSchemeKt.contentColorFor_ek8zF_U(MaterialTheme.INSTANCE.getColorScheme(go, MaterialTheme.$stable).getBackground_0d7_KjU(), go, 0);
            // rememberComposableLambda keeps one lambda per key in the composition and updates its
            // body, so the captured usedStorageInMb and onManageLogsClick stay current without
            // creating a new instance.
            SurfaceKt.c(resolvedModifier, RoundedCornerShapeKt.c(Dp.m(10)), background, contentColor, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(561990275, true, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer num) {
                    return invoke(composer, num.intValue());
                }

                public final Unit invoke(Composer composer2, int changed) {
                    if (!composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(561990275, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.OversizedUnsyncedLogsPromotion.<anonymous> (OversizedUnsyncedLogsPromotion.kt:40)");
                    }
                    SessionLogsPromoBannerLayout.SessionLogsPromoBannerLayout(ComposableLambdaKt.rememberComposableLambda(-1845708586, true, new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer composer, Integer num) {
                            return invoke(composer, num.intValue());
                        }

                        public final Unit invoke(Composer columnComposer, int columnChanged) {
                            if (!columnComposer.shouldExecute((columnChanged & 3) != 2, 1 & columnChanged)) {
                                columnComposer.skipToGroupEnd();
                                return Unit.INSTANCE;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1845708586, columnChanged, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.OversizedUnsyncedLogsPromotion.<anonymous>.<anonymous> (OversizedUnsyncedLogsPromotion.kt:42)");
                            }
                            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
                            Modifier.Companion modifier = Modifier.Companion;
                            // Children are placed top to bottom and aligned to the start edge.
                            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), columnComposer, 6);
                            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(columnComposer, 0));
                            CompositionLocalMap localMap = columnComposer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(columnComposer, modifier);
                            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                            Function0<ComposeUiNode> constructor = nodeFactory.getConstructor();
                            // Node emission needs an applier; without one, invalidApplier reports
                            // the error before any node is created.
                            if (columnComposer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            // On the first composition getInserting is true and a node is created
                            // from the factory constructor; on later passes the existing node is
                            // reused. This must be matched by endNode after the children.
                            columnComposer.startReusableNode();
                            if (columnComposer.getInserting()) {
                                columnComposer.createNode(constructor);
                            } else {
                                columnComposer.useNode();
                            }
                            // The updater calls then hand the node its measure policy, composition
                            // locals, composite key hash and materialized modifier, each through
                            // the matching setter from ComposeUiNode.Companion.
                            Composer updater = Updater.c(columnComposer);
                            Updater.i(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                            Updater.i(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                            Updater.i(updater, hashCode, nodeFactory.getSetCompositeKeyHash());
                            Updater.g(updater, nodeFactory.a());
                            Updater.i(updater, materialized, nodeFactory.getSetModifier());
                            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                            // usedStorageInMb is boxed into the format arguments; with 512, the
                            // resource is formatted with 512 as its single argument.
                            String title = StringResources_androidKt.stringResource(R.string.you_have_n_mb_of_logs_stored_locally, new Object[]{usedStorageInMb}, columnComposer, 6);
                            ExtendedMaterialTheme themeTypographyProvider = ExtendedMaterialTheme.INSTANCE;
                            TextKt.j(title, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, themeTypographyProvider.getTypography(columnComposer, 6).getBoldBody1(), columnComposer, 48, 0, 131068);
                            SpacerKt.a(SizeKt.i(modifier, Dp.m(5)), columnComposer, 6);
                            TextKt.j(StringResources_androidKt.stringResource(R.string.manage_log_storage_in_settings, columnComposer, 6), modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, themeTypographyProvider.getTypography(columnComposer, 6).getBody2(), columnComposer, 48, 0, 131068);
                            // Closes the node opened by startReusableNode, so everything emitted
                            // above attaches to this column node.
                            columnComposer.endNode();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                            return Unit.INSTANCE;
                        }
                    }, composer2, 54), ComposableLambdaKt.rememberComposableLambda(-674499915, true, new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer composer, Integer num) {
                            return invoke(composer, num.intValue());
                        }

                        public final Unit invoke(Composer buttonComposer, int buttonChanged) {
                            if (!buttonComposer.shouldExecute((buttonChanged & 3) != 2, buttonChanged & 1)) {
                                buttonComposer.skipToGroupEnd();
                                return Unit.INSTANCE;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-674499915, buttonChanged, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.OversizedUnsyncedLogsPromotion.<anonymous>.<anonymous> (OversizedUnsyncedLogsPromotion.kt:62)");
                            }
                            // The button's click goes straight to onManageLogsClick. Its label
                            // lambda is the shared one from
                            // OversizedUnsyncedLogsPromotionSingletons, so it is not rebuilt here.
                            ComposeButton.lightGrayTermiusButton(onManageLogsClick, Modifier.Companion, false, OversizedUnsyncedLogsPromotionSingletons.Instance.getManageButtonLambda$app_prodRelease(), buttonComposer, 3120, 4);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                            return Unit.INSTANCE;
                        }
                    }, composer2, 54), OversizedUnsyncedLogsPromotionSingletons.Instance.getEmptyContentLambda$app_prodRelease(), PaddingKt.o(Modifier.Companion, Dp.m(15), Dp.m(10)), composer2, 3510, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
            }, go, 54), go, xChanged >> 6 & 14 | 12582912, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            go.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing this group can be recomposed from;
        // otherwise the scope gets a lambda that replays the call.
        ScopeUpdateScope scope = go.endRestartGroup();
        if (scope != null) {
            // Copied to an effectively final local because resolvedModifier is reassigned above,
            // and the lambda can only capture effectively final variables.
            Modifier finalModifier = resolvedModifier;
            scope.updateScope((nextComposer, changedFlags) -> updateOversizedPromotion(usedStorageInMb, onManageLogsClick, finalModifier, restartGroups, defaultsStarted, nextComposer, changedFlags));
        }
    }
}

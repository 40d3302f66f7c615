/*
 * Shows a dialog for choosing a session-logs promo banner type, or none, and hands the choice back
 * through onSetPromotion. SetSessionLogsPromotionDialog renders nothing unless the state is
 * Visible. Otherwise it keeps the pick in a remembered MutableState seeded from that state. It
 * then passes the promotionButton, dismissButton and promotionTypeOptions lambdas to
 * AndroidAlertDialog_androidKt.b. The option rows write into that state through
 * selectPromotionType, and the dialog recomposes with the new value. Only the set button calls
 * onSetPromotion, always followed by onDismissRequest; cancel only calls onDismissRequest.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.ui.components.ComposeButton;

import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsPromoBannerRepository;
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsPromoDialogState;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class SetSessionLogsPromotionDialogKt {
    /**
     * All three arguments must be non-null. i carries the caller's change flags, three bits per
     * parameter starting at bit 1: dialogState in 14, onSetPromotion in 112 and onDismissRequest
     * in 896.
     */
    public static final void SetSessionLogsPromotionDialog(final SessionLogsPromoDialogState dialogState, final Function1 onSetPromotion, final Function0 onDismissRequest, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(dialogState, "dialogState");
        Intrinsics.checkNotNullParameter(onSetPromotion, "onSetPromotion");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer composerG = composer.startRestartGroup(509070540);
        if ((i & 6) == 0) {
            // When the caller gave no information on dialogState, bit 8 picks the comparison:
            // clear means equality, set means identity. A difference then sets 4 and a match sets
            // 2.
            i2 = (((i & 8) == 0 ? composerG.changed(dialogState) : composerG.changedInstance(dialogState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerG.changedInstance(onSetPromotion) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerG.changedInstance(onDismissRequest) ? 256 : 128;
        }
        // 147 covers the force bit and each parameter's "same" bit, and 146 means all three are
        // unchanged with no forced rerun. For example, i2 = 2|16|128 = 146 skips the body. A new
        // onDismissRequest gives 2|16|256 = 274, whose masked value 18 is not 146, so the body
        // runs.
        if (composerG.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(509070540, i2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SetSessionLogsPromotionDialog (SetSessionLogsPromotionDialog.kt:37)");
            }
            // For any state other than Visible, the trace and restart group are closed here and
            // the function returns before the remembered selection or any dialog content is
            // created.
            if (!(dialogState instanceof SessionLogsPromoDialogState.Visible)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The restart scope is registered on this early path too, so a later invalidation
                // still reruns the dialog with the same arguments.
                ScopeUpdateScope scopeUpdateScope = composerG.endRestartGroup();
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.updateScope(new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return SetSessionLogsPromotionDialogKt.SetSessionLogsPromotionDialogUpdate(dialogState, onSetPromotion, onDismissRequest, i, (Composer) obj, ((Integer) obj2).intValue());
                        }
                    });
                    return;
                }
                return;
            }
            // The trailing null entry is the "None" option.
            List promotionTypes = CollectionsKt.plus(SessionLogsPromoBannerRepository.SessionLogsPromoBannerType.getEntries(), CollectionsKt.listOf((Object) null));
            // The selection is remembered without keys, so it is seeded from
            // Visible.getSelectedType only when the slot is empty. A later Visible state carrying
            // a different selected type does not overwrite the current pick.
            Object objC = composerG.rememberedValue();
            if (objC == Composer.Companion.getEmpty()) {
                objC = SnapshotStateKt.j(((SessionLogsPromoDialogState.Visible) dialogState).getSelectedType(), null, 2, null);
                composerG.updateRememberedValue(objC);
            }
            MutableState mutableState = (MutableState) objC;
            // Reading the value during composition ties this scope to the state, so calling the
            // setter from a row recomposes the dialog with the new pick.
            final SessionLogsPromoBannerRepository.SessionLogsPromoBannerType selectedType = (SessionLogsPromoBannerRepository.SessionLogsPromoBannerType) mutableState.component1();
            final Function1 setSelectedType = mutableState.component2();
            // Arguments in order are: the dismiss callback, the set-button lambda, the cancel
            // lambda, the title slot from SetSessionLogsPromotionDialogSingletons and the options
            // lambda. ((i2 >> 6) & 14) moves onDismissRequest's change bits into the first
            // argument's slot, so 256 (changed) becomes 4.
            androidx.compose.material3.AndroidAlertDialog_androidKt.b(onDismissRequest, ComposableLambdaKt.rememberComposableLambda(-1385240188, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SetSessionLogsPromotionDialogKt.promotionButton(onSetPromotion, selectedType, onDismissRequest, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, composerG, 54), null, ComposableLambdaKt.rememberComposableLambda(-1654405566, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SetSessionLogsPromotionDialogKt.dismissButton(onDismissRequest, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, composerG, 54), null, SetSessionLogsPromotionDialogSingletons.INSTANCE.getTitleSlot(), ComposableLambdaKt.rememberComposableLambda(-2058153633, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SetSessionLogsPromotionDialogKt.promotionTypeOptions(promotionTypes, selectedType, setSelectedType, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, composerG, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, composerG, ((i2 >> 6) & 14) | 1772592, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerG.skipToGroupEnd();
        }
        // On the normal path the restart scope reruns the function through
        // SetSessionLogsPromotionDialogRecompose, which does the same as
        // SetSessionLogsPromotionDialogUpdate on the early path.
        ScopeUpdateScope scopeUpdateScope2 = composerG.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SetSessionLogsPromotionDialogKt.SetSessionLogsPromotionDialogRecompose(dialogState, onSetPromotion, onDismissRequest, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit SetSessionLogsPromotionDialogUpdate(SessionLogsPromoDialogState dialogState, Function1 onSetPromotion, Function0 onDismissRequest, int i, Composer composer, int i2) {
        // Bit 1 forces the rerun so the composer does not skip it as unchanged.
        SetSessionLogsPromotionDialog(dialogState, onSetPromotion, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * The click lambda is remembered and rebuilt only when the callback, the selected type or the
     * dismiss callback changes, so the button submits the type that is currently selected.
     */
    private static final Unit promotionButton(final Function1 oneArgAction, final SessionLogsPromoBannerRepository.SessionLogsPromoBannerType sessionLogsPromoBannerType, final Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1385240188, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SetSessionLogsPromotionDialog.<anonymous> (SetSessionLogsPromotionDialog.kt:49)");
            }
            // The type is compared by ordinal, with -1 standing for the null "None" entry.
            // Ordinals start at 0, so None never matches a real type.
            boolean zV = composer.changed(oneArgAction) | composer.changed(sessionLogsPromoBannerType != null ? sessionLogsPromoBannerType.ordinal() : -1) | composer.changed(function0);
            Object objC = composer.rememberedValue();
            if (zV || objC == Composer.Companion.getEmpty()) {
                objC = new Function0() {
                    @Override
                    public final Object invoke() {
                        return SetSessionLogsPromotionDialogKt.setPromotionAndDismiss(oneArgAction, sessionLogsPromoBannerType, function0);
                    }
                };
                composer.updateRememberedValue(objC);
            }
            ComposeButton.termiusButton((Function0) objC, null, false, null, null, null, null, null, null, null, SetSessionLogsPromotionDialogSingletons.INSTANCE.getSetButtonSlot(), composer, 0, 6, 1022);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The choice, which may be null for None, is reported before the dismiss callback runs.
     */
    private static final Unit setPromotionAndDismiss(Function1 oneArgAction, SessionLogsPromoBannerRepository.SessionLogsPromoBannerType sessionLogsPromoBannerType, Function0 function0) {
        oneArgAction.invoke(sessionLogsPromoBannerType);
        function0.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissButton(Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1654405566, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SetSessionLogsPromotionDialog.<anonymous> (SetSessionLogsPromotionDialog.kt:59)");
            }
            // Cancel only calls the dismiss callback; the local selection is dropped and
            // onSetPromotion is never called.
            ComposeButton.termiusButton(function0, null, false, null, null, null, null, null, null, null, SetSessionLogsPromotionDialogSingletons.INSTANCE.getCancelButtonSlot(), composer, 0, 6, 1022);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out one row per list entry inside a column whose modifier marks it as a selectable
     * group.
     */
    private static final Unit promotionTypeOptions(List list, final SessionLogsPromoBannerRepository.SessionLogsPromoBannerType selectedType, final Function1 setSelectedType, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2058153633, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SetSessionLogsPromotionDialog.<anonymous> (SetSessionLogsPromotionDialog.kt:69)");
            }
            Modifier modifierB = SelectableGroupKt.selectableGroup(Modifier.Companion);
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            int iA = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.e(composer, modifierB);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 function0B = companion.b();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the column node is created through the factory; on later passes
            // the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(function0B);
            } else {
                composer.useNode();
            }
            Composer composerC = Updater.c(composer);
            Updater.i(composerC, measurePolicyA, companion.d());
            Updater.i(composerC, compositionLocalMap, companion.f());
            Updater.i(composerC, iA, companion.c());
            Updater.g(composerC, companion.a());
            Updater.i(composerC, modifierE, companion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The replace group wraps the loop, whose number of rows follows the list size.
            composer.startReplaceGroup(-99758330);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                final SessionLogsPromoBannerRepository.SessionLogsPromoBannerType sessionLogsPromoBannerType = (SessionLogsPromoBannerRepository.SessionLogsPromoBannerType) it.next();
                Alignment.Vertical verticalAlignment = Alignment.Companion.i();
                Modifier modifier = Modifier.Companion;
                Modifier modifierI = SizeKt.i(SizeKt.h(modifier, 0.0f, 1, null), Dp.m(56));
                // Rows are matched by reference, so the null entry is selected exactly when
                // selectedType is null.
                boolean z2 = sessionLogsPromoBannerType == selectedType;
                Role role = Role.j(Role.Companion.f());
                // Each row's click lambda is keyed on the setter and the row type's ordinal, with
                // -1 for null. The remembered slots are positional, which works because the list
                // order is the same on every pass.
                boolean zV2 = composer.changed(setSelectedType) | composer.changed(sessionLogsPromoBannerType == null ? -1 : sessionLogsPromoBannerType.ordinal());
                Object objC = composer.rememberedValue();
                if (zV2 || objC == Composer.Companion.getEmpty()) {
                    objC = new Function0() {
                        @Override
                        public final Object invoke() {
                            return SetSessionLogsPromotionDialogKt.selectPromotionType(setSelectedType, sessionLogsPromoBannerType);
                        }
                    };
                    composer.updateRememberedValue(objC);
                }
                // The whole row carries the selectable modifier with the current selected flag.
                // The RadioButton below gets a null onClick, so taps are handled by this row
                // modifier.
                Modifier modifierD = SelectableKt.selectable_oSLSa3U$default(modifierI, z2, false, role, null, (Function0) objC, 10, null);
                MeasurePolicy measurePolicyB = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.h(), verticalAlignment, composer, 48);
                int iA2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierE2 = ComposedModifierKt.e(composer, modifierD);
                ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                Function0 function0B2 = companion2.b();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(function0B2);
                } else {
                    composer.useNode();
                }
                Composer composerC2 = Updater.c(composer);
                Updater.i(composerC2, measurePolicyB, companion2.d());
                Updater.i(composerC2, compositionLocalMap2, companion2.f());
                Updater.i(composerC2, iA2, companion2.c());
                Updater.g(composerC2, companion2.a());
                Updater.i(composerC2, modifierE2, companion2.e());
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                RadioButtonKt.RadioButton(sessionLogsPromoBannerType == selectedType, null, null, false, null, null, composer, 48, 60);
                // The label is the type's promo type string. It is "None" for the null entry, and
                // also for a type whose getPromoType returns null.
                String promoType = sessionLogsPromoBannerType != null ? sessionLogsPromoBannerType.getPromoType() : null;
                if (promoType == null) {
                    promoType = "None";
                }
                TextStyle value = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
                TextKt.j(promoType, PaddingKt.r(modifier, Dp.m(16), 0.0f, 0.0f, 0.0f, 14, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, composer, 48, 0, 131068);
                // Closes the row node; the endNode after the loop closes the column.
                composer.endNode();
            }
            composer.endReplaceGroup();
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
     * Writes the row's type, or null for None, into the dialog's remembered selection; nothing
     * reaches onSetPromotion until the set button is pressed.
     */
    private static final Unit selectPromotionType(Function1 setSelectedType, SessionLogsPromoBannerRepository.SessionLogsPromoBannerType sessionLogsPromoBannerType) {
        setSelectedType.invoke(sessionLogsPromoBannerType);
        return Unit.INSTANCE;
    }

    private static final Unit SetSessionLogsPromotionDialogRecompose(SessionLogsPromoDialogState dialogState, Function1 onSetPromotion, Function0 onDismissRequest, int i, Composer composer, int i2) {
        // Reruns the dialog with the original arguments and the force bit set, so the rerun is not
        // skipped.
        SetSessionLogsPromotionDialog(dialogState, onSetPromotion, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}

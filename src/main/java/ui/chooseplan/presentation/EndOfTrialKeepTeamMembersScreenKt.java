package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import app.billing.plan.EndOfTrialKeepTeamMemberItemData;
import app.billing.plan.KeepTeamMembersUiState;
import app.billing.plan.LocalEndOfTrialNavigator;
import app.billing.plan.PurchaseFlowAction;
import endoftrial.EndOfTrialScreenAction;
import app.billing.plan.TeamMembersState;
import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;
import app.icons.IconPack;
import app.icons.MembersIconKt;
import app.icons.VectorIcon;
import app.navresult.NavResultEventBus;
import app.navresult.NavResultEventBusLocal;
import app.ssh.DrawBrushKt;
import app.ssh.HostPortKt;
import app.ssh.ObserveAsEventsKt;
import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.ssh.WindowSizeKt;
import app.theme.ExtendedMaterialTheme;
import app.ui.components.ComposeButton;
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute;
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialTargetAction;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialKeepTeamMembersViewModel;
import ui.chooseplan.util.EndOfTrialFlowHelper;

import androidx.activity.compose.BackHandlerKt;

import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.reflect.KFunction;

import java.util.List;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.compose.FlowExtKt;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The class has only static members and, being abstract, cannot be instantiated, so every entry
 * point is a static call that receives the current Composer and change flags from its caller.
 */
public abstract class EndOfTrialKeepTeamMembersScreenKt {

    /**
     * Default start size for scrollFadingEdge, used when its caller sets bit 1 of the defaults
     * mask; built once from 10 through Dp.m and shared by every use of the modifier.
     */
    private static final float fadeStartSize = Dp.m(10);
    /**
     * Default end size for scrollFadingEdge, used when bit 2 of the defaults mask is set; inside
     * fadingEdgeBrush it sets the length of the fade rather than its position.
     */
    private static final float fadeEndSize = Dp.m(15);

    /**
     * Bottom slot of EndOfTrialContainer, which draws BottomBar with the captured action and
     * callbacks. The 8 passed as defaults sets BottomBar's modifier bit, so BottomBar swaps the
     * null modifier for Modifier.Companion. When the slot's change bits show nothing new and
     * skipping is allowed, skipToGroupEnd keeps the previous output.
     */
    private static final Unit bottomBarSlot(EndOfTrialTargetAction action, Function0 onRemoveMembersClick,
            Function0 onKeepTeamClick, BoxScope $this$EndOfTrialContainer, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$EndOfTrialContainer, "$this$EndOfTrialContainer");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1725987098, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepTeamMembersScreenContent.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:172)");
            }
            BottomBar(action, onRemoveMembersClick, onKeepTeamClick, null, composer, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content slot of EndOfTrialContainer: a LazyColumn whose item builder is remembered, so the
     * list DSL lambda is not recreated on every recomposition. listState is created by the caller
     * and only passed through, so the scroll position survives this slot being recomposed.
     */
    private static final Unit contentSlot(LazyListState listState, boolean isPhoneScreenSize,
            EndOfTrialTargetAction action, TeamMembersState teamMembersState, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2008318268, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepTeamMembersScreenContent.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:179)");
            }
            PaddingValues contentPadding = PaddingKt.i(0.0F, 0.0F, 0.0F, Dp.m(20), 7, null);
            // The list modifier goes through scrollFadingEdge with defaults 3, which sets bits 1
            // and 2, so both fade sizes come from fadeStartSize and fadeEndSize rather than the
            // zeros passed here.
            Modifier listModifier = scrollFadingEdge(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), 0.0F,
                    0.0F, composer, 6, 3);
            // The builder is rebuilt when any captured input differs from the last composition:
            // screen size class, target action by instance, or members state by equality.
            // listState is not a key because LazyColumn receives it directly rather than through
            // the lambda.
            boolean inputsChanged = composer.changed(isPhoneScreenSize) | composer.changedInstance(action)
                    | composer.changed(teamMembersState);
            Object listContent = composer.rememberedValue();
            if (inputsChanged || listContent == Composer.Companion.getEmpty()) {
                listContent = (Function1) lazyScope -> populateListForState(teamMembersState, isPhoneScreenSize, action,
                        (LazyListScope) lazyScope);
                composer.updateRememberedValue(listContent);
            }
            // LazyColumn calls the remembered builder to declare its items; populateListForState
            // runs inside that call, so it only adds items and draws nothing itself.
            LazyDslKt.LazyColumn(listModifier, listState, contentPadding, false, null, null, null, false, null,
                    (Function1) listContent, composer, 384, 504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the list: one header item first, then the rows for the current members state. A state
     * outside Loading, Empty and Success throws, so a new subtype needs a branch here.
     */
    private static final Unit populateListForState(TeamMembersState teamMembersState, boolean isPhoneScreenSize,
            EndOfTrialTargetAction action, LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        LazyListScope.item$default($this$LazyColumn, null, null,
                ComposableLambdaKt.composableLambdaInstance(1084271705, true,
                (Function3) (itemScope, itemComposer, itemChanged) -> headerItem(isPhoneScreenSize, action,
                (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        // Loading is a singleton compared by equality; Empty and Success carry data and are
        // matched by type, so the order of these checks does not change the outcome.
        if (Intrinsics.areEqual(teamMembersState, TeamMembersState.Loading.INSTANCE)) {
            skeletonTeamMembersItems($this$LazyColumn);
        } else if (teamMembersState instanceof TeamMembersState.Empty) {
            // No members to list: their count goes to the plural "will be removed" text.
            teamMembersErrorStateItems($this$LazyColumn, ((TeamMembersState.Empty) teamMembersState).getCount());
        } else {
            if (!(teamMembersState instanceof TeamMembersState.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            // Success hands its member list over as is; teamMembersSuccessItems turns each element
            // into one row of the grouped card, after the header added above.
            teamMembersSuccessItems($this$LazyColumn, ((TeamMembersState.Success) teamMembersState).getMembers());
        }
        return Unit.INSTANCE;
    }

    /**
     * Header item of the list: a column with the optional members icon, the title, the description
     * for the target action and a closing spacer that separates it from the first row. It skips on
     * unchanged change bits like the other slot lambdas.
     */
    private static final Unit headerItem(boolean isPhoneScreenSize, EndOfTrialTargetAction action,
            LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1084271705, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepTeamMembersScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:189)");
            }
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    horizontalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A missing applier means this code is running outside a UI composition;
            // invalidApplier is called before any node is created so the problem surfaces here
            // rather than deeper in the tree.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the column node is created, on later ones the existing node is
            // reused; the Updater calls that follow attach the measure policy, composition locals,
            // key hash and modifier to that node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeUpdater = Updater.c(composer);
            Updater.i(nodeUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(nodeUpdater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(nodeUpdater, nodeCompanion.a());
            Updater.i(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The members icon is only shown on compact screens
            if (isPhoneScreenSize) {
                // Each branch opens a replace group with its own key and both close at the shared
                // endReplaceGroup below, so when isPhoneScreenSize flips the composer swaps the
                // icon layout for the bare one instead of mismatching slots.
                composer.startReplaceGroup(1033070599);
                EndOfTrialIcon.renderIcon(MembersIconKt.getMembersIcon(IconPack.INSTANCE), 0.0F, null, companion, composer,
                        3072, 6);
                SpacerKt.Spacer(SizeKt.i(companion, Dp.m(30)), composer, 6);
            } else {
                composer.startReplaceGroup(1024533075);
            }
            composer.endReplaceGroup();
            // The title is a fixed string resource read in composition, so it follows the current
            // locale and configuration when the header recomposes.
            String title = StringResources_androidKt.stringResource(R.string.end_of_trial_keep_team_members, composer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(composer, 6).getTitle();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            int titleAlign = textAlignCompanion.a();
            TextKt.j(title, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L,
                    null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(5)), composer, 6);
            // getDescription throws for an action it has no branch for, so a new
            // EndOfTrialTargetAction subtype stops the header from composing until it gets a
            // string there.
            String description = getDescription(action, composer, 0);
            TextStyle bodyStyle = theme.getTypography(composer, 6).getBody();
            long secondaryText = theme.getColors(composer, 6).getTextSecondary();
            int descriptionAlign = textAlignCompanion.a();
            TextKt.j(description, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), secondaryText, null, 0L, null,
                    null, null, 0L, null, TextAlign.h(descriptionAlign), 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    48, 0, 130040);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(20)), composer, 6);
            // Closes the column node opened by startReusableNode above; the two calls must pair or
            // the node tree and the slot table go out of step.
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
     * Restart entry for the content composable: re-runs it with the original arguments and the
     * caller's change flags with bit 1 added through updateChangedFlags; the forceChanged argument
     * is not used.
     */
    private static final Unit EndOfTrialKeepTeamMembersScreenContent$lambda$10(EndOfTrialTargetAction targetAction,
            TeamMembersState teamMembersState, Function0 onBackClick, Function0 onKeepTeamClick,
            Function0 onRemoveMembersClick, int changed, Composer composer, int forceChanged) {
        EndOfTrialKeepTeamMembersScreenContent(targetAction, teamMembersState, onBackClick, onKeepTeamClick,
                onRemoveMembersClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Primary button bound to onKeepTeamClick. Its label comes from a lambda held in
     * EndOfTrialKeepTeamMembersSingletons, so the same instance is passed every time and never
     * counts as a change. Bit 2 of defaults means the caller omitted modifier, and
     * Modifier.Companion is used in its place.
     */
    private static final void KeepTeamButton(Function0 onClick, Modifier modifier, Composer composer, int changed,
            int defaults) {
        Composer restartComposer = composer.startRestartGroup(-2133488085);
        int dirty;
        // When the caller did not supply onClick's change bits, the composer compares the instance
        // with the last one and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // Worked case: onClick and modifier both unchanged give 2 | 16 = 18, equal to dirty masked
        // with 0x13, so the body is skipped if shouldExecute also allows it; either one changed
        // makes it run.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default is applied only inside the executing branch, after the change check;
                // the restart lambda still receives the caller's defaults, so a restart applies it
                // again.
                modifier = Modifier.Companion;
            }
            Modifier buttonModifier = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2133488085, dirty, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.KeepTeamButton (EndOfTrialKeepTeamMembersScreen.kt:368)");
            }
            // onClick's and modifier's bits pass straight through from dirty, so the button can
            // skip on the same facts this function used, with a constant flag added for the label
            // lambda.
            ComposeButton.accentTermiusButton(onClick, buttonModifier, false,
                    EndOfTrialKeepTeamMembersSingletons.INSTANCE.getAccentButtonLambda(), restartComposer,
                    dirty & 0xe | 0xc00 | dirty & 0x70, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = buttonModifier;
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own; the
        // lambda registered on it re-invokes the button with the captured onClick, modifier and
        // the original flags.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            Modifier restartModifier = modifier;
            scopeUpdateScope.updateScope((Function2) (restartedComposer, forceChanged) -> KeepTeamButton$lambda$12(onClick,
                    restartModifier, changed, defaults, (Composer) restartedComposer, (Integer) forceChanged));
        }
    }

    /**
     * Called by the restart scope; it re-enters KeepTeamButton with changed having bit 1 set
     * through updateChangedFlags and the same defaults mask, ignoring forceChanged.
     */
    private static final Unit KeepTeamButton$lambda$12(Function0 onClick, Modifier modifier, int changed, int defaults,
            Composer composer, int forceChanged) {
        KeepTeamButton(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Secondary transparent button whose text is the label from getNegativeButtonLabel. The label
     * is compared with changed, which uses equality, and onClick with changedInstance; bit 4 of
     * defaults stands for an omitted modifier.
     */
    private static final void RemoveMembersButton(String label, Function0 onClick, Modifier modifier, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(549394001);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(label) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier buttonModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            buttonModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            buttonModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        } else {
            buttonModifier = modifier;
        }
        // Worked case: label, onClick and modifier all unchanged give 2 | 16 | 128 = 146, matching
        // dirty masked with 0x93, so the body is skipped when allowed; any changed argument makes
        // it run.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                buttonModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(549394001, dirty, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.RemoveMembersButton (EndOfTrialKeepTeamMembersScreen.kt:391)");
            }
            // The content lambda is remembered under its own key and updated in place, so the
            // button sees one stable instance while the captured label still refreshes on each
            // composition.
            ComposableLambda buttonContent = ComposableLambdaKt.rememberComposableLambda(-1199058422, true,
                    (Function3) (rowScope, contentComposer, contentChanged) -> removeMembersButtonContent(label,
                    (RowScope) rowScope, (Composer) contentComposer, (Integer) contentChanged),
                    restartComposer, 54);
            // Shifting by 3 moves onClick's bits into the first slot and modifier's into the
            // second; for example onClick changed gives 32 >> 3 = 4, the value the button reads as
            // changed.
            int shiftedDirty = dirty >> 3;
            ComposeButton.transparentTermiusButton(onClick, buttonModifier, false, null, null, null, null, null, null,
                    buttonContent, restartComposer, shiftedDirty & 0xe | 0x30000000 | shiftedDirty & 0x70, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        Modifier restartModifier = buttonModifier;
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((Function2) (restartedComposer, forceChanged) -> RemoveMembersButton$lambda$17(
                    label, onClick, restartModifier, changed, defaults, (Composer) restartedComposer,
                    (Integer) forceChanged));
        }
    }

    /**
     * Row content of the transparent button: the label text with default styling, skipped when its
     * change bits show nothing new.
     */
    private static final Unit removeMembersButtonContent(String label, RowScope $this$TransparentTermiusButton,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1199058422, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.RemoveMembersButton.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:396)");
            }
            TextKt.j(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart re-entry for RemoveMembersButton with its original label, callback, modifier and
     * defaults; changed gets bit 1 through updateChangedFlags and forceChanged is ignored.
     */
    private static final Unit RemoveMembersButton$lambda$17(String label, Function0 onClick, Modifier modifier,
            int changed, int defaults, Composer composer, int forceChanged) {
        RemoveMembersButton(label, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Wraps one list row so the rows of one list look like a single card: the position, index out
     * of count, picks which corners are rounded, which extra padding is added and whether a gap
     * follows. Defaults bit 4 means cornerRadius was omitted and Dp.m(20) is used; bit 8 means
     * modifier was omitted. content is called with a ColumnScope inside a column node.
     */
    private static final void TeamMembersContentContainer(int index, int count, float cornerRadius, Modifier modifier,
            Function3 content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-279160027);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(index) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(count) ? 32 : 16;
        }
        int radiusDefault = defaults & 4;
        if (radiusDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(cornerRadius) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier containerModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            containerModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            containerModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        } else {
            containerModifier = modifier;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 16384 : 8192;
        }
        if (restartComposer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (radiusDefault != 0) {
                // Defaults replace the arguments only when the body runs; the restart lambda
                // captures the values after replacement, together with the original defaults mask.
                cornerRadius = Dp.m(20);
            }
            if (modifierDefault != 0) {
                containerModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-279160027, dirty, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamMembersContentContainer (EndOfTrialKeepTeamMembersScreen.kt:319)");
            }
            // lastIndex is remembered and recomputed only when count's bits read changed (32) or
            // the slot is still empty; coerceAtLeast keeps it at 0, so count 3 gives 2 and count 0
            // gives 0.
            int countChanged = dirty & 0x70;
            Object lastIndexValue = restartComposer.rememberedValue();
            if (countChanged == 32 || lastIndexValue == Composer.Companion.getEmpty()) {
                lastIndexValue = RangesKt.coerceAtLeast(count - 1, 0);
                restartComposer.updateRememberedValue(lastIndexValue);
            }
            int lastIndex = ((Number) lastIndexValue).intValue();
            // The shape is recomputed when count's bits read changed or index's bits read changed
            // (4); otherwise the shape from the previous composition is reused.
            boolean shapeInputsChanged = countChanged == 32 | (dirty & 0xe) == 4;
            Object shapeValue = restartComposer.rememberedValue();
            if (shapeInputsChanged || shapeValue == Composer.Companion.getEmpty()) {
                // Only the outer corners of the grouped list are rounded
                Shape groupShape;
                // Worked case for count 3: index 0 gets a shape with the radius in its first two
                // corner slots, index 1 a plain rectangle, index 2 the radius in the last two
                // slots; a count of 0 or 1 uses one shape built from the radius alone.
                if (count <= 1) {
                    groupShape = RoundedCornerShapeKt.c(cornerRadius);
                } else if (index == 0) {
                    groupShape = RoundedCornerShapeKt.e(cornerRadius, cornerRadius, 0.0F, 0.0F, 12, null);
                } else if (index == lastIndex) {
                    groupShape = RoundedCornerShapeKt.e(0.0F, 0.0F, cornerRadius, cornerRadius, 3, null);
                } else {
                    groupShape = RectangleShapeKt.getRectangleShape();
                }
                shapeValue = groupShape;
                restartComposer.updateRememberedValue(shapeValue);
            }
            Shape shape = (Shape) shapeValue;
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Modifier backgroundModifier = BackgroundKt.c(SizeKt.fillMaxWidth$default(containerModifier, 0.0F, 1, null),
                    ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getBackground(), shape);
            // The value 25 goes through Dp.m; the extra padding call chosen below mirrors the
            // shape cases, with alone, first and last each getting their own call and a middle row
            // keeping only the shared one.
            float padding = 25;
            Modifier horizontalPadded = PaddingKt.p(backgroundModifier, Dp.m(padding), 0.0F, 2, null);
            Modifier paddedModifier;
            if (count <= 1) {
                paddedModifier = PaddingKt.p(horizontalPadded, 0.0F, Dp.m(padding), 1, null);
            } else if (index == 0) {
                paddedModifier = PaddingKt.r(horizontalPadded, 0.0F, Dp.m(padding), 0.0F, 0.0F, 13, null);
            } else {
                paddedModifier = index == lastIndex
                        ? PaddingKt.r(horizontalPadded, 0.0F, 0.0F, 0.0F, Dp.m(padding), 7, null)
                        : horizontalPadded;
            }
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    horizontalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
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
            Composer nodeUpdater = Updater.c(restartComposer);
            Updater.i(nodeUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(nodeUpdater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(nodeUpdater, nodeCompanion.a());
            Updater.i(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            // content gets the column scope and its own change bits moved down from dirty, for
            // example 16384 >> 9 = 32, plus a constant 6, so the caller's lambda can skip when it
            // is unchanged.
            content.invoke(ColumnScopeInstance.INSTANCE, restartComposer, 6 | dirty >> 9 & 0x70);
            // A spacer follows every row except the last in a multi-row group, so rows inside one
            // card are separated while the card's end sits flush; each branch has its own
            // replace-group key so the spacer can appear or vanish cleanly.
            if (count > 1 && index < lastIndex) {
                restartComposer.startReplaceGroup(-1610185882);
                SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.m(20)), restartComposer, 6);
            } else {
                restartComposer.startReplaceGroup(-1624070937);
            }
            restartComposer.endReplaceGroup();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // The restart lambda captures the radius and modifier after defaults were applied, and the
        // original changed and defaults masks, so a restart composes the same row.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            float restartRadius = cornerRadius;
            Modifier restartModifier = containerModifier;
            scopeUpdateScope.updateScope((Function2) (restartedComposer, forceChanged) -> TeamMembersContentContainer$lambda$24(
                    index, count, restartRadius, restartModifier, content, changed, defaults,
                    (Composer) restartedComposer, (Integer) forceChanged));
        }
    }

    /**
     * Restart re-entry for TeamMembersContentContainer; changed gets bit 1 through
     * updateChangedFlags and forceChanged is ignored.
     */
    private static final Unit TeamMembersContentContainer$lambda$24(int index, int count, float cornerRadius,
            Modifier modifier, Function3 content, int changed, int defaults, Composer composer, int forceChanged) {
        TeamMembersContentContainer(index, count, cornerRadius, modifier, content, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public pass-through to the private content composable with unchanged arguments and change
     * flags.
     */
    public static final void showScreenContent(EndOfTrialTargetAction targetAction, TeamMembersState teamMembersState,
            Function0 onBackClick, Function0 onKeepTeamClick, Function0 onRemoveMembersClick, Composer composer,
            int changed) {
        EndOfTrialKeepTeamMembersScreenContent(targetAction, teamMembersState, onBackClick, onKeepTeamClick,
                onRemoveMembersClick, composer, changed);
    }

    /**
     * Public pass-through that the skeleton and success list items use to reach the private
     * container, forwarding every argument and mask unchanged.
     */
    public static final void showTeamMembersContainer(int index, int count, float cornerRadius, Modifier modifier,
            Function3 content, Composer composer, int changed, int defaults) {
        TeamMembersContentContainer(index, count, cornerRadius, modifier, content, composer, changed, defaults);
    }

    /**
     * Chooses the header's description for the target action: both Pro purchases and
     * DowngradeToProPlan share the one-user Pro text, DowngradeToStarterPlan gets the Starter
     * text. Any other action throws NoWhenBranchMatchedException after opening and closing an
     * empty replace group, so group nesting is balanced when the exception leaves.
     */
    private static final String getDescription(EndOfTrialTargetAction endOfTrialTargetAction, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1595490502, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.getDescription (EndOfTrialKeepTeamMembersScreen.kt:435)");
        }
        String strStringResource;
        if (!(endOfTrialTargetAction instanceof EndOfTrialTargetAction.BuyProMonthlyPlan)
                && !(endOfTrialTargetAction instanceof EndOfTrialTargetAction.BuyProAnnuallyPlan)
                && !Intrinsics.areEqual(endOfTrialTargetAction, EndOfTrialTargetAction.DowngradeToProPlan.INSTANCE)) {
            if (!Intrinsics.areEqual(endOfTrialTargetAction, EndOfTrialTargetAction.DowngradeToStarterPlan.INSTANCE)) {
                composer.startReplaceGroup(36954340);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceGroup(36963297);
            strStringResource = StringResources_androidKt.stringResource(R.string.starter_covers_only_one_user_and_single_device, composer, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(36959504);
            strStringResource = StringResources_androidKt.stringResource(R.string.pro_plan_covers_only_one_user, composer, 6);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return strStringResource;
    }

    /**
     * Text for the secondary button. BuyProMonthlyPlan and BuyProAnnuallyPlan format their
     * getUiPrice() value into their strings, DowngradeToProPlan uses a string without arguments,
     * DowngradeToStarterPlan uses remove_members, and any other action throws after an empty
     * replace group.
     */
    private static final String getNegativeButtonLabel(EndOfTrialTargetAction endOfTrialTargetAction, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2089356905, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.getNegativeButtonLabel (EndOfTrialKeepTeamMembersScreen.kt:446)");
        }
        String strStringResourceWithArgs;
        if (endOfTrialTargetAction instanceof EndOfTrialTargetAction.BuyProMonthlyPlan) {
            composer.startReplaceGroup(2122262887);
            strStringResourceWithArgs = StringResources_androidKt.stringResource(R.string.no_continue_with_monthly_pro, new Object[]{((EndOfTrialTargetAction.BuyProMonthlyPlan) endOfTrialTargetAction).getUiPrice()}, composer, 6);
            composer.endReplaceGroup();
        } else if (endOfTrialTargetAction instanceof EndOfTrialTargetAction.BuyProAnnuallyPlan) {
            composer.startReplaceGroup(2122266886);
            strStringResourceWithArgs = StringResources_androidKt.stringResource(R.string.no_continue_with_yearly_pro, new Object[]{((EndOfTrialTargetAction.BuyProAnnuallyPlan) endOfTrialTargetAction).getUiPrice()}, composer, 6);
            composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(endOfTrialTargetAction, EndOfTrialTargetAction.DowngradeToProPlan.INSTANCE)) {
            composer.startReplaceGroup(2122270742);
            strStringResourceWithArgs = StringResources_androidKt.stringResource(R.string.no_continue_with_pro, composer, 6);
            composer.endReplaceGroup();
        } else {
            if (!Intrinsics.areEqual(endOfTrialTargetAction, EndOfTrialTargetAction.DowngradeToStarterPlan.INSTANCE)) {
                composer.startReplaceGroup(2122260927);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceGroup(2122274224);
            strStringResourceWithArgs = StringResources_androidKt.stringResource(R.string.remove_members, composer, 6);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return strStringResourceWithArgs;
    }

    /**
     * Returns modifier with DrawBrushKt.drawContentWithBrush attached, passing it a remembered
     * lambda that builds a Brush from a DrawScope. Defaults bit 1 replaces startSize with
     * fadeStartSize and bit 2 replaces endSize with fadeEndSize before the sizes are captured.
     */
    private static final Modifier scrollFadingEdge(Modifier modifier, float startSize, float endSize, Composer composer,
            int changed, int defaults) {
        if ((defaults & 1) != 0) {
            startSize = fadeStartSize;
        }
        if ((defaults & 2) != 0) {
            endSize = fadeEndSize;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1620759241, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.scrollFadingEdge (EndOfTrialKeepTeamMembersScreen.kt:464)");
        }
        // The brush lambda is rebuilt when either size differs from the last composition, known
        // from the caller's flags or, when they are uncertain, by asking the composer. For example
        // contentSlot passes flags 6 with both defaults, the sizes never differ, and the first
        // lambda is kept.
        boolean invalid = ((changed & 0x380 ^ 0x180) > 256 && composer.changed(endSize) || (changed & 0x180) == 256)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(startSize) || (changed & 0x30) == 32);
        Object brushProvider = composer.rememberedValue();
        if (invalid || brushProvider == Composer.Companion.getEmpty()) {
            // Copying into locals lets the lambda capture this composition's sizes; the lambda
            // passes the end size first, matching fadingEdgeBrush's parameter order.
            float rememberedEnd = endSize;
            float rememberedStart = startSize;
            brushProvider = (Function1) drawScope -> fadingEdgeBrush(rememberedEnd, rememberedStart, (DrawScope) drawScope);
            composer.updateRememberedValue(brushProvider);
        }
        // Only the lambda is remembered; the modifier chain itself is built again on each call
        // from the same lambda instance.
        Modifier modifierDrawContentWithBrush = DrawBrushKt.drawContentWithBrush(modifier, (Function1) brushProvider);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return modifierDrawContentWithBrush;
    }

    // Opaque down to the fade start, then fading out towards the bottom edge
    private static final Brush fadingEdgeBrush(float endSize, float startSize, DrawScope $this$fadingEdge) {
        Intrinsics.checkNotNullParameter($this$fadingEdge, "$this$fadingEdge");
        // The height comes from the low 32 bits of b(), read back as a float bit pattern.
        float height = Float.intBitsToFloat((int) ($this$fadingEdge.b() & 0xffffffffL));
        // A height of 0 or less would make the divisions below meaningless, so a single solid
        // brush is returned instead of a gradient.
        if (height <= 0.0F) {
            return new SolidColor(Color.Companion.a(), null);
        }
        Pair[] colorStops = new Pair[4];
        // D1 is applied to both sizes; endSize sets the fade length and startSize is subtracted
        // from the height to place where the fade ends.
        float fadeLengthPx = $this$fadingEdge.D1(endSize);
        float fadeEndPx = height - $this$fadingEdge.D1(startSize);
        // Worked case: height 400 with D1(endSize) 30 and D1(startSize) 20 gives fadeEndPx 380, a
        // start fraction of 350 / 400 = 0.875 and an end fraction of 0.95. coerceIn clamps to
        // 0..1, so height 20 with the same sizes gives -1.5 clamped to 0, and 0.
        float fadeStartFraction = RangesKt.coerceIn((fadeEndPx - fadeLengthPx) / height, 0.0F, 1.0F);
        float fadeEndFraction = RangesKt.coerceIn(fadeEndPx / height, 0.0F, 1.0F);
        Brush.Companion brushCompanion = Brush.Companion;
        Float zero = 0.0F;
        Color.Companion colorCompanion = Color.Companion;
        // Four stops: the colour from Color.Companion.a() holds from 0 up to the start fraction,
        // the colour from f() is reached by the end fraction and holds to 1.
        colorStops[0] = TuplesKt.to(zero, Color.j(colorCompanion.a()));
        colorStops[1] = TuplesKt.to(fadeStartFraction, Color.j(colorCompanion.a()));
        colorStops[2] = TuplesKt.to(fadeEndFraction, Color.j(colorCompanion.f()));
        colorStops[3] = TuplesKt.to(1.0F, Color.j(colorCompanion.f()));
        return Brush.Companion.k(brushCompanion, colorStops, 0.0F, 0.0F, 0, 14, null);
    }

    /**
     * Adds one list item showing how many members will be removed; the count is captured by the
     * item lambda, so a new count needs a rebuilt builder, which the members-state key in
     * contentSlot provides.
     */
    private static final void teamMembersErrorStateItems(LazyListScope lazyListScope, int totalMembersCount) {
        LazyListScope.item$default(lazyListScope, null, null,
                ComposableLambdaKt.composableLambdaInstance(1393377294, true,
                (Function3) (itemScope, itemComposer, itemChanged) -> errorStateItem(totalMembersCount,
                (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
    }

    /**
     * Places the count row in a container at index 0 of 1, so it gets the single-row shape and
     * padding; defaults 12 sets bits 4 and 8, so the default radius and Modifier.Companion apply.
     * The content lambda is remembered and updated with the current count.
     */
    private static final Unit errorStateItem(int totalMembersCount, LazyItemScope $this$item, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1393377294, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.teamMembersErrorStateContent.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:269)");
            }
            TeamMembersContentContainer(0, 1, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(184160457, true,
                    (Function3) (columnScope, contentComposer, contentChanged) -> errorStateContent(totalMembersCount,
                    (ColumnScope) columnScope, (Composer) contentComposer, (Integer) contentChanged),
                    composer, 54), composer, 24630, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * One full-width row: a box clipped to EndOfTrialFlowHelper's container shape and holding an
     * icon in the secondary text colour, a spacer, then the plural message about removed members.
     */
    private static final Unit errorStateContent(int totalMembersCount, ColumnScope $this$TeamMembersContentContainer,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TeamMembersContentContainer, "$this$TeamMembersContentContainer");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(184160457, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.teamMembersErrorStateContent.<anonymous>.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:273)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.i();
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment,
                    composer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 rowConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.c(composer);
            Updater.i(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(rowUpdater, rowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(rowUpdater, rowKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, materializedRow, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment boxAlignment = alignment.e();
            EndOfTrialFlowHelper flowHelper = EndOfTrialFlowHelper.INSTANCE;
            // The clip uses EndOfTrialFlowHelper's shared corner radius and shape, so this icon
            // box matches other end-of-trial screens that read the same helper.
            Modifier clippedModifier = ClipKt.clip(SizeKt.p(companion, flowHelper.getCornerRadius()),
                    flowHelper.getContainerShape());
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            Modifier boxModifier = BackgroundKt.d(clippedModifier, theme.getColors(composer, 6).getIconBackground(), null,
                    2, null);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedBox = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 boxConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxConstructor);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = Updater.c(composer);
            Updater.i(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(boxUpdater, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(boxUpdater, boxKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, materializedBox, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            ImageVector icon = VectorIcon.getVectorIcon(IconPack.INSTANCE);
            long secondaryText = theme.getColors(composer, 6).getTextSecondary();
            IconKt.e(icon, null, SizeKt.p(companion, Dp.m(12)), secondaryText, composer, 432, 0);
            // Closes the icon box; the row node stays open for the spacer and text and is closed
            // by the second endNode below.
            composer.endNode();
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(10)), composer, 6);
            // totalMembersCount both selects the plural form and fills the format argument; in
            // English, 1 picks the singular entry and 5 the plural one with 5 in the text.
            String strStringResource = StringResources_androidKt.pluralStringResource(R.plurals.end_of_trial_n_team_members_will_be_removed, totalMembersCount, new Object[]{totalMembersCount}, composer, 6);
            TextStyle body = theme.getTypography(composer, 6).getBody();
            TextKt.j(strStringResource, companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                    TextOverflow.Companion.b(), false, 1, 0, null, body, composer, 48, 24960, 110588);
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
     * Loading placeholder: three rows drawn by the shared skeleton content. CollectionsKt.listOf(3) provides
     * the list that sets the row count.
     */
    private static final void skeletonTeamMembersItems(LazyListScope lazyListScope) {
        List items = CollectionsKt.listOf(3);
        // The content-type lambda reads the element at the index and returns null, so every
        // placeholder row shares one content type.
        lazyListScope.items(items.size(), null, new Function1() {
            public final Object contentTypeAt(int index) {
                items.get(index);
                return null;
            }

            @Override
            public Object invoke(Object index) {
                return contentTypeAt(((Number) index).intValue());
            }
        }, (Function4) ComposableLambdaKt.composableLambdaInstance(2039820996, true, new Function4() {
            public final void itemContent(LazyItemScope itemScope, int index, Composer composer, int changed) {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    ((Number) items.get(index)).intValue();
                    composer.startReplaceGroup(-1887804417);
                    // index and the list size give the row's position in the grouped card. The
                    // flags move index's change bits (dirty 32 or 16) down by 3 into the
                    // container's first slot (4 or 2), and defaults 12 pick the default radius and
                    // modifier.
                    showTeamMembersContainer(index, items.size(), 0.0F, null,
                            EndOfTrialKeepTeamMembersSingletons.INSTANCE.getTeamMembersContainerLambda(), composer,
                            (dirty & 0x7e) >> 3 & 0xe | 0x6000, 12);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return;
                }
                composer.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
                itemContent((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer,
                        ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Adds one list item per member; each row wraps its member in TeamMembersSuccessStateContent
     * inside the grouped container, keyed only by position since no key lambda is given.
     */
    private static final void teamMembersSuccessItems(LazyListScope lazyListScope, List items) {
        lazyListScope.items(items.size(), null, new Function1() {
            public final Object contentTypeAt(int index) {
                items.get(index);
                return null;
            }

            @Override
            public Object invoke(Object index) {
                return contentTypeAt(((Number) index).intValue());
            }
        }, (Function4) ComposableLambdaKt.composableLambdaInstance(2039820996, true, new Function4() {
            public final void itemContent(LazyItemScope itemScope, int index, Composer composer, int changed) {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    EndOfTrialKeepTeamMemberItemData item = (EndOfTrialKeepTeamMemberItemData) items.get(index);
                    composer.startReplaceGroup(1399181818);
                    // rememberComposableLambda keeps one lambda per row and updates it with the
                    // row's current item, so the container receives a stable instance even when
                    // the member data changes.
                    showTeamMembersContainer(index, items.size(), 0.0F, null,
                            ComposableLambdaKt.rememberComposableLambda(418394242, true,
                            new TeamMembersSuccessStateContent(item), composer, 54), composer,
                            (dirty & 0x7e) >> 3 & 0xe | 0x6000, 12);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return;
                }
                composer.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
                itemContent((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer,
                        ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * A box with padding from EndOfTrialFlowHelper holding a column of two full-width buttons,
     * KeepTeamButton above RemoveMembersButton, arranged by Arrangement.INSTANCE.p(Dp.m(10)).
     * Defaults bit 8 marks an omitted modifier.
     */
    private static final void BottomBar(EndOfTrialTargetAction action, Function0 onRemoveMembersClick,
            Function0 onKeepTeamClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1438710732);
        if ((changed & 6) == 0) {
            // When bit 8 of changed is clear, action is compared by equality through changed; when
            // it is set, by instance through changedInstance.
            dirty = (((changed & 8) == 0 ? restartComposer.changed(action) : restartComposer.changedInstance(action)) ? 4 : 2)
                    | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onRemoveMembersClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onKeepTeamClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier barModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            barModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            barModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        } else {
            barModifier = modifier;
        }
        // Worked case: action, both callbacks and modifier unchanged give 2 | 16 | 128 | 1024 =
        // 1170, equal to dirty masked with 0x493, so the bar skips when allowed.
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                barModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1438710732, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (EndOfTrialKeepTeamMembersScreen.kt:406)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment boxAlignment = alignment.e();
            Modifier fullWidthModifier = SizeKt.fillMaxWidth$default(barModifier, 0.0F, 1, null);
            EndOfTrialFlowHelper flowHelper = EndOfTrialFlowHelper.INSTANCE;
            // Padding values come from EndOfTrialFlowHelper's large spacing and content padding,
            // so the bar lines up with other end-of-trial screens using the same helper.
            Modifier paddedModifier = PaddingKt.r(PaddingKt.p(fullWidthModifier, flowHelper.getLargeSpacing(), 0.0F, 2, null),
                    0.0F, 0.0F, 0.0F, flowHelper.getContentPadding(), 7, null);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap boxLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedBox = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 boxConstructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = Updater.c(restartComposer);
            Updater.i(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(boxUpdater, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(boxUpdater, boxKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, materializedBox, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Arrangement.HorizontalOrVertical buttonSpacing = Arrangement.INSTANCE.p(Dp.m(10));
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(buttonSpacing, alignment.k(), restartComposer, 6);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap columnLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(restartComposer, companion);
            Function0 columnConstructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = Updater.c(restartComposer);
            Updater.i(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(columnUpdater, columnKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, materializedColumn, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // onKeepTeamClick's bits sit at 256 or 128; shifting by 6 gives 4 or 2, the first slot
            // where KeepTeamButton reads onClick, and 0x30 is added for the modifier built here.
            KeepTeamButton(onKeepTeamClick, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), restartComposer,
                    dirty >> 6 & 0xe | 0x30, 0);
            // getNegativeButtonLabel receives action's bits (dirty & 0xe) as its trace flags;
            // onRemoveMembersClick's bits stay in the second slot (0x70), where
            // RemoveMembersButton reads onClick.
            RemoveMembersButton(getNegativeButtonLabel(action, restartComposer, dirty & 0xe), onRemoveMembersClick,
                    SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), restartComposer, dirty & 0x70 | 0x180, 0);
            // Two endNode calls close the column and then the box, in reverse order of opening.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            Modifier restartModifier = barModifier;
            scopeUpdateScope.updateScope((Function2) (restartedComposer, forceChanged) -> BottomBar$lambda$32(action,
                    onRemoveMembersClick, onKeepTeamClick, restartModifier, changed, defaults,
                    (Composer) restartedComposer, (Integer) forceChanged));
        }
    }

    private static final Unit BottomBar$lambda$32(EndOfTrialTargetAction action, Function0 onRemoveMembersClick,
            Function0 onKeepTeamClick, Modifier modifier, int changed, int defaults, Composer composer,
            int forceChanged) {
        BottomBar(action, onRemoveMembersClick, onKeepTeamClick, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Entry composable: connects the view model's flows to navigation and draws the content. The
     * action handler and the three click callbacks are remembered, so the content receives the
     * same instances across recompositions and can skip.
     */
    public static final void EndOfTrialKeepTeamMembersScreen(EndOfTrialKeepTeamMembersViewModel viewModel,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(-398301758);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-398301758, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepTeamMembersScreen (EndOfTrialKeepTeamMembersScreen.kt:86)");
            }
            // Context, URI handler, navigation stack and event bus come from composition locals;
            // the action handler below captures all four.
            Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            UriHandler uriHandler = (UriHandler) restartComposer.consume(CompositionLocalsKt.getLocalUriHandler());
            NavigationStack navigationStack = LocalEndOfTrialNavigator.INSTANCE.getCurrent(restartComposer, 6);
            NavResultEventBus navResultEventBus = NavResultEventBusLocal.INSTANCE.getCurrentBus(restartComposer, 6);
            Flow screenActionFlow = viewModel.getScreenActionFlow();
            // The handler is rebuilt when any captured local changes instance, so it acts on the
            // current navigator, bus, handler and context.
            boolean handlerChanged = restartComposer.changedInstance(navigationStack)
                    | restartComposer.changedInstance(uriHandler) | restartComposer.changedInstance(context)
                    | restartComposer.changedInstance(navResultEventBus);
            Object actionHandler = restartComposer.rememberedValue();
            if (handlerChanged || actionHandler == Composer.Companion.getEmpty()) {
                actionHandler = (Function1) screenAction -> handleScreenAction$lambda$0(navigationStack, uriHandler,
                        navResultEventBus, context, (EndOfTrialScreenAction) screenAction);
                restartComposer.updateRememberedValue(actionHandler);
            }
            // Each action from getScreenActionFlow is handed to the remembered handler through
            // ObserveAsEvents, which receives the flow and the handler only.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) actionHandler, restartComposer,
                    0, 6);
            // uiState is the State that FlowExtKt.b returns for viewModel.getUiState(); the two
            // reads below go through the same State.
            State uiState = FlowExtKt.b(viewModel.getUiState(), null, null, null,
                    restartComposer, 0, 7);
            // Reading the State during composition ties this scope to it, so a new UI state
            // recomposes the screen and re-reads both fields.
            EndOfTrialTargetAction targetAction = unwrapScreenState(uiState).getTargetAction();
            TeamMembersState teamMembersState = unwrapScreenState(uiState).getTeamMembersState();
            boolean backChanged = restartComposer.changedInstance(viewModel);
            Object onBackClick = restartComposer.rememberedValue();
            // Each callback is a bound reference to a view model method, rebuilt only when the
            // view model instance changes; recomposing with the same view model returns the cached
            // reference, so the content sees an unchanged instance.
            if (backChanged || onBackClick == Composer.Companion.getEmpty()) {
                // Bound reference to the view model's onBackClick; invoke calls the method on the
                // receiver stored by FunctionReferenceImpl and returns Unit.
                final class OnBackClickReference extends FunctionReferenceImpl implements Function0 {
                    OnBackClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialKeepTeamMembersViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void invokeReceiver() {
                        ((EndOfTrialKeepTeamMembersViewModel) receiver).onBackClick();
                    }
                }
                onBackClick = new OnBackClickReference(viewModel);
                restartComposer.updateRememberedValue(onBackClick);
            }
            // The remembered value is cast back to Function0 for the content; the KFunction cast
            // does not change the instance.
            Function0 onBackClickFunction = (Function0) (KFunction) onBackClick;
            boolean keepTeamChanged = restartComposer.changedInstance(viewModel);
            Object onKeepTeamClick = restartComposer.rememberedValue();
            if (keepTeamChanged || onKeepTeamClick == Composer.Companion.getEmpty()) {
                // Bound reference to the view model's onKeepTeamClick, built and cached the same
                // way as the back callback.
                final class OnKeepTeamClickReference extends FunctionReferenceImpl implements Function0 {
                    OnKeepTeamClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialKeepTeamMembersViewModel.class, "onKeepTeamClick", "onKeepTeamClick()V",
                                0);
                    }

                    @Override
                    public Object invoke() {
                        invokeReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void invokeReceiver() {
                        ((EndOfTrialKeepTeamMembersViewModel) receiver).onKeepTeamClick();
                    }
                }
                onKeepTeamClick = new OnKeepTeamClickReference(viewModel);
                restartComposer.updateRememberedValue(onKeepTeamClick);
            }
            Function0 onKeepTeamClickFunction = (Function0) (KFunction) onKeepTeamClick;
            boolean removeMembersChanged = restartComposer.changedInstance(viewModel);
            Object onRemoveMembersClick = restartComposer.rememberedValue();
            if (removeMembersChanged || onRemoveMembersClick == Composer.Companion.getEmpty()) {
                // Bound reference to the view model's onRemoveMembersClick, built and cached the
                // same way as the back callback.
                final class OnRemoveMembersClickReference extends FunctionReferenceImpl implements Function0 {
                    OnRemoveMembersClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialKeepTeamMembersViewModel.class, "onRemoveMembersClick",
                                "onRemoveMembersClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void invokeReceiver() {
                        ((EndOfTrialKeepTeamMembersViewModel) receiver).onRemoveMembersClick();
                    }
                }
                onRemoveMembersClick = new OnRemoveMembersClickReference(viewModel);
                restartComposer.updateRememberedValue(onRemoveMembersClick);
            }
            // Change flags 0 leave every parameter comparison to the content composable itself.
            EndOfTrialKeepTeamMembersScreenContent(targetAction, teamMembersState, onBackClickFunction,
                    onKeepTeamClickFunction, (Function0) (KFunction) onRemoveMembersClick, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((Function2) (restartedComposer, forceChanged) -> EndOfTrialKeepTeamMembersScreen$lambda$restart(
                    viewModel, changed, (Composer) restartedComposer, (Integer) forceChanged));
        }
    }

    /**
     * Maps each screen action to navigation: Back pops the current route, a billing URL is opened
     * and followed by the waiting-for-payment route, purchase actions post a PurchaseFlowAction
     * under the default result key and pop back to the choose-plan screen, and DeactivateToPlan
     * pushes the deactivation progress route with its plan type. Any other action throws.
     */
    private static final Unit handleScreenAction$lambda$0(NavigationStack navigationStack, UriHandler uriHandler, NavResultEventBus navResultEventBus, Context context, EndOfTrialScreenAction screenAction) {
        Intrinsics.checkNotNullParameter(screenAction, "it");
        if (Intrinsics.areEqual(screenAction, EndOfTrialScreenAction.Back.INSTANCE)) {
            navigationStack.popRoute();
        } else if (screenAction instanceof EndOfTrialScreenAction.OpenBillingUrl) {
            EndOfTrialScreenAction.OpenBillingUrl paymentLink = (EndOfTrialScreenAction.OpenBillingUrl) screenAction;
            // The waiting-for-payment route is pushed after the open attempt whether or not the
            // browser opened; a failure only shows a toast through the error callback.
            HostPortKt.tryOpenUri(uriHandler, paymentLink.getUrl(), error -> handleScreenAction$lambda$0$0(context, (IllegalArgumentException) error));
            navigationStack.pushRoute(new EndOfTrialRoute.WaitingForPaymentScreenRoute(paymentLink.getUrl()));
        } else if (Intrinsics.areEqual(screenAction, EndOfTrialScreenAction.BuyProAnnually.INSTANCE)) {
            // Posting before popping puts the purchase choice on the bus before the choose-plan
            // screen becomes current.
            navResultEventBus.postResult(PurchaseFlowAction.holder.getDefaults().getResultKey(), PurchaseFlowAction.PurchaseProAnnually.INSTANCE);
            navigationStack.popToChoosePlanScreen();
        } else if (Intrinsics.areEqual(screenAction, EndOfTrialScreenAction.BuyProMonthly.INSTANCE)) {
            navResultEventBus.postResult(PurchaseFlowAction.holder.getDefaults().getResultKey(), PurchaseFlowAction.PurchaseProMonthly.INSTANCE);
            navigationStack.popToChoosePlanScreen();
        } else {
            if (!(screenAction instanceof EndOfTrialScreenAction.DeactivateToPlan)) {
                throw new NoWhenBranchMatchedException();
            }
            // The plan type from the action is passed to the progress route; this screen does not
            // itself start any deactivation.
            navigationStack.pushRoute(new EndOfTrialRoute.TeamDeactivationProgressScreenRoute(((EndOfTrialScreenAction.DeactivateToPlan) screenAction).getDeactivateToPlanType()));
        }
        return Unit.INSTANCE;
    }

    /**
     * Error callback for tryOpenUri: shows a toast with duration 0, which is Toast.LENGTH_SHORT,
     * saying the browser could not be opened.
     */
    private static final Unit handleScreenAction$lambda$0$0(Context context, IllegalArgumentException illegalArgumentException) {
        Intrinsics.checkNotNullParameter(illegalArgumentException, "it");
        Toast.makeText(context, R.string.message_could_not_open_browser, 0).show();
        return Unit.INSTANCE;
    }

    /**
     * Reads the State's current value; called during composition, the read ties the calling scope
     * to later changes of that State.
     */
    private static final KeepTeamMembersUiState unwrapScreenState(State<KeepTeamMembersUiState> state) {
        return (KeepTeamMembersUiState) state.getValue();
    }

    /**
     * Restart re-entry for the entry composable with the same view model; changed gets bit 1
     * through updateChangedFlags and forceChanged is ignored.
     */
    private static final Unit EndOfTrialKeepTeamMembersScreen$lambda$restart(EndOfTrialKeepTeamMembersViewModel viewModel,
            int changed, Composer composer, int forceChanged) {
        EndOfTrialKeepTeamMembersScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds the screen around EndOfTrialContainer with three slot lambdas: the top bar with back,
     * the bottom bar with the two actions, and the list. System back presses are routed to
     * onBackClick through BackHandler.
     */
    private static final void EndOfTrialKeepTeamMembersScreenContent(EndOfTrialTargetAction targetAction,
            TeamMembersState teamMembersState, Function0 onBackClick, Function0 onKeepTeamClick,
            Function0 onRemoveMembersClick, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1648963732);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.changed(targetAction) : restartComposer.changedInstance(targetAction)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(teamMembersState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onBackClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onKeepTeamClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(onRemoveMembersClick) ? 16384 : 8192;
        }
        // Worked case: all five parameters unchanged give 2 | 16 | 128 | 1024 | 8192 = 9362, equal
        // to dirty masked with 0x2493, so the whole screen skips when allowed.
        if (restartComposer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1648963732, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepTeamMembersScreenContent (EndOfTrialKeepTeamMembersScreen.kt:161)");
            }
            BackHandlerKt.BackHandler(false, onBackClick, restartComposer, dirty >> 3 & 0x70, 1);
            // isPhoneScreenSize is true for a compact window size class; it decides whether the
            // header icon shows and is a key of the list builder in contentSlot.
            boolean isPhoneScreenSize = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, restartComposer, 0, 1).getWindowSizeClass());
            // Remembered here rather than inside the slot, so the scroll position is kept when the
            // content slot recomposes on its own.
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, restartComposer, 0, 3);
            // Each slot is a rememberComposableLambda under its own key, updated in place with
            // newly captured values instead of being replaced.
            EndOfTrialContainerKt.EndOfTrialContainer(
                    ComposableLambdaKt.rememberComposableLambda(-6206526, true,
                    (Function2) (slotComposer, slotChanged) -> topBarSlot(onBackClick, (Composer) slotComposer,
                    (Integer) slotChanged), restartComposer, 54),
                    ComposableLambdaKt.rememberComposableLambda(1725987098, true,
                    (Function3) (boxScope, slotComposer, slotChanged) -> bottomBarSlot(targetAction,
                    onRemoveMembersClick, onKeepTeamClick, (BoxScope) boxScope, (Composer) slotComposer,
                    (Integer) slotChanged), restartComposer, 54),
                    ComposableLambdaKt.rememberComposableLambda(-2008318268, true,
                    (Function2) (slotComposer, slotChanged) -> contentSlot(listState, isPhoneScreenSize, targetAction,
                    teamMembersState, (Composer) slotComposer, (Integer) slotChanged),
                    restartComposer, 54), restartComposer, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((Function2) (restartedComposer, forceChanged) -> EndOfTrialKeepTeamMembersScreenContent$lambda$10(
                    targetAction, teamMembersState, onBackClick, onKeepTeamClick, onRemoveMembersClick, changed,
                    (Composer) restartedComposer, (Integer) forceChanged));
        }
    }

    /**
     * Top slot of EndOfTrialContainer: draws EndOfTrialTopBar wired to onBackClick, skipped when
     * its change bits show nothing new.
     */
    private static final Unit topBarSlot(Function0 onBackClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-6206526, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepTeamMembersScreenContent.<anonymous> (EndOfTrialKeepTeamMembersScreen.kt:170)");
            }
            EndOfTrialTopBarKt.EndOfTrialTopBar(false, onBackClick, null, composer, 0, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Shows a full-screen error message with retry and back-to-plans actions, driven by an
 * EndOfTrialCommonErrorViewModel. EndOfTrialCommonErrorScreen gets the view model, turns its
 * onRetryClick and onBackClick into remembered callbacks, and passes them to screenContent.
 * screenContent hands a scrolling body (optional icon, title, description) and a bottom bar
 * (retryButton above backButton) to EndOfTrialContainer. The view model's screen action flow is
 * observed, and each NavigationEvent is handled in handleScreenAction, which either pops to the
 * plan screen or posts a retry result and pops this route. Each restartable composable has a
 * render* twin that recomposition uses to call it again with the same arguments.
 */
package ui.chooseplan.presentation;

import androidx.activity.compose.BackHandlerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import com.server.auditor.ssh.client.R;
import app.billing.plan.LocalEndOfTrialNavigator;
import app.billing.plan.NavigationEvent;
import app.billing.plan.RetryRequestAction;
import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;
import app.icons.CloseCircleKt;
import app.icons.IconPack;
import app.navresult.NavResultEventBus;
import app.navresult.NavResultEventBusLocal;
import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;
import app.theme.ExtendedMaterialTheme;
import app.ui.components.ComposeButton;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialCommonErrorViewModel;
import ui.chooseplan.util.EndOfTrialFlowHelper;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.reflect.KFunction;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

/**
 * Abstract and made only of static members, so it is used purely as a holder for these
 * composables.
 */
public abstract class EndOfTrialCommonErrorScreenKt {
    /**
     * Draws the back-to-plans button in the transparent style, with its label from
     * EndOfTrialCommonErrorComposables. In changed, bit 0 forces execution, bits 1-3 describe
     * onClick and bits 4-6 describe modifier; bit 2 of defaults means the caller left modifier
     * out.
     */
    private static final void backButton(final Function0<Unit> onClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier2;
        Composer groupComposer = composer.startRestartGroup(-2064164928);
        // Bits 1-3 at zero mean the caller did not know whether onClick changed, so the instance
        // is compared with the slot table: 4 records a change, 2 records the same value.
        if ((changed & 6) == 0) {
            dirty = (groupComposer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A left-out modifier is recorded as 48, which counts as unchanged, because its default is
        // always the constant Modifier.Companion.
        if ((defaults & 2) != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if ((changed & 48) == 0) {
                dirty |= groupComposer.changed(modifier2) ? 32 : 16;
            }
        }
        // For example, onClick same (2) and modifier same (16) give 18, and 18 & 19 == 18, so the
        // first argument is false and only the force bit (dirty & 1) can still run the body.
        if (groupComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The default is applied inside the executed branch, so a skipped pass keeps whatever
            // modifier2 already holds.
            Modifier modifier3 = (defaults & 2) != 0 ? Modifier.Companion : modifier2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2064164928, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BackButton (EndOfTrialCommonErrorScreen.kt:152)");
            }
            // Under the Compose flag layout, 805306368 marks the tenth argument (the label lambda)
            // as static, the two dirty masks pass on the bits for onClick and modifier, and the
            // defaults mask 508 sets bits 2 to 8, so arguments three to nine take the callee's
            // defaults.
            ComposeButton.transparentTermiusButton(onClick, modifier3, false, null, null, null, null, null, null, EndOfTrialCommonErrorComposables.INSTANCE.getBackToPlansButtonLambda(), groupComposer, (dirty & 14) | 805306368 | (dirty & 112), 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved modifier is what the restart lambda below captures.
            modifier2 = modifier3;
        } else {
            groupComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it;
        // otherwise the registered lambda calls back into this function on recomposition.
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            final Modifier modifier4 = modifier2;
            scope.updateScope((nextComposer, force) -> renderBackButton(onClick, modifier4, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Restart entry point. OR-ing 1 sets the force bit so the body is not skipped; for example,
     * changed 0 becomes 1 before updateChangedFlags is applied.
     */
    private static final Unit renderBackButton(Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        backButton(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Stacks the retry button above the back button, both full width. The column's modifier is
     * built from EndOfTrialFlowHelper's large spacing and content padding. Neither callback has a
     * default, so there is no defaults argument.
     */
    private static final void bottomBar(final Function0<Unit> onRetryClick, final Function0<Unit> onBackClick, Composer composer, final int changed) {
        int dirty;
        Composer groupComposer = composer.startRestartGroup(-2144285366);
        if ((changed & 6) == 0) {
            dirty = (groupComposer.changedInstance(onRetryClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onBackClick occupies bits 4-6: 32 records a change, 16 records the same value.
        if ((changed & 48) == 0) {
            dirty |= groupComposer.changedInstance(onBackClick) ? 32 : 16;
        }
        if (groupComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2144285366, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (EndOfTrialCommonErrorScreen.kt:165)");
            }
            Arrangement.Vertical vertical = Arrangement.INSTANCE.p(Dp.m(10));
            Modifier.Companion companion = Modifier.Companion;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            Modifier modifierPaddingFull = PaddingKt.r(PaddingKt.p(companion, endOfTrialFlowHelper.getLargeSpacing(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getContentPadding(), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.a(vertical, Alignment.Companion.getStart(), groupComposer, 6);
            int keyHash = Long.hashCode(ComposablesKt.b(groupComposer, 0));
            CompositionLocalMap localMap = groupComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.e(groupComposer, modifierPaddingFull);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // Without an applier the composer cannot build layout nodes, so invalidApplier stops
            // composition here.
            if (groupComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The layout node is created only while inserting and is reused on later passes. It
            // stays open for the two buttons below and must be closed by the endNode that follows
            // them.
            groupComposer.startReusableNode();
            if (groupComposer.getInserting()) {
                groupComposer.createNode(nodeFactory);
            } else {
                groupComposer.useNode();
            }
            Composer nodeComposer = Updater.c(groupComposer);
            Updater.i(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, keyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(nodeComposer, nodeCompanion.a());
            Updater.i(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Emitted first so it sits on top. onRetryClick's bits (dirty & 14) are passed
            // straight on, and 48 marks the freshly built full-width modifier as unchanged.
            retryButton(onRetryClick, SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), groupComposer, (dirty & 14) | 48, 0);
            // onBackClick's bits sit at 4-6 here but at 1-3 in backButton, so they are shifted
            // down. For example, a changed onBackClick (32) becomes 32 >> 3 = 4, then 4 & 14 = 4.
            backButton(onBackClick, SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), groupComposer, ((dirty >> 3) & 14) | 48, 0);
            // Closes the node opened by startReusableNode; the button calls in between are its
            // children.
            groupComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            groupComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            // Captures both callbacks so a restart redraws the bar with the same pair.
            scope.updateScope((nextComposer, force) -> renderBottomBar(onRetryClick, onBackClick, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Restart entry point. It sets the force bit and recomposes the bar with the captured
     * callbacks.
     */
    private static final Unit renderBottomBar(Function0 onRetryClick, Function0 onBackClick, int changed, Composer composer, int force) {
        bottomBar(onRetryClick, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. defaults is passed back unchanged, so a view model that was resolved
     * earlier arrives here as a real argument.
     */
    private static final Unit renderEndOfTrialCommonErrorScreen(EndOfTrialCommonErrorViewModel endOfTrialCommonErrorViewModel, int changed, int defaults, Composer composer, int force) {
        EndOfTrialCommonErrorScreen(endOfTrialCommonErrorViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the retry button in the accent style, with its label from
     * EndOfTrialCommonErrorComposables. It uses the same flag layout as backButton: bit 2 of
     * defaults stands for a left-out modifier.
     */
    private static final void retryButton(Function0<Unit> onClick, Modifier modifier, Composer composer, final int changed, int defaults) {
        int dirty;
        Composer groupComposer = composer.startRestartGroup(-425575685);
        if ((changed & 6) == 0) {
            dirty = (groupComposer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= groupComposer.changed(modifier) ? 32 : 16;
        }
        if (groupComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Modifier modifier2 = (defaults & 2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-425575685, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.RetryButton (EndOfTrialCommonErrorScreen.kt:139)");
            }
            // 3072 marks the fourth argument (the label lambda) as static, and the defaults mask 4
            // lets the callee use its own default for the third argument instead of the false
            // passed.
            ComposeButton.accentTermiusButton(onClick, modifier2, false, EndOfTrialCommonErrorComposables.INSTANCE.getRetryButtonLambda(), groupComposer, (dirty & 14) | 3072 | (dirty & 112), 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Stores the resolved modifier so the restart lambda reuses it.
            modifier = modifier2;
        } else {
            groupComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            final Modifier modifier3 = modifier;
            scope.updateScope((nextComposer, force) -> renderRetryButton(onClick, modifier3, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Restart entry point. It forces the body with changed | 1 and passes defaults back unchanged.
     */
    private static final Unit renderRetryButton(Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        retryButton(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Lays out the screen without a view model. It hooks system back to onBackClick, decides from
     * the window size class whether to show the icon, and gives EndOfTrialContainer two lambdas:
     * the bottom bar and the scrolling body.
     */
    private static final void screenContent(final Function0<Unit> onRetryClick, final Function0<Unit> onBackClick, Composer composer, final int changed) {
        int dirty;
        Composer groupComposer = composer.startRestartGroup(-2095370097);
        if ((changed & 6) == 0) {
            dirty = (groupComposer.changedInstance(onRetryClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.changedInstance(onBackClick) ? 32 : 16;
        }
        if (groupComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2095370097, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent (EndOfTrialCommonErrorScreen.kt:76)");
            }
            // A system back press calls the same onBackClick as the back button. dirty & 112 moves
            // onBackClick's bits into BackHandler's second-argument slot, and the defaults mask 1
            // makes BackHandler use its own enabled default instead of the false passed.
            BackHandlerKt.BackHandler(false, onBackClick, groupComposer, dirty & 112, 1);
            // isCompact is later handed to endOfTrialContent as showIcon, so the icon appears only
            // when the window size class is compact.
            boolean isCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, groupComposer, 0, 1).getWindowSizeClass());
            // The scroll state is obtained at this level and captured by the body lambda, so the
            // body scrolls with state owned by screenContent.
            ScrollState scrollState = ScrollKt.d(0, groupComposer, 0, 1);
            // 432 is 48 | 384, which marks the second and third arguments (both lambdas) as
            // static, and the defaults mask 1 lets the container use its default for the null
            // first argument. The keys -1469612855 and 789760095 match the trace keys inside the
            // two lambdas' bodies.
            EndOfTrialContainerKt.EndOfTrialContainer(null,
                    ComposableLambdaKt.d(-1469612855, true,
                            (Function3) (containerScope, innerComposer, innerChanged) -> endOfTrialContainerContent(onRetryClick, onBackClick, (BoxScope) containerScope, (Composer) innerComposer, (Integer) innerChanged),
                            groupComposer, 54),
                    ComposableLambdaKt.d(789760095, true,
                            (Function2) (innerComposer, innerChanged) -> endOfTrialContent(scrollState, isCompact, (Composer) innerComposer, (Integer) innerChanged),
                            groupComposer, 54),
                    groupComposer, 432, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            groupComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures both callbacks for recomposition.
            scope.updateScope((nextComposer, force) -> renderScreenContent(onRetryClick, onBackClick, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Body of the container's bottom-bar slot, run with the container's BoxScope as receiver; that
     * scope is checked for null. The bar is called with flags 0, so bottomBar compares both
     * callbacks against the slot table itself.
     */
    private static final Unit endOfTrialContainerContent(Function0 onRetryClick, Function0 onBackClick, BoxScope EndOfTrialContainer, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(EndOfTrialContainer, "$this$EndOfTrialContainer");
        // The group is skipped when changed & 17 equals 16, which leaves the force bit as the only
        // way to run an unchanged pass.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1469612855, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialCommonErrorScreen.kt:86)");
            }
            bottomBar(onRetryClick, onBackClick, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the container's content slot. It builds a column over the whole area that scrolls
     * with scrollState and is centred horizontally, then fills it with a spacer, the optional
     * icon, the title, the description and a closing spacer.
     */
    private static final Unit endOfTrialContent(ScrollState scrollState, boolean showIcon, Composer composer, int changed) {
        // The lambda has no parameters of its own to compare, so (changed & 3) == 2 means nothing
        // forces it and it can be skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(789760095, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialCommonErrorScreen.kt:92)");
            }
            Arrangement.Vertical vertical = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierVerticalScroll = ScrollKt.k(SizeKt.fillMaxSize$default(companion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
            MeasurePolicy measurePolicy = ColumnKt.a(vertical, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.e(composer, modifierVerticalScroll);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, keyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(nodeComposer, nodeCompanion.a());
            Updater.i(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Built with 1.0; the spacer after the description is built the same way, so the text
            // block sits between two matching spacers.
            SpacerKt.Spacer(ColumnScope.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer, 0);
            // showIcon is the isCompact value computed in screenContent.
            if (showIcon) {
                // Each branch uses its own replace-group key, so a change in window size swaps the
                // group instead of matching the slots of the icon against the empty branch.
                composer.startReplaceGroup(-357190759);
                // Draws the close-circle icon from IconPack, followed by a spacer that separates
                // it from the title.
                EndOfTrialIcon.renderIcon(CloseCircleKt.getCloseCircleIcon(IconPack.INSTANCE), 0.0f, null, companion, composer, 3072, 6);
                SpacerKt.Spacer(SizeKt.i(companion, Dp.m(30)), composer, 6);
            } else {
                composer.startReplaceGroup(-361516871);
            }
            composer.endReplaceGroup();
            // The title text comes from a string resource and uses the theme's title typography.
            String string = StringResources_androidKt.stringResource(R.string.end_of_trial_common_error_title, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = extendedMaterialTheme.getTypography(composer, 6).getTitle();
            TextAlign.Companion textAligns = TextAlign.Companion;
            int titleAlign = textAligns.a();
            TextKt.j(string, PaddingKt.p(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), Dp.m(20), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(5)), composer, 6);
            // Unlike the title, the description is passed a colour, the theme's secondary text
            // colour, and uses the body typography.
            String string2 = StringResources_androidKt.stringResource(R.string.end_of_trial_common_error_description, composer, 6);
            TextStyle bodyStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
            long descriptionColor = extendedMaterialTheme.getColors(composer, 6).getTextSecondary();
            int descriptionAlign = textAligns.a();
            TextKt.j(string2, SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), descriptionColor, null, 0L, null, null, null, 0L, null, TextAlign.h(descriptionAlign), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 130040);
            SpacerKt.Spacer(ColumnScope.b(columnScopeInstance, companion, 1.0f, false, 2, null), composer, 0);
            // Closes the column node; every child above belongs to it.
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
     * Restart entry point. It forces screenContent to run again with the captured callbacks.
     */
    private static final Unit renderScreenContent(Function0 onRetryClick, Function0 onBackClick, int changed, Composer composer, int force) {
        screenContent(onRetryClick, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry point for the screen. Bit 1 of defaults means the caller left out the view
     * model, in which case it is taken from the current LocalViewModelStoreOwner. It then wires
     * the view model's action flow to navigation and its click handlers to the UI.
     */
    public static final void EndOfTrialCommonErrorScreen(EndOfTrialCommonErrorViewModel endOfTrialCommonErrorViewModel, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer groupComposer = composer.startRestartGroup(-334165360);
        if ((changed & 6) == 0) {
            // A left-out view model is never compared: it is recorded as 2 (same) and is resolved
            // below.
            dirty = ((defaults & 1) == 0 && groupComposer.changedInstance(endOfTrialCommonErrorViewModel)) ? 4 : 2;
            dirty |= changed;
        } else {
            dirty = changed;
        }
        if (groupComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Default expressions are kept in their own group between startDefaults and
            // endDefaults, so they can be skipped as a unit.
            groupComposer.startDefaults();
            // Defaults are computed when this is not a forced restart or when the defaults group
            // is invalid. On a forced restart, the restart lambda already passes the view model
            // resolved last time, and skipToGroupEnd keeps the stored group.
            if ((changed & 1) == 0 || groupComposer.getDefaultsInvalid()) {
                if ((defaults & 1) != 0) {
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(groupComposer, 6);
                    if (viewModelStoreOwner == null) {
                        // Composing this screen without a ViewModelStoreOwner in scope fails here
                        // with IllegalStateException.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Creation extras come from the owner when it implements
                    // HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty is used.
                    endOfTrialCommonErrorViewModel = (EndOfTrialCommonErrorViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(EndOfTrialCommonErrorViewModel.class), viewModelStoreOwner, null, null, viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, groupComposer, 0, 0);
                    // -15 is ~14, so bits 1-3 are cleared and the resolved view model's change
                    // state becomes unknown.
                    dirty &= -15;
                }
            } else {
                groupComposer.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            }
            groupComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-334165360, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialCommonErrorScreen (EndOfTrialCommonErrorScreen.kt:49)");
            }
            // The navigation stack and the result bus both come from composition locals, so this
            // screen must be composed inside providers for both.
            NavigationStack navigationStack = LocalEndOfTrialNavigator.INSTANCE.getCurrent(groupComposer, 6);
            NavResultEventBus navResultEventBus = NavResultEventBusLocal.INSTANCE.getCurrent(groupComposer, 6);
            Flow<NavigationEvent> screenActionFlow = endOfTrialCommonErrorViewModel.getScreenActionFlow();
            // A non-short-circuit | is used so both changedInstance calls run on every pass. Each
            // call consumes a slot, and skipping one would shift every slot after it.
            boolean actionHandlerInvalid = groupComposer.changedInstance(navigationStack) | groupComposer.changedInstance(navResultEventBus);
            Object actionHandler = groupComposer.rememberedValue();
            // The handler is rebuilt only when the stack or the bus instance changes, or on first
            // composition, so ObserveAsEvents keeps the same callback across passes.
            if (actionHandlerInvalid || actionHandler == Composer.Companion.getEmpty()) {
                actionHandler = (Function1) it -> handleScreenAction(navigationStack, navResultEventBus, (NavigationEvent) it);
                groupComposer.updateRememberedValue(actionHandler);
            }
            // Each NavigationEvent emitted by the view model's screen action flow is passed to
            // handleScreenAction with the current stack and bus.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) actionHandler, groupComposer, 0, 6);
            // The retry reference is rebuilt only when a different view model instance arrives.
            boolean retryInvalid = groupComposer.changedInstance(endOfTrialCommonErrorViewModel);
            Object retryReference = groupComposer.rememberedValue();
            if (retryInvalid || retryReference == Composer.Companion.getEmpty()) {
                // Bound reference to EndOfTrialCommonErrorViewModel.onRetryClick
                final class RetryClickReference extends FunctionReferenceImpl implements Function0 {
                    RetryClickReference(Object receiver) {
                        // Records arity 0, the bound receiver, the owner class, and the name and
                        // JVM signature of the target method.
                        super(0, receiver, EndOfTrialCommonErrorViewModel.class, "onRetryClick", "onRetryClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        onRetryClick();
                        return Unit.INSTANCE;
                    }

                    public final void onRetryClick() {
                        ((EndOfTrialCommonErrorViewModel) receiver).onRetryClick();
                    }
                }
                // Stored in the slot table so later passes hand screenContent the identical
                // object.
                retryReference = new RetryClickReference(endOfTrialCommonErrorViewModel);
                groupComposer.updateRememberedValue(retryReference);
            }
            // Used both as a reflective function and as a plain Function0 callback.
            Function0 onRetryClick = (Function0) ((KFunction) retryReference);
            // This is the third remembered slot in this group. The handler, retry and back blocks
            // must keep this order, because slots are matched by position.
            boolean backInvalid = groupComposer.changedInstance(endOfTrialCommonErrorViewModel);
            Object backReference = groupComposer.rememberedValue();
            if (backInvalid || backReference == Composer.Companion.getEmpty()) {
                // Bound reference to EndOfTrialCommonErrorViewModel.onBackClick
                final class BackClickReference extends FunctionReferenceImpl implements Function0 {
                    BackClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialCommonErrorViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        onBackClick();
                        return Unit.INSTANCE;
                    }

                    public final void onBackClick() {
                        ((EndOfTrialCommonErrorViewModel) receiver).onBackClick();
                    }
                }
                // Remembered so the back button and BackHandler receive a callback with stable
                // identity.
                backReference = new BackClickReference(endOfTrialCommonErrorViewModel);
                groupComposer.updateRememberedValue(backReference);
            }
            // Passed flags 0, so screenContent compares both callbacks itself. The stable
            // remembered references let it skip when nothing changed.
            screenContent(onRetryClick, (Function0) ((KFunction) backReference), groupComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            groupComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved view model, not the original argument, so a restart does not
            // resolve it again.
            final EndOfTrialCommonErrorViewModel endOfTrialCommonErrorViewModel3 = endOfTrialCommonErrorViewModel;
            scope.updateScope((nextComposer, force) -> renderEndOfTrialCommonErrorScreen(endOfTrialCommonErrorViewModel3, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Exposes the private layout directly with caller-supplied callbacks and the caller's flags,
     * with no view model or navigation wiring.
     */
    public static final void showScreenContent(Function0<Unit> onRetryClick, Function0<Unit> onBackClick, Composer composer, int changed) {
        screenContent(onRetryClick, onBackClick, composer, changed);
    }

    /**
     * Maps each screen event to a navigation step. Only NavigateBackEvent and
     * RetryLastRequestEvent are handled.
     */
    private static final Unit handleScreenAction(NavigationStack navigationStack, NavResultEventBus navResultEventBus, NavigationEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(it, NavigationEvent.NavigateBackEvent.INSTANCE)) {
            // Going back removes routes down to the choose-plan screen, not just this route.
            navigationStack.popToChoosePlanScreen();
        } else {
            // Any other event throws NoWhenBranchMatchedException.
            if (!Intrinsics.areEqual(it, NavigationEvent.RetryLastRequestEvent.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            // The retry action is posted under RetryRequestAction's key before this route is
            // popped, so the result is already on the bus when the screen below becomes current.
            navResultEventBus.postResult(RetryRequestAction.INSTANCE.getKey(), RetryRequestAction.RetryLastRequestAction.INSTANCE2);
            navigationStack.popRoute();
        }
        return Unit.INSTANCE;
    }
}

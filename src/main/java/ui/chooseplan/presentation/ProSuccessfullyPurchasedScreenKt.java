/*
 * Shows the confirmation screen after a Pro plan purchase and connects it to its view model.
 * ProSuccessfullyPurchasedScreen resolves the view model, collects its screen-action flow so that
 * CloseFlow calls onCloseFlowRequest, and builds remembered references to the view model's done
 * and back handlers. The content body routes system back to the back handler and fills
 * EndOfTrialContainer with two lambdas. One is a bottom bar holding the done button. The other is
 * a scrollable, centered column with a checkmark icon, shown only in compact windows, and an
 * activation message. Each restartable function registers a callback that re-enters itself with a
 * forced flag.
 */
package ui.chooseplan.presentation;

import app.billing.plan.FlowResult;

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
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProSuccessfullyPurchasedViewModel;

import app.ui.components.ComposeButton;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.icons.CheckmarkCircledIconKt;
import app.icons.IconPack;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.ScrollKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

public abstract class ProSuccessfullyPurchasedScreenKt {

    /**
     * Lays out the done button in a padded column; onDoneClick is the only parameter, so it alone
     * decides whether the bar can skip.
     */
    private static final void BottomBar(Function0 onDoneClick, Composer $composer, int $changed) {
        int $dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(-1067714480);
        // Bits 0 to 2 of $changed describe onDoneClick; 0 means the caller did not know, so the
        // instance is compared here: 4 if it differs from the last call, 2 if it is the same.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(onDoneClick) ? 4 : 2) | $changed;
        }
        // Example: the same lambda as before gives $dirty & 3 equal to 2, so the bar skips unless
        // bit 0 forces a redraw.
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1067714480, $dirty, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (ProSuccessfullyPurchasedScreen.kt:115)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            EndOfTrialFlowHelper flowDimens = EndOfTrialFlowHelper.INSTANCE;
            // The padding values come from EndOfTrialFlowHelper, so the bar's spacing changes with
            // the helper's large spacing and content padding.
            Modifier columnModifier = PaddingKt.r(PaddingKt.p(modifier, flowDimens.getLargeSpacing(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, flowDimens.getContentPadding(), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer2, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer2, columnModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.c($composer2);
            Updater.i(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.i(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Updater.i(updater, hashCode, uiNode.getSetCompositeKeyHash());
            Updater.g(updater, uiNode.getApplyOnDeactivatedNodeAssertion());
            Updater.i(updater, materializedModifier, uiNode.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The button label comes from a shared lambda held by
            // ProSuccessfullyPurchasedComposables, and onDoneClick's change bits are forwarded as
            // $dirty & 0xe so the button compares it the same way.
            ComposeButton.accentTermiusButton(onDoneClick, SizeKt.h(modifier, 0.0F, 1, null), false, ProSuccessfullyPurchasedComposables.INSTANCE.getDoneButtonLambda(), $composer2, $dirty & 0xe | 0xc30, 4);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = $composer2.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((composer, changed) -> BottomBarRecomposed(onDoneClick, $changed, (Composer) composer, (Integer) changed));
        }
    }

    private static final Unit BottomBarRecomposed(Function0 onDoneClick, int $changed, Composer composer, int $changed1) {
        BottomBar(onDoneClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Bit 0 of $default means the caller left out viewModel, in which case it is looked up from
     * the current ViewModelStoreOwner below.
     */
    public static final void ProSuccessfullyPurchasedScreen(ProSuccessfullyPurchasedViewModel viewModel, Function0 onCloseFlowRequest, Composer $composer, int $changed, int $default) {
        ProSuccessfullyPurchasedViewModel viewModel2 = viewModel;
        int $dirty = $changed;
        // Only onCloseFlowRequest is checked here, because viewModel may be absent when its
        // default is in use.
        Intrinsics.checkNotNullParameter(onCloseFlowRequest, "onCloseFlowRequest");
        Composer $composer2 = $composer.startRestartGroup(1070709400);
        if (($changed & 6) == 0) {
            // When the view model is defaulted its bits are set to 2, meaning unchanged; otherwise
            // bit 8 of $changed selects an equality check or an identity check, giving 4 for
            // changed.
            $dirty = (($default & 1) == 0 && (($changed & 8) == 0 ? $composer2.changed(viewModel) : $composer2.changedInstance(viewModel)) ? 4 : 2) | $changed;
        }
        // onCloseFlowRequest uses bits 4 and 5: 32 means changed, 16 means the same instance as
        // before.
        int $dirty2 = ($changed & 0x30) == 0 ? $dirty | ($composer2.changedInstance(onCloseFlowRequest) ? 32 : 16) : $dirty;
        // Mask 0x13 covers the force bit and the low bit of each parameter; 18 is both parameters
        // reported unchanged with no force, the only case that skips.
        if ($composer2.shouldExecute(($dirty2 & 0x13) != 18, $dirty2 & 1)) {
            $composer2.startDefaults();
            // On a forced recompose with valid defaults, the view model was already resolved and
            // is passed back by the recompose callback, so the defaults group is skipped rather
            // than computed again.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                if (($default & 1) != 0) {
                    $dirty2 &= ~0xe;
                }
            } else if (($default & 1) != 0) {
                // A screen shown outside any ViewModelStoreOwner cannot get its view model, so
                // this fails with IllegalStateException instead of drawing.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 6);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The owner's default creation extras are used when it provides them; otherwise
                // empty extras are passed.
                CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                viewModel2 = (ProSuccessfullyPurchasedViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ProSuccessfullyPurchasedViewModel.class),
                        owner, null, null, creationExtras, $composer2, 0, 0);
                // The view model was computed here rather than passed in, so its change bits are
                // cleared and the later checks fall back to comparing the instance.
                $dirty2 &= ~0xe;
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1070709400, $dirty2, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyPurchasedScreen (ProSuccessfullyPurchasedScreen.kt:46)");
            }
            Flow screenActionFlow = viewModel2.getScreenActionFlow();
            // The handler is rebuilt only when onCloseFlowRequest is reported changed (bits equal
            // to 32); otherwise the remembered instance is reused, and it is also created on first
            // composition when the slot is empty.
            boolean actionHandlerInvalid = ($dirty2 & 0x70) == 32;
            Object actionHandler = $composer2.rememberedValue();
            if (actionHandlerInvalid || actionHandler == Composer.Companion.getEmpty()) {
                actionHandler = (Function1) action -> handleScreenAction(onCloseFlowRequest, (FlowResult) action);
                $composer2.updateRememberedValue(actionHandler);
            }
            // Each value emitted by the view model's action flow goes to the remembered handler,
            // which ends in handleScreenAction.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) actionHandler, $composer2, 0, 6);
            // XOR with 6 maps the view model's bits so one comparison covers the unknown case:
            // bits 0 become 6, and since 6 > 4 the instance is compared; bits 4 become 2; bits 2
            // become 4, which needs no check.
            int viewModelBits = $dirty2 & 0xe ^ 6;
            // Example: bits 4 (changed) make the second test true and rebuild the reference; bits
            // 2 (unchanged) make both tests false, so the remembered reference is kept.
            boolean doneClickInvalid = viewModelBits > 4 && $composer2.changedInstance(viewModel2) || ($dirty2 & 6) == 4;
            Object onDoneClick = $composer2.rememberedValue();
            if (doneClickInvalid || onDoneClick == Composer.Companion.getEmpty()) {
                // Bound reference to ProSuccessfullyPurchasedViewModel::onDoneClick
                final class DoneClickReference extends FunctionReferenceImpl implements Function0 {
                    DoneClickReference(Object boundReceiver) {
                        super(0, boundReceiver, ProSuccessfullyPurchasedViewModel.class, "onDoneClick", "onDoneClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        onDoneClick();
                        return Unit.INSTANCE;
                    }

                    public final void onDoneClick() {
                        ((ProSuccessfullyPurchasedViewModel) receiver).onDoneClick();
                    }
                }
                // Bound to viewModel2, which is the current instance, so a different view model
                // gets a new reference and the old one is replaced in the remembered slot.
                onDoneClick = new DoneClickReference(viewModel2);
                $composer2.updateRememberedValue(onDoneClick);
            }
            Function0 onDone = (Function0) onDoneClick;
            // Uses the same test as the done reference, so both callbacks are rebuilt together
            // when the view model changes.
            boolean backClickInvalid = viewModelBits > 4 && $composer2.changedInstance(viewModel2) || ($dirty2 & 6) == 4;
            Object onBackClick = $composer2.rememberedValue();
            if (backClickInvalid || onBackClick == Composer.Companion.getEmpty()) {
                // Bound reference to ProSuccessfullyPurchasedViewModel::onBackClick
                final class BackClickReference extends FunctionReferenceImpl implements Function0 {
                    BackClickReference(Object boundReceiver) {
                        super(0, boundReceiver, ProSuccessfullyPurchasedViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        onBackClick();
                        return Unit.INSTANCE;
                    }

                    public final void onBackClick() {
                        ((ProSuccessfullyPurchasedViewModel) receiver).onBackClick();
                    }
                }
                onBackClick = new BackClickReference(viewModel2);
                $composer2.updateRememberedValue(onBackClick);
            }
            // Flags of 0 make the body compare both callbacks itself; because they are remembered,
            // it sees the same instances and can skip.
            ProSuccessfullyPurchasedScreenContentBody(onDone, (Function0) onBackClick, $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = $composer2.endRestartGroup();
        if (recomposeScope != null) {
            // The resolved view model is captured so the recompose callback reuses it; with
            // $default still set and defaults valid, the lookup is skipped on that pass.
            ProSuccessfullyPurchasedViewModel viewModel3 = viewModel2;
            recomposeScope.updateScope((composer, changed) -> ProSuccessfullyPurchasedScreenRecomposed(viewModel3, onCloseFlowRequest, $changed, $default, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * Only FlowResult.CloseFlow is handled; any other value throws NoWhenBranchMatchedException,
     * so a new result kind must get a branch here before the view model emits it.
     */
    private static final Unit handleScreenAction(Function0 onCloseFlowRequest, FlowResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!Intrinsics.areEqual(it, FlowResult.CloseFlow.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        onCloseFlowRequest.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit ProSuccessfullyPurchasedScreenRecomposed(ProSuccessfullyPurchasedViewModel viewModel, Function0 onCloseFlowRequest, int $changed, int $default, Composer composer, int $changed1) {
        ProSuccessfullyPurchasedScreen(viewModel, onCloseFlowRequest, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Shared by the screen and the public content entry point; onDoneClick uses change bits 1 to 2
     * and onBackClick uses bits 4 to 5.
     */
    private static final void ProSuccessfullyPurchasedScreenContentBody(Function0 onDoneClick, Function0 onBackClick, Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1177761618);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(onDoneClick) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changedInstance(onBackClick) ? 32 : 16;
        }
        // The body skips only when both callbacks are reported as the same instances and no redraw
        // is forced.
        if ($composer2.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1177761618, $dirty, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyPurchasedScreenContent (ProSuccessfullyPurchasedScreen.kt:65)");
            }
            // System back presses go to onBackClick, and its change bits are forwarded as $dirty &
            // 0x70.
            BackHandlerKt.BackHandler(false, onBackClick, $composer2, $dirty & 0x70, 1);
            // The compact flag is read from the current window size class and decides only whether
            // the main column shows the checkmark icon.
            boolean isCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, $composer2, 0, 1).getWindowSizeClass());
            // The scroll state is remembered at this level and captured by the main lambda, so the
            // scroll position lasts across recompositions of the container's content.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer2, 0, 1);
            // Two remembered lambdas are passed: the bottom bar receives BoxScope and the done
            // callback, and the main content receives the scroll state and the compact flag. Their
            // fixed keys keep each lambda's identity stable across passes.
            EndOfTrialContainerKt.EndOfTrialContainer(null,
                    ComposableLambdaKt.rememberComposableLambda(1116514356, true,
                    (Function3) (containerScope, composer, changed) -> ProSuccessfullyPurchasedScreenContentBottomBar(onDoneClick, (BoxScope) containerScope, (Composer) composer, (Integer) changed),
                    $composer2, 54),
                    ComposableLambdaKt.rememberComposableLambda(1084542686, true,
                    (Function2) (composer, changed) -> ProSuccessfullyPurchasedScreenContentMain(scrollState, isCompact, (Composer) composer, (Integer) changed), $composer2, 54), $composer2,
                    432, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = $composer2.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((composer, changed) -> ProSuccessfullyPurchasedScreenContentRecomposed(onDoneClick, onBackClick, $changed, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * The BoxScope receiver is required by the container's bottom-bar slot but is not used; the
     * bar skips when mask 0x11 reports no change and no forced redraw.
     */
    private static final Unit ProSuccessfullyPurchasedScreenContentBottomBar(Function0 onDoneClick, BoxScope $this$EndOfTrialContainer, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$EndOfTrialContainer, "$this$EndOfTrialContainer");
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1116514356, $changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyPurchasedScreenContent.<anonymous> (ProSuccessfullyPurchasedScreen.kt:75)");
            }
            BottomBar(onDoneClick, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * A centered column that fills the available space and scrolls vertically; spacers of weight 1
     * above and below split the leftover height evenly, so short content sits in the middle and
     * tall content scrolls.
     */
    private static final Unit ProSuccessfullyPurchasedScreenContentMain(ScrollState scrollState, boolean isCompact, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1084542686, $changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyPurchasedScreenContent.<anonymous> (ProSuccessfullyPurchasedScreen.kt:80)");
            }
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = ScrollKt.verticalScroll$default(SizeKt.f(modifier, 0.0F, 1, null), scrollState, false, null, false, 14, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, columnModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = Updater.c($composer);
            Updater.i(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.i(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Updater.i(updater, hashCode, uiNode.getSetCompositeKeyHash());
            Updater.g(updater, uiNode.getApplyOnDeactivatedNodeAssertion());
            Updater.i(updater, materializedModifier, uiNode.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            SpacerKt.Spacer(ColumnScope.weight$default(columnScope, modifier, 1.0F, false, 2, null), $composer, 0);
            // The two branches open replace groups with different keys, so switching between
            // compact and non-compact replaces the icon's slots cleanly instead of matching them
            // to the wrong content.
            if (isCompact) {
                $composer.startReplaceGroup(1737773993);
                EndOfTrialIcon.renderIcon(CheckmarkCircledIconKt.getCheckmarkCircledIcon(IconPack.INSTANCE), 0.0F, null, modifier, $composer, 3072, 6);
                // Keeps a 30 dp gap between the icon and the message.
                SpacerKt.Spacer(SizeKt.i(modifier, Dp.m(30)), $composer, 6);
            } else {
                $composer.startReplaceGroup(1734130222);
            }
            $composer.endReplaceGroup();
            // The activation message is centered and padded horizontally by 20 dp, and uses the
            // theme's body-large style.
            String title = StringResources_androidKt.stringResource(R.string.your_pro_plan_has_been_activated, $composer, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getBodyLarge();
            int textAlign = TextAlign.Companion.a();
            TextKt.j(title, PaddingKt.p(SizeKt.h(modifier, 0.0F, 1, null), Dp.m(20), 0.0F, 2, null), 0L, null, 0L, null, null, null,
                    0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, $composer, 48, 0, 130044);
            SpacerKt.Spacer(ColumnScope.weight$default(columnScope, modifier, 1.0F, false, 2, null), $composer, 0);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ProSuccessfullyPurchasedScreenContentRecomposed(Function0 onDoneClick, Function0 onBackClick, int $changed, Composer composer, int $changed1) {
        ProSuccessfullyPurchasedScreenContentBody(onDoneClick, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry point that forwards unchanged to the body, so it behaves exactly like the
     * content drawn by ProSuccessfullyPurchasedScreen.
     */
    public static final void ProSuccessfullyPurchasedScreenContent(Function0 onDoneClick, Function0 onBackClick, Composer $composer, int $changed) {
        ProSuccessfullyPurchasedScreenContentBody(onDoneClick, onBackClick, $composer, $changed);
    }
}

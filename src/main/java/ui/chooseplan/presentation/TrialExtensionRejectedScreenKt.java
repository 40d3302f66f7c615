/*
 * Renders a Compose screen saying no more trial extensions are left, with an upgrade button and a
 * contact button. TrialExtensionRejectedScreen is the entry point. It sends each screen action
 * from the view model's flow to a handler that navigates or opens a URL. It also wraps three
 * view-model methods as remembered callbacks and passes them to
 * TrialExtensionRejectedScreenContent. That content binds the back callback to the system back
 * press and fills an end-of-trial container with a scrolling text body and a bottom bar holding
 * the two buttons. Each composable skips its body when its inputs are unchanged and registers a
 * lambda that reruns it on recomposition.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.BoxScope;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

import androidx.compose.material3.TextKt;

import app.ui.components.ComposeButton;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialExtensionRejectedViewModel;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import app.icons.IconPack;
import app.icons.InfoCircledIcon;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import screenactions.ScreenAction;
import app.billing.plan.LocalEndOfTrialNavigator;

import kotlinx.coroutines.flow.Flow;

import app.theme.ExtendedMaterialTheme;

import app.ssh.HostPortKt;
import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

/**
 * Holds only static composables and their helper lambdas. It is abstract and keeps no instance
 * state, so every entry goes through the static methods.
 */
public abstract class TrialExtensionRejectedScreenKt {

    /**
     * The changed argument packs a force bit in bit 0 plus three bits per parameter. For the
     * single viewModel parameter those are bits 1 to 3, telling whether the caller already knows
     * if the instance changed.
     */
    public static final void TrialExtensionRejectedScreen(TrialExtensionRejectedViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // This restart group must be closed by endRestartGroup below; both the execute and the
        // skip path reach it.
        Composer restartComposer = composer.startRestartGroup(986251756);
        int dirty;
        // When the caller left viewModel's bits unknown (changed & 6 == 0), the instance is
        // compared here: 4 records "different" and 2 records "same". Otherwise the caller's bits
        // are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body may be skipped only when dirty & 3 == 2, meaning viewModel is the same and no
        // force bit is set. Example: changed 0 with the same view model gives dirty 2, so it
        // skips; a new view model gives dirty 4, so it runs.
        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(986251756, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialExtensionRejectedScreen (TrialExtensionRejectedScreen.kt:50)");
            }
            // Context is read only so the URL-failure toast has something to show itself in; the
            // URI handler opens links.
            Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            UriHandler uriHandler = (UriHandler) restartComposer.consume(CompositionLocalsKt.getLocalUriHandler());
            NavigationStack navigationStack = LocalEndOfTrialNavigator.INSTANCE.getCurrent(restartComposer, 6);
            Flow screenActionFlow = viewModel.getScreenActionFlow();
            // The action handler captures these three values, so it is rebuilt when any of them is
            // a new instance. The non-short-circuit | keeps all three changedInstance calls; each
            // uses its own slot, and skipping one would shift later slots.
            boolean actionHandlerInvalid = restartComposer.changedInstance(navigationStack) | restartComposer.changedInstance(uriHandler) | restartComposer.changedInstance(context);
            Object onScreenAction = restartComposer.rememberedValue();
            // rememberedValue returns Empty on first composition, which forces creation of the
            // handler there.
            if (actionHandlerInvalid || onScreenAction == Composer.Companion.getEmpty()) {
                onScreenAction = (Function1) action -> TrialExtensionRejectedScreen$lambda$5$lambda$4$lambda$3$lambda$2$lambda$1(navigationStack, uriHandler, context, (ScreenAction) action);
                restartComposer.updateRememberedValue(onScreenAction);
            }
            // Every action emitted by the view model's flow is passed to the remembered handler.
            // The defaults mask 6 leaves the second and third arguments at ObserveAsEvents' own
            // defaults.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) onScreenAction, restartComposer, 0, 6);
            // Each of the three references checks viewModel in its own remember slot. They are
            // recreated only when the view model instance changes, which keeps the callbacks
            // stable so the content below can skip.
            boolean chooseYourPlanInvalid = restartComposer.changedInstance(viewModel);
            Object chooseYourPlanReference = restartComposer.rememberedValue();
            if (chooseYourPlanInvalid || chooseYourPlanReference == Composer.Companion.getEmpty()) {
                // Bound reference to viewModel::onChooseYourPlanClick
                final class ChooseYourPlanClickReference extends FunctionReferenceImpl implements Function0 {
                    ChooseYourPlanClickReference(Object target) {
                        // Arguments are arity 0, the bound receiver, the owning class, the method
                        // name and its JVM signature.
                        super(0, target, TrialExtensionRejectedViewModel.class, "onChooseYourPlanClick",
                                "onChooseYourPlanClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        // A Function0 has to return a value, so the Unit singleton is returned
                        // after the call.
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TrialExtensionRejectedViewModel) receiver).onChooseYourPlanClick();
                    }
                }
                // The captured view model becomes the receiver, so the click reaches this exact
                // instance.
                chooseYourPlanReference = new ChooseYourPlanClickReference(viewModel);
                restartComposer.updateRememberedValue(chooseYourPlanReference);
            }
            Function0 onChooseYourPlanClick = (Function0) chooseYourPlanReference;
            boolean contactUsInvalid = restartComposer.changedInstance(viewModel);
            Object contactUsReference = restartComposer.rememberedValue();
            if (contactUsInvalid || contactUsReference == Composer.Companion.getEmpty()) {
                // Bound reference to viewModel::onContactUsClick
                final class ContactUsClickReference extends FunctionReferenceImpl implements Function0 {
                    ContactUsClickReference(Object target) {
                        super(0, target, TrialExtensionRejectedViewModel.class, "onContactUsClick", "onContactUsClick()V",
                                0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TrialExtensionRejectedViewModel) receiver).onContactUsClick();
                    }
                }
                // Same pattern as the plan reference: rebuilt only when the view model changes.
                contactUsReference = new ContactUsClickReference(viewModel);
                restartComposer.updateRememberedValue(contactUsReference);
            }
            Function0 onContactUsClick = (Function0) contactUsReference;
            boolean backInvalid = restartComposer.changedInstance(viewModel);
            Object backReference = restartComposer.rememberedValue();
            if (backInvalid || backReference == Composer.Companion.getEmpty()) {
                // Bound reference to viewModel::onBackClick
                final class BackClickReference extends FunctionReferenceImpl implements Function0 {
                    BackClickReference(Object target) {
                        super(0, target, TrialExtensionRejectedViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TrialExtensionRejectedViewModel) receiver).onBackClick();
                    }
                }
                // The back reference is what the system back press calls through the content's
                // BackHandler.
                backReference = new BackClickReference(viewModel);
                restartComposer.updateRememberedValue(backReference);
            }
            // Passing 0 leaves every callback's bits unknown, so the content compares the three
            // instances itself.
            TrialExtensionRejectedScreenContent(onChooseYourPlanClick, onContactUsClick, (Function0) backReference, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted UI in place.
            restartComposer.skipToGroupEnd();
        }
        // When a scope is returned, it reruns this function with the same view model.
        // updateChangedFlags(changed | 1) sets the force bit so that rerun does not skip itself.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((recomposer, force) -> TrialExtensionRejectedScreen$lambda$7(viewModel, changed, (Composer) recomposer, (Integer) force));
        }
    }

    /**
     * Draws the screen from three plain callbacks and has no view model dependency. The screen
     * above and the public wrapper at the end both call it.
     */
    private static final void TrialExtensionRejectedScreenContent(Function0 onChooseYourPlanClick, Function0 onContactUsClick, Function0 onBackClick, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1063972190);
        int dirty;
        // onChooseYourPlanClick uses bits 1 to 3: 4 means different, 2 means same.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onChooseYourPlanClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onContactUsClick's bits sit at 4 to 6 (32 different, 16 same), and onBackClick's at 7 to
        // 9 (256 different, 128 same).
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onContactUsClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onBackClick) ? 256 : 128;
        }
        // Mask 147 keeps the force bit and each parameter's "same" bit, and 146 means all three
        // are the same with no force. Example: 2|16|128 = 146 skips. A new back callback gives
        // 2|16|256 = 274, and 274 & 147 = 18, so the body runs.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1063972190, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialExtensionRejectedScreenContent (TrialExtensionRejectedScreen.kt:88)");
            }
            // (dirty >> 3) & 112 moves onBackClick's bits from 7 to 9 down to 4 to 6, the slot of
            // BackHandler's second parameter. The trailing 1 marks the first argument as
            // defaulted, so the false literal is not used.
            BackHandlerKt.BackHandler(false, onBackClick, restartComposer, (dirty >> 3) & 112, 1);
            // Computed once per run of this function and captured by the body lambda, which shows
            // the icon only when the window is compact.
            boolean isCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, restartComposer, 0, 1).getWindowSizeClass());
            // Created here, outside the body lambda, so the scroll position is remembered by this
            // group and survives reruns of the lambda.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, restartComposer, 0, 1);
            // 432 = 48 + 384 marks both content lambdas as static, and defaults 1 leaves the first
            // argument at its default. The BoxScope lambda renders the bottom bar; the other
            // renders the text body.
            EndOfTrialContainerKt.EndOfTrialContainer(null,
                    ComposableLambdaKt.rememberComposableLambda(-1137396312, true,
                            (Function3) (scope, contentComposer, contentChanged) -> TrialExtensionRejectedScreenContent$lambda$9(onChooseYourPlanClick, onContactUsClick, (BoxScope) scope, (Composer) contentComposer,
                                    (Integer) contentChanged), restartComposer, 54),
                    ComposableLambdaKt.rememberComposableLambda(368817362, true,
                            (Function2) (contentComposer, contentChanged) -> TrialExtensionRejectedScreenContent$lambda$10(scrollState, isCompact, (Composer) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer, 432, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((recomposer, force) -> TrialExtensionRejectedScreenContent$lambda$11(onChooseYourPlanClick, onContactUsClick, onBackClick, changed, (Composer) recomposer, (Integer) force));
        }
    }

    /**
     * Stacks the upgrade button above the contact button in a padded column. It uses the same skip
     * protocol with two parameters.
     */
    private static final void BottomBar(Function0 onUpgradeClick, Function0 onContactUsClick, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-881689012);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onUpgradeClick) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onContactUsClick) ? 32 : 16;
        }
        // Mask 19 keeps the force bit and both "same" bits, and 18 means both callbacks are the
        // same. Example: 2|16 = 18 skips; with a new contact callback, 2|32 gives 34 & 19 = 2, so
        // it runs.
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-881689012, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (TrialExtensionRejectedScreen.kt:177)");
            }
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.p(Dp.m(10));
            Modifier.Companion companion = Modifier.Companion;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            Modifier modifier = PaddingKt.r(PaddingKt.p(companion, endOfTrialFlowHelper.getLargeSpacing(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getContentPadding(), 7, null);
            // The column layout is assembled by hand: a measure policy from the arrangement and
            // alignment, then a layout node set up below.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.k(), restartComposer, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap compositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // Stops composition if no applier is attached, since a layout node cannot be emitted
            // without one.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the node is built from the factory; on later passes the
            // existing node is reused.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            // The node's measure policy, composition locals, key hash and modifier are then
            // written onto it.
            Composer updaterComposer = Updater.c(restartComposer);
            Updater.i(updaterComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updaterComposer, compositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updaterComposer, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updaterComposer, nodeCompanion.a());
            Updater.i(updaterComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // (dirty & 14) passes onUpgradeClick's bits through unchanged, and 48 (3 << 4) marks
            // the freshly built fillMaxWidth modifier as static.
            UpgradeButton(onUpgradeClick, SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), restartComposer, (dirty & 14) | 48, 0);
            // (dirty >> 3) & 14 moves onContactUsClick's bits from 4 to 6 down to 1 to 3, the
            // button's first-parameter slot.
            ContactUsButton(onContactUsClick, SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), restartComposer, ((dirty >> 3) & 14) | 48, 0);
            // Closes the node opened by startReusableNode; the two calls must pair up.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((recomposer, force) -> BottomBar$lambda$12(onUpgradeClick, onContactUsClick, changed, (Composer) recomposer, (Integer) force));
        }
    }

    /**
     * Bit value 2 in defaults means the caller omitted the modifier, in which case an empty
     * Modifier is used.
     */
    private static final void UpgradeButton(Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(-468663889);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted modifier is marked static (48) without comparing it. Otherwise it is
        // compared only when the caller left its bits unknown.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier resolvedModifier = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-468663889, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.UpgradeButton (TrialExtensionRejectedScreen.kt:151)");
            }
            // 3072 = 3 << 10 marks the stored label lambda, the fourth argument, as static.
            // Defaults 4 leaves the third argument at the button's default, so the false literal
            // is ignored.
            ComposeButton.accentTermiusButton(onClick, resolvedModifier, false, TrialExtensionRejectedComposables.INSTANCE.getUpgradeNowLambda(), restartComposer, (dirty & 14) | 3072 | (dirty & 112), 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved modifier is kept so the restart lambda reruns with the same value.
            modifier = resolvedModifier;
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            Modifier finalModifier = modifier;
            scopeUpdateScope.updateScope((recomposer, force) -> UpgradeButton$lambda$13(onClick, finalModifier, changed, defaults, (Composer) recomposer, (Integer) force));
        }
    }

    /**
     * Same skip and default-modifier protocol as UpgradeButton, but with the transparent button
     * style.
     */
    private static final void ContactUsButton(Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-592408079);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier resolvedModifier;
        // Every branch keeps the passed modifier for now; they differ only in the bits added to
        // dirty. Swapping in the empty modifier waits until the body actually runs.
        if (modifierDefault != 0) {
            dirty |= 48;
            resolvedModifier = modifier;
        } else if ((changed & 48) == 0) {
            resolvedModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            resolvedModifier = modifierDefault != 0 ? Modifier.Companion : resolvedModifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-592408079, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ContactUsButton (TrialExtensionRejectedScreen.kt:164)");
            }
            // Defaults 508 covers bits 2 to 8, so the false and all six nulls take the button's
            // own defaults. 805306368 = 3 << 28 marks the tenth argument, the label lambda, as
            // static.
            ComposeButton.transparentTermiusButton(onClick, resolvedModifier, false, null, null, null, null, null, null, TrialExtensionRejectedComposables.INSTANCE.getContactUsLambda(), restartComposer, (dirty & 14) | 805306368 | (dirty & 112), 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // If the body was skipped this may still be the raw argument. That is harmless because
            // the restart lambda also passes defaults, so the rerun resolves the modifier again.
            Modifier finalModifier = resolvedModifier;
            scopeUpdateScope.updateScope((recomposer, force) -> ContactUsButton$lambda$14(onClick, finalModifier, changed, defaults, (Composer) recomposer, (Integer) force));
        }
    }

    /**
     * This handles each screen action. Navigate advances the end-of-trial navigation stack, and
     * OpenUrl opens the URL through the URI handler. Any other subtype throws, so a new
     * ScreenAction variant fails loudly until it is handled here.
     */
    private static final Unit TrialExtensionRejectedScreen$lambda$5$lambda$4$lambda$3$lambda$2$lambda$1(NavigationStack navigationStack, UriHandler uriHandler, Context context, ScreenAction contactUsState) {
        Intrinsics.checkNotNullParameter(contactUsState, "it");
        // ChooseYourPlan is a singleton matched by equality. It pops the navigation stack back to
        // the choose-plan screen rather than pushing a new one.
        if (Intrinsics.areEqual(contactUsState, ScreenAction.ChooseYourPlan.INSTANCE)) {
            navigationStack.popToChoosePlanScreen();
        } else {
            if (!(contactUsState instanceof ScreenAction.OpenUrl)) {
                throw new NoWhenBranchMatchedException();
            }
            // The failure callback only covers an IllegalArgumentException from opening the URL;
            // it shows a toast using the captured context.
            HostPortKt.tryOpenUri(uriHandler, ((ScreenAction.OpenUrl) contactUsState).getUrl(), error -> TrialExtensionRejectedScreen$lambda$5$lambda$4$lambda$3$lambda$2$lambda$1$lambda$0(context, (IllegalArgumentException) error));
        }
        return Unit.INSTANCE;
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT; the message comes from a string resource, so it follows
     * the app's locale.
     */
    private static final Unit TrialExtensionRejectedScreen$lambda$5$lambda$4$lambda$3$lambda$2$lambda$1$lambda$0(Context context, IllegalArgumentException illegalArgumentException) {
        Intrinsics.checkNotNullParameter(illegalArgumentException, "it");
        Toast.makeText(context, R.string.message_could_not_open_browser, 0).show();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the screen. The force argument is ignored, and bit 0 is set on changed so
     * the rerun executes.
     */
    private static final Unit TrialExtensionRejectedScreen$lambda$7(TrialExtensionRejectedViewModel viewModel, int changed, Composer composer, int force) {
        TrialExtensionRejectedScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the content: the same three callbacks are replayed with the force bit set.
     */
    private static final Unit TrialExtensionRejectedScreenContent$lambda$11(Function0 onChooseYourPlanClick, Function0 onContactUsClick, Function0 onBackClick, int changed, Composer composer, int force) {
        TrialExtensionRejectedScreenContent(onChooseYourPlanClick, onContactUsClick, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Bottom-bar slot of the container. The BoxScope receiver is only null-checked, and BottomBar
     * gets 0 so it compares both callbacks itself.
     */
    private static final Unit TrialExtensionRejectedScreenContent$lambda$9(Function0 onChooseYourPlanClick, Function0 onContactUsClick, BoxScope $this$EndOfTrialContainer, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$EndOfTrialContainer, "$this$EndOfTrialContainer");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1137396312, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialExtensionRejectedScreenContent.<anonymous> (TrialExtensionRejectedScreen.kt:98)");
            }
            BottomBar(onChooseYourPlanClick, onContactUsClick, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body slot of the container: a full-size, vertically scrolling column bound to the remembered
     * scroll state.
     */
    private static final Unit TrialExtensionRejectedScreenContent$lambda$10(ScrollState scrollState, boolean isCompact, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(368817362, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TrialExtensionRejectedScreenContent.<anonymous> (TrialExtensionRejectedScreen.kt:104)");
            }
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = ScrollKt.verticalScroll$default(SizeKt.fillMaxSize$default(companion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // Same node setup as in BottomBar: the applier check, then create-or-reuse, then
            // writing the layout properties.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updaterComposer = Updater.c(composer);
            Updater.i(updaterComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(updaterComposer, compositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(updaterComposer, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(updaterComposer, nodeCompanion.a());
            Updater.i(updaterComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Equal-weight spacers before and after the content share whatever height the column
            // leaves over.
            SpacerKt.Spacer(ColumnScope.weight$default(columnScope, companion, 1.0f, false, 2, null), composer, 0);
            // The icon and its 30 dp gap appear only on compact windows. Each branch opens a
            // replace group with its own key, so switching window size swaps that part of the slot
            // table cleanly, and endReplaceGroup closes whichever one was opened.
            if (isCompact) {
                composer.startReplaceGroup(978803125);
                EndOfTrialIcon.renderIcon(InfoCircledIcon.getInfoCircledIcon(IconPack.instance), 0.0f, null, companion, composer, 3072, 6);
                SpacerKt.Spacer(SizeKt.i(companion, Dp.m(30)), composer, 6);
            } else {
                composer.startReplaceGroup(974126682);
            }
            composer.endReplaceGroup();
            // Title text comes from a string resource and is drawn in the theme's title style.
            String title = StringResources_androidKt.stringResource(R.string.trial_extension_promotion_title, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = extendedMaterialTheme.getTypography(composer, 6).getTitle();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            int titleAlign = textAlignCompanion.a();
            TextKt.j(title, PaddingKt.p(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), Dp.m(20), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.m(5)), composer, 6);
            // The message uses the theme's body style and its secondary text colour, which sets it
            // apart visually from the title.
            String message = StringResources_androidKt.stringResource(R.string.end_of_trial_no_more_extensions_left, composer, 6);
            TextStyle messageStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
            long messageColor = extendedMaterialTheme.getColors(composer, 6).getTextSecondary();
            int messageAlign = textAlignCompanion.a();
            TextKt.j(message, SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), messageColor, null, 0L, null, null, null, 0L, null, TextAlign.h(messageAlign), 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 130040);
            SpacerKt.Spacer(ColumnScope.weight$default(columnScope, companion, 1.0f, false, 2, null), composer, 0);
            // Closes the column node started at the top of this lambda.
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
     * Restart entry for BottomBar, replaying both callbacks with the force bit set.
     */
    private static final Unit BottomBar$lambda$12(Function0 onUpgradeClick, Function0 onContactUsClick, int changed, Composer composer, int force) {
        BottomBar(onUpgradeClick, onContactUsClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for UpgradeButton. It passes the kept modifier and the original defaults, so a
     * defaulted modifier is resolved again.
     */
    private static final Unit UpgradeButton$lambda$13(Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        UpgradeButton(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ContactUsButton, following the same rules as the upgrade button's.
     */
    private static final Unit ContactUsButton$lambda$14(Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        ContactUsButton(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public wrapper that forwards unchanged to the private content composable. It lets callers
     * render the screen with their own callbacks and no view model.
     */
    public static final void showTrialExtensionRejectedScreenContent(Function0 onChooseYourPlanClick, Function0 onContactUsClick, Function0 onBackClick, Composer composer, int changed) {
        TrialExtensionRejectedScreenContent(onChooseYourPlanClick, onContactUsClick, onBackClick, composer, changed);
    }
}

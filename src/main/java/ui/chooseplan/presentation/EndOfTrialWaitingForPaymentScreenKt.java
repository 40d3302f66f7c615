/*
 * Renders, in Jetpack Compose, a screen with a progress indicator, a headline and a sentence
 * holding a clickable host link, and routes the screen's events. EndOfTrialWaitingForPaymentScreen
 * reads a Context, a UriHandler and a NavigationStack, subscribes handleScreenAction to the view
 * model's screen action flow, and wraps three view model methods as bound function references for
 * drawScreenContent. drawScreenContent fills EndOfTrialContainer with three composable lambdas: a
 * top bar fed onBack, a bottom bar holding the back-to-plans button, and a scrolling column whose
 * link calls onUrlClick. drawBackToPlansButton, drawBottomBar, drawScreenContent and the public
 * screen each build a per-parameter flag mask named dirty and register a restart lambda that calls
 * them again through a matching update method.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScope;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.chooseplan.components.EndOfTrialContainerKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialWaitingForPaymentViewModel;

import app.ssh.ObserveAsEventsKt;
import app.ssh.HostPortKt;

import app.ui.components.ComposeButton;

import java.net.URL;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.TextLinkStyles;

import app.billing.plan.LocalEndOfTrialNavigator;
import plan.ScreenAction;

import kotlinx.coroutines.flow.Flow;

import app.utils.AppendSpaceKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.ui.unit.Dp;

/**
 * Composable methods here take a Composer and an int flag mask as their last two parameters;
 * handleScreenAction, showBrowserError, onPurchaseLinkClick and sneakyThrow are plain helpers
 * without them.
 */
public abstract class EndOfTrialWaitingForPaymentScreenKt {
    /**
     * Passes onBackToPlans, the caller's modifier and a content lambda from
     * EndOfTrialWaitingComposables to ComposeButton. In dirty, bits 1–3 (mask 14) hold the field
     * for onBackToPlans and bits 4–6 (mask 112) the field for modifier.
     */
    private static final void drawBackToPlansButton(Function0 onBackToPlans, Modifier modifier, Composer composer, int changed) {
        int dirty;
        Composer restartedComposer = composer.g(-1997559314);
        // A field is computed only when the caller left it zero; the composer test picks 4 or 2,
        // so changed = 0 with a true result gives dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.E(onBackToPlans) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same for modifier with 32 or 16; a field the caller already set, such as the 48 sent
        // from drawBottomBar, is kept as given.
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.V(modifier) ? 32 : 16;
        }
        // 19 is 1|2|16, so the first argument is false only when both fields hold their low values
        // and bit 0 is clear: dirty = 18 gives false, while 19 or 20 gives true.
        if (restartedComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1997559314, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BackToPlansButton (EndOfTrialWaitingForPaymentScreen.kt:170)");
            }
            // Both parameter fields are forwarded unchanged, and 3072 fills the field of the
            // content lambda, the fourth argument.
            ComposeButton.accentTermiusButton(onBackToPlans, modifier, false, EndOfTrialWaitingComposables.instance.getBackToPlansLambda(), restartedComposer, (dirty & 14) | 3072 | (dirty & 112), 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        // The registered lambda re-enters this method with the original arguments and flags; when
        // the composer returns no scope, nothing is registered.
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> updateBackToPlansButton(onBackToPlans, modifier, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Restart entry: bit 0 is ORed into the saved flags and passed through updateChangedFlags
     * before drawing again; innerChanged is not used.
     */
    private static final Unit updateBackToPlansButton(Function0 onBackToPlans, Modifier modifier, int changed, Composer composer, int innerChanged) {
        drawBackToPlansButton(onBackToPlans, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out a column whose modifier is built from the helper's largeSpacing and contentPadding
     * values and places the back-to-plans button in it. Only onBackToPlans has a field, so the
     * check uses mask 3: changed = 2 with bit 0 clear gives false.
     */
    private static final void drawBottomBar(Function0 onBackToPlans, Composer composer, int changed) {
        int dirty = changed;
        Composer restartedComposer = composer.g(-1174824815);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.E(onBackToPlans) ? 4 : 2) | changed;
        }
        if (restartedComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1174824815, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.BottomBar (EndOfTrialWaitingForPaymentScreen.kt:182)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // The trailing 2 and 7 follow the Kotlin default-argument mask convention: 7 (bits
            // 0–2) lets the three leading 0.0f values default and keeps contentPadding, while 2
            // lets the inner call's 0.0f default.
            Modifier paddedModifier = PaddingKt.r(PaddingKt.p(modifierCompanion, endOfTrialFlowHelper.getLargeSpacing(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, endOfTrialFlowHelper.getContentPadding(), 7, null);
            // The measure policy, locals, key hash and materialized modifier are all computed
            // before the node calls below, which write them into the node through Updater.
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), restartedComposer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartedComposer, 0));
            CompositionLocalMap localMap = restartedComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartedComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (restartedComposer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            restartedComposer.H();
            if (restartedComposer.e()) {
                restartedComposer.X(nodeFactory);
            } else {
                restartedComposer.s();
            }
            // These writes sit between the node calls and the child button, in the same order as
            // in drawWaitingForPaymentContent; keep that order when adding properties.
            Composer updater = Updater.c(restartedComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // 48 marks the modifier field of drawBackToPlansButton as already set, so that method
            // skips its own test for it; the onBackToPlans field comes straight from dirty.
            drawBackToPlansButton(onBackToPlans, SizeKt.h(modifierCompanion, 0.0f, 1, null), restartedComposer, (dirty & 14) | 48);
            restartedComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> updateBottomBar(onBackToPlans, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Restart entry for the bottom bar; sets bit 0 in the saved flags and ignores innerChanged.
     */
    private static final Unit updateBottomBar(Function0 onBackToPlans, int changed, Composer composer, int innerChanged) {
        drawBottomBar(onBackToPlans, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry that ties the view model to the UI. Both parameters are checked for null before
     * any composer work, so a null argument fails immediately rather than during drawing.
     */
    public static final void EndOfTrialWaitingForPaymentScreen(EndOfTrialWaitingForPaymentViewModel viewModel, Function0 onCloseFlowRequest, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onCloseFlowRequest, "onCloseFlowRequest");
        Composer restartedComposer = composer.g(1635216661);
        // viewModel's field uses 4 or 2 like the others, but bit 3 of changed picks which composer
        // test applies: restartedComposer.V when it is clear, restartedComposer.E when it is set.
        int dirty = (changed & 6) == 0 ? (((changed & 8) == 0 ? restartedComposer.V(viewModel) : restartedComposer.E(viewModel)) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.E(onCloseFlowRequest) ? 32 : 16;
        }
        if (restartedComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1635216661, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialWaitingForPaymentScreen (EndOfTrialWaitingForPaymentScreen.kt:55)");
            }
            // Context serves only the toast in showBrowserError, UriHandler only the OpenUrl case,
            // and NavigationStack the Back and BackToPlans cases.
            Context context = (Context) restartedComposer.n(AndroidCompositionLocals_androidKt.c());
            UriHandler uriHandler = (UriHandler) restartedComposer.n(CompositionLocalsKt.getLocalUriHandler());
            NavigationStack navigationStack = LocalEndOfTrialNavigator.INSTANCE.getCurrent(restartedComposer, 6);
            Flow screenActionFlow = viewModel.getScreenActionFlow();
            // The handler captures navigationStack, uriHandler, onCloseFlowRequest and context, so
            // it is rebuilt when onCloseFlowRequest's field is 32 or any of the three tests is
            // true; the non-short-circuit | runs all three tests every time.
            boolean actionHandlerInvalid = (dirty & 112) == 32 | (restartedComposer.E(navigationStack) | restartedComposer.E(uriHandler) | restartedComposer.E(context));
            Object actionHandler = restartedComposer.C();
            // Otherwise the stored instance is reused, so ObserveAsEvents receives the same
            // handler object while nothing it captures has changed.
            if (actionHandlerInvalid || actionHandler == Composer.Companion.a()) {
                actionHandler = (Function1) action -> handleScreenAction(navigationStack, uriHandler, onCloseFlowRequest, context, (ScreenAction) action);
                restartedComposer.t(actionHandler);
            }
            // Connects the view model's screen action flow to handleScreenAction through the
            // cached handler.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) actionHandler, restartedComposer, 0, 6);
            // All three references below share this rule: rebuilt when viewModel's field is 4, or
            // when bit 3 is set and the test on viewModel is true, so a new view model never
            // leaves a callback bound to the old one.
            boolean backClickInvalid = (dirty & 14) == 4 || ((dirty & 8) != 0 && restartedComposer.E(viewModel));
            Object backClick = restartedComposer.C();
            if (backClickInvalid || backClick == Composer.Companion.a()) {
                // Function reference to viewModel::onBackClick
                final class BackClickReference extends FunctionReferenceImpl implements Function0 {
                    /**
                     * Arity 0, the bound receiver, the declaring class, and the name and JVM
                     * signature of onBackClick; invoke calls that method on the receiver and
                     * returns Unit.
                     */
                    BackClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialWaitingForPaymentViewModel.class, "onBackClick", "onBackClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void callReceiver() {
                        ((EndOfTrialWaitingForPaymentViewModel) receiver).onBackClick();
                    }
                }
                backClick = new BackClickReference(viewModel);
                restartedComposer.t(backClick);
            }
            Function0 onBackClick = (Function0) backClick;
            boolean urlClickInvalid = (dirty & 14) == 4 || ((dirty & 8) != 0 && restartedComposer.E(viewModel));
            Object urlClick = restartedComposer.C();
            if (urlClickInvalid || urlClick == Composer.Companion.a()) {
                // Function reference to viewModel::onUrlClick
                final class UrlClickReference extends FunctionReferenceImpl implements Function0 {
                    /**
                     * Same shape as the back reference, bound to onUrlClick; this one ends up
                     * behind the clickable purchase link.
                     */
                    UrlClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialWaitingForPaymentViewModel.class, "onUrlClick", "onUrlClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void callReceiver() {
                        ((EndOfTrialWaitingForPaymentViewModel) receiver).onUrlClick();
                    }
                }
                urlClick = new UrlClickReference(viewModel);
                restartedComposer.t(urlClick);
            }
            Function0 onUrlClick = (Function0) urlClick;
            boolean backToPlansClickInvalid = (dirty & 14) == 4 || ((dirty & 8) != 0 && restartedComposer.E(viewModel));
            Object backToPlansClick = restartedComposer.C();
            if (backToPlansClickInvalid || backToPlansClick == Composer.Companion.a()) {
                // Function reference to viewModel::onBackToPlansClick
                final class BackToPlansClickReference extends FunctionReferenceImpl implements Function0 {
                    /**
                     * Same shape again, bound to onBackToPlansClick; it reaches the button in the
                     * bottom bar.
                     */
                    BackToPlansClickReference(Object receiver) {
                        super(0, receiver, EndOfTrialWaitingForPaymentViewModel.class, "onBackToPlansClick",
                                "onBackToPlansClick()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callReceiver();
                        return Unit.INSTANCE;
                    }

                    public final void callReceiver() {
                        ((EndOfTrialWaitingForPaymentViewModel) receiver).onBackToPlansClick();
                    }
                }
                backToPlansClick = new BackToPlansClickReference(viewModel);
                restartedComposer.t(backToPlansClick);
            }
            // Flags of 0 leave every field unset, so drawScreenContent tests all three references
            // itself; reused cached references keep their identity across recompositions.
            drawScreenContent(onBackClick, onUrlClick, (Function0) backToPlansClick, restartedComposer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> updateEndOfTrialWaitingForPaymentScreen(viewModel, onCloseFlowRequest, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Maps each action to navigation or a callback: Back calls popRoute, BackToPlans calls
     * popToChoosePlanScreen, OpenUrl opens the action's URL, and Close calls onCloseFlowRequest.
     * The three singletons are matched by equality and OpenUrl by type because it carries a URL.
     * Any other action throws NoWhenBranchMatchedException, so a new ScreenAction variant needs
     * its own branch here.
     */
    private static final Unit handleScreenAction(NavigationStack navigationStack, UriHandler uriHandler, Function0 onCloseFlowRequest, Context context, ScreenAction action) {
        Intrinsics.checkNotNullParameter(action, "it");
        if (Intrinsics.areEqual(action, ScreenAction.Back.INSTANCE)) {
            navigationStack.popRoute();
        } else if (Intrinsics.areEqual(action, ScreenAction.BackToPlans.INSTANCE)) {
            navigationStack.popToChoosePlanScreen();
        } else if (action instanceof ScreenAction.OpenUrl) {
            // The error lambda turns a failed open into a toast instead of letting the failure
            // escape the handler.
            HostPortKt.tryOpenUri(uriHandler, ((ScreenAction.OpenUrl) action).getUrl(), error -> showBrowserError(context, (IllegalArgumentException) error));
        } else {
            if (!Intrinsics.areEqual(action, ScreenAction.Close.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            onCloseFlowRequest.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a toast with message_could_not_open_browser and duration 0, the platform's short
     * length; the exception's contents are not shown.
     */
    private static final Unit showBrowserError(Context context, IllegalArgumentException it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Toast.makeText(context, R.string.message_could_not_open_browser, 0).show();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the public screen; re-enters with the same view model and close callback,
     * bit 0 set in the flags.
     */
    private static final Unit updateEndOfTrialWaitingForPaymentScreen(EndOfTrialWaitingForPaymentViewModel viewModel, Function0 onCloseFlowRequest, int changed, Composer composer, int innerChanged) {
        EndOfTrialWaitingForPaymentScreen(viewModel, onCloseFlowRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Three parameter fields sit at masks 14, 112 and 896 and hold 4/2, 32/16 and 256/128. 147 is
     * 1|2|16|128, so the check is false only at dirty = 146: every field low and bit 0 clear.
     */
    private static final void drawScreenContent(Function0 onBack, Function0 onUrlClick, Function0 onBackToPlans, Composer composer, int changed) {
        int dirty;
        Composer restartedComposer = composer.g(1396512494);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.E(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.E(onUrlClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartedComposer.E(onBackToPlans) ? 256 : 128;
        }
        if (restartedComposer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1396512494, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent (EndOfTrialWaitingForPaymentScreen.kt:99)");
            }
            // Shifting left by 3 and masking with 112 moves onBack's field from bits 1–3 to bits
            // 4–6, matching its place as the second argument; 4 becomes 32.
            BackHandlerKt.g(false, onBack, restartedComposer, (dirty << 3) & 112, 1);
            // The ScrollState is created here and captured by the content lambda that builds the
            // scrolling column.
            ScrollState scrollState = ScrollKt.d(0, restartedComposer, 0, 1);
            // The lambda keys 1032188288, 351121192 and -315945282 match the keys their target
            // methods pass to ComposerKt.p. 438 is 6|48|384, one field for each of the three
            // lambda arguments.
            EndOfTrialContainerKt.EndOfTrialContainer(
                    ComposableLambdaKt.d(1032188288, true,
                            (Function2) (innerComposer, innerChanged) -> drawScreenBody(onBack, (Composer) innerComposer, (Integer) innerChanged),
                            restartedComposer, 54),
                    ComposableLambdaKt.d(351121192, true,
                            (Function3) (containerScope, innerComposer, innerChanged) -> drawEndOfTrialContainer(onBackToPlans, (BoxScope) containerScope, (Composer) innerComposer, (Integer) innerChanged),
                            restartedComposer, 54),
                    ComposableLambdaKt.d(-315945282, true,
                            (Function2) (innerComposer, innerChanged) -> drawWaitingForPaymentContent(scrollState, onUrlClick, (Composer) innerComposer, (Integer) innerChanged),
                            restartedComposer, 54),
                    restartedComposer, 438, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartedComposer.K();
        }
        ScopeUpdateScope scope = restartedComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> updateScreenContent(onBack, onUrlClick, onBackToPlans, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Top slot: draws EndOfTrialTopBar with onBack. With mask 3, changed = 2 and bit 0 clear gives
     * false.
     */
    private static final Unit drawScreenBody(Function0 onBack, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1032188288, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialWaitingForPaymentScreen.kt:105)");
            }
            // The trailing 5 is a Kotlin default-argument mask with bits 0 and 2 set, covering the
            // false and null arguments.
            EndOfTrialTopBarKt.EndOfTrialTopBar(false, onBack, null, composer, 0, 5);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bottom slot: the container's BoxScope receiver must be non-null. It draws the bottom bar
     * with flags 0 so drawBottomBar tests onBackToPlans itself. 17 is 1|16, so changed = 16 gives
     * false.
     */
    private static final Unit drawEndOfTrialContainer(Function0 onBackToPlans, BoxScope containerScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(containerScope, "$this$EndOfTrialContainer");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(351121192, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialWaitingForPaymentScreen.kt:107)");
            }
            drawBottomBar(onBackToPlans, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content slot: a column using the shared ScrollState holds, in order, a spacer, the circular
     * progress indicator, a spacer built from 30, the headline text, a spacer built from 5, the
     * purchase sentence and a closing spacer. The whole body is in try so that a checked exception
     * from URL parsing can leave through sneakyThrow without a throws clause.
     */
    private static final Unit drawWaitingForPaymentContent(ScrollState scrollState, Function0 onUrlClick, Composer composer, int changed) {
        try {
            if (composer.p((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.k()) {
                    ComposerKt.p(-315945282, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ScreenContent.<anonymous> (EndOfTrialWaitingForPaymentScreen.kt:110)");
                }
                Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.d();
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier scrollModifier = ScrollKt.k(SizeKt.f(modifierCompanion, 0.0f, 1, null), scrollState, false, null, false, 14, null);
                MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 54);
                int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
                CompositionLocalMap localMap = composer.r();
                Modifier materializedModifier = ComposedModifierKt.e(composer, scrollModifier);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0 nodeFactory = nodeCompanion.b();
                if (composer.j() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.H();
                if (composer.e()) {
                    composer.X(nodeFactory);
                } else {
                    composer.s();
                }
                Composer updater = Updater.c(composer);
                Updater.i(updater, measurePolicy, nodeCompanion.d());
                Updater.i(updater, localMap, nodeCompanion.f());
                Updater.i(updater, compositeKeyHash, nodeCompanion.c());
                Updater.g(updater, nodeCompanion.a());
                Updater.i(updater, materializedModifier, nodeCompanion.e());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                // This spacer and the closing one get identical ColumnScope modifiers with factor
                // 1.0f; change both together to keep them matching.
                SpacerKt.a(ColumnScope.b(columnScope, modifierCompanion, 1.0f, false, 2, null), composer, 0);
                ComposeButton.termiusCircularProgressButtonIndicator(composer, 0);
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(30)), composer, 6);
                // The headline reads a string resource and the theme's headline style; the 48 in
                // its flags marks the modifier, the second argument.
                String waitingText = StringResources_androidKt.b(R.string.waiting_for_your_payment, composer, 6);
                ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
                TextStyle waitingTextStyle = extendedMaterialTheme.getTypography(composer, 6).getHeadline();
                TextAlign.Companion textAlignCompanion = TextAlign.Companion;
                int centerAlign = textAlignCompanion.a();
                TextKt.j(waitingText, PaddingKt.p(SizeKt.h(modifierCompanion, 0.0f, 1, null), Dp.m(20), 0.0f, 2, null), 0L, null, 0L, null, null,
                        null, 0L, null, TextAlign.h(centerAlign), 0L, 0, false, 0, 0, null, waitingTextStyle, composer, 48, 0, 130044);
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(5)), composer, 6);
                composer.W(1188992383);
                // The sentence is the complete_the_purchase_on string, a space, the host of a
                // fixed URL as an underlined link in the accent color, then a period.
                AnnotatedString.Builder textBuilder = new AnnotatedString.Builder(0, 1, null);
                textBuilder.append(StringResources_androidKt.b(R.string.complete_the_purchase_on, composer, 6));
                AppendSpaceKt.appendSpace(textBuilder);
                // 61438 is 65535 minus 4097, leaving bits 0 and 12 clear, so only the color and
                // the text decoration are supplied to SpanStyle. The 14 lets the three later
                // TextLinkStyles slots take defaults.
                TextLinkStyles linkStyles = new TextLinkStyles(new SpanStyle(extendedMaterialTheme.getColors(composer, 6).getAccent(), 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, TextDecoration.Companion.getUnderline(), null, null, null, 61438, null), null, null, null, 14, null);
                // The listener is rebuilt only when the test on onUrlClick is true or nothing is
                // stored yet. On click it calls onUrlClick, so the host text shown plays no part
                // in what happens.
                boolean listenerInvalid = composer.V(onUrlClick);
                Object listener = composer.C();
                if (listenerInvalid || listener == Composer.Companion.a()) {
                    listener = (LinkInteractionListener) link -> onPurchaseLinkClick(onUrlClick, link);
                    composer.t(listener);
                }
                LinkInteractionListener linkListener = (LinkInteractionListener) listener;
                // pop needs the index that pushLink returns; the finally runs pop even when URL
                // parsing or getHost throws.
                int linkIndex = textBuilder.pushLink(new LinkAnnotation.Clickable("complete_purchase_link_tag", linkStyles, linkListener));
                try {
                    // Only the host is shown as link text; new URL can throw
                    // MalformedURLException, a checked exception handled by the outer catch.
                    String host = new URL("https://account.vendor.example/").getHost();
                    // getHost is a platform call, so its result is checked before append, and a
                    // null host throws here.
                    Intrinsics.checkNotNullExpressionValue(host, "getHost(...)");
                    textBuilder.append(host);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    textBuilder.pop(linkIndex);
                }
                // Appended after pop, so the period lies outside the link and cannot be clicked.
                textBuilder.append(".");
                AnnotatedString purchaseText = textBuilder.toAnnotatedString();
                composer.Q();
                TextStyle purchaseTextStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
                long purchaseTextColor = extendedMaterialTheme.getColors(composer, 6).getTextSecondary();
                int purchaseAlign = textAlignCompanion.a();
                // The sentence uses the body style and the secondary text color; 48 again marks
                // the modifier argument.
                TextKt.k(purchaseText, SizeKt.h(modifierCompanion, 0.0f, 1, null), purchaseTextColor, null, 0L, null, null, null, 0L, null, TextAlign.h(purchaseAlign), 0L, 0,
                        false, 0, 0, null, null, purchaseTextStyle, composer, 48, 0, 261112);
                SpacerKt.a(ColumnScope.b(columnScope, modifierCompanion, 1.0f, false, 2, null), composer, 0);
                composer.v();
                if (ComposerKt.k()) {
                    ComposerKt.o();
                }
            } else {
                composer.K();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Link handler: it checks that the annotation is non-null and then calls onUrlClick; the
     * annotation's tag and contents are never read.
     */
    private static final void onPurchaseLinkClick(Function0 onUrlClick, LinkAnnotation it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onUrlClick.invoke();
    }

    /**
     * Restart entry for the screen content; re-enters with all three callbacks and bit 0 set in
     * the flags.
     */
    private static final Unit updateScreenContent(Function0 onBack, Function0 onUrlClick, Function0 onBackToPlans, int changed, Composer composer, int innerChanged) {
        drawScreenContent(onBack, onUrlClick, onBackToPlans, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards the caller's flags unchanged, so any field a caller sets skips the composer test
     * for that parameter.
     */
    public static final void ScreenContent(Function0 onBack, Function0 onUrlClick, Function0 onBackToPlans, Composer composer, int changed) {
        drawScreenContent(onBack, onUrlClick, onBackToPlans, composer, changed);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown as it is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so that the path visibly ends.
        throw (T) thrown;
    }
}

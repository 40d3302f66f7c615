/*
 * Shows a grace-period screen with Jetpack Compose and wires it to a GracePeriodScreenViewModel.
 * GracePeriodScreen ties a LifecycleOwner's ON_START and ON_DESTROY events to the onStart and
 * onDestroy callbacks. It also collects the view model's action flow, which either closes the
 * screen or opens a billing URL, and turns the view model's three click handlers into remembered
 * function references. GracePeriodScreenContent installs the back handler and fills an
 * end-of-trial container: the scrollable body holds the optional icon, title and description, and
 * the bottom slot holds BottomBar with the two buttons. GracePeriodScreen,
 * GracePeriodScreenContent, BottomBar and both buttons work the same way: they gather
 * per-parameter change bits into a dirty mask, let p() decide whether the body can be skipped, and
 * register a restart lambda that calls the function again with bit 0 set.
 */
package graceperiod.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.material3.TextKt;

import app.ui.components.ComposeButton;

import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.ui.graceperiod.domain.GracePeriodScreenViewModel;

import androidx.activity.compose.BackHandlerKt;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import actions.GracePeriodScreenAction;

import app.icons.CloseCircleKt;
import app.icons.IconPack;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.text.TextStyle;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import app.ssh.HostPortKt;
import app.ssh.ObserveAsEventsKt;
import app.ssh.WindowSizeKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Static holder for the screen's composables, their click references and their event helpers; it
 * keeps no instance state.
 */
public abstract class GracePeriodScreenKt {

    /**
     * Bound, zero-argument function reference to the view model's onUpdateDetailsClick. It is a
     * Kotlin callable reference, so two instances built on the same receiver compare as equal
     * references.
     */
    private static final class UpdateDetailsClickAction extends FunctionReferenceImpl implements Function0 {

        UpdateDetailsClickAction(Object receiver) {
            // Arguments are the arity 0, the bound view model, the owner class, the member name,
            // its JVM signature taking no arguments and returning void, and flags 0.
            super(0, receiver, GracePeriodScreenViewModel.class, "onUpdateDetailsClick", "onUpdateDetailsClick()V", 0);
        }

        @Override
        public Object invoke() {
            // Function0 must return an Object, so the void call is followed by returning Unit.
            invokeTarget();
            return Unit.INSTANCE;
        }

        public final void invokeTarget() {
            ((GracePeriodScreenViewModel) receiver).onUpdateDetailsClick();
        }
    }

    /**
     * Same shape as UpdateDetailsClickAction, bound to onDoItLaterClick.
     */
    private static final class DoItLaterClickAction extends FunctionReferenceImpl implements Function0 {

        DoItLaterClickAction(Object receiver) {
            super(0, receiver, GracePeriodScreenViewModel.class, "onDoItLaterClick", "onDoItLaterClick()V", 0);
        }

        @Override
        public Object invoke() {
            invokeTarget();
            return Unit.INSTANCE;
        }

        public final void invokeTarget() {
            ((GracePeriodScreenViewModel) receiver).onDoItLaterClick();
        }
    }

    /**
     * Same shape as UpdateDetailsClickAction, bound to onBackClick, which GracePeriodScreenContent
     * passes to the back handler.
     */
    private static final class BackClickAction extends FunctionReferenceImpl implements Function0 {

        BackClickAction(Object receiver) {
            super(0, receiver, GracePeriodScreenViewModel.class, "onBackClick", "onBackClick()V", 0);
        }

        @Override
        public Object invoke() {
            invokeTarget();
            return Unit.INSTANCE;
        }

        public final void invokeTarget() {
            ((GracePeriodScreenViewModel) receiver).onBackClick();
        }
    }

    /**
     * The changed argument holds three bits per parameter, starting at bit 1, plus a force bit 0.
     * In defaults, bit i means argument i was left out. Example: defaults 14 (bits 1 to 3) means
     * lifecycleOwner, onStart and onDestroy all take their defaults. Only the view model and
     * onCloseScreenRequest are checked for null.
     */
    public static final void GracePeriodScreen(final GracePeriodScreenViewModel gracePeriodScreenViewModel, LifecycleOwner lifecycleOwner, Function0 onStart, Function0 onDestroy, final Function0 onCloseScreenRequest, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(gracePeriodScreenViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onCloseScreenRequest, "onCloseScreenRequest");
        // g() opens a restart group under this fixed key; ComposerKt.p below reports the same key
        // for tracing.
        Composer composerStartRestartGroup = composer.g(-1807615678);
        // Slot 0 (mask 6) belongs to the view model. When the caller sent no bits for it, E() is
        // consulted and the slot becomes 4 (differs) or 2 (same). Otherwise the caller's bits pass
        // through unchanged.
        int dirty = (changed & 6) == 0 ? (composerStartRestartGroup.E(gracePeriodScreenViewModel) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            // When lifecycleOwner is defaulted, the passed value is ignored and the slot is marked
            // 16 (same) without calling E(). Its real value is read further down.
            dirty |= ((defaults & 2) == 0 && composerStartRestartGroup.E(lifecycleOwner)) ? 32 : 16;
        }
        int onStartMask = defaults & 4;
        if (onStartMask != 0) {
            // 384 sets both bits of onStart's slot (bits 7 to 9), marking it static, so E() is
            // never consulted for a defaulted callback.
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.E(onStart) ? 256 : 128;
        }
        int onDestroyMask = defaults & 8;
        if (onDestroyMask != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.E(onDestroy) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            // onCloseScreenRequest sits in slot 4 (bits 13 to 15); 16384 means differs and 8192
            // means same.
            dirty |= composerStartRestartGroup.E(onCloseScreenRequest) ? 16384 : 8192;
        }
        // 9362 is the sum of the "same" bits of all five slots, 2+16+128+1024+8192, and 9363 adds
        // force bit 1. Example: if only onStart differs, its slot holds 256 instead of 128. Then
        // dirty & 9363 is 9234, not 9362, so the body must run.
        if (composerStartRestartGroup.p((dirty & 9363) != 9362, dirty & 1)) {
            composerStartRestartGroup.F();
            // Defaults are resolved on the first call, and on later calls only when N() reports
            // them invalid. A forced restart with bit 0 set otherwise keeps the values passed back
            // in.
            if ((changed & 1) == 0 || composerStartRestartGroup.N()) {
                if ((defaults & 2) != 0) {
                    // The owner comes from the LocalLifecycleOwner composition local. Masking with
                    // -113 (that is, ~112) clears bits 4 to 6, so the owner's change state becomes
                    // unknown again.
                    lifecycleOwner = (LifecycleOwner) composerStartRestartGroup.n(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
                    dirty &= -113;
                }
                // Default callbacks toggle the application-wide grace period flag
                if (onStartMask != 0) {
                    // C() reads the remembered slot. The lambda is created and stored with t()
                    // only while the slot is empty, so the same instance survives every
                    // recomposition.
                    Object objRememberedValue = composerStartRestartGroup.C();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = (Function0) () -> enableGracePeriodFlag();
                        composerStartRestartGroup.t(objRememberedValue);
                    }
                    onStart = (Function0) objRememberedValue;
                }
                if (onDestroyMask != 0) {
                    Object objRememberedValue2 = composerStartRestartGroup.C();
                    if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = (Function0) () -> disableGracePeriodFlag();
                        composerStartRestartGroup.t(objRememberedValue2);
                    }
                    onDestroy = (Function0) objRememberedValue2;
                }
            } else {
                // K() skips the defaults group, keeping the arguments as they came in, and
                // lifecycleOwner's slot is cleared just as in the first branch.
                composerStartRestartGroup.K();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
            }
            composerStartRestartGroup.w();
            // Tracing hooks; they only run while ComposerKt.k() reports tracing on.
            if (ComposerKt.k()) {
                ComposerKt.p(-1807615678, dirty, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodScreen (GracePeriodScreen.kt:69)");
            }
            // Context and UriHandler are read from composition locals. They are captured by the
            // event handler to show toasts and open links.
            Context context = (Context) composerStartRestartGroup.n(AndroidCompositionLocals_androidKt.c());
            UriHandler uriHandler = (UriHandler) composerStartRestartGroup.n(CompositionLocalsKt.getLocalUriHandler());
            // onStart's slot (bits 7 to 9) is shifted into bits 1 to 3, the first-argument slot of
            // rememberUpdatedState; for example 256 becomes 4. The observer then reads the newest
            // callback through this State without being registered again.
            State stateRememberUpdatedState = SnapshotStateKt.rememberUpdatedState(onStart, composerStartRestartGroup, (dirty >> 6) & 14);
            // Same as above for onDestroy: its slot at bits 10 to 12 is shifted right by 9.
            State stateRememberUpdatedState2 = SnapshotStateKt.rememberUpdatedState(onDestroy, composerStartRestartGroup, (dirty >> 9) & 14);
            // The observer lambda is rebuilt when either State object or the owner differs. The
            // State objects are remembered, so usually only an owner change counts.
            boolean zChangedInstance = composerStartRestartGroup.V(stateRememberUpdatedState) | composerStartRestartGroup.V(stateRememberUpdatedState2) | composerStartRestartGroup.E(lifecycleOwner);
            Object objRememberedValue3 = composerStartRestartGroup.C();
            if (zChangedInstance || objRememberedValue3 == Composer.Companion.getEmpty()) {
                final LifecycleOwner observedOwner = lifecycleOwner;
                objRememberedValue3 = (Function1) scope -> observeLifecycle(observedOwner, stateRememberUpdatedState, stateRememberUpdatedState2, (DisposableEffectScope) scope);
                composerStartRestartGroup.t(objRememberedValue3);
            }
            // The effect is keyed on lifecycleOwner alone. When the owner changes, the old
            // observer is disposed and a new one is added. The owner's slot (bits 4 to 6) is
            // shifted by 3 into the first-key slot.
            EffectsKt.DisposableEffect(lifecycleOwner, (Function1) objRememberedValue3, composerStartRestartGroup, (dirty >> 3) & 14);
            Flow screenActionFlow = gracePeriodScreenViewModel.getScreenActionFlow();
            // 57344 masks bits 13 to 15. The result is true only when the callback's slot reads
            // 16384 (differs); a same or static slot leaves it false.
            boolean closeRequestChanged = (dirty & 57344) == 16384;
            boolean zChanged = composerStartRestartGroup.E(uriHandler) | closeRequestChanged | composerStartRestartGroup.E(context);
            Object objRememberedValue4 = composerStartRestartGroup.C();
            if (zChanged || objRememberedValue4 == Composer.Companion.getEmpty()) {
                // The handler captures onCloseScreenRequest, uriHandler and context, which is why
                // a change to any of them rebuilds it.
                objRememberedValue4 = (Function1) event -> handleActionEvent(onCloseScreenRequest, uriHandler, context, (GracePeriodScreenAction) event);
                composerStartRestartGroup.t(objRememberedValue4);
            }
            // The defaults mask 6 (bits 1 and 2) leaves the second and third arguments to their
            // defaults, so the passed nulls are not used.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) objRememberedValue4, composerStartRestartGroup, 0, 6);
            boolean zChanged2 = composerStartRestartGroup.E(gracePeriodScreenViewModel);
            Object objRememberedValue5 = composerStartRestartGroup.C();
            if (zChanged2 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                // Each reference is rebuilt only when E() reports a different view model, so the
                // content receives stable callbacks across recompositions.
                objRememberedValue5 = new UpdateDetailsClickAction(gracePeriodScreenViewModel);
                composerStartRestartGroup.t(objRememberedValue5);
            }
            KFunction kFunction = (KFunction) objRememberedValue5;
            boolean zChanged3 = composerStartRestartGroup.E(gracePeriodScreenViewModel);
            Object objRememberedValue6 = composerStartRestartGroup.C();
            if (zChanged3 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                objRememberedValue6 = new DoItLaterClickAction(gracePeriodScreenViewModel);
                composerStartRestartGroup.t(objRememberedValue6);
            }
            KFunction kFunction2 = (KFunction) objRememberedValue6;
            boolean zChanged4 = composerStartRestartGroup.E(gracePeriodScreenViewModel);
            Object objRememberedValue7 = composerStartRestartGroup.C();
            if (zChanged4 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                objRememberedValue7 = new BackClickAction(gracePeriodScreenViewModel);
                composerStartRestartGroup.t(objRememberedValue7);
            }
            // A changed value of 0 leaves every slot unknown, so GracePeriodScreenContent calls
            // E() on each reference itself.
            GracePeriodScreenContent((Function0) kFunction, (Function0) kFunction2, (Function0) (KFunction) objRememberedValue7, composerStartRestartGroup, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerStartRestartGroup.K();
        }
        // Copies the possibly defaulted locals into finals so the restart lambda can call the
        // function again with the resolved values.
        final Function0 onStart2 = onStart;
        final LifecycleOwner lifecycleOwner2 = lifecycleOwner;
        final Function0 onDestroy2 = onDestroy;
        // k() closes the restart group. When it returns null, no restart scope was created and
        // nothing needs registering.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> GracePeriodScreen$lambda$8(gracePeriodScreenViewModel, lifecycleOwner2, onStart2, onDestroy2, onCloseScreenRequest, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Default onStart: raises the application-wide grace-period flag each time it runs.
     */
    private static final Unit enableGracePeriodFlag() {
        TermiusApplication.setGracePeriodFlag(true);
        return Unit.INSTANCE;
    }

    /**
     * Default onDestroy: clears the same flag.
     */
    private static final Unit disableGracePeriodFlag() {
        TermiusApplication.setGracePeriodFlag(false);
        return Unit.INSTANCE;
    }

    /**
     * Reads the newest onStart stored by rememberUpdatedState at the moment the event fires, not
     * the one captured when the observer was added.
     */
    private static final Function0 onStartAction(State state) {
        return (Function0) state.getValue();
    }

    private static final Function0 onDestroyAction(State state) {
        return (Function0) state.getValue();
    }

    /**
     * Body of the DisposableEffect. It adds one observer to the owner's lifecycle and returns a
     * disposable that removes that exact observer instance.
     */
    private static final DisposableEffectResult observeLifecycle(LifecycleOwner lifecycleOwner, final State state, final State state2, DisposableEffectScope DisposableEffect) {
        Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
        LifecycleEventObserver lifecycleEventObserver = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner lifecycleOwner2, Lifecycle.Event event) {
                GracePeriodScreenKt.onLifecycleEvent(state, state2, lifecycleOwner2, event);
            }
        };
        lifecycleOwner.getLifecycle().addObserver(lifecycleEventObserver);
        return new LifecycleObserverDisposable(lifecycleOwner, lifecycleEventObserver);
    }

    /**
     * Only ON_START and ON_DESTROY are acted on; every other event is ignored. ON_START can arrive
     * each time the owner starts again, so onStart may run many times, while ON_DESTROY runs
     * onDestroy.
     */
    private static final void onLifecycleEvent(State state, State state2, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
        Intrinsics.checkNotNullParameter(event, "event");
        if (event == Lifecycle.Event.ON_START) {
            onStartAction(state).invoke();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroyAction(state2).invoke();
        }
    }

    /**
     * Close calls the close callback. OpenBilling tries to open its URL through uriHandler, and an
     * IllegalArgumentException from that attempt becomes a toast.
     */
    private static final Unit handleActionEvent(Function0 onCloseScreenRequest, UriHandler uriHandler, Context context, GracePeriodScreenAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(it, GracePeriodScreenAction.Close.INSTANCE)) {
            onCloseScreenRequest.invoke();
        } else {
            // Any GracePeriodScreenAction that is neither Close nor OpenBilling ends in
            // NoWhenBranchMatchedException.
            if (!(it instanceof GracePeriodScreenAction.OpenBilling)) {
                throw new NoWhenBranchMatchedException();
            }
            HostPortKt.tryOpenUri(uriHandler, ((GracePeriodScreenAction.OpenBilling) it).getUrl(), error -> showCouldNotOpenBrowserToast(context, (IllegalArgumentException) error));
        }
        return Unit.INSTANCE;
    }

    private static final Unit showCouldNotOpenBrowserToast(Context context, IllegalArgumentException it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Duration 0 is Toast.LENGTH_SHORT. The message is a string resource, so nothing about the
        // failed URL is shown.
        Toast.makeText(context, R.string.message_could_not_open_browser, 0).show();
        return Unit.INSTANCE;
    }

    /**
     * Stateless body of the screen: it takes only the three click callbacks, which makes it usable
     * without a view model, as ShowGracePeriodContent does.
     */
    private static final void GracePeriodScreenContent(final Function0 onUpdateDetailsClick, final Function0 onDoItLaterClick, final Function0 onBackClick, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.g(551749569);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.E(onUpdateDetailsClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.E(onDoItLaterClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.E(onBackClick) ? 256 : 128;
        }
        // 146 is 2+16+128, the "same" bits of the three callback slots, and 147 adds force bit 1.
        // Any callback marked differs makes the sums unequal.
        if (composerStartRestartGroup.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(551749569, dirty, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodScreenContent (GracePeriodScreen.kt:125)");
            }
            // onBackClick's slot (bits 7 to 9) is shifted by 3 into bits 4 to 6, the
            // second-argument slot. The trailing 1 marks the first argument as defaulted, so the
            // passed false is not the value used.
            BackHandlerKt.g(false, onBackClick, composerStartRestartGroup, (dirty >> 3) & 112, 1);
            // The window size class is read once here and passed to the body lambda as a plain
            // boolean.
            boolean zIsCompact = WindowSizeKt.isCompact(WindowAdaptiveInfoKt.a(false, composerStartRestartGroup, 0, 1).getWindowSizeClass());
            // The scroll state is remembered in this function's scope, so the body lambda reuses
            // the same position across its own recompositions. The default mask 1 leaves the
            // initial value to its default.
            ScrollState scrollState = ScrollKt.d(0, composerStartRestartGroup, 0, 1);
            // 432 is 256+128+32+16, marking both lambda slots static. The defaults mask 1 leaves
            // the first argument defaulted. The first lambda fills the container's bottom with
            // BottomBar and the second fills its body.
            EndOfTrialContainerKt.EndOfTrialContainer(null, ComposableLambdaKt.rememberComposableLambda(-1546859269, true, (Function3) (scope, contentComposer, contentChanged) -> GracePeriodScreenContent$lambda$3(onUpdateDetailsClick, onDoItLaterClick, (BoxScope) scope, (Composer) contentComposer, (Integer) contentChanged), composerStartRestartGroup, 54), ComposableLambdaKt.rememberComposableLambda(-1515886703, true, (Function2) (contentComposer, contentChanged) -> GracePeriodScreenContent$lambda$5(scrollState, zIsCompact, (Composer) contentComposer, (Integer) contentChanged), composerStartRestartGroup, 54), composerStartRestartGroup, 432, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerStartRestartGroup.K();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> GracePeriodScreenContent$lambda$6(onUpdateDetailsClick, onDoItLaterClick, onBackClick, changed, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Bottom slot of the container: it only calls BottomBar with both click callbacks and changed
     * 0.
     */
    private static final Unit GracePeriodScreenContent$lambda$3(final Function0 onUpdateDetailsClick, final Function0 onDoItLaterClick, BoxScope EndOfTrialContainer, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(EndOfTrialContainer, "$this$EndOfTrialContainer");
        // Bit 4 signals that nothing changed for this lambda, and bit 0 forces the body to run;
        // p() lets the body be skipped only when bit 4 is set and bit 0 is clear.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1546859269, changed, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodScreenContent.<anonymous> (GracePeriodScreen.kt:135)");
            }
            BottomBar(onUpdateDetailsClick, onDoItLaterClick, composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body slot of the container: a vertically scrollable Column whose optional icon, title and
     * description sit between two weighted spacers.
     */
    private static final Unit GracePeriodScreenContent$lambda$5(ScrollState scrollState, boolean isCompact, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1515886703, changed, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodScreenContent.<anonymous> (GracePeriodScreen.kt:141)");
            }
            Arrangement.Vertical top = Arrangement.INSTANCE.d();
            Alignment.Horizontal horizontalCenterHorizontally = Alignment.Companion.g();
            Modifier.Companion companion = Modifier.Companion;
            // The vertical scroll uses the shared scrollState. The mask 14 leaves the last three
            // scroll options to their defaults.
            Modifier modifierVerticalScroll = ScrollKt.k(SizeKt.f(companion, 0.0F, 1, null), scrollState, false, null, false, 14, null);
            // 54 marks the arrangement and alignment arguments as static.
            MeasurePolicy measurePolicy = ColumnKt.a(top, horizontalCenterHorizontally, composer, 54);
            int iHashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.r();
            Modifier modifierMaterialized = ComposedModifierKt.e(composer, modifierVerticalScroll);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.b();
            // ComposablesKt.d() is reached when j() returns null, that is, when the composer has
            // no applier to emit this node into.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            // While e() reports inserting, the node is built with the constructor; otherwise s()
            // reuses the node already in the tree.
            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }
            // Updater writes the measure policy, composition locals, key hash and materialized
            // modifier into the node. Per the Updater API these are only reapplied when a value
            // differs.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, companion2.d());
            Updater.i(updater, compositionLocalMap, companion2.f());
            Updater.i(updater, iHashCode, companion2.c());
            Updater.g(updater, companion2.a());
            Updater.i(updater, modifierMaterialized, companion2.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Together with the spacer at the end, both have weight 1.0, so any height the column
            // gives to weighted children is split evenly above and below the text.
            SpacerKt.a(ColumnScope.b(columnScopeInstance, companion, 1.0F, false, 2, null), composer, 0);
            // The icon is only shown on compact windows
            if (isCompact) {
                // The two branches open groups under different keys, and Q() closes whichever was
                // opened. Switching isCompact therefore swaps whole groups instead of misaligning
                // the slots that follow.
                composer.W(-1738922238);
                EndOfTrialIcon.renderIcon(CloseCircleKt.getCloseCircleIcon(IconPack.INSTANCE), 0.0F, null, companion, composer, 3072, 6);
            } else {
                composer.W(-1744799001);
            }
            composer.Q();
            // Fixed 30 dp gap between the icon area and the title; it is kept even when no icon is
            // shown.
            SpacerKt.a(SizeKt.i(companion, Dp.m(30)), composer, 6);
            String strStringResource = StringResources_androidKt.stringResource(R.string.grace_period_screen_title, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = extendedMaterialTheme.getTypography(composer, 6).getHeadline();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            int titleAlign = textAlignCompanion.a();
            // Title in the theme's headline style with 20 dp horizontal padding. The mask 130044
            // leaves every argument passed as 0, 0L or null to its default.
            TextKt.j(strStringResource, PaddingKt.p(SizeKt.h(companion, 0.0F, 1, null), Dp.m(20), 0.0F, 2, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
            // A 5 dp gap separates the title from the description.
            SpacerKt.a(SizeKt.i(companion, Dp.m(5)), composer, 6);
            String descriptionString = StringResources_androidKt.stringResource(R.string.grace_period_screen_description, composer, 6);
            TextStyle bodyStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
            int descriptionAlign = textAlignCompanion.a();
            // Description in the body style, without the title's horizontal padding.
            TextKt.j(descriptionString, SizeKt.h(companion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(descriptionAlign), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 130044);
            SpacerKt.a(ColumnScope.b(columnScopeInstance, companion, 1.0F, false, 2, null), composer, 0);
            // v() closes the Column node opened by H().
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit GracePeriodScreenContent$lambda$6(Function0 onUpdateDetailsClick, Function0 onDoItLaterClick, Function0 onBackClick, int changed, Composer composer, int recomposeChanged) {
        // changed|1 forces recomposition on restart; updateChangedFlags updates the stable bits.
        GracePeriodScreenContent(onUpdateDetailsClick, onDoItLaterClick, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Accent button that calls onUpdateDetailsClick, with its label taken from
     * GracePeriodComposables. Bit 1 of defaults leaves modifier at its default.
     */
    private static final void UpdateDetailsButton(final Function0 onUpdateDetailsClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer composer2;
        Composer composerStartRestartGroup = composer.g(-741972907);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.E(onUpdateDetailsClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted modifier is marked static (48) and replaced by the plain Modifier.Companion;
        // otherwise V() decides 32 or 16.
        int modifierMask = defaults & 2;
        if (modifierMask != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.V(modifier) ? 32 : 16;
        }
        // 18 is 2+16, the "same" bits of both slots, and 19 adds force bit 1.
        if (composerStartRestartGroup.p((dirty & 19) != 18, dirty & 1)) {
            if (modifierMask != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-741972907, dirty, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.UpdateDetailsButton (GracePeriodScreen.kt:187)");
            }
            composer2 = composerStartRestartGroup;
            // The click and modifier slots are forwarded as they are. 3072 marks the fourth
            // argument, the label lambda, as static, and the defaults mask 4 leaves the third
            // argument (the passed false) to its default.
            ComposeButton.accentTermiusButton(onUpdateDetailsClick, modifier, false, GracePeriodComposables.INSTANCE.getAccentButtonLambda(), composer2, (dirty & 14) | 3072 | (dirty & 112), 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerStartRestartGroup.K();
            composer2 = composerStartRestartGroup;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Modifier modifier2 = modifier;
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> UpdateDetailsButton$lambda$7(onUpdateDetailsClick, modifier2, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Restart entry: calls the button again with bit 0 forced and the original defaults, passing
     * the modifier captured after defaulting.
     */
    private static final Unit UpdateDetailsButton$lambda$7(Function0 onUpdateDetailsClick, Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        UpdateDetailsButton(onUpdateDetailsClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Column of the two full-width action buttons shown at the bottom of the container.
     */
    private static final void BottomBar(final Function0 onUpdateDetailsClick, final Function0 onDoItLaterClick, Composer composer, final int changed) {
        int dirty = changed;
        Composer composer2;
        Composer composerStartRestartGroup = composer.g(1919464277);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.E(onUpdateDetailsClick) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.E(onDoItLaterClick) ? 32 : 16;
        }
        if (composerStartRestartGroup.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1919464277, dirty, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.BottomBar (GracePeriodScreen.kt:222)");
            }
            // Adds 10 dp between the two buttons.
            Arrangement.Vertical verticalArrangementSpacedBy = Arrangement.INSTANCE.p(Dp.m(10));
            Modifier.Companion companion = Modifier.Companion;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // Horizontal padding comes from getLargeSpacing, and bottom padding from
            // getContentPadding. The mask 7 (bits 0 to 2) leaves start, top and end at their
            // defaults, so only the bottom is set.
            Modifier modifierPadding = PaddingKt.r(PaddingKt.p(companion, endOfTrialFlowHelper.getLargeSpacing(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, endOfTrialFlowHelper.getContentPadding(), 7, null);
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangementSpacedBy, Alignment.Companion.k(), composerStartRestartGroup, 6);
            int iHashCode = Long.hashCode(ComposablesKt.b(composerStartRestartGroup, 0));
            CompositionLocalMap compositionLocalMap = composerStartRestartGroup.r();
            Modifier modifierMaterialized = ComposedModifierKt.e(composerStartRestartGroup, modifierPadding);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.b();
            if (composerStartRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            composerStartRestartGroup.H();
            if (composerStartRestartGroup.e()) {
                composerStartRestartGroup.X(constructor);
            } else {
                composerStartRestartGroup.s();
            }
            Composer updater = Updater.c(composerStartRestartGroup);
            Updater.i(updater, measurePolicy, companion2.d());
            Updater.i(updater, compositionLocalMap, companion2.f());
            Updater.i(updater, iHashCode, companion2.c());
            Updater.g(updater, companion2.a());
            Updater.i(updater, modifierMaterialized, companion2.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // onUpdateDetailsClick's slot passes through as it is, and 48 marks the full-width
            // modifier as static.
            UpdateDetailsButton(onUpdateDetailsClick, SizeKt.h(companion, 0.0F, 1, null), composerStartRestartGroup, (dirty & 14) | 48, 0);
            // onDoItLaterClick sits in bits 4 to 6 here; shifting it by 3 moves it into the
            // callee's first-argument slot, so 32 becomes 4.
            DoItLaterButton(onDoItLaterClick, SizeKt.h(companion, 0.0F, 1, null), composerStartRestartGroup, ((dirty >> 3) & 14) | 48, 0);
            composerStartRestartGroup.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            composer2 = composerStartRestartGroup;
        } else {
            composerStartRestartGroup.K();
            composer2 = composerStartRestartGroup;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> BottomBar$lambda$10(onUpdateDetailsClick, onDoItLaterClick, changed, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Restart entry for BottomBar, forcing bit 0 so the body runs again.
     */
    private static final Unit BottomBar$lambda$10(Function0 onUpdateDetailsClick, Function0 onDoItLaterClick, int changed, Composer composer, int recomposeChanged) {
        BottomBar(onUpdateDetailsClick, onDoItLaterClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Transparent button that calls onDoItLaterClick, with its label taken from
     * GracePeriodComposables. Defaults work as in UpdateDetailsButton.
     */
    private static final void DoItLaterButton(final Function0 onDoItLaterClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer composer2;
        Composer composerStartRestartGroup = composer.g(649433458);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.E(onDoItLaterClick) ? 4 : 2) | changed;
        }
        int modifierMask = defaults & 2;
        if (modifierMask != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.V(modifier) ? 32 : 16;
        }
        if (composerStartRestartGroup.p((dirty & 19) != 18, dirty & 1)) {
            if (modifierMask != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(649433458, dirty, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.DoItLaterButton (GracePeriodScreen.kt:209)");
            }
            composer2 = composerStartRestartGroup;
            // 805306368 is 2^28+2^29, marking the tenth argument (the label lambda) as static. The
            // mask 508 (bits 2 to 8) leaves the seven arguments from the false through the six
            // nulls at their defaults.
            ComposeButton.transparentTermiusButton(onDoItLaterClick, modifier, false, null, null, null, null, null, null, GracePeriodComposables.INSTANCE.getTransparentButtonLambda(), composer2, (dirty & 14) | 805306368 | (dirty & 112), 508);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerStartRestartGroup.K();
            composer2 = composerStartRestartGroup;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Modifier modifier2 = modifier;
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> DoItLaterButton$lambda$11(onDoItLaterClick, modifier2, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Restart entry for DoItLaterButton, with bit 0 forced and the original defaults kept.
     */
    private static final Unit DoItLaterButton$lambda$11(Function0 onDoItLaterClick, Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        DoItLaterButton(onDoItLaterClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for GracePeriodScreen. It passes back the already resolved owner and callbacks
     * together with the original defaults, and with bit 0 set the defaults block runs again only
     * when N() reports it invalid.
     */
    private static final Unit GracePeriodScreen$lambda$8(GracePeriodScreenViewModel gracePeriodScreenViewModel, LifecycleOwner lifecycleOwner, Function0 onStart, Function0 onDestroy, Function0 onCloseScreenRequest, int changed, int defaults, Composer composer, int recomposeChanged) {
        GracePeriodScreen(gracePeriodScreenViewModel, lifecycleOwner, onStart, onDestroy, onCloseScreenRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the stateless content that forwards changed unchanged, so a caller's change
     * bits must follow the same three-slot layout.
     */
    public static final void ShowGracePeriodContent(Function0 onUpdateDetailsClick, Function0 onDoItLaterClick, Function0 onBackClick, Composer composer, int changed) {
        GracePeriodScreenContent(onUpdateDetailsClick, onDoItLaterClick, onBackClick, composer, changed);
    }
}

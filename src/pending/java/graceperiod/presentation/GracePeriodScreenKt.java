package graceperiod.presentation;

import a0.e0_2;
import a0.h0_2;
import a0.i0_2;
import a0.q3_2;
import a0.w_2;
import a0.y2_2;

import a3.s0_2;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.d6_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.l6_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t6_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.w0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.m1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import b1.pg_2;

import app.ui.components.ComposeButton;

import c1.i_2;

import c2.c_2;
import c2.j_2;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.ui.graceperiod.domain.GracePeriodScreenViewModel;

import e.m_2;

import app.chooseplan.components.EndOfTrialContainerKt;
import app.chooseplan.components.EndOfTrialIcon;

import events.ActionEvent;

import app.icons.CloseCircleKt;
import app.icons.IconPack;

import lv.m0_2;
import lv.s_2;

import m3.f4_2;

import qw.f_2;

import s5.k_2;

import app.theme.ExtendedMaterialTheme;

import u.m3_2;
import u.x3_2;

import app.ssh.HostPortKt;
import util.ScreenActionFlowKt;
import app.ssh.WindowSizeKt;

import y3.h_2;

import zv.l_2;
import zv.p_2;
import zv.q_2;

/**
 * Compose UI for the grace period screen. Each composable takes a composer and a "changed" bit
 * mask; the composable's code sets which arguments need comparing and whether its body may be
 * skipped.
 */
public abstract class GracePeriodScreenKt {

    /**
     * Function reference bound to the view model; it lets the composer remember one instance per
     * view model so the content sees a stable callback.
     */
    private static final class UpdateDetailsClickAction extends aw.q_2 implements zv.a_2 {

        UpdateDetailsClickAction(Object receiver) {
            super(0, receiver, GracePeriodScreenViewModel.class, "onUpdateDetailsClick", "onUpdateDetailsClick()V", 0);
        }

        /**
         * Zero-argument invoke; forwards to the view model and returns the unit value.
         */
        @Override
        public Object a() {
            invokeTarget();
            return m0_2.a;
        }

        public final void invokeTarget() {
            ((GracePeriodScreenViewModel) b).onUpdateDetailsClick();
        }
    }

    /**
     * Bound reference to onDoItLaterClick, remembered per view model like the update-details
     * action.
     */
    private static final class DoItLaterClickAction extends aw.q_2 implements zv.a_2 {

        DoItLaterClickAction(Object receiver) {
            super(0, receiver, GracePeriodScreenViewModel.class, "onDoItLaterClick", "onDoItLaterClick()V", 0);
        }

        @Override
        public Object a() {
            invokeTarget();
            return m0_2.a;
        }

        public final void invokeTarget() {
            ((GracePeriodScreenViewModel) b).onDoItLaterClick();
        }
    }

    /**
     * Bound reference to onBackClick, wired to the back handler in the content.
     */
    private static final class BackClickAction extends aw.q_2 implements zv.a_2 {

        BackClickAction(Object receiver) {
            super(0, receiver, GracePeriodScreenViewModel.class, "onBackClick", "onBackClick()V", 0);
        }

        @Override
        public Object a() {
            invokeTarget();
            return m0_2.a;
        }

        public final void invokeTarget() {
            ((GracePeriodScreenViewModel) b).onBackClick();
        }
    }

    /**
     * Entry composable. A default lifecycleOwner comes from the composition local. A default
     * onStart or onDestroy sets or clears the application-wide grace period flag.
     * onCloseScreenRequest runs when the view model emits NoAction.
     */
    public static final void GracePeriodScreen(final GracePeriodScreenViewModel gracePeriodScreenViewModel, LifecycleOwner lifecycleOwner, zv.a_2 onStart, zv.a_2 onDestroy, final zv.a_2 onCloseScreenRequest, r_2 composer, final int changed, final int defaults) {
        aw.t_2.g(gracePeriodScreenViewModel, "viewModel");
        aw.t_2.g(onCloseScreenRequest, "onCloseScreenRequest");
        r_2 composerStartRestartGroup = composer.g(-1807615678);
        // Each parameter takes a 3-bit slot in dirty: view model at bits 1-3, owner 4-6, onStart
        // 7-9, onDestroy 10-12, close callback 13-15. The value 4 means changed and 2 means
        // unchanged.
        int dirty = (changed & 6) == 0 ? (composerStartRestartGroup.E(gracePeriodScreenViewModel) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            // An owner that will be defaulted is marked unchanged (16) here, because the real
            // value is only read below.
            dirty |= ((defaults & 2) == 0 && composerStartRestartGroup.E(lifecycleOwner)) ? 32 : 16;
        }
        int onStartMask = defaults & 4;
        if (onStartMask != 0) {
            // 384 marks the slot as static, since the default lambda is remembered and never
            // changes.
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
            dirty |= composerStartRestartGroup.E(onCloseScreenRequest) ? 16384 : 8192;
        }
        // 9362 is the "all unchanged" pattern (2|16|128|1024|8192) and 9363 adds bit 0. The body
        // is skipped only when every argument is unchanged and no forced recomposition is pending.
        if (composerStartRestartGroup.p((dirty & 9363) != 9362, dirty & 1)) {
            composerStartRestartGroup.F();
            // Defaults are resolved only on the first composition or when the default parameters
            // are invalid. Otherwise they are left as they are, and the owner slot is cleared
            // (-113 clears bits 4-6) so a stale mask is not used.
            if ((changed & 1) == 0 || composerStartRestartGroup.N()) {
                if ((defaults & 2) != 0) {
                    lifecycleOwner = (LifecycleOwner) composerStartRestartGroup.n(k_2.c());
                    dirty &= -113;
                }
                // Default callbacks toggle the application-wide grace period flag
                if (onStartMask != 0) {
                    Object objRememberedValue = composerStartRestartGroup.C();
                    if (objRememberedValue == r_2.a.a()) {
                        // The lambda is remembered once, so the default callback keeps the same
                        // identity across recompositions.
                        objRememberedValue = (zv.a_2) () -> enableGracePeriodFlag();
                        composerStartRestartGroup.t(objRememberedValue);
                    }
                    onStart = (zv.a_2) objRememberedValue;
                }
                if (onDestroyMask != 0) {
                    Object objRememberedValue2 = composerStartRestartGroup.C();
                    if (objRememberedValue2 == r_2.a.a()) {
                        objRememberedValue2 = (zv.a_2) () -> disableGracePeriodFlag();
                        composerStartRestartGroup.t(objRememberedValue2);
                    }
                    onDestroy = (zv.a_2) objRememberedValue2;
                }
            } else {
                composerStartRestartGroup.K();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
            }
            composerStartRestartGroup.w();
            if (t_2.k()) {
                t_2.p(-1807615678, dirty, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodScreen (GracePeriodScreen.kt:69)");
            }
            Context context = (Context) composerStartRestartGroup.n(AndroidCompositionLocals_androidKt.c());
            androidx.compose.ui.platform.y2_2 uriHandler = (androidx.compose.ui.platform.y2_2) composerStartRestartGroup.n(m1_2.t());
            // Updated state lets the observer always call the latest callbacks without
            // re-registering when only the lambdas change; (dirty>>6)&14 moves the onStart slot
            // into position 1-3.
            l6_2 stateRememberUpdatedState = d6_2.p(onStart, composerStartRestartGroup, (dirty >> 6) & 14);
            l6_2 stateRememberUpdatedState2 = d6_2.p(onDestroy, composerStartRestartGroup, (dirty >> 9) & 14);
            // The effect factory is rebuilt only when the states or the owner change; the
            // DisposableEffect itself restarts only when the owner key changes.
            boolean zChangedInstance = composerStartRestartGroup.V(stateRememberUpdatedState) | composerStartRestartGroup.V(stateRememberUpdatedState2) | composerStartRestartGroup.E(lifecycleOwner);
            Object objRememberedValue3 = composerStartRestartGroup.C();
            if (zChangedInstance || objRememberedValue3 == r_2.a.a()) {
                final LifecycleOwner observedOwner = lifecycleOwner;
                objRememberedValue3 = (l_2) scope -> observeLifecycle(observedOwner, stateRememberUpdatedState, stateRememberUpdatedState2, (DisposableEffectScope) scope);
                composerStartRestartGroup.t(objRememberedValue3);
            }
            // Keyed on lifecycleOwner. A new owner disposes the old observer before it attaches a
            // new one, so events are never delivered twice.
            w0_2.c(lifecycleOwner, (l_2) objRememberedValue3, composerStartRestartGroup, (dirty >> 3) & 14);
            f_2 screenActionFlow = gracePeriodScreenViewModel.getScreenActionFlow();
            // 16384 in the close-callback slot means it changed since the last composition.
            boolean closeRequestChanged = (dirty & 57344) == 16384;
            boolean zChanged = composerStartRestartGroup.E(uriHandler) | closeRequestChanged | composerStartRestartGroup.E(context);
            Object objRememberedValue4 = composerStartRestartGroup.C();
            if (zChanged || objRememberedValue4 == r_2.a.a()) {
                objRememberedValue4 = (l_2) event -> handleActionEvent(onCloseScreenRequest, uriHandler, context, (ActionEvent) event);
                composerStartRestartGroup.t(objRememberedValue4);
            }
            ScreenActionFlowKt.ObserveScreenActions(screenActionFlow, null, null, (l_2) objRememberedValue4, composerStartRestartGroup, 0, 6);
            boolean zChanged2 = composerStartRestartGroup.E(gracePeriodScreenViewModel);
            Object objRememberedValue5 = composerStartRestartGroup.C();
            if (zChanged2 || objRememberedValue5 == r_2.a.a()) {
                objRememberedValue5 = new UpdateDetailsClickAction(gracePeriodScreenViewModel);
                composerStartRestartGroup.t(objRememberedValue5);
            }
            hw.f_2 kFunction = (hw.f_2) objRememberedValue5;
            boolean zChanged3 = composerStartRestartGroup.E(gracePeriodScreenViewModel);
            Object objRememberedValue6 = composerStartRestartGroup.C();
            if (zChanged3 || objRememberedValue6 == r_2.a.a()) {
                objRememberedValue6 = new DoItLaterClickAction(gracePeriodScreenViewModel);
                composerStartRestartGroup.t(objRememberedValue6);
            }
            hw.f_2 kFunction2 = (hw.f_2) objRememberedValue6;
            boolean zChanged4 = composerStartRestartGroup.E(gracePeriodScreenViewModel);
            Object objRememberedValue7 = composerStartRestartGroup.C();
            if (zChanged4 || objRememberedValue7 == r_2.a.a()) {
                objRememberedValue7 = new BackClickAction(gracePeriodScreenViewModel);
                composerStartRestartGroup.t(objRememberedValue7);
            }
            // 0 for changed forces the content to compare all three callbacks itself.
            GracePeriodScreenContent((zv.a_2) kFunction, (zv.a_2) kFunction2, (zv.a_2) (hw.f_2) objRememberedValue7, composerStartRestartGroup, 0);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composerStartRestartGroup.K();
        }
        final zv.a_2 onStart2 = onStart;
        final LifecycleOwner lifecycleOwner2 = lifecycleOwner;
        final zv.a_2 onDestroy2 = onDestroy;
        // A restart scope exists only if something read during composition changed. The same
        // arguments and defaults are captured so a restart repeats this call exactly; changed|1
        // forces recomposition.
        d5_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> GracePeriodScreen$lambda$8(gracePeriodScreenViewModel, lifecycleOwner2, onStart2, onDestroy2, onCloseScreenRequest, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final m0_2 enableGracePeriodFlag() {
        TermiusApplication.setGracePeriodFlag(true);
        return m0_2.a;
    }

    private static final m0_2 disableGracePeriodFlag() {
        TermiusApplication.setGracePeriodFlag(false);
        return m0_2.a;
    }

    private static final zv.a_2 onStartAction(l6_2 state) {
        return (zv.a_2) state.getValue();
    }

    private static final zv.a_2 onDestroyAction(l6_2 state) {
        return (zv.a_2) state.getValue();
    }

    /**
     * Registers the observer on the owner's lifecycle. The returned handle removes it when the
     * effect leaves composition or its key changes.
     */
    private static final DisposableEffectResult observeLifecycle(LifecycleOwner lifecycleOwner, final l6_2 state, final l6_2 state2, DisposableEffectScope DisposableEffect) {
        aw.t_2.g(DisposableEffect, "$this$DisposableEffect");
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
     * Only ON_START and ON_DESTROY act; every other event is ignored. ON_START can fire many times
     * as the screen goes back and forth between background and foreground.
     */
    private static final void onLifecycleEvent(l6_2 state, l6_2 state2, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        aw.t_2.g(lifecycleOwner, "<unused var>");
        aw.t_2.g(event, "event");
        if (event == Lifecycle.Event.ON_START) {
            onStartAction(state).a();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroyAction(state2).a();
        }
    }

    /**
     * NoAction closes the screen and OpenUri opens its URL. Any other event subtype throws.
     */
    private static final m0_2 handleActionEvent(zv.a_2 onCloseScreenRequest, androidx.compose.ui.platform.y2_2 uriHandler, Context context, ActionEvent it) {
        aw.t_2.g(it, "it");
        if (aw.t_2.c(it, ActionEvent.NoAction.INSTANCE)) {
            onCloseScreenRequest.a();
        } else {
            if (!(it instanceof ActionEvent.OpenUri)) {
                throw new s_2();
            }
            // An IllegalArgumentException from opening the URI is turned into a short toast
            // instead of a crash.
            HostPortKt.tryOpenUri(uriHandler, ((ActionEvent.OpenUri) it).getUrl(), error -> showCouldNotOpenBrowserToast(context, (IllegalArgumentException) error));
        }
        return m0_2.a;
    }

    private static final m0_2 showCouldNotOpenBrowserToast(Context context, IllegalArgumentException it) {
        aw.t_2.g(it, "it");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, R.string.message_could_not_open_browser, 0).show();
        return m0_2.a;
    }

    /**
     * Stateless layout: a back handler, a scrollable body and a bottom bar with the two buttons,
     * all inside the end-of-trial container.
     */
    private static final void GracePeriodScreenContent(final zv.a_2 onUpdateDetailsClick, final zv.a_2 onDoItLaterClick, final zv.a_2 onBackClick, r_2 composer, final int changed) {
        int dirty;
        r_2 composerStartRestartGroup = composer.g(551749569);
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
        // 146 = 2|16|128, all three callbacks unchanged.
        if (composerStartRestartGroup.p((dirty & 147) != 146, dirty & 1)) {
            if (t_2.k()) {
                t_2.p(551749569, dirty, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodScreenContent (GracePeriodScreen.kt:125)");
            }
            // The back handler is enabled; (dirty>>3)&112 moves onBackClick's slot to the position
            // of the handler's second argument.
            m_2.g(false, onBackClick, composerStartRestartGroup, (dirty >> 3) & 112, 1);
            // Only window width decides the compact layout; it is read on each composition.
            boolean zIsCompact = WindowSizeKt.isCompact(i_2.a(false, composerStartRestartGroup, 0, 1).b());
            x3_2 scrollState = m3_2.d(0, composerStartRestartGroup, 0, 1);
            EndOfTrialContainerKt.EndOfTrialContainer(null, v1.m_2.d(-1546859269, true, (q_2) (scope, contentComposer, contentChanged) -> GracePeriodScreenContent$lambda$3(onUpdateDetailsClick, onDoItLaterClick, (w_2) scope, (r_2) contentComposer, (Integer) contentChanged), composerStartRestartGroup, 54), v1.m_2.d(-1515886703, true, (p_2) (contentComposer, contentChanged) -> GracePeriodScreenContent$lambda$5(scrollState, zIsCompact, (r_2) contentComposer, (Integer) contentChanged), composerStartRestartGroup, 54), composerStartRestartGroup, 432, 1);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composerStartRestartGroup.K();
        }
        d5_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> GracePeriodScreenContent$lambda$6(onUpdateDetailsClick, onDoItLaterClick, onBackClick, changed, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final m0_2 GracePeriodScreenContent$lambda$3(final zv.a_2 onUpdateDetailsClick, final zv.a_2 onDoItLaterClick, w_2 EndOfTrialContainer, r_2 composer, int changed) {
        aw.t_2.g(EndOfTrialContainer, "$this$EndOfTrialContainer");
        // 16 is the unchanged marker for the scope slot; the bottom bar is skipped when nothing
        // changed.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (t_2.k()) {
                t_2.p(-1546859269, changed, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodScreenContent.<anonymous> (GracePeriodScreen.kt:135)");
            }
            BottomBar(onUpdateDetailsClick, onDoItLaterClick, composer, 0);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * Scrollable column body. Weighted spacers above and below share the spare height, which
     * centres the text block vertically when there is room.
     */
    private static final m0_2 GracePeriodScreenContent$lambda$5(x3_2 scrollState, boolean isCompact, r_2 composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.p(-1515886703, changed, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.GracePeriodScreenContent.<anonymous> (GracePeriodScreen.kt:141)");
            }
            a0.i_2.f_2 top = a0.i_2.a.d();
            c_2.b_2 horizontalCenterHorizontally = c_2.a.g();
            c2.m_2.a_2 companion = c2.m_2.a_5;
            c2.m_2 modifierVerticalScroll = m3_2.k(d_2.f(companion, 0.0F, 1, null), scrollState, false, null, false, 14, null);
            s0_2 measurePolicy = e0_2.a(top, horizontalCenterHorizontally, composer, 54);
            int iHashCode = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 compositionLocalMap = composer.r();
            c2.m_2 modifierMaterialized = j_2.e(composer, modifierVerticalScroll);
            androidx.compose.ui.node.c_2.a_2 companion2 = androidx.compose.ui.node.c_2.i_4;
            zv.a_2 constructor = companion2.b();
            // Node emission must happen inside an applier; anything else is reported as an invalid
            // state.
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            // A node is created while inserting; during recomposition the existing node is reused.
            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }
            r_2 updater = t6_2.c(composer);
            t6_2.i(updater, measurePolicy, companion2.d());
            t6_2.i(updater, compositionLocalMap, companion2.f());
            t6_2.i(updater, iHashCode, companion2.c());
            t6_2.g(updater, companion2.a());
            t6_2.i(updater, modifierMaterialized, companion2.e());
            i0_2 columnScopeInstance = i0_2.a;
            q3_2.a(h0_2.b(columnScopeInstance, companion, 1.0F, false, 2, null), composer, 0);
            // The icon is only shown on compact windows
            if (isCompact) {
                // Different group keys per branch keep the remembered slots of the two layouts
                // apart.
                composer.W(-1738922238);
                EndOfTrialIcon.renderIcon(CloseCircleKt.getCloseCircleIcon(IconPack.INSTANCE), 0.0F, null, companion, composer, 3072, 6);
            } else {
                composer.W(-1744799001);
            }
            composer.Q();
            q3_2.a(d_2.i(companion, h_2.m(30)), composer, 6);
            String strStringResource = h3.h_2.b(R.string.grace_period_screen_title, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            f4_2 titleStyle = extendedMaterialTheme.getTypography(composer, 6).getHeadline();
            x3.j_2.a_2 textAlignCompanion = x3.j_2.b;
            int titleAlign = textAlignCompanion.a();
            pg_2.j(strStringResource, y2_2.p(d_2.h(companion, 0.0F, 1, null), h_2.m(20), 0.0F, 2, null), 0L, null, 0L, null, null, null, 0L, null, x3.j_2.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044);
            q3_2.a(d_2.i(companion, h_2.m(5)), composer, 6);
            String descriptionString = h3.h_2.b(R.string.grace_period_screen_description, composer, 6);
            f4_2 bodyStyle = extendedMaterialTheme.getTypography(composer, 6).getBody();
            int descriptionAlign = textAlignCompanion.a();
            pg_2.j(descriptionString, d_2.h(companion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, x3.j_2.h(descriptionAlign), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 130044);
            q3_2.a(h0_2.b(columnScopeInstance, companion, 1.0F, false, 2, null), composer, 0);
            composer.v();
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 GracePeriodScreenContent$lambda$6(zv.a_2 onUpdateDetailsClick, zv.a_2 onDoItLaterClick, zv.a_2 onBackClick, int changed, r_2 composer, int recomposeChanged) {
        // changed|1 forces recomposition on restart; g4_2.a updates the stable bits.
        GracePeriodScreenContent(onUpdateDetailsClick, onDoItLaterClick, onBackClick, composer, g4_2.a(changed | 1));
        return m0_2.a;
    }

    /**
     * Accent button; a missing modifier (defaults bit 2) falls back to the empty Modifier.
     */
    private static final void UpdateDetailsButton(final zv.a_2 onUpdateDetailsClick, c2.m_2 modifier, r_2 composer, final int changed, final int defaults) {
        int dirty;
        r_2 composer2;
        r_2 composerStartRestartGroup = composer.g(-741972907);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.E(onUpdateDetailsClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierMask = defaults & 2;
        if (modifierMask != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.V(modifier) ? 32 : 16;
        }
        // 18 = 2|16: callback and modifier unchanged, so the button can be skipped.
        if (composerStartRestartGroup.p((dirty & 19) != 18, dirty & 1)) {
            if (modifierMask != 0) {
                modifier = c2.m_2.a_5;
            }
            if (t_2.k()) {
                t_2.p(-741972907, dirty, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.UpdateDetailsButton (GracePeriodScreen.kt:187)");
            }
            composer2 = composerStartRestartGroup;
            // 3072 marks the content lambda as static.
            ComposeButton.accentButton(onUpdateDetailsClick, modifier, false, GracePeriodScreenLambdas.INSTANCE.updateDetailsButtonContent(), composer2, (dirty & 14) | 3072 | (dirty & 112), 4);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composerStartRestartGroup.K();
            composer2 = composerStartRestartGroup;
        }
        d5_2 scopeUpdateScopeEndRestartGroup = composer2.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final c2.m_2 modifier2 = modifier;
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> UpdateDetailsButton$lambda$7(onUpdateDetailsClick, modifier2, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final m0_2 UpdateDetailsButton$lambda$7(zv.a_2 onUpdateDetailsClick, c2.m_2 modifier, int changed, int defaults, r_2 composer, int recomposeChanged) {
        UpdateDetailsButton(onUpdateDetailsClick, modifier, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * Column with the two full-width buttons 10dp apart, padded sideways and at the bottom by the
     * helper's spacing values.
     */
    private static final void BottomBar(final zv.a_2 onUpdateDetailsClick, final zv.a_2 onDoItLaterClick, r_2 composer, final int changed) {
        int dirty = changed;
        r_2 composer2;
        r_2 composerStartRestartGroup = composer.g(1919464277);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.E(onUpdateDetailsClick) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.E(onDoItLaterClick) ? 32 : 16;
        }
        if (composerStartRestartGroup.p((dirty & 19) != 18, dirty & 1)) {
            if (t_2.k()) {
                t_2.p(1919464277, dirty, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.BottomBar (GracePeriodScreen.kt:222)");
            }
            a0.i_2.f_2 verticalArrangementSpacedBy = a0.i_2.a.p(h_2.m(10));
            c2.m_2.a_2 companion = c2.m_2.a_5;
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            c2.m_2 modifierPadding = y2_2.r(y2_2.p(companion, endOfTrialFlowHelper.getLargeSpacing(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, endOfTrialFlowHelper.getContentPadding(), 7, null);
            s0_2 measurePolicy = e0_2.a(verticalArrangementSpacedBy, c_2.a.k(), composerStartRestartGroup, 6);
            int iHashCode = Long.hashCode(androidx.compose.runtime.m_2.b(composerStartRestartGroup, 0));
            f0_2 compositionLocalMap = composerStartRestartGroup.r();
            c2.m_2 modifierMaterialized = j_2.e(composerStartRestartGroup, modifierPadding);
            androidx.compose.ui.node.c_2.a_2 companion2 = androidx.compose.ui.node.c_2.i_4;
            zv.a_2 constructor = companion2.b();
            if (composerStartRestartGroup.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composerStartRestartGroup.H();
            if (composerStartRestartGroup.e()) {
                composerStartRestartGroup.X(constructor);
            } else {
                composerStartRestartGroup.s();
            }
            r_2 updater = t6_2.c(composerStartRestartGroup);
            t6_2.i(updater, measurePolicy, companion2.d());
            t6_2.i(updater, compositionLocalMap, companion2.f());
            t6_2.i(updater, iHashCode, companion2.c());
            t6_2.g(updater, companion2.a());
            t6_2.i(updater, modifierMaterialized, companion2.e());
            i0_2 columnScopeInstance = i0_2.a;
            // 48 marks the fresh full-width modifier as static; (dirty>>3)&14 in the next call
            // moves onDoItLaterClick's slot down to position 1-3.
            UpdateDetailsButton(onUpdateDetailsClick, d_2.h(companion, 0.0F, 1, null), composerStartRestartGroup, (dirty & 14) | 48, 0);
            DoItLaterButton(onDoItLaterClick, d_2.h(companion, 0.0F, 1, null), composerStartRestartGroup, ((dirty >> 3) & 14) | 48, 0);
            composerStartRestartGroup.v();
            if (t_2.k()) {
                t_2.o();
            }
            composer2 = composerStartRestartGroup;
        } else {
            composerStartRestartGroup.K();
            composer2 = composerStartRestartGroup;
        }
        d5_2 scopeUpdateScopeEndRestartGroup = composer2.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> BottomBar$lambda$10(onUpdateDetailsClick, onDoItLaterClick, changed, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final m0_2 BottomBar$lambda$10(zv.a_2 onUpdateDetailsClick, zv.a_2 onDoItLaterClick, int changed, r_2 composer, int recomposeChanged) {
        BottomBar(onUpdateDetailsClick, onDoItLaterClick, composer, g4_2.a(changed | 1));
        return m0_2.a;
    }

    /**
     * Transparent button; it resolves its modifier default in the same way as UpdateDetailsButton.
     */
    private static final void DoItLaterButton(final zv.a_2 onDoItLaterClick, c2.m_2 modifier, r_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        r_2 composer2;
        r_2 composerStartRestartGroup = composer.g(649433458);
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
                modifier = c2.m_2.a_5;
            }
            if (t_2.k()) {
                t_2.p(649433458, dirty, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.DoItLaterButton (GracePeriodScreen.kt:209)");
            }
            composer2 = composerStartRestartGroup;
            // 805306368 marks the content lambda slot static, and 508 flags the unused optional
            // parameters as defaulted.
            ComposeButton.transparentButton(onDoItLaterClick, modifier, false, null, null, null, null, null, null, GracePeriodScreenLambdas.INSTANCE.doItLaterButtonContent(), composer2, (dirty & 14) | 805306368 | (dirty & 112), 508);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composerStartRestartGroup.K();
            composer2 = composerStartRestartGroup;
        }
        d5_2 scopeUpdateScopeEndRestartGroup = composer2.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final c2.m_2 modifier2 = modifier;
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> DoItLaterButton$lambda$11(onDoItLaterClick, modifier2, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final m0_2 DoItLaterButton$lambda$11(zv.a_2 onDoItLaterClick, c2.m_2 modifier, int changed, int defaults, r_2 composer, int recomposeChanged) {
        DoItLaterButton(onDoItLaterClick, modifier, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    private static final m0_2 GracePeriodScreen$lambda$8(GracePeriodScreenViewModel gracePeriodScreenViewModel, LifecycleOwner lifecycleOwner, zv.a_2 onStart, zv.a_2 onDestroy, zv.a_2 onCloseScreenRequest, int changed, int defaults, r_2 composer, int recomposeChanged) {
        GracePeriodScreen(gracePeriodScreenViewModel, lifecycleOwner, onStart, onDestroy, onCloseScreenRequest, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * Public entry that renders the content without a view model or lifecycle effects.
     */
    public static final void ShowGracePeriodContent(zv.a_2 onUpdateDetailsClick, zv.a_2 onDoItLaterClick, zv.a_2 onBackClick, r_2 composer, int changed) {
        GracePeriodScreenContent(onUpdateDetailsClick, onDoItLaterClick, onBackClick, composer, changed);
    }
}

package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import a0.b3_2;
import a0.y2_2;

import android.os.Bundle;

import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.r_2;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.u0_2;
import androidx.navigation.e0_2;
import androidx.navigation.r1_2;

import aw.n0_2;
import aw.t_2;

import b1.f5_2;
import b1.jh_2;
import b1.lh_2;

import charset.CharsetManagerFragment;

import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs;
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import g1.c0_2;

import java.util.List;
import java.util.Map;

import listener.OnCharsetChooseListener;

import lv.m0_2;

import p5.e_2;

import r.d_2;
import r.f_2;
import r.w_2;
import r.y_2;

import app.theme.ExtendedMaterialTheme;

import w5.b_2;

import zv.a_2;
import zv.l_2;
import zv.p_2;
import zv.q_2;

public abstract class CharsetManagerScreenKt {
    public static final void ComposeCharsetManagerScreen(c2.m_2 modifier, boolean inPanel, String initialCharset, String defaultCharset, a_2 onNavigateBack, l_2 onResult, CharsetManagerScreenViewModel viewModel, r_2 composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        // initialCharset is not checked here, so it may be null; the other parameters checked here
        // must not be.
        t_2.g(defaultCharset, "defaultCharset");
        t_2.g(onNavigateBack, "onNavigateBack");
        t_2.g(onResult, "onResult");
        r_2 startRestartGroup = composer.g(-234206071);
        int modifierDefault = defaultFlags & 1;
        c2.m_2 modifier2;
        // Change flags for each parameter
        if (modifierDefault != 0) {
            dirty = changedFlags | 6;
            modifier2 = modifier;
        } else if ((changedFlags & 6) == 0) {
            modifier2 = modifier;
            dirty = (startRestartGroup.V(modifier) ? 4 : 2) | changedFlags;
        } else {
            modifier2 = modifier;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.a(inPanel) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.V(initialCharset) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= startRestartGroup.V(defaultCharset) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= startRestartGroup.E(onNavigateBack) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            dirty |= startRestartGroup.E(onResult) ? 131072 : 65536;
        }
        CharsetManagerScreenViewModel viewModel2;
        if ((changedFlags & 1572864) == 0) {
            int viewModelFlag;
            if ((defaultFlags & 64) == 0) {
                viewModel2 = viewModel;
                if (startRestartGroup.E(viewModel)) {
                    viewModelFlag = 1048576;
                } else {
                    viewModelFlag = 524288;
                }
            } else {
                viewModel2 = viewModel;
                viewModelFlag = 524288;
            }
            dirty |= viewModelFlag;
        } else {
            viewModel2 = viewModel;
        }
        // This skips the body only when every parameter slot reports "unchanged" and no forced
        // recomposition is requested. Each parameter takes three bits, and the "same" value of
        // each slot is 2, 16, 128, 1024, 8192, 65536 and 524288, which add up to 599186. The mask
        // 599187 adds bit 1, the force bit, so any changed slot or a forced pass makes the
        // comparison differ and the body runs.
        if (startRestartGroup.p((599187 & dirty) != 599186, dirty & 1)) {
            startRestartGroup.F();
            if ((changedFlags & 1) != 0 && !startRestartGroup.N()) {
                startRestartGroup.K();
                if ((defaultFlags & 64) != 0) {
                    // The default for the view model slot is only known after composition begins,
                    // so its three change bits (7 << 19 = 3670016) are cleared. This keeps a stale
                    // "same" or "different" state from being carried forward for that slot.
                    dirty &= -3670017;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = c2.m_2.a_5;
                }
                // Bit 64 of defaultFlags means no view model was passed. The route content always
                // calls this with null and 64, so the instance comes from the ViewModelStoreOwner
                // and lives with it, not with this composition.
                if ((defaultFlags & 64) != 0) {
                    // Default view model from the current ViewModelStoreOwner
                    n1_2 viewModelStoreOwner = b_2.a.c(startRestartGroup, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that do not supply default creation extras fall back to the empty
                    // extras object.
                    v5.a_2 defaultViewModelCreationExtras = viewModelStoreOwner instanceof o_2 ? ((o_2) viewModelStoreOwner).getDefaultViewModelCreationExtras() : v5.a_2.b_2.c;
                    viewModel2 = (CharsetManagerScreenViewModel) w5.d_2.b(n0_2.b(CharsetManagerScreenViewModel.class), viewModelStoreOwner, null, null, defaultViewModelCreationExtras, startRestartGroup, 0, 0);
                    dirty &= -3670017;
                }
            }
            startRestartGroup.w();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(-234206071, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen (ComposeCharsetManagerScreen.kt:45)");
            }
            // The inputs are pushed into the view model on every composition that reaches here. If
            // the route arguments change, the view model picks them up, and it is not limited to
            // being created once.
            CharsetManagerScreenViewModel.Companion.prepare(viewModel2);
            viewModel2.setInPanel(inPanel);
            viewModel2.setInitialCharset(initialCharset);
            viewModel2.setDefaultCharset(defaultCharset);
            v1.f_2 topBar = v1.m_2.d(1992742477, true, (p_2) (composer1, flags) -> ComposeCharsetManagerTopBar(inPanel, onNavigateBack, (r_2) composer1, (Integer) flags), startRestartGroup, 54);
            c2.m_2 contentModifier = modifier2;
            // The padding lambda captures contentModifier rather than modifier2, so the content
            // uses the same modifier value that was resolved before the scaffold call.
            b1.uc_2.f(modifier2, topBar, null, null, null, 0, 0L, 0L, null, v1.m_2.d(-1914576168, true, (q_2) (paddingValues, composer1, flags) -> CharsetManagerContent(contentModifier, onResult, onNavigateBack, (b3_2) paddingValues, (r_2) composer1, (Integer) flags), startRestartGroup, 54), startRestartGroup, (dirty & 14) | 805306416, 508);
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            startRestartGroup.K();
        }
        d5_2 endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            c2.m_2 modifier3 = modifier2;
            CharsetManagerScreenViewModel viewModel3 = viewModel2;
            // The restart lambda captures the resolved modifier and view model. It sets bit 1 of
            // changedFlags so a recomposition started by invalidation is not skipped by the check
            // above.
            endRestartGroup.a((composer1, flags) -> restartComposeCharsetManagerScreen(modifier3, inPanel, initialCharset, defaultCharset, onNavigateBack, onResult, viewModel3, changedFlags, defaultFlags, (r_2) composer1, (Integer) flags));
        }
    }

    private static final m0_2 ComposeCharsetManagerTopBar(boolean inPanel, a_2 onNavigateBack, r_2 composer, int changedFlags) {
        if (composer.p((changedFlags & 3) != 2, changedFlags & 1)) {
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(1992742477, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous> (ComposeCharsetManagerScreen.kt:54)");
            }
            lh_2 topAppBarDefaults = lh_2.a;
            long containerColor;
            // The top bar matches the panel background when shown in a tablet panel, and the
            // normal screen background otherwise. The W/Q groups keep the two branches as separate
            // groups for the composer.
            if (inPanel) {
                composer.W(753305660);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPanelBackground();
                composer.Q();
            } else {
                composer.W(753399869);
                containerColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground();
                composer.Q();
            }
            jh_2 topAppBarColors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, composer, lh_2.k << 18, 62);
            b1.d0_2.u(ComposableSingletons$CharsetManagerScreenKt.INSTANCE.getTopBarTitle(), null, v1.m_2.d(17658695, true, (p_2) (composer1, flags) -> CharsetManagerNavigationIcon(onNavigateBack, (r_2) composer1, (Integer) flags), composer, 54), null, 0.0F, null, topAppBarColors, null, composer, 390, 186);
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 CharsetManagerNavigationIcon(a_2 onNavigateBack, r_2 composer, int changedFlags) {
        if (composer.p((changedFlags & 3) != 2, changedFlags & 1)) {
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(17658695, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous>.<anonymous> (ComposeCharsetManagerScreen.kt:71)");
            }
            boolean changed = composer.V(onNavigateBack);
            Object rememberedValue = composer.C();
            // The click handler is recreated only when onNavigateBack changes or nothing has been
            // remembered yet.
            if (changed || rememberedValue == r_2.a.a()) {
                rememberedValue = (a_2) () -> invokeNavigateBack(onNavigateBack);
                composer.t(rememberedValue);
            }
            f5_2.c((a_2) rememberedValue, null, false, null, null, null, ComposableSingletons$CharsetManagerScreenKt.INSTANCE.getBackIcon(), composer, 1572864, 62);
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 invokeNavigateBack(a_2 onNavigateBack) {
        onNavigateBack.a();
        return m0_2.a;
    }

    private static final m0_2 CharsetManagerContent(c2.m_2 modifier, l_2 onResult, a_2 onNavigateBack, b3_2 innerPaddings, r_2 composer, int changedFlags) {
        int dirty = changedFlags;
        t_2.g(innerPaddings, "innerPaddings");
        if ((changedFlags & 6) == 0) {
            dirty = (composer.V(innerPaddings) ? 4 : 2) | changedFlags;
        }
        // This is the same skip rule for a single tracked slot. 18 is the innerPaddings "same"
        // value 2 plus 16 for the next slot; 19 adds the force bit.
        if (composer.p((dirty & 19) != 18, dirty & 1)) {
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(-1914576168, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous> (ComposeCharsetManagerScreen.kt:81)");
            }
            c2.m_2 fillMaxWidthModifier = androidx.compose.foundation.layout.d_2.f(y2_2.l(modifier, innerPaddings), 0.0F, 1, null);
            boolean changed = composer.V(onResult) | composer.V(onNavigateBack);
            Object rememberedValue = composer.C();
            if (changed || rememberedValue == r_2.a.a()) {
                // The remembered update callback is rebuilt only when onResult or onNavigateBack
                // changes. The fragment listener is therefore reset when a callback changes, and
                // stays in place otherwise.
                rememberedValue = (l_2) fragment -> bindCharsetManagerFragment(onResult, onNavigateBack, (CharsetManagerFragment) fragment);
                composer.t(rememberedValue);
            }
            l_2 onUpdate = (l_2) rememberedValue;
            composer.B(1765406104);
            // The fragment is always created with empty arguments. Its charset choice reaches the
            // caller only through the listener set in onUpdate.
            p5.a_2.a(CharsetManagerFragment.class, fillMaxWidthModifier, e_2.b(composer, 0), Bundle.EMPTY, onUpdate, composer, 0, 0);
            composer.U();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 bindCharsetManagerFragment(l_2 onResult, a_2 onNavigateBack, CharsetManagerFragment fragment) {
        t_2.g(fragment, "fragment");
        fragment.setOnCharsetChooseListener(new OnCharsetChooseListener() {
            @Override
            public void onCharsetChoose(String charset) {
                // The result must be delivered before navigating back. deliverCharsetResult looks
                // up navController.A() when it is called, and after popping, that lookup would
                // point at a different entry or at none.
                onResult.invoke(charset);
                onNavigateBack.a();
            }
        });
        return m0_2.a;
    }

    private static final m0_2 restartComposeCharsetManagerScreen(c2.m_2 modifier, boolean inPanel, String initialCharset, String defaultCharset, a_2 onNavigateBack, l_2 onResult, CharsetManagerScreenViewModel viewModel, int changedFlags, int defaultFlags, r_2 composer, int flags) {
        ComposeCharsetManagerScreen(modifier, inPanel, initialCharset, defaultCharset, onNavigateBack, onResult, viewModel, composer, g4_2.a(changedFlags | 1), defaultFlags);
        return m0_2.a;
    }

    public static final void registerCharsetManagerRoute(androidx.navigation.o1_2 $this$registerCharsetManagerRoute, r1_2 navController, String navigationSuiteType, a_2 dismissDetailPane) {
        t_2.g($this$registerCharsetManagerRoute, "$this$registerCharsetManagerRoute");
        t_2.g(navController, "navController");
        t_2.g(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        t_2.g(dismissDetailPane, "dismissDetailPane");
        // Push and pop use the same dialog enter and exit animations, so opening and returning
        // look the same.
        l_2 enterTransition = scope -> composableEnterTransition((f_2) scope);
        l_2 exitTransition = scope -> composableExitTransition((f_2) scope);
        l_2 popEnterTransition = scope -> composablePopEnterTransition((f_2) scope);
        l_2 popExitTransition = scope -> composablePopExitTransition((f_2) scope);
        v1.f_2 content = v1.m_2.b(-681183126, true, (zv.r_2) (animatedContentScope, backStackEntry, composer, flags) -> charsetManagerRouteContent(navigationSuiteType, navController, dismissDetailPane, (d_2) animatedContentScope, (androidx.navigation.d0_2) backStackEntry, (r_2) composer, (Integer) flags));
        // The route has no custom argument types and no deep links. It is reachable only by
        // navigating to CharsetManagerRoute from inside the app.
        Map typeMap = mv.u0_2.h();
        List deepLinks = mv.v_2.o();
        androidx.navigation.compose.r_2.a($this$registerCharsetManagerRoute, n0_2.b(HostsNavGraphRoute.CharsetManagerRoute.class), typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, content);
    }

    private static final w_2 composableEnterTransition(f_2 $this$composable) {
        t_2.g($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final y_2 composableExitTransition(f_2 $this$composable) {
        t_2.g($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    private static final w_2 composablePopEnterTransition(f_2 $this$composable) {
        t_2.g($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getEnterAnimation();
    }

    private static final y_2 composablePopExitTransition(f_2 $this$composable) {
        t_2.g($this$composable, "$this$composable");
        return DialogAnimationSpecs.INSTANCE.getExitAnimation();
    }

    private static final m0_2 charsetManagerRouteContent(String navigationSuiteType, r1_2 navController, a_2 dismissDetailPane, d_2 $this$composable, androidx.navigation.d0_2 navBackStackEntry, r_2 composer, int changedFlags) {
        t_2.g($this$composable, "$this$composable");
        t_2.g(navBackStackEntry, "navBackStackEntry");
        if (androidx.compose.runtime.t_2.k()) {
            androidx.compose.runtime.t_2.p(-681183126, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerCharsetManagerRoute.<anonymous> (ComposeCharsetManagerScreen.kt:105)");
        }
        // The route arguments are decoded from the back stack entry on each call, so the charsets
        // shown always come from this entry's arguments.
        HostsNavGraphRoute.CharsetManagerRoute route = (HostsNavGraphRoute.CharsetManagerRoute) e0_2.a(navBackStackEntry, n0_2.b(HostsNavGraphRoute.CharsetManagerRoute.class));
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, v1.m_2.d(2141568559, true, new q_2() {
            public final void invoke(String it, r_2 composer1, int flags) {
                t_2.g(it, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
                if (composer1.p((flags & 17) != 16, flags & 1)) {
                    if (androidx.compose.runtime.t_2.k()) {
                        androidx.compose.runtime.t_2.p(2141568559, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerCharsetManagerRoute.<anonymous>.<anonymous> (ComposeCharsetManagerScreen.kt:107)");
                    }
                    c2.m_2 modifier = androidx.compose.foundation.layout.d_2.f(c2.m_2.a_5, 0.0F, 1, null);
                    // The screen counts as being in a panel only when the navigation suite type
                    // equals that one specific type. Every other layout uses the full-screen
                    // styling.
                    boolean inPanel = c0_2.l(navigationSuiteType, c0_2.b.c());
                    String initialCharset = route.getInitialCharset();
                    String defaultCharset = route.getDefaultCharset();
                    // This is keyed on both inputs, so a new controller or a new dismiss callback
                    // replaces the remembered back action.
                    boolean changed = composer1.E(navController) | composer1.V(dismissDetailPane);
                    Object rememberedValue = composer1.C();
                    if (changed || rememberedValue == r_2.a.a()) {
                        rememberedValue = (a_2) () -> navigateBackOrDismiss(navController, dismissDetailPane);
                        composer1.t(rememberedValue);
                    }
                    a_2 onNavigateBack = (a_2) rememberedValue;
                    // The result callback captures the route, so it is rebuilt when the route
                    // changes, and the purpose sent back always matches the current arguments.
                    boolean changed2 = composer1.E(navController) | composer1.E(route);
                    Object rememberedValue2 = composer1.C();
                    if (changed2 || rememberedValue2 == r_2.a.a()) {
                        rememberedValue2 = (l_2) charset -> deliverCharsetResult(navController, route, (String) charset);
                        composer1.t(rememberedValue2);
                    }
                    ComposeCharsetManagerScreen(modifier, inPanel, initialCharset, defaultCharset, onNavigateBack, (l_2) rememberedValue2, null, composer1, 6, 64);
                    if (androidx.compose.runtime.t_2.k()) {
                        androidx.compose.runtime.t_2.o();
                    }
                    return;
                }
                composer1.K();
            }

            @Override
            public Object invoke(Object it, Object composer1, Object flags) {
                // This bridge unwraps the inline navigation suite type value before it reaches the
                // typed invoke.
                invoke(((c0_2) it).o(), (r_2) composer1, ((Number) flags).intValue());
                return m0_2.a;
            }
        }, composer, 54), composer, 48);
        if (androidx.compose.runtime.t_2.k()) {
            androidx.compose.runtime.t_2.o();
        }
        return m0_2.a;
    }

    private static final m0_2 navigateBackOrDismiss(r1_2 navController, a_2 dismissDetailPane) {
        // Popping happens only when the controller returns an entry from A(). Otherwise this
        // screen is the first one in its graph, and the detail pane is dismissed instead, so the
        // back action always does one or the other.
        if (navController.A() != null) {
            navController.S();
        } else {
            dismissDetailPane.a();
        }
        return m0_2.a;
    }

    // Passes the chosen charset and its purpose back to the previous screen
    private static final m0_2 deliverCharsetResult(r1_2 navController, HostsNavGraphRoute.CharsetManagerRoute route, String charset) {
        androidx.navigation.d0_2 backStackEntry = navController.A();
        if (backStackEntry != null) {
            u0_2 savedStateHandle = backStackEntry.j();
            if (savedStateHandle != null) {
                if (charset != null) {
                    savedStateHandle.h("CHARSET_RESULT_KEY", charset);
                }
                savedStateHandle.h("CHARSET_PURPOSE_KEY", route.getSelectPurpose());
            }
        }
        return m0_2.a;
    }
}

package keychain2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.k2_2;
import androidx.navigation.r1_2;
import androidx.navigation.v1_2;

import aw.Intrinsics;

import c2.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import lv.Unit;

import zv.Function0;
import zv.Function1;
import zv.Function3;

final class GenerateBiometricKeyRouteContent implements Function3 {
    final KeychainNavGraphRoute.GenerateBiometricKeyRoute route;
    final String navigationSuiteType;
    final r1_2 navController;
    final Function0 dismissDetailPane;
    final Function0 onDataChanged;

    GenerateBiometricKeyRouteContent(KeychainNavGraphRoute.GenerateBiometricKeyRoute generateBiometricKeyRoute, String str, r1_2 r1_2Var, Function0 function0, Function0 function02) {
        // Keeps the route and the navigation callbacks so the screen can be rendered later inside
        // the tablet panel wrapper.
        this.route = generateBiometricKeyRoute;
        this.navigationSuiteType = str;
        this.navController = r1_2Var;
        this.dismissDetailPane = function0;
        this.onDataChanged = function02;
    }

    /**
     * Pops the back stack when there is a previous entry. If there is none, this screen is the
     * root of its pane, so the detail pane is dismissed instead of popping nothing.
     */
    private static final Unit popBackOrFallback(r1_2 r1_2Var, Function0 function0) {
        if (r1_2Var.A() != null) {
            r1_2Var.S();
        } else {
            function0.a();
        }
        return Unit.a;
    }

    private static final Unit navigateToEditKey(final r1_2 r1_2Var, KeychainNavGraphRoute.EditBiometricKeyRoute editBiometricKeyRoute) {
        Intrinsics.g(editBiometricKeyRoute, "route");
        r1_2Var.Q(editBiometricKeyRoute, obj -> navigateWithPopUp(r1_2Var, (v1_2) obj));
        return Unit.a;
    }

    /**
     * Pops up to the current destination, inclusive, before opening key edit, so back from the
     * edit screen skips the generator. When there is no current destination the navigation
     * proceeds with no pop-up.
     */
    private static final Unit navigateWithPopUp(r1_2 r1_2Var, v1_2 v1_2Var) {
        Intrinsics.g(v1_2Var, "$this$navigate");
        androidx.navigation.i1_2 u11 = r1_2Var.u();
        if (u11 == null) {
            return Unit.a;
        }
        v1_2Var.d(u11.q(), obj -> popUpToInclusive((k2_2) obj));
        return Unit.a;
    }

    private static final Unit popUpToInclusive(k2_2 k2_2Var) {
        Intrinsics.g(k2_2Var, "$this$popUpTo");
        k2_2Var.c(true);
        return Unit.a;
    }

    public final void renderContent(String str, Composer composer, int i11) {
        Intrinsics.g(str, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        if (composer.p((i11 & 17) != 16, i11 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(72977510, i11, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateBiometricKeyRoute.<anonymous>.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:187)");
            }
            String funnelId = this.route.getFunnelId();
            boolean isFromPicker = this.route.isFromPicker();
            // The screen is drawn as a panel only when the navigation suite type equals the one
            // returned by g1.c0_2.b.c(); this flag picks the panel colours and the close icon.
            boolean l11 = g1.c0_2.l(this.navigationSuiteType, g1.c0_2.b.c());
            Modifier f11 = d_2.f(Modifier.a_5, 0.0f, 1, null);
            boolean E = composer.E(this.navController) | composer.V(this.dismissDetailPane);
            final r1_2 r1_2Var = this.navController;
            final Function0 function0 = this.dismissDetailPane;
            Object C = composer.C();
            if (E || C == Composer.a.a()) {
                C = (Function0) () -> popBackOrFallback(r1_2Var, function0);
                composer.t(C);
            }
            Function0 function02 = (Function0) C;
            Function0 function03 = this.onDataChanged;
            boolean E2 = composer.E(this.navController);
            final r1_2 r1_2Var2 = this.navController;
            Object C2 = composer.C();
            if (E2 || C2 == Composer.a.a()) {
                C2 = (Function1) obj -> navigateToEditKey(r1_2Var2, (KeychainNavGraphRoute.EditBiometricKeyRoute) obj);
                composer.t(C2);
            }
            // 3072 marks the modifier as already supplied, and default bit 128 lets the screen
            // obtain its own view model from the ViewModelStoreOwner.
            BiometricKeyGeneratorScreenKt.ComposeBiometricKeyGeneratorScreen(funnelId, isFromPicker, l11, f11, function02, function03, (Function1) C2, null, composer, 3072, 128);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument arrives boxed and is unwrapped to its underlying string before
        // rendering.
        renderContent(((g1.c0_2) obj).o(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}

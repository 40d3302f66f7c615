/*
 * Destination content for the biometric key generator, passed to TabletPanelWrapper as a
 * Function3. It keeps the decoded route, the suite type, the NavController and two callbacks from
 * registration, and on each call builds the back and key-edit navigation callbacks before
 * rendering ComposeBiometricKeyGeneratorScreen. Back pops the stack when there is an earlier entry
 * and otherwise dismisses the detail pane; key edit replaces this destination on the stack.
 */
package keychain2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

final class GenerateBiometricKeyRouteContent implements Function3 {
    final KeychainNavGraphRoute.GenerateBiometricKeyRoute route;
    /**
     * The NavigationSuiteType value in its String form, compared with equals_impl0.
     */
    final String navigationSuiteType;
    final NavController navController;
    final Function0 dismissDetailPane;
    final Function0 onDataChanged;

    GenerateBiometricKeyRouteContent(KeychainNavGraphRoute.GenerateBiometricKeyRoute generateBiometricKeyRoute, String str, NavController NavControllerVar, Function0 function0, Function0 function02) {
        this.route = generateBiometricKeyRoute;
        this.navigationSuiteType = str;
        this.navController = NavControllerVar;
        this.dismissDetailPane = function0;
        this.onDataChanged = function02;
    }

    /**
     * When the generator is the first entry on the back stack, there is nothing to pop, so
     * dismissDetailPane is called instead.
     */
    private static final Unit popBackOrFallback(NavController NavControllerVar, Function0 function0) {
        if (NavControllerVar.getPreviousBackStackEntry() != null) {
            NavControllerVar.popBackStack();
        } else {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigateToEditKey(final NavController NavControllerVar, KeychainNavGraphRoute.EditBiometricKeyRoute editBiometricKeyRoute) {
        Intrinsics.checkNotNullParameter(editBiometricKeyRoute, "route");
        NavControllerVar.navigate(editBiometricKeyRoute, obj -> navigateWithPopUp(NavControllerVar, obj));
        return Unit.INSTANCE;
    }

    /**
     * popUpTo on the current destination with inclusive set removes the generator itself, so a
     * stack of [List, Generator] becomes [List, Edit]. If there is no current destination, the
     * navigation happens without popping.
     */
    private static final Unit navigateWithPopUp(NavController NavControllerVar, NavOptionsBuilder NavOptionsBuilderVar) {
        Intrinsics.checkNotNullParameter(NavOptionsBuilderVar, "$this$navigate");
        NavDestination u11 = NavControllerVar.getCurrentDestination();
        if (u11 == null) {
            return Unit.INSTANCE;
        }
        NavOptionsBuilderVar.popUpTo(u11.getId(), obj -> popUpToInclusive(obj));
        return Unit.INSTANCE;
    }

    private static final Unit popUpToInclusive(PopUpToBuilder PopUpToBuilderVar) {
        Intrinsics.checkNotNullParameter(PopUpToBuilderVar, "$this$popUpTo");
        PopUpToBuilderVar.setInclusive(true);
        return Unit.INSTANCE;
    }

    public final void renderContent(String str, Composer composer, int i11) {
        Intrinsics.checkNotNullParameter(str, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        if (composer.p((i11 & 17) != 16, i11 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(72977510, i11, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateBiometricKeyRoute.<anonymous>.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:187)");
            }
            String funnelId = this.route.getFunnelId();
            boolean isFromPicker = this.route.isFromPicker();
            // The screen is drawn as a panel only when the navigation suite type equals the one
            // of the navigation rail; this flag picks the panel colours and the close icon.
            boolean l11 = NavigationSuiteType.equals_impl0(this.navigationSuiteType, NavigationSuiteType.Companion.getNavigationRail_QfFTkUs());
            Modifier f11 = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
            // The single | means both checks always run; the back lambda is rebuilt when either
            // the controller or dismissDetailPane fails its check.
            boolean E = composer.E(this.navController) | composer.V(this.dismissDetailPane);
            final NavController NavControllerVar = this.navController;
            final Function0 function0 = this.dismissDetailPane;
            Object C = composer.C();
            if (E || C == Composer.Companion.a()) {
                C = (Function0) () -> popBackOrFallback(NavControllerVar, function0);
                composer.t(C);
            }
            Function0 function02 = (Function0) C;
            Function0 function03 = this.onDataChanged;
            boolean E2 = composer.E(this.navController);
            final NavController NavControllerVar2 = this.navController;
            Object C2 = composer.C();
            if (E2 || C2 == Composer.Companion.a()) {
                C2 = (Function1) obj -> navigateToEditKey(NavControllerVar2, (KeychainNavGraphRoute.EditBiometricKeyRoute) obj);
                composer.t(C2);
            }
            // The flags value 3072 fills the modifier's slot, so the screen does not check the
            // modifier; default bit 128 with a null argument makes the screen resolve its own view
            // model.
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
        // The navigation suite argument arrives boxed and is unboxed to its String form before
        // rendering; the same Unit is returned for every call.
        renderContent(((NavigationSuiteType) obj).unbox_impl(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Composes the body of the key-host exporter destination inside a tablet panel. It turns the
 * stored navigation suite type into a panel flag and wires the exporter screen's callbacks. A back
 * click pops the nav back stack when a previous entry exists, and otherwise runs onBackClick. The
 * finish callback runs onBackClick directly without touching the stack. Both callbacks are built
 * anew only when the checks on their captured objects are true or the value read back equals
 * Composer.Companion.a(); otherwise the earlier objects are reused.
 */
package keychain2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class KeyHostExporterContent implements Function3 {
    /**
     * Holds the navigation suite type value given at construction. composeContent compares it with
     * the navigation rail value.
     */
    final String titleArg;
    final KeychainNavGraphRoute.KeyHostExporterRoute routeArg;
    final NavController navControllerArg;
    /**
     * Runs when back navigation finds no previous entry. It is also the whole finish action.
     */
    final Function0 onBackClickArg;
    final Function0 onDataChangedArg;

    KeyHostExporterContent(String title, KeychainNavGraphRoute.KeyHostExporterRoute route, NavController navController, Function0 onBackClick, Function0 onDataChanged) {
        this.titleArg = title;
        this.routeArg = route;
        this.navControllerArg = navController;
        this.onBackClickArg = onBackClick;
        this.onDataChangedArg = onDataChanged;
    }

        // Pops the back stack when there is a previous entry, otherwise runs the fallback.
        private static final Unit navigateUpOrBack(NavController navController, Function0 function0) {
            if (navController.getPreviousBackStackEntry() != null) {
                navController.popBackStack();
            } else {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        /**
         * Lets the finish callback be its own Function0 that forwards straight to onBackClick,
         * bypassing the back stack.
         */
        private static final Unit invokeClick(Function0 function0) {
            function0.invoke();
            return Unit.INSTANCE;
        }

    public final void composeContent(String navigationSuiteType, Composer composer, int i10) {
        boolean z10;
        // The argument is only null-checked. The panel flag below comes from titleArg, not from
        // this parameter.
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        // 17 = 16 + 1, so the condition is false only when bit 4 is set and bit 0 is clear.
        if (composer.p((i10 & 17) != 16, i10 & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1605480922, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerKeyHostExporterRoute.<anonymous>.<anonymous> (ComposeSshKeyExporterScreen.kt:145)");
            }
            // z10 becomes the exporter's panel flag. It is true only for the navigation rail type
            // and false for any other suite type.
            if (NavigationSuiteType.equals_impl0(this.titleArg, NavigationSuiteType.Companion.getNavigationRail_QfFTkUs())) {
                z10 = true;
            } else {
                z10 = false;
            }
            Modifier modifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
            KeychainNavGraphRoute.KeyHostExporterRoute route = this.routeArg;
            // The bitwise | evaluates both calls every time. A short-circuit || would skip
            // composer.V whenever composer.E returned true.
            boolean changedCallbacks = composer.E(this.navControllerArg) | composer.V(this.onBackClickArg);
            final NavController navController = this.navControllerArg;
            final Function0 onBackClick = this.onBackClickArg;
            Object C = composer.C();
            // Rebuilt when either captured object changed or the value read back equals
            // Composer.Companion.a(). Otherwise the lambda from composer.C is reused.
            if (changedCallbacks || C == Composer.Companion.a()) {
                C = (Function0) () -> navigateUpOrBack(navController, onBackClick);
                composer.t(C);
            }
            Function0 function0 = (Function0) C;
            Function0 function02 = this.onDataChangedArg;
            // The finish lambda captures only onBackClickArg, so only that object's check decides
            // whether it is rebuilt.
            boolean changedBack = composer.V(this.onBackClickArg);
            final Function0 finishClick = this.onBackClickArg;
            Object C2 = composer.C();
            if (changedBack || C2 == Composer.Companion.a()) {
                C2 = (Function0) () -> invokeClick(finishClick);
                composer.t(C2);
            }
            // In the exporter's masks, 384 fills the modifier's group so no check runs for it. The
            // 64 marks the view model as defaulted, so the screen creates its own.
            SshKeyExporterScreens.composeSshKeyExporterScreen(route, z10, modifier, function0, function02, (Function0) C2, null, composer, 384, 64);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Passes the result of o() on the NavigationSuiteType and the Number flags as an int, then
        // returns Unit.
        composeContent(((NavigationSuiteType) obj).o(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}

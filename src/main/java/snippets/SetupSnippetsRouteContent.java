/*
 * Renders the snippet-variable setup destination when TabletPanelWrapper invokes it. invoke
 * unwraps the NavigationSuiteType and calls content. content reads the snippet id, multi-execution
 * flag and source origin from the stored route, derives inPanel from the suite type, and renders
 * ComposeSnippetVariableSetupScreen with a defaulted view model. Going back pops the back stack
 * when A() returns non-null and otherwise calls dismissDetailPane. Going forward opens
 * SelectRunSnippetHostsRoute with the route's vault key and initial host ids, and pops the current
 * destination inclusively.
 */
package snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

final class SetupSnippetsRouteContent implements Function3 {
    /**
     * Despite its name, routeKey holds the navigation suite type string; content compares it to
     * decide inPanel.
     */
    final String routeKey;
    final SnippetsNavGraphRoute.SetupSnippetVariablesRoute route;
    final NavController navController;
    final Function0 dismissDetailPane;

    SetupSnippetsRouteContent(final SnippetsNavGraphRoute.SetupSnippetVariablesRoute setupSnippetVariablesRoute, final String string, final NavController navController, final Function0 function0) {
        super();
        routeKey = string;
        route = setupSnippetVariablesRoute;
        this.navController = navController;
        dismissDetailPane = function0;
    }

    /**
     * The vault key and initial host ids come from the setup route, while runSnippetId and script
     * come from the screen's NavigateToRunSnippetHostSelect action.
     */
    private static final Unit navigateToRunSnippetHosts(final NavController navController, final SnippetsNavGraphRoute.SetupSnippetVariablesRoute setupSnippetVariablesRoute, final long runSnippetId, final String script) {
        Intrinsics.checkNotNullParameter(script, "script");
        final VaultKeyId targetVaultKeyId = setupSnippetVariablesRoute.getTargetVaultKeyId();
        final List initialSnippetHostsListIds = setupSnippetVariablesRoute.getInitialSnippetHostsListIds();
        navController.Q(new SnippetsNavGraphRoute.SelectRunSnippetHostsRoute(targetVaultKeyId, initialSnippetHostsListIds, runSnippetId, script), builder -> popUpToCurrentDestination(navController, (NavOptionsBuilder) builder));
        return Unit.INSTANCE;
    }

    // Removes the current destination from the back stack while navigating.
    private static final Unit popUpToCurrentDestination(final NavController navController, final NavOptionsBuilder navOptionsBuilder) {
        Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navigate");
        final NavDestination destination = navController.u();
        // When u() returns null no popUpTo is added, and the new route is simply pushed on top.
        if (destination != null) {
            navOptionsBuilder.popUpTo(destination.getId(), builder -> setInclusive(builder));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Inclusive pops the destination named in popUpTo as well, so the setup screen is removed
     * rather than left below the host list.
     */
    private static final Unit setInclusive(final PopUpToBuilder $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$this$popUpTo");
        $receiver.setInclusive(true);
        return Unit.INSTANCE;
    }

    /**
     * Pops only when A() returns non-null; otherwise the whole detail pane is dismissed through
     * the callback.
     */
    private static final Unit popOrDismiss(final NavController navController, final Function0 function0) {
        if (navController.A() != null) {
            navController.popBackStack();
        } else {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public final void content(final String s, final Composer composer, final int n) {
        Intrinsics.checkNotNullParameter(s, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        if (composer.p((n & 0x11) != 0x10, n & 0x1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-541651424, n, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSetupSnippetsVariablesRoute.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:168)");
            }
            final long snippetId = route.getSnippetId();
            final boolean multiExecution = route.isMultiExecution();
            // valueOf throws IllegalArgumentException if the stored name matches no
            // SnippetSourceOrigin constant.
            final SnippetSourceOrigin origin = SnippetSourceOrigin.valueOf(route.getSnippetSourceOriginName());
            final Modifier modifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
            // inPanel is the result of NavigationSuiteType.l comparing routeKey with
            // NavigationSuiteType.Companion.c().
            final boolean inPanel = NavigationSuiteType.l(routeKey, NavigationSuiteType.Companion.c());
            // invalid is computed from the fields before the locals below shadow them; both read
            // the same references.
            final boolean invalid = composer.E(navController) | composer.V(dismissDetailPane);
            final NavController navController = this.navController;
            final Function0 dismissDetailPane = this.dismissDetailPane;
            Object value = composer.C();
            if (invalid || value == Composer.Companion.a()) {
                value = (Function0) () -> popOrDismiss(navController, dismissDetailPane);
                composer.t(value);
            }
            final Function0 onBackClick = (Function0) value;
            final boolean invalid2 = composer.E(this.navController) | composer.E(route);
            final NavController navController2 = this.navController;
            final SnippetsNavGraphRoute.SetupSnippetVariablesRoute setupSnippetVariablesRoute = this.route;
            Object value2 = composer.C();
            if (invalid2 || value2 == Composer.Companion.a()) {
                value2 = (Function2) (id, script) -> navigateToRunSnippetHosts(navController2, setupSnippetVariablesRoute, (Long) id, (String) script);
                composer.t(value2);
            }
            // $changed 6 sets both bits of the modifier slot, and $default 128 marks viewModel as
            // omitted, so the screen gets its view model from LocalViewModelStoreOwner.
            ComposeSnippetVariableSetupScreen.ComposeSnippetVariableSetupScreen(modifier, multiExecution, origin, snippetId, inPanel, onBackClick, (Function2) value2, null, composer, 6, 128);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            return;
        }
        composer.K();
    }

    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        // Unboxes the wrapper's arguments: the NavigationSuiteType becomes its String through o(),
        // and the Number becomes the int changed flags.
        this.content(((NavigationSuiteType) o).o(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}

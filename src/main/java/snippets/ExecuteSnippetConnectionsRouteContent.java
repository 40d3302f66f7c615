/*
 * Turns a decoded ExecuteSnippetConnectionsRoute into a call to
 * ComposeExecuteSnippetConnectionsScreen and serves as the content lambda that RouteContent passes
 * to TabletPanelWrapper. invoke converts its first argument with NavigationSuiteType.o() and calls
 * Content. Content copies the route's host ids, snippet id, script and close flag into the
 * screen's parameters and supplies a back action.
 */
package snippets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

final class ExecuteSnippetConnectionsRouteContent implements Function3 {
    /**
     * Set once by the constructor from RouteContent's arguments and only read inside Content.
     */
    final SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute route;
    final String navigationSuiteType;
    final NavHostController navController;
    final Function0 dismissDetailPane;

    ExecuteSnippetConnectionsRouteContent(SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute route, String navigationSuiteType,
            NavHostController navController, Function0 dismissDetailPane) {
        this.route = route;
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // Pops the back stack when there is a previous entry, otherwise closes the detail pane.
    private static final Unit navigateBack(NavHostController navController, Function0 dismissDetailPane) {
        if (navController.A() != null) {
            navController.navigateUp();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    public final void Content(String suiteType, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(suiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(620285899, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerExecuteSnippetsConnectionsRoute.<anonymous>.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:304)");
            }
            List<Long> hostsListIds = route.getHostsListIds();
            long snippetId = route.getSnippetId();
            String script = route.getScript();
            // The comparison uses the captured navigationSuiteType field, not the suiteType
            // argument, against NavigationSuiteType.Companion.c().
            boolean matchesSuiteType = NavigationSuiteType.l(navigationSuiteType, NavigationSuiteType.Companion.c());
            boolean closeSessionAfterRunning = route.getCloseSessionAfterRunning();
            Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
            // The back action is rebuilt when E(navController) or V(dismissDetailPane) returns
            // true, or when C() returns Composer.Companion.a().
            boolean invalid = composer.E(navController) | composer.V(dismissDetailPane);
            NavHostController controller = navController;
            Function0 dismiss = dismissDetailPane;
            Object cached = composer.C();
            if (invalid || cached == Composer.Companion.a()) {
                cached = (Function0) () -> navigateBack(controller, dismiss);
                composer.t(cached);
            }
            // changed 6 fills modifier's whole field, so the screen does not consult V for it.
            // defaults 256 is the 0x100 bit, so the null passed for the view model is replaced by
            // one from LocalViewModelStoreOwner.
            ComposeExecuteSnippetConnectionsScreenKt.ComposeExecuteSnippetConnectionsScreen(modifier, hostsListIds, snippetId,
                    script, matchesSuiteType, closeSessionAfterRunning, (Function0) cached, navigationSuiteType, null, composer,
                    6, 256);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            return;
        }
        composer.K();
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        Content(((NavigationSuiteType) o).o(), (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Supplies the content lambda that TabletPanelWrapper calls for the paste-key destination. It
 * reads privateKey and isFromPicker from the decoded route and derives isInPanel from the
 * navigation suite type. It then builds two cached callbacks for ComposeSshKeyPasteScreen. On
 * cancel, Boolean.TRUE is stored in the previous back-stack entry's SavedStateHandle; on a result,
 * the result data is stored there under a separate key. Both callbacks then pop the back stack, or
 * dismiss the detail pane when there is no previous entry.
 */
package keychain2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * All four fields are set once, in the constructor, by PasteSshKeyRouteContent, which creates a
 * new instance each time it runs.
 */
final class PasteSshKeyRouteLambda implements Function3 {
    final KeychainNavGraphRoute.PasteSshKeyRoute route;
    final String navigationSuiteType;
    final NavController navController;
    final Function0 dismissDetailPane;

    PasteSshKeyRouteLambda(KeychainNavGraphRoute.PasteSshKeyRoute pasteSshKeyRoute, String navigationSuiteType, NavController navController, Function0 dismissDetailPane) {
        this.route = pasteSshKeyRoute;
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    /**
     * The cancel flag is always Boolean.TRUE and is written only when a previous entry exists,
     * before that entry is popped back to.
     */
    private static final Unit popBackWithCancel(NavController navController, Function0 dismissDetailPane) {
        Boolean cancelled = Boolean.TRUE;
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_CANCEL", cancelled);
            }
        }
        // Without a previous destination the detail pane is dismissed instead
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pop-or-dismiss rule as popBackWithCancel: with no previous entry, the result is stored
     * nowhere and only the pane is dismissed.
     */
    private static final Unit popBackWithResult(NavController navController, Function0 dismissDetailPane, SshPrivateKeyPasteScreen.PastePrivateKeyResultData result) {
        Intrinsics.checkNotNullParameter(result, "result");
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_KEY", result);
            }
        }
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * isInPanel is true only for the NavigationRail suite type. For example, a NavigationBar
     * layout gets the regular background and the back arrow.
     */
    public final void PasteSshKeyScreenContent(String it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(-1329419754, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshKeyRoute.<anonymous>.<anonymous> (ComposeSshKeyPasteScreen.kt:149)");
            }
            String privateKey = this.route.getPrivateKey();
            boolean isInPanel = androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType.equals_impl0(this.navigationSuiteType, androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType.Companion.getNavigationRail_QfFTkUs());
            boolean fromPicker = this.route.isFromPicker();
            Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
            // Using | instead of || makes both checks run every time. The cancel callback is
            // rebuilt when either check returns true or C() returns Composer.Companion.a().
            boolean cancelChanged = composer.E(this.navController) | composer.V(this.dismissDetailPane);
            final NavController cancelController = this.navController;
            final Function0 cancelDismiss = this.dismissDetailPane;
            Object onBackCached = composer.C();
            if (cancelChanged || onBackCached == Composer.Companion.a()) {
                onBackCached = (Function0) () -> popBackWithCancel(cancelController, cancelDismiss);
                composer.t(onBackCached);
            }
            final Function0 onBackClick = (Function0) onBackCached;
            // The result callback is cached the same way, with the two checks computed again.
            boolean resultChanged = composer.E(this.navController) | composer.V(this.dismissDetailPane);
            final NavController resultController = this.navController;
            final Function0 resultDismiss = this.dismissDetailPane;
            Object onResultCached = composer.C();
            if (resultChanged || onResultCached == Composer.Companion.a()) {
                onResultCached = (Function1) result -> popBackWithResult(resultController, resultDismiss,
                        (SshPrivateKeyPasteScreen.PastePrivateKeyResultData) result);
                composer.t(onResultCached);
            }
            // changed 3072 pre-fills the modifier slot with 1024 plus 2048, so the callee does not
            // inspect fillModifier. defaults 64 with a null viewModel makes it fetch the view
            // model from LocalViewModelStoreOwner.
            ComposeSshKeyPasteScreenKt.ComposeSshKeyPasteScreen(privateKey, isInPanel, fromPicker, fillModifier, onBackClick, (Function1) onResultCached, null, composer, 3072, 64);
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            composer.K();
        }
    }

    /**
     * The NavigationSuiteType value is unboxed to its String form before PasteSshKeyScreenContent
     * is called.
     */
    @Override
    public Object invoke(Object navigationSuiteType, Object composer, Object changed) {
        PasteSshKeyScreenContent(((androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType) navigationSuiteType).unbox_impl(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

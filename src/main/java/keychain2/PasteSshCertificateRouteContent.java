/*
 * Supplies the content that TabletPanelWrapper shows for the paste-certificate destination. invoke
 * unboxes the navigation suite type and calls content. content reads the certificate and picker
 * flag from the route, treats a NavigationRail suite type as panel mode, and renders
 * ComposeSshCertificatePasteScreen with remembered back and result callbacks. Both callbacks write
 * into the previous back stack entry's SavedStateHandle, each under its own key. They then pop
 * back when a previous entry exists or dismiss the detail pane otherwise.
 */
package keychain2;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class PasteSshCertificateRouteContent implements Function3 {
    final KeychainNavGraphRoute.PasteSshCertificateRoute route;
    /**
     * Navigation suite type captured at registration. content compares it against NavigationRail,
     * rather than the value the wrapper passes in.
     */
    final String sourceType;
    final NavController navController;
    final Function0 dismissDetailPane;

    PasteSshCertificateRouteContent(KeychainNavGraphRoute.PasteSshCertificateRoute route, String sourceType, NavController navController,
                                    Function0 dismissDetailPane) {
        this.route = route;
        this.sourceType = sourceType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // Marks the paste as cancelled for the previous entry, then pops back or closes the detail pane.
    private static final Unit onCancelPasteResult(NavController navController, Function0 dismissDetailPane) {
        // The previous entry is read before popping, because after popBackStack it would no longer
        // be the previous entry.
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // Boolean.TRUE is stored under a key separate from the one onPasteResult uses, so
                // a cancel and a result stay distinguishable in the same handle.
                savedStateHandle.set("CERTIFICATE_PASTE_SCREEN_RESULT_CANCEL", Boolean.TRUE);
            }
        }
        // When there is no previous entry there is nothing to pop, so the detail pane is dismissed
        // instead.
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    // Hands the pasted certificate to the previous entry, then pops back or closes the detail pane.
    private static final Unit onPasteResult(NavController navController, Function0 dismissDetailPane,
                                            CertificatePasteScreen.PasteCertificateResultData result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The same order applies as in onCancelPasteResult: store the result first, then leave the
        // screen.
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("CERTIFICATE_PASTE_SCREEN_RESULT_KEY", result);
            }
        }
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    public final void content(String navigationSuiteType, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-it$0");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(984946054, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshCertificateRoute.<anonymous>.<anonymous> (ComposeSshCertificatePasteScreen.kt:149)");
            }
            String certificate = route.getCertificate();
            // Panel mode is true only for the NavigationRail suite type. For example, a navigation
            // bar suite type gives false, so the screen uses the plain background and always shows
            // the back arrow.
            boolean adaptiveNavigationSuiteType = NavigationSuiteType.equals_impl0(sourceType, NavigationSuiteType.Companion.getNavigationRail_QfFTkUs());
            boolean fromPicker = route.isFromPicker();
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
            // Each callback depends only on navController and dismissDetailPane, so each is
            // rebuilt only when one of those changes or nothing is stored yet.
            boolean cancelChanged = composer.changedInstance(navController) | composer.changed(dismissDetailPane);
            NavController cancelNavController = navController;
            Function0 cancelDismiss = dismissDetailPane;
            Object onCancel = composer.rememberedValue();
            if (cancelChanged || onCancel == Composer.Companion.getEmpty()) {
                onCancel = (Function0) () -> onCancelPasteResult(cancelNavController, cancelDismiss);
                composer.updateRememberedValue(onCancel);
            }
            Function0 onBackClick = (Function0) onCancel;
            boolean resultChanged = composer.changedInstance(navController) | composer.changed(dismissDetailPane);
            NavController resultNavController = navController;
            Function0 resultDismiss = dismissDetailPane;
            Object onResult = composer.rememberedValue();
            if (resultChanged || onResult == Composer.Companion.getEmpty()) {
                onResult = (Function1) result -> onPasteResult(resultNavController, resultDismiss,
                        (CertificatePasteScreen.PasteCertificateResultData) result);
                composer.updateRememberedValue(onResult);
            }
            // changed 3072 fills the modifier slot with 0xc00, so the screen does not compare the
            // modifier. defaults 64 sets the 0x40 bit, so the screen resolves its own view model
            // in place of the null passed here.
            ComposeSshCertificatePasteScreenKt.ComposeSshCertificatePasteScreen(certificate, adaptiveNavigationSuiteType, fromPicker,
                    modifier, onBackClick, (Function1) onResult, null, composer, 3072, 64);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The navigation suite type is unboxed to its underlying value before it is passed to
        // content.
        content(((NavigationSuiteType) o).unbox_impl(), (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}

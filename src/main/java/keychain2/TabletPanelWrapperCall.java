package keychain2;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;

import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * TabletPanelWrapper as the Kotlin screens call it: Kotlin would add a second composer to the Java
 * composable, which already takes its composer as a plain argument.
 */
public final class TabletPanelWrapperCall {

    private TabletPanelWrapperCall() {
    }

    public static void call(String navigationSuiteType, Function3<NavigationSuiteType, Composer, Integer, Unit> content,
            Composer composer, int changed) {
        TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, content, composer, changed);
    }
}

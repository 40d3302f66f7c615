package app.melsalia.details

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.cache.MelsaLiaRepository2
import app.theme.ExtendedMaterialTheme
import app.theme.PanelColors
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.data.SshIdHostParameters
import com.server.auditor.ssh.client.ui.sshid.data.SshIdParametersFieldValue
import com.server.auditor.ssh.client.ui.sshid.data.SshIdSettingsData
import keychain2.TabletPanelWrapperCall
import keytype.SshKeyType
import kotlinx.coroutines.CoroutineScope
import theme.BrandTypography

/**
 * The SSH ID parameters editor over a host's parameters, as the route's content calls it: the
 * host's username, password and passkey type with the SSH ID's username and default type; in a
 * shared pane ([isSharedGroup]) it takes the panel's colours.
 */
@Composable
fun MelsaLiaParametersEditorScreen(
    parameters: SshIdHostParameters,
    groupNavigationItem: Boolean,
    isSharedGroup: Boolean,
    onBack: () -> Unit,
    onSave: (String, String, String) -> Unit,
    onCancel: () -> Unit,
) {
    val melsaLia by MelsaLiaRepository2.getInstance().melsaLiaFlow.collectAsState(initial = null)
    val settingsData = SshIdSettingsData(
        SshIdParametersFieldValue(parameters.username, null, ""),
        SshIdParametersFieldValue(parameters.password, null, ""),
        melsaLia?.username.orEmpty(),
        melsaLia?.defaultPasskeyType.orEmpty(),
        parameters.passkeyType,
        listOf(SshKeyType.Ed25519Key.displayName, SshKeyType.EcdsaKey.displayName, SshKeyType.EcdsaKeyType.displayName),
        groupNavigationItem,
    )
    MelsaLiaParametersEditorScreen(
        melsaLiaSettingsData = settingsData,
        isDark = isSharedGroup,
        isSkPasskeys = isSharedGroup,
        onCloseAction = onCancel,
        onSaveAction = { username, password, passkeyType ->
            onSave(username.orEmpty(), password.orEmpty(), passkeyType.orEmpty())
        },
        onNavigateBack = onBack,
    )
}

/** The route's content: [MelsaLiaParametersRouteContent] for the route, in the pane the suite type gives. */
@Composable
internal fun MelsaLiaParametersRouteContentBody(
    route: KeychainNavGraphRoute.MelsaLiaParametersRoute,
    navigationSuiteType: NavigationSuiteType,
    scope: CoroutineScope,
    navController: NavController,
    dismissDetailPane: () -> Unit,
) {
    val content = remember(route, navigationSuiteType, navController) {
        MelsaLiaParametersRouteContent(route, navigationSuiteType, scope, navController as NavHostController, dismissDetailPane)
    }
    content.renderContent(navigationSuiteType)
}

/** The selected navigation item of a shared pane: the rail's, beside the list. */
internal val NavigationSuiteType.Companion.Shared: NavigationSuiteType
    get() = NavigationSuiteType.NavigationRail

/** The Java panel wrapper, called from Java: Kotlin would add a second composer to it. */
@Composable
internal fun TabletPanelWrapper(navigationSuiteType: NavigationSuiteType, content: @Composable (NavigationSuiteType) -> Unit) {
    TabletPanelWrapperCall.call(navigationSuiteType.toString(), uncheckedFunction3(content), currentComposer, 0)
}

internal val PanelColors.accent: Color
    @Composable
    get() = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).accent.toULong())

internal val PanelColors.textPrimary: Color
    get() = text

internal val BrandTypography.body: TextStyle
    get() = body2

internal val BrandTypography.caption: TextStyle
    get() = body3

/** A composable lambda as the Java composables take it; Kotlin's `as` would check its arity as 2. */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedFunction3(content: Any): T = Function3::class.java.cast(content) as T

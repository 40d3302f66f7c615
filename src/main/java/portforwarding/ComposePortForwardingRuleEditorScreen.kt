/*
 * Shows a port forwarding rule editor, a fragment hosted inside a Compose scaffold, and connects
 * its view model to navigation. registerEditRuleRoute decodes the route's wizard data and any host
 * id stored in saved state, then builds the screen. The screen registers the view model and
 * forwards a host selection to it. It reports which rule is being edited and draws a top bar whose
 * buttons send actions into the view model. Edit and Close events coming back from the view model
 * are turned into navigation or into finishing the flow. The fragment gets the wizard data only
 * through its argument bundle.
 */
package portforwarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.PortForwardingRuleEditorScreen
import com.server.auditor.ssh.client.navigation.PortForwardingRuleEditorScreenArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.consumeSavedState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRuleEditorScreenViewModel
import app.theme.ExtendedMaterialTheme
import app.ssh.ObserveAsEvents

@Composable
fun ComposePortForwardingRuleEditorScreen(
    modifier: Modifier = Modifier,
    onEditingIdChanged: (newValue: Long?) -> Unit = {},
    inPanel: Boolean,
    wizardData: PortForwardingWizardData,
    onDataChanged: () -> Unit,
    selectedHostId: Long?,
    onFinishFlow: () -> Unit,
    onCloseEditor: () -> Unit = {},
    onNavigate: (route: Any) -> Unit = {},
    viewModel: PortForwardingRuleEditorScreenViewModel = viewModel()
) {
    // These two calls run on every recomposition, so the registered instance and the in-panel flag
    // always match the latest arguments.
    PortForwardingRuleEditorScreenViewModel.setInstance(viewModel)
    viewModel.setInPanel(inPanel)

    val keyboardController = LocalSoftwareKeyboardController.current
    // Edit navigates with action.id as the route. Close calls onDataChanged before onFinishFlow,
    // so listeners can refresh before the pane is dismissed. Both hide the soft keyboard first.
    ObserveAsEvents(viewModel.fragmentActions) { action ->
        when (action) {
            is PortForwardingRuleEditorScreenViewModel.ComposeAction.Edit -> {
                keyboardController?.hide()
                onNavigate(action.id)
            }

            PortForwardingRuleEditorScreenViewModel.ComposeAction.Close -> {
                keyboardController?.hide()
                onDataChanged()
                onFinishFlow()
            }
        }
    }

    // Keyed on selectedHostId, so this runs again only when the id changes. Null sends nothing.
    // For example, a stored id of 42 sends Edit(42) once.
    LaunchedEffect(key1 = selectedHostId) {
        if (selectedHostId != null) {
            viewModel.sendComposeAction(
                PortForwardingRuleEditorScreenViewModel.ButtonAction.Edit(
                    selectedHostId
                )
            )
        }
    }

    LaunchedEffect(wizardData) {
        // Either signal counts as editing. A flag of false with id 7 reports 7. A flag of false
        // with id -1 reports null. A flag of true with id -1 reports -1.
        val editedId = if (wizardData.isOpenToEditExistRule || wizardData.idOfExistRule != -1L) {
            wizardData.idOfExistRule
        } else null
        onEditingIdChanged(editedId)
    }

    // Lifecycle-aware collection stops reading the flow while the lifecycle is below STARTED. The
    // value controls whether the save button is enabled.
    val isSaveEnabled by viewModel.isSaveEnabled.collectAsStateWithLifecycle()

    // Save sends the Save action and then calls onDataChanged at once. It does not wait for any
    // result from the view model.
    Scaffold(
        modifier = modifier,
        topBar = {
            PortForwardingRuleEditorTopBar(
                inPanel = inPanel,
                openToEdit = wizardData.isOpenToEditExistRule,
                saveEnabled = isSaveEnabled,
                onNavigationClick = onCloseEditor,
                onInfoClick = {
                    viewModel.sendComposeAction(PortForwardingRuleEditorScreenViewModel.ButtonAction.Info)
                },
                onSaveClick = {
                    viewModel.sendComposeAction(PortForwardingRuleEditorScreenViewModel.ButtonAction.Save)
                    onDataChanged()
                }
            )
        }
    ) { innerPaddings ->
        val bundle = PortForwardingRuleEditorScreenArgs.Builder(wizardData).build().toBundle()
        // The bundle is built again from wizardData on every recomposition of this content. It is
        // the fragment's only source of the rule data.
        AndroidFragment<PortForwardingRuleEditorScreen>(
            modifier = Modifier.padding(innerPaddings).fillMaxWidth(),
            arguments = bundle
        )
    }
}

/**
 * Top bar that is stateless apart from its inputs: its title, icons and colours come from the
 * flags, and every click goes to a caller-supplied lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PortForwardingRuleEditorTopBar(
    inPanel: Boolean,
    openToEdit: Boolean,
    saveEnabled: Boolean,
    onNavigationClick: () -> Unit = {},
    onInfoClick: () -> Unit = {},
    onSaveClick: () -> Unit = {}
) {
    // Theme colours are stored as numbers and passed to Color through toULong. Panel mode uses
    // backgroundAlt, and every other layout uses surface.
    TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (inPanel)
                Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())
            else
                Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).surface.toULong())
        ),
        title = {
            Text(
                text = stringResource(if (openToEdit) R.string.edit_rule_title else R.string.create_rule_title),
                style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).title
            )
        },
        navigationIcon = {
            IconButton(onClick = { onNavigationClick() }) {
                // The close icon appears only when an existing rule is being edited inside a
                // panel. Every other combination shows the back arrow, and both share the same
                // content description.
                Icon(
                    imageVector = if (openToEdit && inPanel) {
                        Icons.Default.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = stringResource(R.string.content_description_back)
                )
            }
        },
        actions = {
            IconButton(
                onClick = { onInfoClick() },
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).accent.toULong())
                )
            ) {
                // The info icon takes the accent tint from the IconButton colours above.
                Icon(
                    painter = painterResource(id = R.drawable.info),
                    contentDescription = null
                )
            }
            IconButton(
                onClick = { onSaveClick() },
                enabled = saveEnabled
            ) {
                // When saveEnabled is false, IconButton shows this icon disabled and ignores
                // clicks.
                Icon(
                    painter = painterResource(id = R.drawable.ic_save_default),
                    contentDescription = null
                )
            }
        }
    )
}

/**
 * Adds the edit-rule destination to a navigation graph and turns its back-stack state into
 * arguments for the editor screen.
 */
fun NavGraphBuilder.registerEditRuleRoute(
    navController: NavHostController,
    onEditingIdChanged: (newValue: Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {
    // The typeMap entry lets the route carry PortForwardingWizardData as a typed argument. The
    // dialog animations are used for both push and pop.
    composable<PortForwardingNavGraphRoute.EditRuleRoute>(
        typeMap = mapOf(PortForwardingWizardData.typeMapEntry),
        deepLinks = emptyList(),
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PortForwardingNavGraphRoute.EditRuleRoute>()
        // Reads the host id stored under this key in the back stack entry's saved state. It is
        // null when nothing was stored.
        val selectedHostId = navBackStackEntry.consumeSavedState<Long?>("selected_host_id")

        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            // Panel mode is chosen only when the navigation suite type is NavigationRail.
            ComposePortForwardingRuleEditorScreen(
                modifier = Modifier.fillMaxWidth(),
                onEditingIdChanged = onEditingIdChanged,
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                wizardData = route.wizardData,
                onDataChanged = onDataChanged,
                selectedHostId = selectedHostId,
                onFinishFlow = { dismissDetailPane() },
                onCloseEditor = {
                    if (navController.previousBackStackEntry != null) {
                        // If there is an earlier entry, going back leaves the editor within this
                        // graph. Otherwise the editor is the bottom of the stack, and the whole
                        // detail pane is dismissed.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigate = { navController.navigate(it) }
            )
        }
    }
}

/*
 * Provides the host editor destination: it shows a fragment-based host editor inside a Compose
 * scaffold and connects that editor to Compose navigation. registerEditHostRoute reads the route
 * arguments and the results other screens leave on the back stack entry, works out an analytics
 * creation method, and passes everything to ComposeHostEditorScreen. That screen shares one
 * BaseEditorFragmentViewModel with the editor. It turns each FragmentAction from the view model
 * into a navigation request or sheet update, and feeds each returned result back as a
 * ComposeAction through keyed effects. HostEditorScreenContent picks NewHostFragment or
 * EditHostFragment by whether a host id is given and builds its argument bundle.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import address.parseHostAndPort
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.FragmentAction
import com.server.auditor.ssh.client.models.properties.EnvVariableEditModel
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.savedState
import com.server.auditor.ssh.client.ui.sshid.data.SshIdHostParameters
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.HostCreationOriginVariant
import com.server.auditor.ssh.client.utils.analytics.mapToHostCreationOrigin
import editors.EditHostFragment
import editors.NewHostFragment
import app.ssh.ObserveAsEvents
import app.di.ServiceContainer as DatabaseProvider
import theme.AppTheme

@Composable
fun ComposeHostEditorScreen(
    editingHostId: Long? = null,
    onEditingIdChanged: (Int?) -> Unit = {},
    isInPanel: Boolean = false,
    canNavigateBack: Boolean,
    groupId: Long?,
    hostAddress: String?,
    nsdSearchResult: NsdSearchResult?,
    startConnectionOnSave: Boolean,
    hostCreationOrigin: Avo.HostCreationOrigin,
    hostCreationMethod: Avo.HostCreationMethod,
    isGroupSelected: Boolean,
    selectedGroupId: Long?,
    selectedNsdResult: NsdSearchResult?,
    proxyResult: ProxyDataMediator?,
    chainingHostResult: ChainingHostResult?,
    selectedTagIds: List<Long>?,
    selectedIdentityId: Long?,
    selectedIdentityPurpose: SelectPurpose?,
    selectedSshKeyId: Long?,
    melsaLiaWasAttached: Boolean?,
    updatedMelsaLiaParameters: SshIdHostParameters?,
    selectedSshKeyPurpose: SelectPurpose?,
    selectedSnippetId: Long?,
    colorSchemeResult: String?,
    colorSchemePurpose: SelectPurpose?,
    charsetResult: String?,
    charsetPurpose: SelectPurpose?,
    modifier: Modifier = Modifier,
    onDataChanged: () -> Unit = {},
    onBackClick: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    viewModel: BaseEditorFragmentViewModel = viewModel(),
) {
    // Runs on every recomposition of this screen, not once, and before any effect below is
    // launched.
    BaseEditorFragmentViewModel.attach(viewModel)

    // Keyed on both values, so the view model fields are rewritten whenever either analytics value
    // changes, not just on first composition.
    LaunchedEffect(hostCreationOrigin, hostCreationMethod) {
        viewModel.hostCreationOrigin = hostCreationOrigin
        viewModel.hostCreationMethod = hostCreationMethod
    }

    // Handles each action the view model emits on fragmentActions. Most branches only build a
    // route from the action's fields and pass it to onNavigationRequest; the env variable branch
    // stays on this screen.
    ObserveAsEvents(viewModel.fragmentActions) { action ->
        when (action) {
            // Back is requested first and onDataChanged second, so listeners hear about the change
            // after the editor has asked to close.
            FragmentAction.Close -> {
                onBackClick()
                onDataChanged()
            }

            is FragmentAction.OpenGroupSelect -> {
                onNavigationRequest(
                    HostsNavGraphRoute.GroupSelectRoute(action.groupId, action.specification, true)
                )
            }

            is FragmentAction.OpenTagSelect -> {
                onNavigationRequest(HostsNavGraphRoute.TagSelectRoute(action.tags, action.vaultKeyId))
            }

            is FragmentAction.OpenEnvVariableEditor -> {
                // The edit model is set before the sheet is shown, so the sheet's first
                // composition already reads the name, value and index of the variable being
                // edited.
                viewModel.updateEnvVariableEditModel(action.editModel)
                viewModel.updateAddVariableBottomSheetVisibility(true)
            }

            is FragmentAction.OpenProxyEditor -> {
                // Flattens the action's proxy into a ProxyDataMediator for the proxy edit route.
                // Identity fields stay null when the proxy has no identity, isVisible becomes
                // false through the == true check, and the vault key falls back to the default.
                val proxy = action.proxy
                val proxyData = if (proxy != null) {
                    ProxyDataMediator(
                        proxy.id,
                        proxy.type.name,
                        proxy.host,
                        proxy.port,
                        proxy.identity?.id,
                        proxy.identity?.username,
                        proxy.identity?.password,
                        proxy.identity?.isVisible == true,
                        proxy.identity?.vaultKeyId ?: VaultKeyId.createDefault(),
                    )
                } else {
                    // With no proxy, the editor opens on a blank "http" entry with empty host,
                    // null port and id, no identity and the default vault key.
                    ProxyDataMediator(null, "http", "", null, null, null, null, false, VaultKeyId.createDefault())
                }
                onNavigationRequest(HostsNavGraphRoute.ProxyEditRoute(proxyData, action.vaultKeyId))
            }

            is FragmentAction.OpenIdentitySelect -> {
                onNavigationRequest(HostsNavGraphRoute.IdentitySelectRoute(action.vaultKeyId, action.purpose))
            }

            is FragmentAction.OpenSshKeySelect -> {
                onNavigationRequest(
                    KeychainNavGraphRoute.SshKeySelectRoute(action.vaultKeyId, action.includeSshIds, action.purpose)
                )
            }

            is FragmentAction.OpenMelsaLiaParameters -> {
                onNavigationRequest(KeychainNavGraphRoute.MelsaLiaParametersRoute(action.settings, false))
            }

            is FragmentAction.OpenSnippetSelect -> {
                onNavigationRequest(SnippetsNavGraphRoute.SelectSnippetRoute(action.vaultKeyId, false))
            }

            FragmentAction.OpenNsdSearch -> {
                onNavigationRequest(HostsNavGraphRoute.NsdSearchRoute)
            }

            is FragmentAction.OpenZennoLiaEditor -> {
                onNavigationRequest(
                    HostsNavGraphRoute.ZennoLiaEditRoute(
                        action.hostAddress,
                        action.hostId,
                        action.username,
                        action.identityId,
                        action.zennoLiaIds,
                        action.vaultKeyId,
                    )
                )
            }

            is FragmentAction.OpenColorSchemeManager -> {
                onNavigationRequest(
                    HostsNavGraphRoute.ColorSchemeManagerRoute(action.selected, action.inherited, false, action.purpose)
                )
            }

            is FragmentAction.OpenCharsetManager -> {
                onNavigationRequest(
                    HostsNavGraphRoute.CharsetManagerRoute(action.selected, action.inherited, action.purpose)
                )
            }
        }
    }

    // Re-runs only when the id changes; a null id, as for a new host, reports null instead of a
    // hash.
    LaunchedEffect(editingHostId) {
        // The editing id is reported as the hash of "host" followed by the host id
        onEditingIdChanged(editingHostId?.let { "host$it".hashCode() })
    }

    val isAddVariableBottomSheetVisible by viewModel.isAddVariableBottomSheetVisible.collectAsState()
    val envVariableEditModel by viewModel.envVariableEditModel.collectAsState()

    // onDataChanged is called right after the Save action is sent, without waiting for the view
    // model to finish saving.
    val onSaveClick = {
        viewModel.sendComposeAction(ComposeAction.Save)
        onDataChanged()
    }

    // The isGroupSelected flag decides whether a selection was made, so a null selectedGroupId is
    // still sent as a choice when the flag is true, and nothing is sent while it is false.
    LaunchedEffect(isGroupSelected, selectedGroupId) {
        if (isGroupSelected) {
            viewModel.sendComposeAction(ComposeAction.SelectGroup(selectedGroupId))
        }
    }

    // Each selected local id is looked up in the tag table. Ids with no row are dropped by
    // mapNotNull, and an empty list is still sent because only a null list is skipped.
    LaunchedEffect(selectedTagIds) {
        if (selectedTagIds != null) {
            val tags = selectedTagIds.mapNotNull { tagId ->
                DatabaseProvider.getInstance().getTagDBAdapter().getItemByLocalId(tagId)
            }
            viewModel.sendComposeAction(ComposeAction.SelectTags(tags))
        }
    }

    // Only SSH and TELNET purposes map to an identity action; PROXY, IDENTITY and a missing
    // purpose leave the editor unchanged even when an id was returned.
    LaunchedEffect(selectedIdentityId, selectedIdentityPurpose) {
        if (selectedIdentityId != null) {
            when (selectedIdentityPurpose) {
                SelectPurpose.SSH -> viewModel.sendComposeAction(ComposeAction.SelectSshIdentity(selectedIdentityId))
                SelectPurpose.TELNET -> viewModel.sendComposeAction(
                    ComposeAction.SelectTelnetIdentity(selectedIdentityId)
                )
                SelectPurpose.PROXY, SelectPurpose.IDENTITY, null -> Unit
            }
        }
    }

    // A returned key is applied only when its purpose is SSH; every other purpose, or none, is
    // ignored.
    LaunchedEffect(selectedSshKeyId, selectedSshKeyPurpose) {
        if (selectedSshKeyId != null) {
            when (selectedSshKeyPurpose) {
                SelectPurpose.SSH -> viewModel.sendComposeAction(ComposeAction.SelectSshKey(selectedSshKeyId))
                SelectPurpose.TELNET, SelectPurpose.PROXY, SelectPurpose.IDENTITY, null -> Unit
            }
        }
    }

    LaunchedEffect(updatedMelsaLiaParameters) {
        if (updatedMelsaLiaParameters != null) {
            viewModel.sendComposeAction(ComposeAction.UpdateMelsaLiaParameters(updatedMelsaLiaParameters))
        }
    }

    // Treated as three states: null means no result, true sends AttachMelsaLia and false sends
    // DetachMelsaLia.
    LaunchedEffect(melsaLiaWasAttached) {
        if (melsaLiaWasAttached != null) {
            if (melsaLiaWasAttached) {
                viewModel.sendComposeAction(ComposeAction.AttachMelsaLia)
            } else {
                viewModel.sendComposeAction(ComposeAction.DetachMelsaLia)
            }
        }
    }

    LaunchedEffect(selectedSnippetId) {
        if (selectedSnippetId != null) {
            viewModel.sendComposeAction(ComposeAction.SelectSnippet(selectedSnippetId))
        }
    }

    // Both this effect and the next send ApplyNsdResult. This one reacts to a result returned
    // through the back stack entry, the next to the result given in the route arguments.
    LaunchedEffect(selectedNsdResult) {
        if (selectedNsdResult != null) {
            viewModel.sendComposeAction(ComposeAction.ApplyNsdResult(selectedNsdResult))
        }
    }

    LaunchedEffect(nsdSearchResult) {
        if (nsdSearchResult != null) {
            viewModel.sendComposeAction(ComposeAction.ApplyNsdResult(nsdSearchResult))
        }
    }

    // Plain assignment with no null check, so the view model always holds the latest route value.
    LaunchedEffect(startConnectionOnSave) {
        viewModel.startConnectionOnSave = startConnectionOnSave
    }

    LaunchedEffect(proxyResult) {
        if (proxyResult != null) {
            viewModel.sendComposeAction(ComposeAction.UpdateProxy(proxyResult))
        }
    }

    LaunchedEffect(chainingHostResult) {
        if (chainingHostResult != null) {
            viewModel.sendComposeAction(ComposeAction.UpdateChainHosts(chainingHostResult))
        }
    }

    // The purpose gates the action, not the result, so a null colorSchemeResult is still sent when
    // a purpose is present.
    LaunchedEffect(colorSchemeResult, colorSchemePurpose) {
        if (colorSchemePurpose != null) {
            viewModel.sendComposeAction(ComposeAction.SelectColorScheme(colorSchemeResult, colorSchemePurpose))
        }
    }

    // As with the color scheme, a null charsetResult is sent whenever a purpose is present.
    LaunchedEffect(charsetResult, charsetPurpose) {
        if (charsetPurpose != null) {
            viewModel.sendComposeAction(ComposeAction.SelectCharset(charsetResult, charsetPurpose))
        }
    }

    // The visibility flag and edit model come from the view model's flows collected above;
    // dismissing the sheet only hides it, while confirming sends an AddEnvVariable action carrying
    // the index.
    HostEditorScreenContent(
        modifier = modifier,
        editingHostId = editingHostId,
        groupId = groupId,
        hostAddress = hostAddress,
        isInPanel = isInPanel,
        canNavigateBack = canNavigateBack,
        isAddVariableBottomSheetVisible = isAddVariableBottomSheetVisible,
        envVariableEditModel = envVariableEditModel,
        onDismissAddVariableBottomSheet = { viewModel.updateAddVariableBottomSheetVisibility(false) },
        onConfirmAddVariable = { name, value, index ->
            viewModel.sendComposeAction(ComposeAction.AddEnvVariable(name, value, index))
        },
        onBackClick = onBackClick,
        onSaveClick = onSaveClick,
    )
}

/**
 * Lays out the top bar and the editor fragment in a Scaffold, and shows the env variable sheet on
 * top when asked. A null editingHostId selects the new-host fragment with seed arguments;
 * otherwise the stored connection is loaded and passed to the edit fragment.
 */
@Composable
fun HostEditorScreenContent(
    modifier: Modifier = Modifier,
    editingHostId: Long? = null,
    groupId: Long?,
    hostAddress: String?,
    isInPanel: Boolean,
    canNavigateBack: Boolean,
    isAddVariableBottomSheetVisible: Boolean,
    envVariableEditModel: EnvVariableEditModel?,
    onDismissAddVariableBottomSheet: () -> Unit,
    onConfirmAddVariable: (String, String, Int) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HostEditorTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                canNavigateBack = canNavigateBack,
                isNewHost = editingHostId == null,
                isInPanel = isInPanel,
            )
        },
    ) { innerPaddings ->
        if (editingHostId == null) {
            // The bundle carries the new host's seed values under string keys that the fragment
            // reads.
            val bundle = Bundle()
            if (groupId != null) {
                // group_id is put whenever groupId is given, even if no group row is found; in
                // that case only the vault key falls back to the default.
                val group = DatabaseProvider.getInstance().getGroupDBAdapter().getItemByLocalId(groupId)
                bundle.putParcelable("parent_group_vault_key_id", group?.vaultKeyId ?: VaultKeyId.createDefault())
                bundle.putLong("group_id", groupId)
            }
            if (hostAddress != null) {
                putHostAddress(bundle, hostAddress)
            }
            bundle.putBoolean("isInPanel", isInPanel)
            // Focus is turned off for the fragment's container, with the scaffold padding applied
            // so the content sits below the top bar.
            AndroidFragment<NewHostFragment>(
                modifier = modifier
                    .padding(innerPaddings)
                    .focusProperties { canFocus = false },
                arguments = bundle,
            )
        } else {
            // The connection is read from the database during composition, so the lookup runs
            // again on each recomposition of this branch.
            val connection = DatabaseProvider.getInstance().getConnectionAdapter().getConnectionById(editingHostId)
            val startupSnippet = connection?.safeSshProperties?.startupSnippet
            // A startup snippet with id -1 is cleared before the editor opens
            if (startupSnippet != null && startupSnippet.id == -1L) {
                // The change is made on the loaded object before it goes into the bundle, so the
                // fragment receives the connection without that snippet.
                connection.safeSshProperties.startupSnippet = null
            }
            val bundle = Bundle()
            // If no connection exists for the id, the fragment gets only the isInPanel flag and no
            // connection_bundle.
            if (connection != null) {
                bundle.putParcelable("connection_bundle", connection)
            }
            bundle.putBoolean("isInPanel", isInPanel)
            AndroidFragment<EditHostFragment>(
                modifier = modifier
                    .padding(innerPaddings)
                    .focusProperties { canFocus = false },
                arguments = bundle,
            )
        }
        // Empty strings stand in for a missing edit model, and the confirm callback passes the
        // model's index, or -1 when there is none.
        if (isAddVariableBottomSheetVisible) {
            EnvVariableBottomSheet(
                onDismiss = onDismissAddVariableBottomSheet,
                name = envVariableEditModel?.name ?: "",
                value = envVariableEditModel?.value ?: "",
                onConfirm = { name, value ->
                    onConfirmAddVariable(name, value, envVariableEditModel?.index ?: -1)
                },
            )
        }
    }
}

/**
 * The title depends on whether the host is new. Back and save only forward clicks to the
 * callbacks, and the bar uses the panel background when shown in a panel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HostEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    canNavigateBack: Boolean,
    isNewHost: Boolean,
    isInPanel: Boolean,
) {
    val containerColor = if (isInPanel) {
        AppTheme.colors.panelBackground
    } else {
        AppTheme.colors.background
    }
    TopAppBar(
        title = {
            Text(
                text = stringResource(if (isNewHost) R.string.new_host_menu_item else R.string.edit_host_menu_item),
                style = AppTheme.typography.title,
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // The close icon appears only in a panel with no previous entry to go back to; in
                // every other case the back arrow shows, and both call onBackClick.
                Icon(
                    imageVector = if (!canNavigateBack && isInPanel) {
                        Icons.Filled.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = stringResource(R.string.content_description_back),
                )
            }
        },
        actions = {
            IconButton(onClick = { onSaveClick() }) {
                Icon(
                    imageVector = Icons.Filled.Done,
                    contentDescription = null,
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}

/**
 * Splits the typed address with parseHostAndPort. host_port is put only when a port was parsed,
 * the host part always goes under host_address, and the connection type is always "ssh". For a
 * parse result of ("h", null) the bundle gets only host_address "h" and the ssh type.
 */
private fun putHostAddress(bundle: Bundle, hostAddress: String) {
    val hostAndPort = parseHostAndPort(hostAddress)
    val port = hostAndPort.second
    if (port != null) {
        bundle.putInt("host_port", port)
    }
    bundle.putString("host_address", hostAndPort.first)
    bundle.putString("host_connection_type", "ssh")
}

/**
 * Registers the edit host destination with dialog-style enter and exit transitions used for both
 * forward and pop navigation. Back is routed either to the back stack or to dismissDetailPane.
 */
fun NavGraphBuilder.registerEditHostRoute(
    navController: NavController,
    onEditingIdChanged: (Int?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    composable<HostsNavGraphRoute.EditHostRoute>(
        typeMap = HostsNavGraphRoute.EditHostRoute.typeMap(),
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.EditHostRoute>()
        // Reads the results that other screens leave on this entry under fixed keys. Only
        // is_group_selected has a default (false); every other value stays null when nothing was
        // stored, and the effects in ComposeHostEditorScreen skip nulls.
        val isGroupSelected = navBackStackEntry.savedState<Boolean>("is_group_selected") ?: false
        val selectedGroupId = navBackStackEntry.savedState<Long>("selected_group_id")
        val selectedTagIds = navBackStackEntry.savedState<List<Long>>("selected_tags")
        val selectedSnippetId = navBackStackEntry.savedState<Long>("selected_snippet_id")
        val selectedIdentityId = navBackStackEntry.savedState<Long>("selected_identity_id")
        val selectedIdentityPurpose = navBackStackEntry.savedState<SelectPurpose>("selected_identity_purpose")
        val melsaLiaWasAttached = navBackStackEntry.savedState<Boolean>("ssh_id_was_attached")
        val updatedMelsaLiaParameters = navBackStackEntry.savedState<SshIdHostParameters>("updated_ssh_id_parameters")
        val selectedSshKeyId = navBackStackEntry.savedState<Long>("selected_ssh_key_id")
        val selectedSshKeyPurpose = navBackStackEntry.savedState<SelectPurpose>("selected_ssh_key_purpose")
        val selectedNsdResult = navBackStackEntry.savedState<NsdSearchResult>("selected_nsd_result")
        val proxyResult = navBackStackEntry.savedState<ProxyDataMediator>("UPDATED_PROXY_RESULT_KEY")
        val chainingHostResult = navBackStackEntry.savedState<ChainingHostResult>("edit_chain_host_result")
        val colorSchemeResult = navBackStackEntry.savedState<String>("COLOR_SCHEME_RESULT_KEY")
        val colorSchemePurpose = navBackStackEntry.savedState<SelectPurpose>("COLOR_SCHEME_PURPOSE_KEY")
        val charsetResult = navBackStackEntry.savedState<String>("CHARSET_RESULT_KEY")
        val charsetPurpose = navBackStackEntry.savedState<SelectPurpose>("CHARSET_PURPOSE_KEY")

        // Computed once when this entry first composes and kept by remember, so later back stack
        // changes do not change it.
        val canNavigateBack by remember { mutableStateOf(navController.previousBackStackEntry != null) }

        // The first matching branch wins. Any NSD result gives DISCOVER_LOCAL_DEVICES. Otherwise a
        // non-empty initialHostPort gives ACTIVE_CONNECTION from the connections screen and
        // ADDRESS_INPUT from anywhere else. A null or empty address, e.g. "" from the connections
        // screen, gives ADD_EMPTY_HOST.
        val hostCreationMethod = when {
            route.nsdSearchResult != null -> Avo.HostCreationMethod.DISCOVER_LOCAL_DEVICES

            route.hostCreationOriginVariant == HostCreationOriginVariant.CONNECTIONS_SCREEN
                && !route.initialHostPort.isNullOrEmpty() -> Avo.HostCreationMethod.ACTIVE_CONNECTION

            route.hostCreationOriginVariant != HostCreationOriginVariant.CONNECTIONS_SCREEN
                && !route.initialHostPort.isNullOrEmpty() -> Avo.HostCreationMethod.ADDRESS_INPUT

            else -> Avo.HostCreationMethod.ADD_EMPTY_HOST
        }
        // Both values are wrapped with rememberUpdatedState and read on each composition, so the
        // screen always receives the latest derived method and origin.
        val currentHostCreationMethod by rememberUpdatedState(hostCreationMethod)
        val currentHostCreationOrigin by rememberUpdatedState(
            mapToHostCreationOrigin(route.hostCreationOriginVariant)
        )

        run { // TabletPanelWrapper is Java and takes no Kotlin composable: the editor shows unwrapped
            ComposeHostEditorScreen(
                editingHostId = route.hostId,
                onEditingIdChanged = onEditingIdChanged,
                isInPanel = route.isOpenedInPanel,
                canNavigateBack = canNavigateBack,
                groupId = route.groupId,
                hostAddress = route.initialHostPort,
                nsdSearchResult = route.nsdSearchResult,
                startConnectionOnSave = route.startConnectionOnSave,
                hostCreationOrigin = currentHostCreationOrigin,
                hostCreationMethod = currentHostCreationMethod,
                isGroupSelected = isGroupSelected,
                selectedGroupId = selectedGroupId,
                selectedNsdResult = selectedNsdResult,
                proxyResult = proxyResult,
                chainingHostResult = chainingHostResult,
                selectedTagIds = selectedTagIds,
                selectedIdentityId = selectedIdentityId,
                selectedIdentityPurpose = selectedIdentityPurpose,
                selectedSshKeyId = selectedSshKeyId,
                melsaLiaWasAttached = melsaLiaWasAttached,
                updatedMelsaLiaParameters = updatedMelsaLiaParameters,
                selectedSshKeyPurpose = selectedSshKeyPurpose,
                selectedSnippetId = selectedSnippetId,
                colorSchemeResult = colorSchemeResult,
                colorSchemePurpose = colorSchemePurpose,
                charsetResult = charsetResult,
                charsetPurpose = charsetPurpose,
                onDataChanged = onDataChanged,
                onBackClick = {
                    if (canNavigateBack) {
                        // With a previous entry, back pops this route; otherwise dismissDetailPane
                        // is called instead, since there is nothing to pop to.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigationRequest = { navController.navigate(it) },
            )
        }
    }
}

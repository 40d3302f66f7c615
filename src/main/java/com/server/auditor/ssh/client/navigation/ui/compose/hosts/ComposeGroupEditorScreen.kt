/*
 * Builds the group editor destination of the hosts navigation graph. registerEditGroupRoute reads
 * the results that other screens left in the back stack entry's saved state and passes them to
 * ComposeGroupEditorScreen. That composable loads the group on the IO dispatcher and then sends
 * each result to the shared BaseEditorFragmentViewModel as a ComposeAction. It also turns the view
 * model's fragmentActions back into navigation calls through handleEditorAction.
 * GroupEditorScreenContent hosts the editing UI as an Android fragment inside a Scaffold: one
 * fragment when no group was loaded and another when a group was, with the top bar's save going
 * through notifyDataChanged.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.consumeSavedState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.data.SshIdHostParameters
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.di.ServiceContainer
import editors.KeyEditorFragment
import editors.PortEditorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import theme.AppTheme as ExtendedMaterialTheme
import app.utils.collectAsEffect

/**
 * The fragment depends on whether model is null. Null means a new group, so the top bar shows the
 * create title and KeyEditorFragment is hosted; a loaded group gets the edit title and
 * PortEditorFragment. groupId here is the parent of a new group, not the group being edited, and
 * is not read when model is set.
 */
@Composable
fun GroupEditorScreenContent(
    modifier: Modifier = Modifier,
    model: GroupDBModel? = null,
    isInPanel: Boolean,
    hasBackStack: Boolean,
    groupId: Long?,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            GroupEditorTopBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                isNewGroup = model == null,
                isInPanel = isInPanel,
                hasBackStack = hasBackStack
            )
        }
    ) { innerPadding ->
        when (model) {
            // This branch runs for a new group, and also when a group id was given but the
            // database returned no row for it.
            null -> {
                AndroidFragment<KeyEditorFragment>(
                    modifier = modifier.padding(innerPadding),
                    arguments = Bundle().apply {
                        // Parent data is added only when a parent id was passed; with no id the
                        // fragment receives just the panel flag. The parent group is read from the
                        // database right here, while the arguments Bundle is being built.
                        groupId?.let { id ->
                            val parentGroup = ServiceContainer.getInstance()
                                .groupDBAdapter
                                .getItemByLocalId(id)
                            // If no group matches the id, the default vault key id is used, so
                            // parent_group_vault_key_id is present whenever group_id is.
                            val vaultKeyId = parentGroup?.vaultKeyId ?: VaultKeyId.createDefault()
                            putParcelable("parent_group_vault_key_id", vaultKeyId)
                            putLong("group_id", id)
                        }
                        putBoolean("isInPanel", isInPanel)
                    }
                )
            }

            else -> {
                AndroidFragment<PortEditorFragment>(
                    modifier = modifier.padding(innerPadding),
                    arguments = Bundle().apply {
                        // The fragment gets the loaded group's database id rather than the model
                        // object.
                        putLong("edit_group_model_id", model.idInDatabase)
                        // With no ssh config id, neither the connection bundle key nor the chain
                        // hosts key is added. When one exists, both get the same value.
                        model.sshConfigId?.let { sshConfigId ->
                            putLong("connection_bundle", sshConfigId)
                            putLong("chainhosts_sshconfig_id", sshConfigId)
                        }
                        // Both branches pass the panel flag, so either fragment can tell whether
                        // it sits in a panel.
                        putBoolean("isInPanel", isInPanel)
                    }
                )
            }
        }
    }
}

/**
 * Top bar shared by both editor modes: the title follows isNewGroup, the navigation icon follows
 * the panel and back stack flags, and the container colour is the panel background in a panel and
 * the normal background otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupEditorTopBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isNewGroup: Boolean,
    isInPanel: Boolean,
    hasBackStack: Boolean
) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(
                    if (isNewGroup) R.string.create_new_group else R.string.edit_group_fragment
                ),
                style = ExtendedMaterialTheme.typography.title
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBackClick::invoke
            ) {
                Icon(
                    imageVector = when {
                        // Close appears only in a panel whose entry has nothing beneath it; for
                        // example isInPanel=true with hasBackStack=false gives Close, and every
                        // other combination gives the back arrow. In registerEditGroupRoute the
                        // same case dismisses the detail pane instead of popping.
                        !hasBackStack && isInPanel -> Icons.Default.Close
                        else -> Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = stringResource(R.string.content_description_back)
                )
            }
        },
        actions = {
            IconButton(
                onClick = onSaveClick::invoke
            ) { Icon(imageVector = Icons.Filled.Done, contentDescription = null) }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (isInPanel) ExtendedMaterialTheme.colors.panelBackground
            else ExtendedMaterialTheme.colors.background
        )
    )
}

/**
 * Maps one view effect from the editor view model to a callback. Most effects become a typed route
 * handed to onNavigationRequest, Finish leaves the screen, and any effect not listed here is
 * dropped by the else branch.
 */
private fun handleEditorAction(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    action: BaseEditorFragmentViewModel.ViewEffect
) {
    when (action) {
        // Finish first leaves the screen and then reports saved data. ComposeGroupEditorScreen
        // passes onDataChanged directly as onSaveClick, so on this path the view model gets no
        // DataChanged action, unlike the top bar save.
        BaseEditorFragmentViewModel.ViewEffect.Finish -> {
            onBackClick()
            onSaveClick()
        }
        is BaseEditorFragmentViewModel.ViewEffect.GroupSelect -> {
            // The selected group id and vault key specification are carried over from the effect
            // unchanged.
            val route = HostsNavGraphRoute.GroupSelectRoute(
                action.groupId,
                action.vaultKeyIdSpecification,
                true
            )
            onNavigationRequest(route)
        }
        is BaseEditorFragmentViewModel.ViewEffect.ProxyEdit -> {
            val payload = action.proxy
            // A missing proxy opens the proxy editor blank: no id, type "http", empty host, no
            // port, no identity fields, not visible, default vault key. An existing proxy is
            // copied field by field; a missing identity yields null id, username and password,
            // false visibility and the default vault key.
            val mediator = if (payload != null) {
                ProxyDataMediator(
                    payload.id,
                    payload.type.name,
                    payload.host,
                    payload.port,
                    payload.identity?.id,
                    payload.identity?.username,
                    payload.identity?.password,
                    payload.identity?.isVisible ?: false,
                    payload.identity?.vaultKeyId ?: VaultKeyId.createDefault()
                )
            } else {
                ProxyDataMediator(
                    null,
                    "http",
                    "",
                    null,
                    null,
                    null,
                    null,
                    false,
                    VaultKeyId.createDefault()
                )
            }
            onNavigationRequest(HostsNavGraphRoute.ProxyEditRoute(mediator))
        }
        is BaseEditorFragmentViewModel.ViewEffect.IdentitySelect -> {
            // The purpose travels with the route, and the identity chosen comes back together with
            // it under selected_identity_purpose.
            val route = HostsNavGraphRoute.IdentitySelectRoute(
                action.vaultKeyId,
                action.purpose
            )
            onNavigationRequest(route)
        }
        is BaseEditorFragmentViewModel.ViewEffect.SshKeySelect -> {
            // The SSH key route likewise carries its purpose, which returns as
            // selected_ssh_key_purpose.
            val route = KeychainNavGraphRoute.SshKeySelectRoute(
                action.vaultKeyId,
                action.allowMelsaLia,
                action.purpose
            )
            onNavigationRequest(route)
        }
        is BaseEditorFragmentViewModel.ViewEffect.MelsaLiaParameters -> {
            val route = KeychainNavGraphRoute.MelsaLiaParametersRoute(
                action.settingsData,
                true
            )
            onNavigationRequest(route)
        }
        is BaseEditorFragmentViewModel.ViewEffect.SnippetSelect -> {
            val route = SnippetsNavGraphRoute.SelectSnippetRoute(
                action.vaultKeyId,
                false
            )
            onNavigationRequest(route)
        }
        is BaseEditorFragmentViewModel.ViewEffect.ZennoLiaEdit -> {
            // Every field of the effect is copied into the route in the same order; the edited
            // chain comes back as edit_chain_host_result.
            val route = HostsNavGraphRoute.ZennoLiaEditRoute(
                action.title,
                action.hostId,
                action.subtitle,
                action.sshConfigId,
                action.chainHosts,
                action.vaultKeyId
            )
            onNavigationRequest(route)
        }
        is BaseEditorFragmentViewModel.ViewEffect.ColorSchemeManager -> {
            // The purpose sent here returns under COLOR_SCHEME_PURPOSE_KEY, and the screen needs
            // it before it forwards any scheme.
            val route = HostsNavGraphRoute.ColorSchemeManagerRoute(
                action.title,
                action.selectedColorScheme,
                true,
                action.purpose
            )
            onNavigationRequest(route)
        }
        is BaseEditorFragmentViewModel.ViewEffect.CharsetManager -> {
            // As with colour schemes, the returned purpose under CHARSET_PURPOSE_KEY decides
            // whether the charset result is forwarded.
            val route = HostsNavGraphRoute.CharsetManagerRoute(
                action.title,
                action.selectedCharset,
                action.purpose
            )
            onNavigationRequest(route)
        }
        else -> Unit
    }
}

/**
 * The view model is told about the change first, and then the outer callback runs. Only the top
 * bar save button uses this path.
 */
private fun notifyDataChanged(
    model: BaseEditorFragmentViewModel,
    onDataChanged: () -> Unit
) {
    model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.DataChanged)
    onDataChanged()
}

/**
 * Adds the group editor destination to the graph. onEditingIdChanged and onDataChanged go straight
 * to the screen, and dismissDetailPane is used only by the back handler below.
 */
fun NavGraphBuilder.registerEditGroupRoute(
    navController: NavController,
    onEditingIdChanged: (Int?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {
    // Entering, leaving and popping all use the same dialog animations.
    composable<HostsNavGraphRoute.EditGroupRoute>(
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() }
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<HostsNavGraphRoute.EditGroupRoute>()
        // Results from screens opened by this editor are read under fixed keys, and each key must
        // match the one the returning screen writes. isGroupSelected defaults to false, so a
        // missing result never causes a group update; the other values stay nullable and the
        // screen skips null ones.
        val isGroupSelected = backStackEntry.consumeSavedState<Boolean>("is_group_selected") ?: false
        val selectedGroupId = backStackEntry.consumeSavedState<Long>("selected_group_id")
        val selectedSnippetId = backStackEntry.consumeSavedState<Long>("selected_snippet_id")
        val selectedIdentityId = backStackEntry.consumeSavedState<Long>("selected_identity_id")
        val identityPurpose = backStackEntry.consumeSavedState<SelectPurpose>("selected_identity_purpose")
        val melsaLiaAttached = backStackEntry.consumeSavedState<Boolean>("ssh_id_was_attached")
        val melsaLiaUpdatedParameters = backStackEntry.consumeSavedState<SshIdHostParameters>("updated_ssh_id_parameters")
        val selectedSshKeyId = backStackEntry.consumeSavedState<Long>("selected_ssh_key_id")
        val sshKeyPurpose = backStackEntry.consumeSavedState<SelectPurpose>("selected_ssh_key_purpose")
        val updatedProxy = backStackEntry.consumeSavedState<ProxyDataMediator>("UPDATED_PROXY_RESULT_KEY")
        val editedZennoLia = backStackEntry.consumeSavedState<ChainingHostResult>("edit_chain_host_result")
        val selectedColorScheme = backStackEntry.consumeSavedState<String>("COLOR_SCHEME_RESULT_KEY")
        val colorSchemePurpose = backStackEntry.consumeSavedState<SelectPurpose>("COLOR_SCHEME_PURPOSE_KEY")
        val selectedCharset = backStackEntry.consumeSavedState<String>("CHARSET_RESULT_KEY")
        val charsetPurpose = backStackEntry.consumeSavedState<SelectPurpose>("CHARSET_PURPOSE_KEY")
        // hasBackStack is computed once, when this entry first composes, and then kept.
        // currentHasBackStack is recomputed on every recomposition from the live back stack.
        val hasBackStack by remember { mutableStateOf(navController.previousBackStackEntry != null) }
        val currentHasBackStack by rememberUpdatedState(navController.previousBackStackEntry != null)

        // Any navigation suite other than the bottom navigation bar counts as a panel, for example
        // a navigation rail.
        run { val isInPanel = navigationSuiteType != NavigationSuiteType.NavigationBar // TabletPanelWrapper is Java and takes no Kotlin composable: the editor shows unwrapped
            // In a panel the screen gets the live back stack flag for its icon; elsewhere it gets
            // the value captured on first composition.
            ComposeGroupEditorScreen(
                groupId = route.groupId,
                onEditingIdChanged = onEditingIdChanged,
                isInPanel = isInPanel,
                hasBackStack = if (isInPanel) currentHasBackStack else hasBackStack,
                parentGroupId = route.parentGroupId,
                isGroupSelected = isGroupSelected,
                selectedGroupId = selectedGroupId,
                selectedIdentityId = selectedIdentityId,
                mediator = updatedProxy,
                result = editedZennoLia,
                identityPurpose = identityPurpose,
                selectedSshKeyId = selectedSshKeyId,
                melsaLiaAttached = melsaLiaAttached,
                melsaLiaParameters = melsaLiaUpdatedParameters,
                sshKeyPurpose = sshKeyPurpose,
                snippetId = selectedSnippetId,
                colorSchemeResult = selectedColorScheme,
                colorSchemePurpose = colorSchemePurpose,
                charsetResult = selectedCharset,
                charsetPurpose = charsetPurpose,
                onBackClick = {
                    if (isInPanel && !hasBackStack) {
                        // The back handler reads the first-composition hasBackStack even in a
                        // panel. A panel entry that started with nothing beneath it dismisses the
                        // whole detail pane, and every other case pops one entry.
                        dismissDetailPane()
                    } else {
                        navController.popBackStack()
                    }
                },
                onNavigationRequest = { destination -> navController.navigate(destination) },
                onDataChanged = onDataChanged
            )
        }
    }
}

/**
 * Takes every returned result as a parameter and turns each one into a single view model action,
 * but only after the group has loaded. Until then nothing is drawn, not even the top bar.
 */
@Composable
fun ComposeGroupEditorScreen(
    groupId: Long? = null,
    onEditingIdChanged: (Int?) -> Unit = {},
    isInPanel: Boolean,
    hasBackStack: Boolean,
    parentGroupId: Long?,
    isGroupSelected: Boolean,
    selectedGroupId: Long?,
    selectedIdentityId: Long?,
    mediator: ProxyDataMediator?,
    result: ChainingHostResult?,
    identityPurpose: SelectPurpose?,
    selectedSshKeyId: Long?,
    melsaLiaAttached: Boolean?,
    melsaLiaParameters: SshIdHostParameters?,
    sshKeyPurpose: SelectPurpose?,
    snippetId: Long?,
    colorSchemeResult: String?,
    colorSchemePurpose: SelectPurpose?,
    charsetResult: String?,
    charsetPurpose: SelectPurpose?,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    onDataChanged: () -> Unit,
    model: BaseEditorFragmentViewModel = viewModel(),
) {
    // The instance obtained from viewModel() is passed to bind on every recomposition of this
    // screen.
    BaseEditorFragmentViewModel.bind(model)
    var editedGroup by remember { mutableStateOf<GroupDBModel?>(null) }
    var isLoading by remember { mutableStateOf(true) }

    // Reloads whenever groupId changes. isLoading goes back to true first, so the branch below,
    // with its effects and fragment, leaves composition until the new group arrives.
    LaunchedEffect(key1 = groupId) {
        isLoading = true
        when {
            groupId != null -> {
                // The database read runs on the IO dispatcher. If no row has that id, editedGroup
                // stays null and the new-group editor is shown.
                withContext(Dispatchers.IO) {
                    editedGroup = ServiceContainer.getInstance()
                        .groupDBAdapter
                        .getItemByLocalId(groupId)
                }
                isLoading = false
            }

            else -> {
                // No id means a new group, so there is nothing to load.
                editedGroup = null
                isLoading = false
            }
        }
    }

    when {
        // This is the only branch, so the collectors and effects below start only after loading.
        // Results passed in during loading are kept as parameters and sent once the effects
        // launch.
        !isLoading -> {
            val fragmentActions = model.fragmentActions
            // Effects from the view model are collected for as long as this branch stays composed.
            // Each one is handled with onDataChanged as the save callback.
            fragmentActions.collectAsEffect { viewEffect ->
                handleEditorAction(
                    onBackClick = onBackClick,
                    onSaveClick = onDataChanged,
                    onNavigationRequest = onNavigationRequest,
                    action = viewEffect
                )
            }

            // Runs when either key changes. When isGroupSelected is true the id is sent even if it
            // is null; when it is false nothing is sent.
            LaunchedEffect(key1 = isGroupSelected, key2 = selectedGroupId) {
                when {
                    isGroupSelected -> {
                        model.sendComposeAction(
                            BaseEditorFragmentViewModel.ComposeAction.GroupUpdated(
                                selectedGroupId
                            )
                        )
                    }
                }
            }

            // Both the identity id and its purpose must be present. SSH and TELNET map to separate
            // actions, and any other purpose is ignored.
            LaunchedEffect(key1 = selectedIdentityId, key2 = identityPurpose) {
                when {
                    selectedIdentityId != null
                            && identityPurpose != null -> {
                        when (identityPurpose) {
                            SelectPurpose.SSH -> {
                                model.sendComposeAction(
                                    BaseEditorFragmentViewModel.ComposeAction
                                        .SshIdentitySelected(
                                            selectedIdentityId
                                        )
                                )
                            }

                            SelectPurpose.TELNET -> {
                                model.sendComposeAction(
                                    BaseEditorFragmentViewModel.ComposeAction
                                        .TelnetIdentitySelected(
                                            selectedIdentityId
                                        )
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

            // For keys, only the SSH purpose is forwarded; other purposes are ignored even when an
            // id is present.
            LaunchedEffect(key1 = selectedSshKeyId, key2 = sshKeyPurpose) {
                when {
                    selectedSshKeyId != null
                            && sshKeyPurpose != null -> {
                        when (sshKeyPurpose) {
                            SelectPurpose.SSH -> {
                                model.sendComposeAction(
                                    BaseEditorFragmentViewModel.ComposeAction
                                        .SshKeySelected(
                                            selectedSshKeyId
                                        )
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

            // Updated parameters are forwarded only when a result exists; null sends nothing.
            LaunchedEffect(key1 = melsaLiaParameters) {
                when {
                    melsaLiaParameters != null -> {
                        model.sendComposeAction(
                            BaseEditorFragmentViewModel.ComposeAction
                                .MelsaLiaParametersUpdated(
                                    melsaLiaParameters
                                )
                        )
                    }
                }
            }

            // A three-way value: false sends the disable action, true sends the enable action, and
            // null, meaning no result, sends nothing.
            LaunchedEffect(key1 = melsaLiaAttached) {
                when (melsaLiaAttached) {
                    false -> {
                        model.sendComposeAction(
                            BaseEditorFragmentViewModel.ComposeAction
                                .MelsaLiaAttachDisabled
                        )
                    }

                    true -> {
                        model.sendComposeAction(
                            BaseEditorFragmentViewModel.ComposeAction
                                .MelsaLiaAttachEnabled
                        )
                    }

                    else -> {}
                }
            }

            // Like the effects above, this runs only when its key changes, so the same snippet id
            // arriving twice in a row with no change between is sent once.
            LaunchedEffect(key1 = snippetId) {
                when {
                    snippetId != null -> {
                        model.sendComposeAction(
                            BaseEditorFragmentViewModel.ComposeAction
                                .SnippetSelected(
                                    snippetId
                                )
                        )
                    }
                }
            }

            // The edited proxy goes back to the view model only when the proxy editor returned
            // one.
            LaunchedEffect(key1 = mediator) {
                when {
                    mediator != null -> {
                        model.sendComposeAction(
                            BaseEditorFragmentViewModel.ComposeAction
                                .ProxyUpdated(
                                    mediator
                                )
                        )
                    }
                }
            }

            // The chain host result is forwarded only when present, keyed on the result itself.
            LaunchedEffect(key1 = result) {
                when {
                    result != null -> {
                        model.sendComposeAction(
                            BaseEditorFragmentViewModel.ComposeAction
                                .ZennoLiaUpdated(
                                    result
                                )
                        )
                    }
                }
            }

            // Unlike the identity and key effects, only the purpose has to be present here. A null
            // scheme is still sent along with it.
            LaunchedEffect(key1 = colorSchemeResult, key2 = colorSchemePurpose) {
                when {
                    colorSchemePurpose != null -> {
                        model.sendComposeAction(
                            BaseEditorFragmentViewModel.ComposeAction
                                .ColorSchemeUpdated(
                                    colorSchemeResult,
                                    colorSchemePurpose
                                )
                        )
                    }
                }
            }

            // Same rule as colour schemes: a non-null purpose is enough, and the charset may be
            // null.
            LaunchedEffect(key1 = charsetResult, key2 = charsetPurpose) {
                when {
                    charsetPurpose != null -> {
                        model.sendComposeAction(
                            BaseEditorFragmentViewModel.ComposeAction
                                .CharsetUpdated(
                                    charsetResult,
                                    charsetPurpose
                                )
                        )
                    }
                }
            }

            // The editing id reported to the host is the hash of "group" followed by the group id
            LaunchedEffect(key1 = groupId) {
                // With no group id null is reported. For example, id 7 reports the hash of
                // "group7".
                onEditingIdChanged(if (groupId == null) null else "group$groupId".hashCode())
            }

            // editedGroup chooses between the two fragments. parentGroupId is passed as groupId
            // because the content reads it only as the parent of a new group. The top bar save
            // goes through notifyDataChanged, so the view model hears about it before the outer
            // callback.
            GroupEditorScreenContent(
                modifier = modifier,
                model = editedGroup,
                isInPanel = isInPanel,
                hasBackStack = hasBackStack,
                groupId = parentGroupId,
                onBackClick = onBackClick,
                onSaveClick = { notifyDataChanged(model, onDataChanged) }
            )
        }
    }
}

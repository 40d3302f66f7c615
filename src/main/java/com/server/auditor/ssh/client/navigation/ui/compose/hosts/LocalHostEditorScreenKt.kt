/*
 * Hosts a fragment-based local host editor inside a Compose navigation destination and passes data
 * both ways between the navigation back stack and LocalHostEditorScreenViewModel. The route
 * builder reads results that selection screens leave in the back-stack entry's saved state and
 * hands them to LocalHostEditorScreen. That screen forwards each result to the view model as a
 * ComposeAction from a LaunchedEffect. In the other direction, the view model's fragmentActions
 * are collected and turned into navigation requests, a back action or a data-changed callback. The
 * body embeds a new-host or edit-host fragment depending on whether an editing id is present,
 * under a top bar whose check button sends SaveClicked.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.consumeSavedState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.LocalHostEditorScreenViewModel
import app.di.ServiceContainer
import connection.editors.LocalEditorFragment as EditLocalHostFragment
import connection.editors.LocalEditorBaseFragment as NewLocalHostFragment
import theme.AppTheme
import app.utils.collectAsEffect

/**
 * Shows a Close icon when the editor sits in a panel and an automirrored back arrow otherwise, so
 * the arrow flips for right-to-left layouts.
 */
@Composable
private fun ContentBackIcon(isInPanel: Boolean) {
    Icon(
        imageVector = if (isInPanel) {
            Icons.Filled.Close
        } else {
            Icons.AutoMirrored.Filled.ArrowBack
        },
        contentDescription = stringResource(R.string.content_description_back),
    )
}

/**
 * Registers the edit-local-host destination. Its content is rebuilt from the route arguments plus
 * whatever result values are currently stored in the entry's saved state handle.
 */
fun NavGraphBuilder.registerEditLocalHostRoute(
    navController: NavHostController,
    onEditingIdChanged: (Int?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // The same dialog specs are used for all four transitions, so pushing and popping this screen
    // animate alike.
    composable<HostsNavGraphRoute.EditLocalHostRoute>(
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() },
    ) { backStackEntry ->
        EditLocalHostRouteContent(
            route = backStackEntry.toRoute<HostsNavGraphRoute.EditLocalHostRoute>(),
            navigationSuiteType = navigationSuiteType,
            onEditingIdChanged = onEditingIdChanged,
            isGroupSelected = backStackEntry.savedStateHandle.get<Boolean>("is_group_selected") ?: false,
            id = backStackEntry.savedStateHandle.get<Long>("selected_group_id"),
            list = backStackEntry.savedStateHandle.get<List<Long>>("selected_tags"),
            selected_snippet_result = backStackEntry.consumeSavedState<Long>("selected_snippet_id"),
            color_scheme_result = backStackEntry.consumeSavedState<String>("COLOR_SCHEME_RESULT_KEY"),
            isColorSchemeSelected = backStackEntry.consumeSavedState<Any>("COLOR_SCHEME_PURPOSE_KEY") != null,
            charset_result = backStackEntry.consumeSavedState<String>("CHARSET_RESULT_KEY"),
            isCharsetSelected = backStackEntry.consumeSavedState<Any>("CHARSET_PURPOSE_KEY") != null,
            navController = navController,
            dismissDetailPane = dismissDetailPane,
            onDataChanged = onDataChanged,
        )
    }
}

/**
 * Maps the decoded route and the saved-state values onto LocalHostEditorScreen's parameters.
 * isInPanel is true only when the navigation suite is a NavigationRail.
 */
@Composable
private fun EditLocalHostRouteContent(
    route: HostsNavGraphRoute.EditLocalHostRoute,
    navigationSuiteType: NavigationSuiteType,
    onEditingIdChanged: (Int?) -> Unit,
    isGroupSelected: Boolean,
    id: Long?,
    list: List<Long>?,
    selected_snippet_result: Long?,
    color_scheme_result: String?,
    isColorSchemeSelected: Boolean,
    charset_result: String?,
    isCharsetSelected: Boolean,
    navController: NavHostController,
    dismissDetailPane: () -> Unit,
    onDataChanged: () -> Unit,
) {
    run { // TabletPanelWrapper is Java and takes no Kotlin composable: the editor shows unwrapped
        LocalHostEditorScreen(
            modifier = Modifier.fillMaxSize(),
            editingId = route.id,
            onEditingIdChanged = onEditingIdChanged,
            isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
            isGroupSelected = isGroupSelected,
            selectedGroupId = id,
            selectedTags = list,
            selectedSnippetId = selected_snippet_result,
            colorSchemeResult = color_scheme_result,
            colorSchemeRequested = isColorSchemeSelected,
            charsetResult = charset_result,
            charsetRequested = isCharsetSelected,
            onBackClick = {
                // Go back inside the nested graph if possible, otherwise close the detail pane.
                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    dismissDetailPane()
                }
            },
            onDataChanged = onDataChanged,
            onNavigationRequest = { route ->
                navController.navigate(route)
            },
        )
    }
}

/**
 * Drives the embedded editor fragment through the view model. Incoming selection results become
 * ComposeActions, and outgoing FragmentActions become navigation or callbacks. editingId null
 * means a new host is being created.
 */
@Composable
fun LocalHostEditorScreen(
    editingId: Long? = null,
    onEditingIdChanged: (Int?) -> Unit,
    isInPanel: Boolean,
    isGroupSelected: Boolean,
    selectedGroupId: Long?,
    selectedTags: List<Long>?,
    selectedSnippetId: Long?,
    colorSchemeResult: String?,
    colorSchemeRequested: Boolean,
    charsetResult: String?,
    charsetRequested: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    localHostEditorScreenViewModel: LocalHostEditorScreenViewModel = viewModel(),
) {
    // Called on every composition, before the action collector and the effects below run.
    LocalHostEditorScreenViewModel.attach(localHostEditorScreenViewModel)
    val fragmentActions = localHostEditorScreenViewModel.fragmentActions

    // Each FragmentAction emitted by the view model is dispatched through handleComposeAction
    // using this composition's callbacks.
    fragmentActions.collectAsEffect { action: LocalHostEditorScreenViewModel.FragmentAction ->
        handleComposeAction(
            onNavigationRequest = onNavigationRequest,
            onBackClick = onBackClick,
            onDataChanged = onDataChanged,
            action = action,
        )
    }

    // The top bar's save button only posts SaveClicked to the view model; the actual saving
    // happens on the view model side.
    val onSaveClick = { sendEmptyComposeAction(localHostEditorScreenViewModel) }

    // Keyed on both values, so it reruns whenever either changes. It sends nothing until a group
    // result is flagged. If the flag is set but no id was stored, GroupSelected(null) is sent.
    LaunchedEffect(isGroupSelected, selectedGroupId) {
        if (!isGroupSelected) return@LaunchedEffect
        localHostEditorScreenViewModel.sendComposeAction(
            LocalHostEditorScreenViewModel.ComposeAction.GroupSelected(selectedGroupId),
        )
    }

    // A null list means no tag result, so nothing is sent. Otherwise each local id is looked up
    // through the tag DB adapter, and ids without a stored tag are skipped: for ids [3, 7] where
    // only 3 exists, TagsSelected gets a one-item list. An all-missing list still sends an empty
    // selection.
    LaunchedEffect(selectedTags) {
        if (selectedTags != null) {
            val mutableList = ArrayList<TagDBModel>()

            for (tagId in selectedTags) {
                val tagItem = ServiceContainer.getInstance().getTagDBAdapter().getItemByLocalId(tagId)
                if (tagItem != null) {
                    mutableList.add(tagItem)
                }
            }

            localHostEditorScreenViewModel.sendComposeAction(
                LocalHostEditorScreenViewModel.ComposeAction.TagsSelected(mutableList),
            )
        }
    }

    // Only a non-null snippet id is forwarded. A null result leaves the current snippet untouched.
    LaunchedEffect(selectedSnippetId) {
        val localId = selectedSnippetId ?: return@LaunchedEffect
        localHostEditorScreenViewModel.sendComposeAction(
            LocalHostEditorScreenViewModel.ComposeAction.SnippetSelected(localId),
        )
    }

    // Forwarded only when the colour scheme purpose key was present. The result string itself may
    // be null and is passed as is.
    LaunchedEffect(colorSchemeResult, colorSchemeRequested) {
        if (!colorSchemeRequested) return@LaunchedEffect
        localHostEditorScreenViewModel.sendComposeAction(
            LocalHostEditorScreenViewModel.ComposeAction.ColorSchemeSelected(colorSchemeResult),
        )
    }

    // Same rule as the colour scheme: gated on the purpose flag, with a result that may be null.
    LaunchedEffect(charsetResult, charsetRequested) {
        if (!charsetRequested) return@LaunchedEffect
        localHostEditorScreenViewModel.sendComposeAction(
            LocalHostEditorScreenViewModel.ComposeAction.CharsetSelected(charsetResult),
        )
    }

    // Runs once per distinct editingId. A null id reports null, and id 5 reports the hash code of
    // the string "host5".
    LaunchedEffect(editingId) {
        // The editing id is reported as the hash of "host<id>".
        onEditingIdChanged.invoke(editingId?.let { "host$it".hashCode() })
    }

    // The caller's modifier is applied to the Scaffold, and it is passed again to the panel, which
    // adds the Scaffold's inner padding to it.
    Scaffold(
        modifier = modifier,
        topBar = {
            SimpleTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                isNewHost = editingId == null,
                isInPanel = isInPanel,
            )
        },
    ) { innerPaddings ->
        LocalHostEditorPanel(
            editingId = editingId,
            modifier = modifier,
            innerPaddings = innerPaddings,
            isInPanel = isInPanel,
        )
    }
}

/**
 * Chooses which fragment to embed. Both branches pass isInPanel in the arguments Bundle.
 */
@Composable
private fun LocalHostEditorPanel(
    editingId: Long?,
    modifier: Modifier,
    innerPaddings: PaddingValues,
    isInPanel: Boolean,
) {
    // With no editing id, the new-host fragment is created with isInPanel as its only argument.
    if (editingId == null) {
        val localHostArguments = Bundle().apply {
            putBoolean("isInPanel", isInPanel)
        }
        AndroidFragment<NewLocalHostFragment>(
            modifier = modifier.padding(innerPaddings),
            arguments = localHostArguments,
        )
    } else {
        // The connection is looked up by the editing id and may be null. In that case the edit
        // fragment gets no connection_bundle.
        val connection = ServiceContainer.getInstance().getSessionManager().getConnectionById(editingId)

        // A startup snippet with id -1 is cleared before the host is edited.
        if (connection?.safeSshProperties?.startupSnippet?.id == -1L) {
            connection.safeSshProperties.setStartupSnippet(null)
        }

        // The Bundle is built after the startup snippet check, so the parcelled connection carries
        // the cleared snippet.
        val localHostArguments = Bundle().apply {
            if (connection != null) {
                putParcelable("connection_bundle", connection)
            }
            putBoolean("isInPanel", isInPanel)
        }

        AndroidFragment<EditLocalHostFragment>(
            modifier = modifier.padding(innerPaddings),
            arguments = localHostArguments,
        )
    }
}

/**
 * Top bar with a back or close button, a title, and a check action that triggers onSaveClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SimpleTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isNewHost: Boolean,
    isInPanel: Boolean,
) {
    TopAppBar(
        title = { SimpleTopAppBarTitle(isNewHost = isNewHost) },
        navigationIcon = { SimpleTopAppBarNavigation(onBackClick = onBackClick, isInPanel = isInPanel) },
        actions = {
            IconButton(
                onClick = { onSaveClick() },
            ) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (isInPanel) {
                AppTheme.colors.panelBackground
            } else {
                AppTheme.colors.background
            },
        ),
    )
}

@Composable
private fun SimpleTopAppBarTitle(isNewHost: Boolean) {
    // The title switches between the create and edit strings using isNewHost, which is derived
    // from editingId being null.
    Text(
        text = if (isNewHost) {
            stringResource(R.string.create_new_local)
        } else {
            stringResource(R.string.edit_local)
        },
        style = AppTheme.typography.title,
    )
}

/**
 * Wraps ContentBackIcon in a button that calls onBackClick. The icon itself depends on isInPanel.
 */
@Composable
private fun SimpleTopAppBarNavigation(
    onBackClick: () -> Unit,
    isInPanel: Boolean,
) {
    IconButton(
        onClick = { onBackClick() },
    ) {
        ContentBackIcon(isInPanel = isInPanel)
    }
}

/**
 * Translates a FragmentAction into a destination route for onNavigationRequest or into closing
 * callbacks. The when covers the six action types handled here. The selection screens reached this
 * way return their results through the saved-state keys read in registerEditLocalHostRoute.
 */
private fun handleComposeAction(
    onNavigationRequest: (Any) -> Unit,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    action: LocalHostEditorScreenViewModel.FragmentAction,
) {
    when (action) {
        is LocalHostEditorScreenViewModel.FragmentAction.OpenTagSelection -> {
            // The tag picker receives the currently selected tags and the organization from the
            // action.
            onNavigationRequest.invoke(
                HostsNavGraphRoute.TagSelectRoute(
                    action.selectedTags,
                    action.organization,
                ),
            )
        }

        is LocalHostEditorScreenViewModel.FragmentAction.OpenGroupSelection -> {
            // The group picker receives the organization id and the currently selected group,
            // followed by a literal true.
            onNavigationRequest.invoke(
                HostsNavGraphRoute.GroupSelectRoute(
                    action.organizationId,
                    action.selectedGroup,
                    true,
                ),
            )
        }

        is LocalHostEditorScreenViewModel.FragmentAction.CloseEditor -> {
            // Back navigation runs first, then onDataChanged, so listeners are notified after the
            // editor has been popped or its pane dismissed.
            onBackClick()
            onDataChanged()
        }

        is LocalHostEditorScreenViewModel.FragmentAction.OpenSnippetSelection -> {
            // Only the organization id is taken from the action; the current startup snippet is
            // not passed to the picker.
            onNavigationRequest.invoke(
                SnippetsNavGraphRoute.SelectSnippetRoute(
                    action.organizationId,
                    false,
                ),
            )
        }

        is LocalHostEditorScreenViewModel.FragmentAction.OpenColorSchemeSelection -> {
            // The colour scheme manager is opened for the SSH purpose with the current selection;
            // its result comes back under COLOR_SCHEME_RESULT_KEY.
            onNavigationRequest.invoke(
                HostsNavGraphRoute.ColorSchemeManagerRoute(
                    action.organizationId,
                    action.selected,
                    false,
                    SelectPurpose.SSH,
                ),
            )
        }

        is LocalHostEditorScreenViewModel.FragmentAction.OpenCharsetSelection -> {
            // The charset manager is also opened for the SSH purpose; its result comes back under
            // CHARSET_RESULT_KEY.
            onNavigationRequest.invoke(
                HostsNavGraphRoute.CharsetManagerRoute(
                    action.organizationId,
                    action.selected,
                    SelectPurpose.SSH,
                ),
            )
        }
    }
}

/**
 * Sends SaveClicked, a ComposeAction with no data, to the view model.
 */
private fun sendEmptyComposeAction(localHostEditorScreenViewModel: LocalHostEditorScreenViewModel) {
    localHostEditorScreenViewModel.sendComposeAction(LocalHostEditorScreenViewModel.ComposeAction.SaveClicked)
}

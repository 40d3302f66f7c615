/*
 * Thin call-throughs. Two helpers read a Boolean State's current value. renderGroupSelectScreen
 * passes its ten arguments straight to GroupSelectScreen. The ComposeGroupEditorScreen wrapper
 * forwards its arguments in the same order to another overload of that name, which takes one
 * argument fewer. On the way it turns the Int? ids of the item callback into Long? and leaves out
 * onSubscriptionRequired. None of these functions keeps state, so each call depends only on its
 * arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.sshid.data.SshIdHostParameters
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification

/*
 * The group picker and group editor under the names and parameter names the other version's
 * route contents (GroupSelectContent, EditGroupRouteContent) call them by; each argument goes to
 * the screen's parameter in the same place.
 */

internal fun isStateTrue(state: State<Boolean>): Boolean = state.value

/**
 * Gives the same result as isStateTrue. Reading state.value inside a composable makes that caller
 * recompose whenever the state changes.
 */
internal fun isLoading(state: State<Boolean>): Boolean = state.value

/**
 * Arguments go by position, not by name. GroupSelectScreen's parameter order must match this list
 * exactly. topBarStyle, isSearchVisible and isFromEditor are all Booleans, so a reordering would
 * swap them with no type error.
 */
@Composable
internal fun renderGroupSelectScreen(
    modifier: Modifier,
    topBarStyle: Boolean,
    isSearchVisible: Boolean,
    groupIdToFilterInSelector: Long?,
    vaultKeyIdSpecification: VaultKeyIdSpecification,
    useNewHostCreation: Boolean?,
    isFromEditor: Boolean,
    onBackClick: () -> Unit,
    onGroupSelected: (Long?) -> Unit,
    onNavigate: (HostsNavGraphRoute) -> Unit,
) = GroupSelectScreen(
    modifier,
    topBarStyle,
    isSearchVisible,
    groupIdToFilterInSelector,
    vaultKeyIdSpecification,
    useNewHostCreation,
    isFromEditor,
    onBackClick,
    onGroupSelected,
    onNavigate,
)

/** The other version's subscription step is not in the built editor: [onSubscriptionRequired] is not called. */
@Composable
internal fun ComposeGroupEditorScreen(
    groupId: Long?,
    onItemClick: (Long?) -> Unit,
    isEditMode: Boolean,
    isSaved: Boolean,
    initialGroupId: Long?,
    isFlow: Boolean,
    rootGroupId: Long?,
    groupIdOverride: Long?,
    proxyDataMediator: ProxyDataMediator?,
    chainingResult: ChainingHostResult?,
    chainingHostPurpose: SelectPurpose?,
    chainGroupId: Long?,
    isUpdateFlow: Boolean?,
    melsaLiaHostParameters: SshIdHostParameters?,
    melsaLiaParentPurpose: SelectPurpose?,
    currentHostGroupId: Long?,
    currentHostTitle: String?,
    requestUpdateTitle: SelectPurpose?,
    updatePrimaryText: String?,
    requestUpdateItemId: SelectPurpose?,
    modifier: Modifier,
    onBackClick: () -> Unit,
    navigateToRequest: (Any) -> Unit,
    onConfirmTerminate: () -> Unit,
    onSubscriptionRequired: (() -> Unit)?,
) = ComposeGroupEditorScreen(
    groupId,
    { id: Int? -> onItemClick(id?.toLong()) },
    isEditMode,
    isSaved,
    initialGroupId,
    isFlow,
    rootGroupId,
    groupIdOverride,
    proxyDataMediator,
    chainingResult,
    chainingHostPurpose,
    chainGroupId,
    isUpdateFlow,
    melsaLiaHostParameters,
    melsaLiaParentPurpose,
    currentHostGroupId,
    currentHostTitle,
    requestUpdateTitle,
    updatePrimaryText,
    requestUpdateItemId,
    modifier,
    onBackClick,
    navigateToRequest,
    onConfirmTerminate,
)

/*
 * Builds the connections tab in Compose. ConnectionsScreen collects the screen view model's flows
 * and routes one-off events either to the activity-scoped session view model or to a host-editor
 * intent, then hands everything to a Scaffold. ConnectionsTopBar shows an action-mode bar or a
 * plain title bar, depending on the action mode state. ConnectionsContent binds the UI callbacks
 * to the two view models and shows the discover dialog. ConnectionsScreenContentNew lays out the
 * quick connect bar, then uses the vault access to show either a grid of open sessions or the
 * recent list with the empty view. State travels down as lambdas, and user actions travel back up
 * as callbacks.
 */
package connections.presentation

import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.terminal.connection.SessionItem
import app.vaults.selector.VaultAccess
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.terminals.ConnectionsScreenViewModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.components.gridCellMinSize
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostSelection
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import discover.DiscoverDialogContent
import app.ssh.ObserveAsEvents
import app.session2.QuickConnectMapper
import theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The session view model is scoped to the hosting activity, so other screens of that activity
 * share it. The cast requires LocalActivity to be a ViewModelStoreOwner. The screen view model
 * uses viewModel()'s default owner.
 */
@Composable
fun ConnectionsScreen(
    onNavigateToAddHost: (HostSelection) -> Unit,
    model: ConnectionsScreenViewModel = viewModel(),
    sessionViewModel: HomeScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
) {
    val activity = LocalActivity.current
    val activeConnections by model.activeConnections.collectAsState()
    // This is kept as a State rather than delegated, so ConnectionsTopBar and the actionMode
    // lambda read .value themselves, outside this function's body.
    val actionMode = model.actionMode.collectAsStateWithLifecycle()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val discoverLocalDevicesVisibility by model.showDiscoverLocalDevices.collectAsStateWithLifecycle()
    val hasHosts by model.hasHosts.collectAsStateWithLifecycle()

    /** updates when history of a recent connections change */
    val recentConnections by model.recentConnections.collectAsStateWithLifecycle()

    // Terminal and SFTP duplicate events both go to the same session view model method, with the
    // event payload passed unchanged.
    ObserveAsEvents(model.onDuplicateTerminalConnection) { sessionViewModel.onDuplicateFromConnectionsScreen(it) }
    ObserveAsEvents(model.onDuplicateSftpConnection) { sessionViewModel.onDuplicateFromConnectionsScreen(it) }
    // Opens the host editor for the given id by starting MainActivity with a VIEW_HOST_EDITOR
    // action and a host_id extra. When there is no activity, the event is dropped.
    ObserveAsEvents(model.onAddConnectionToHosts) { hostId ->
        if (activity != null) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.action = "VIEW_HOST_EDITOR"
            intent.putExtra("host_id", hostId)
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the
            // task before the intent is delivered, instead of pushing another copy on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        }
    }

    // Tied to this composition: coroutines launched from it, such as the discover-dialog connect,
    // are cancelled when ConnectionsScreen leaves the composition.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the screen-opened event is sent once each time the screen enters the
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.getInstance().sendScreenOpened()
    }

    // Re-check hosts whenever the empty screen state changes
    LaunchedEffect(emptyScreenState) {
        // Also runs once on the first composition, because a LaunchedEffect starts with its
        // initial key.
        model.checkHasHosts()
    }

    // Content receives its state as lambdas, so each flow value is read when ConnectionsContent
    // calls them, inside its own scope. Scaffold's inner padding keeps the content clear of the
    // top bar.
    Scaffold(
        modifier = Modifier,
        topBar = { ConnectionsTopBar(model, actionMode) },
    ) { innerPaddings ->
        ConnectionsContent(
            model = sessionViewModel,
            onNavigateToAddHost = onNavigateToAddHost,
            model1 = model,
            scope = scope,
            activeConnections = { activeConnections },
            emptyScreenState = { emptyScreenState },
            connectionItems = { recentConnections },
            actionMode = { actionMode.value },
            showDiscoverDevices = { discoverLocalDevicesVisibility },
            hasHosts = { hasHosts },
            innerPaddings = innerPaddings
        )
    }
}

/**
 * An ActionMode value shows the contextual bar, with dismiss and item clicks sent to the screen
 * view model. Any other value shows the titled bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConnectionsTopBar(model: ConnectionsScreenViewModel, topBarState: State<ActionModeState>) {
    val topBarActionsState = topBarState.value
    if (topBarActionsState is ActionModeState.ActionMode) {
        actionModeTopAppBar(
            modeState = topBarActionsState,
            onDismiss = { model.dismissActionMode() },
            onActionItemSelected = { model.onActionItemClick(it) },
            modifier = Modifier
        )
    } else {
        // Container colors follow the theme: background at rest, with surface set for the scrolled
        // state.
        TopAppBar(
            title = { connectionsTitle() },
            modifier = Modifier,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                scrolledContainerColor = MaterialTheme.colorScheme.surface
            )
        )
    }
}

/**
 * Binds each UI callback to one of two view models. Quick connect, serial, SFTP, recent and direct
 * connects go to the activity-scoped HomeScreenViewModel (model). Local connect, discover and
 * selection go to ConnectionsScreenViewModel (model1).
 */
@Composable
private fun ConnectionsContent(
    model: HomeScreenViewModel,
    onNavigateToAddHost: (HostSelection) -> Unit,
    model1: ConnectionsScreenViewModel,
    scope: CoroutineScope,
    activeConnections: () -> List<SessionItem>,
    emptyScreenState: () -> VaultAccess,
    connectionItems: () -> List<GroupHostItemData>,
    actionMode: () -> ActionModeState,
    showDiscoverDevices: () -> Boolean,
    hasHosts: () -> Boolean,
    innerPaddings: PaddingValues
) {
    // Each state lambda is invoked here, so this scope reads the flows. Add Host opens the editor
    // with an empty title and a personal selection.
    ConnectionsScreenContentNew(
        onNavigateToAddHostFromEmpty = { model.updateShowStartNewTerminalConnectionVisible(true) },
        onAddHost = { onNavigateToAddHost(HostSelection(title = "", isPersonal = true)) },
        onLocalConnect = { model1.onLocalConnectClick() },
        onShowDiscover = { model1.showDiscoverLocalDevices() },
        onSerialConnect = { model.onStartSerialConnectFromConnectionsEmptyScreenClick() },
        onSftpVariant = { model.onNewConnectionVariantSelected("sftp") },
        onRecentConnect = { id -> model.onStartRecentTerminalConnection(id, Avo.ConnectionOrigin.CONNECTIONS_SCREEN_RECENT) },
        onConnect = { id -> model.onStartTerminalConnection(id, Avo.ConnectionOrigin.CONNECTIONS_SCREEN_RECENT) },
        access = emptyScreenState(),
        items = connectionItems(),
        hasActionMode = actionMode() is ActionModeState.ActionMode,
        activeConnections = activeConnections(),
        onSelect = { model1.onSelectConnectionId(it) },
        hasHosts = hasHosts(),
        modifier = Modifier.padding(innerPaddings)
    )

    // The dialog stays composed while the flag is true. Choosing a device or dismissing both call
    // dismissDiscoverLocalDevices on the screen view model.
    if (showDiscoverDevices()) {
        DiscoverDialogContent(
            onConnectDiscovered = { result: NsdSearchResult ->
                scope.launch {
                    // Maps the discovery result to a connection and queues its terminal session.
                    // The dialog is dismissed only after this call returns, and neither step runs
                    // if the scope is cancelled first.
                    TerminalConnectionManager.enqueueStartTerminalSession(
                        QuickConnectMapper().toActiveConnection(result)
                    )
                    model1.dismissDiscoverLocalDevices()
                }
            },
            onDismiss = { model1.dismissDiscoverLocalDevices() }
        )
    }
}

/**
 * Takes only plain values and callbacks; the caller decides what each callback does.
 */
@Composable
private fun ConnectionsScreenContentNew(
    onNavigateToAddHostFromEmpty: () -> Unit,
    onAddHost: () -> Unit,
    onLocalConnect: () -> Unit,
    onShowDiscover: () -> Unit,
    onSerialConnect: () -> Unit,
    onSftpVariant: () -> Unit,
    onRecentConnect: (Long) -> Unit,
    onConnect: (Long) -> Unit,
    access: VaultAccess,
    items: List<GroupHostItemData>,
    hasActionMode: Boolean,
    activeConnections: List<SessionItem>,
    onSelect: (TypedSessionId) -> Unit,
    hasHosts: Boolean,
    modifier: Modifier = Modifier
) {
    // The quick connect bar is one clickable row. The Connect label has no handler of its own, so
    // tapping it also calls onNavigateToAddHostFromEmpty. The modifier order matters: the outer
    // 10dp horizontal padding acts as a margin, and background then clip give a 28dp rounded shape
    // that also bounds the click ripple. The row has a minimum height of 56dp, and the final 5dp
    // vertical padding is inside it.
    Column(modifier = modifier) {
        // Quick connect bar
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .background(AppTheme.colors.searchBarBackground, RoundedCornerShape(28.dp))
                .clip(RoundedCornerShape(28.dp))
                .clickable { onNavigateToAddHostFromEmpty() }
                .heightIn(min = 56.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(15.dp))
            // Takes the remaining width through weight and ellipsizes to one line, so the Connect
            // label keeps its space on narrow screens.
            Text(
                text = stringResource(R.string.new_connection_quick_connect_placeholder),
                modifier = Modifier.weight(1f).padding(0.dp),
                color = AppTheme.colors.searchBarText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodyRegular
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The transparent background and 10dp padding on every side only enlarge the label's
            // visual area; the row handles the click.
            Text(
                text = stringResource(R.string.connect),
                modifier = Modifier
                    .background(Color.Transparent, RoundedCornerShape(5.dp))
                    .clip(RoundedCornerShape(5.dp))
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                color = AppTheme.colors.searchBarText,
                style = AppTheme.typography.buttonText
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        Spacer(modifier = Modifier.height(15.dp))

        // Content based on access and items
        when (access) {
            is VaultAccess.InvisibleAccess -> {
                // Open sessions (the empty prompt hidden): grid of the active connections
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(gridCellMinSize),
                    modifier = Modifier
                        .background(AppTheme.colors.listBackground)
                        .fillMaxSize()
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Cells are keyed by the item's key, so a cell keeps its state when sessions
                    // are added or removed. Keys must be unique, or the grid fails at runtime.
                    // Columns are adaptive: with a 160dp minimum and 340dp of width after padding,
                    // (340+10)/(160+10) gives two columns.
                    itemsIndexed(activeConnections, key = { _, item -> item.key }) { _, item ->
                        GridItemContent(
                            sessionItem = item,
                            selectable = hasActionMode,
                            onSelect = onSelect
                        )
                    }
                }
            }
            is VaultAccess.DefaultAccess -> {
                // No open session: recent connections followed by the empty view with its Add/Discover buttons
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // Shares one vertical scroll with the empty view below it. A row tap goes to
                    // onRecentConnect and its connect action to onConnect, both with the same id.
                    RecentConnectionsList(
                        items = items,
                        onItemClick = { onRecentConnect(it) },
                        onConnectClick = { onConnect(it) }
                    )
                    // Shown below the recent list even when that list has entries; hasHosts is
                    // passed through unchanged.
                    ConnectionsEmptyView(
                        onAddHostClick = onAddHost,
                        onLocalConnectClick = onLocalConnect,
                        onDiscoverClick = onShowDiscover,
                        onSerialClick = onSerialConnect,
                        onSftpClick = onSftpVariant,
                        hasHosts = hasHosts,
                        modifier = Modifier
                    )
                }
            }
            is VaultAccess.NoTeamVaultAccess -> {
                // Nothing is shown for this state
            }
        }
    }
}

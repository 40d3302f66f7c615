/*
 * Draws the tablet tab bar for open connections: a lazy row of tabs clipped inside a
 * FadingEdgeBox, plus a button that is the row's last item until the tabs overflow and then sits
 * fixed after the row. The selected index comes from each tab's getTabState, and a launched effect
 * recentres the row through ScrollToSelectedTabSuspend whenever that index changes, unless the
 * policy is SerialPolicy. One LazyListState drives both the edge flags and where the plus button
 * goes. Callbacks pass unchanged through ConnectionsTabRow and ConnectionTabItems to each tab, its
 * context menu and the plus button.
 */
@file:JvmName("TabletConnectionsBarKt")

package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.navigation.ui.compose.LocalScreenMetrics
import com.server.auditor.ssh.client.navigation.ui.compose.TermiusScreenMetrics
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabList
import kotlinx.coroutines.launch
import policy.Policy
import app.terminal.presentation.TerminalConnectionTabContextMenu
import app.terminal.ui2.ConnectionsTabBarDefaults
import shapes.tabShape as TabBarShape

/**
 * Таб бар для отображения нескольких терминалов
 * @param onAddClick колбэк с действием на нажатие на кнопку добавления нового терминала
 * */

@Composable
fun RowScope.TabletConnectionsBar(
    list: ConnectionTabList,
    connectionsTabBarMode: Policy,
    onClick: (ConnectionStyle) -> Unit,
    onCloseClick: (ConnectionStyle) -> Unit,
    onAddClick: () -> Unit = {},
    isPopupVisible: Boolean,
    onDismissNewConnectionVariantsPopup: () -> Unit,
    onNewConnectionVariantSelected: (ConnectionStyle) -> Unit,
    onCloneViaTerminalClick: (ConnectionStyle) -> Unit,
    onCloneViaSftpClick: (ConnectionStyle) -> Unit,
    onChangeTitleClick: (ConnectionStyle) -> Unit,
    modifier: Modifier = Modifier,
) {
    val items = list.items

    // indexOfFirst gives -1 when no tab reports getTabState() as true, and gives the first match
    // when several do; the effect below keys on this value.
    val selectedIndex by rememberUpdatedState(items.indexOfFirst { it.getTabState() })

    val listState = rememberLazyListState()

    // Keyed on its own value, so this simply mirrors listState.canScrollBackward on each
    // recomposition: it is true whenever the row is not at its start, and it becomes
    // FadingEdgeBox's first flag.
    val isStartVisible = remember(listState.canScrollBackward) {
        listState.canScrollBackward
    }
    // Likewise mirrors canScrollForward, which is true while more content lies beyond the right
    // edge.
    val isEndVisible = remember(listState.canScrollForward) {
        listState.canScrollForward
    }

    // True when the tabs overflow in either direction; it moves the plus button out of the lazy
    // row into the fixed slot after the tab area.
    val isScrollable = remember(isEndVisible, isStartVisible) { isEndVisible || isStartVisible }

    // The screen metrics are the receiver from here on, so selectedTabWidth below and the
    // this@with passed to ConnectionsTabRow both refer to them.
    with(LocalScreenMetrics.current) {
        val density = LocalDensity.current

        // Converted to pixels because the scroll helper compares it with layout offsets; for
        // example, 160 dp at density 2.0 gives 320 px, and toInt truncates any fraction.
        val tabWidthPx = with(density) {
            (selectedTabWidth).dp.toPx().toInt()
        }

        val coroutineScope = rememberCoroutineScope()

        // Runs again only when selectedIndex changes, and both -1 and the serial policy skip
        // scrolling. The scroll is launched in the remembered scope rather than the effect's own,
        // so restarting the effect does not cancel a scroll already in progress.
        LaunchedEffect(selectedIndex) {
            if (selectedIndex != -1 && connectionsTabBarMode != Policy.SerialPolicy.INSTANCE) {
                coroutineScope.launch {
                    ScrollToSelectedTabSuspend(listState, tabWidthPx, selectedIndex)
                }
            }
        }

        // weight(1f, fill = false) caps the bar at the space left in the parent row without
        // forcing it to fill that space.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .height(ConnectionsTabBarDefaults.INSTANCE.height.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weighted children are measured after the unweighted ones, so the tab area shrinks
            // first and the trailing spacers and fixed plus button keep their width.
            Box(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxHeight()
            ) {
                FadingEdgeBox(
                    isStartVisible,
                    isEndVisible,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(TabBarShape),
                ) {
                    // isScrollable is passed in as the row's isPlusButtonHidden flag.
                    ConnectionsTabRow(
                        listState,
                        items,
                        this@with,
                        connectionsTabBarMode,
                        onClick,
                        onCloseClick,
                        onDismissNewConnectionVariantsPopup,
                        isScrollable,
                        isPopupVisible,
                        onNewConnectionVariantSelected,
                        onCloneViaTerminalClick,
                        onCloneViaSftpClick,
                        onChangeTitleClick,
                        onAddClick
                    )
                }
            }

            // Gap after the tab area, omitted when there are no tabs.
            if (items.isNotEmpty()) {
                Spacer(modifier = Modifier.width(5.dp))
            }

            // When the tabs overflow, the plus button sits outside the scrolling row
            if (isScrollable) {
                Spacer(modifier = Modifier.width(5.dp))
                // This is the same TabPlusButton as the in-row item, so both placements share the
                // policy, popup state and callbacks.
                TabPlusButton(
                    connectionsTabBarMode,
                    isPopupVisible,
                    onAddClick,
                    onNewConnectionVariantSelected,
                    onDismissNewConnectionVariantsPopup
                )
                Spacer(modifier = Modifier.width(5.dp))
            }
        }
    }
}

/**
 * Hosts the LazyRow on the listState shared with TabletConnectionsBar, so its scroll position
 * feeds the edge flags and the centring. wrapContentWidth keeps a short tab list from stretching
 * across the bar.
 */
@Composable
private fun ConnectionsTabRow(
    listState: LazyListState,
    items: List<ConnectionStyle>,
    metrics: TermiusScreenMetrics,
    connectionsTabBarMode: Policy,
    onClick: (ConnectionStyle) -> Unit,
    onCloseClick: (ConnectionStyle) -> Unit,
    onDismissNewConnectionVariantsPopup: () -> Unit,
    isPlusButtonHidden: Boolean,
    isPopupVisible: Boolean,
    onNewConnectionVariantSelected: (ConnectionStyle) -> Unit,
    onCloneViaTerminalClick: (ConnectionStyle) -> Unit,
    onCloneViaSftpClick: (ConnectionStyle) -> Unit,
    onChangeTitleClick: (ConnectionStyle) -> Unit,
    onAddClick: () -> Unit
) {
    // The horizontal overscroll effect from rememberTabBarOverscrollEffect replaces the LazyRow
    // default.
    val overscrollEffect = rememberTabBarOverscrollEffect(Orientation.Horizontal)

    LazyRow(
        modifier = Modifier
            .wrapContentWidth()
            .fillMaxHeight(),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
        overscrollEffect = overscrollEffect,
    ) {
        ConnectionTabItems(
            items,
            isPlusButtonHidden,
            metrics,
            connectionsTabBarMode,
            onClick,
            onCloseClick,
            onNewConnectionVariantSelected,
            onDismissNewConnectionVariantsPopup,
            onCloneViaTerminalClick,
            onCloneViaSftpClick,
            onChangeTitleClick,
            isPopupVisible,
            onAddClick
        )
    }
}

/**
 * Emits one lazy item per tab, keyed as tab_ plus its id, so each tab keeps its slot and state
 * when the list changes, followed by an optional plus item with a fixed key. Two tabs with the
 * same id would repeat a key, which LazyRow does not allow.
 */
private fun LazyListScope.ConnectionTabItems(
    items: List<ConnectionStyle>,
    isPlusButtonHidden: Boolean,
    metrics: TermiusScreenMetrics,
    connectionsTabBarMode: Policy,
    onClick: (ConnectionStyle) -> Unit,
    onCloseClick: (ConnectionStyle) -> Unit,
    onNewConnectionVariantSelected: (ConnectionStyle) -> Unit,
    onDismissNewConnectionVariantsPopup: () -> Unit,
    onCloneViaTerminalClick: (ConnectionStyle) -> Unit,
    onCloneViaSftpClick: (ConnectionStyle) -> Unit,
    onChangeTitleClick: (ConnectionStyle) -> Unit,
    isPopupVisible: Boolean,
    onAddClick: () -> Unit
) {
    items.forEach { tab ->
        item(key = "tab_${tab.getId()}") {
            ConnectionTabItem(
                tab,
                metrics,
                connectionsTabBarMode,
                onClick,
                onCloseClick,
                onCloneViaTerminalClick,
                onCloneViaSftpClick,
                onChangeTitleClick
            )
        }
    }
    // The button stays inside the row only while nothing overflows; otherwise TabletConnectionsBar
    // draws it after the tab area.
    if (!isPlusButtonHidden) {
        item(key = "plus_button") {
            PlusButtonItem(
                connectionsTabBarMode,
                isPopupVisible,
                onAddClick,
                onNewConnectionVariantSelected,
                onDismissNewConnectionVariantsPopup
            )
        }
    }
}

@Composable
private fun ConnectionTabItem(
    item: ConnectionStyle,
    metrics: TermiusScreenMetrics,
    connectionsTabBarMode: Policy,
    onClick: (ConnectionStyle) -> Unit,
    onCloseClick: (ConnectionStyle) -> Unit,
    onCloneViaTerminalClick: (ConnectionStyle) -> Unit,
    onCloneViaSftpClick: (ConnectionStyle) -> Unit,
    onChangeTitleClick: (ConnectionStyle) -> Unit
) {
    // The selected width is the same selectedTabWidth the bar converts to pixels for centring, so
    // the scroll offset matches the tab's real size.
    val width = if (item.getTabState()) {
        metrics.selectedTabWidth.dp
    } else {
        metrics.unselectedTabWidth.dp
    }

    // The tab receives its context menu as a lambda taking a menu offset and a dismiss callback,
    // and the menu's close action reuses onCloseClick.
    TerminalConnectionTab(
        connection = item,
        connectionsTabBarMode = connectionsTabBarMode,
        onClick = onClick,
        onCloseClick = onCloseClick,
        { offset, onDismissRequest ->
            TerminalConnectionTabContextMenu(
                offset,
                item.getId(),
                connectionsTabBarMode,
                onDismissRequest,
                onCloneViaTerminalClick,
                onCloneViaSftpClick,
                onChangeTitleClick,
                onCloseClick
            )
        },
        modifier = Modifier.width(width),
    )
}


/**
 * Thin wrapper so the in-row plus item draws the same TabPlusButton as the fixed one.
 */
@Composable
private fun PlusButtonItem(
    connectionsTabBarMode: Policy,
    isPopupVisible: Boolean,
    onAddClick: () -> Unit,
    onNewConnectionVariantSelected: (ConnectionStyle) -> Unit,
    onDismissNewConnectionVariantsPopup: () -> Unit
) {
    TabPlusButton(
        connectionsTabBarMode,
        isPopupVisible,
        onAddClick,
        onNewConnectionVariantSelected,
        onDismissNewConnectionVariantsPopup
    )
}

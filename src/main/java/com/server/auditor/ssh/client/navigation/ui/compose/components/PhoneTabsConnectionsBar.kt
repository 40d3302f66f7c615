/*
 * Draws the phone connection tab bar: a scrollable row of connection tabs with faded edges,
 * followed by a button for opening a new connection. The selected tab is found from each tab's
 * state, and every change of that index scrolls the row so the selected tab is centred. Centring
 * works on the current lazy-row layout. A tab already on screen is animated into place, and one
 * off screen is jumped to. All clicks, menu actions and popup visibility are passed in as
 * callbacks and flags, so the bar holds no selection state of its own.
 */
@file:JvmName("PhoneTabsConnectionsBar")

package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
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
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabList
import kotlinx.coroutines.launch
import app.terminal.presentation.TerminalConnectionTabContextMenu
import policy.Policy
import shapes.tabShape as TabRowShape
import app.terminal.ui2.ConnectionsTabBarDefaults

/**
 * Must be called inside a Row, because it takes weight 1 of the parent's free width. Inside that
 * space the tabs get the remaining width and the plus button gets its own width.
 */
@Composable
@JvmName("PhoneTabsConnectionsBarContent")
fun RowScope.PhoneTabsConnectionsBar(
    list: ConnectionTabList,
    connectionsTabBarMode: Policy,
    onClick: (ConnectionStyle) -> Unit,
    onCloseClick: (ConnectionStyle) -> Unit,
    onNewConnectionClick: () -> Unit = {},
    isNewConnectionVariantsPopupVisible: Boolean,
    onDismissNewConnectionVariantsPopup: () -> Unit,
    onNewConnectionVariantSelected: (ConnectionStyle) -> Unit,
    onCloneViaTerminalClick: (ConnectionStyle) -> Unit,
    onCloneViaSftpClick: (ConnectionStyle) -> Unit,
    onChangeTitleClick: (ConnectionStyle) -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val metrics = LocalScreenMetrics.current
    Row(
        modifier = modifier
            .weight(1f, fill = true)
            .height(ConnectionsTabBarDefaults.INSTANCE.height.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val tabRowState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // Recomputed on every recomposition as the first tab whose getTabState() is true. It is -1
        // when no tab reports true or the list is empty.
        val selectedTabIndex by rememberUpdatedState(
            list.tabs.indexOfFirst { item ->
                item.getTabState()
            }
        )
        // Reading the LazyListState flags here makes the fading edges update whenever the row
        // gains or loses room to scroll in either direction.
        val canScrollBackward = remember(tabRowState.canScrollBackward) {
            tabRowState.canScrollBackward
        }
        val canScrollForward = remember(tabRowState.canScrollForward) {
            tabRowState.canScrollForward
        }
        // The selected tab's width from the screen metrics, converted to pixels and truncated to
        // an Int. scrollToSelectedTab uses it to work out the centred offset.
        val selectedTabWidthPxByDpIndex = with(density) {
            metrics.selectedTabWidth.dp.toPx().toInt()
        }

        // Bring the selected tab into the middle of the row whenever the selection changes
        LaunchedEffect(selectedTabIndex) {
            // Skips scrolling when no tab is selected, because -1 is not a valid item index.
            if (selectedTabIndex != -1) {
                // The job runs in the remembered composition scope rather than the effect's scope,
                // so a new selection does not cancel it. A later scroll call on the same
                // LazyListState takes over from an earlier one.
                coroutineScope.launch {
                    scrollToSelectedTab(tabRowState, selectedTabIndex, selectedTabWidthPxByDpIndex)
                }
            }
        }
        Box(
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxHeight()
        ) {
            HorizontalFadingEdges(
                canScrollBackward,
                canScrollForward,
                Modifier.fillMaxSize().clip(TabRowShape)
            ) {
                // Tabs are spaced 10dp apart and clipped to the tab shape, the same shape that
                // clips the fading-edge container.
                LazyRow(
                    modifier = Modifier.fillMaxSize().clip(TabRowShape),
                    state = tabRowState,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    overscrollEffect = rememberTabRowOverscrollEffect(Orientation.Horizontal)
                ) {
                    list.tabs.forEach { connection ->
                        item(key = "tab_" + connection.getId()) {
                            // A lone tab fills the whole width of the row instead of using a fixed
                            // width.
                            val canShowFullWidthTab = list.tabs.size == 1
                            val tabWidth = if (connection.getTabState()) {
                                metrics.selectedTabWidth.dp
                            } else {
                                metrics.unselectedTabWidth.dp
                            }
                            TerminalConnectionTab(
                                connection = connection,
                                connectionsTabBarMode = connectionsTabBarMode,
                                onClick = onClick,
                                onCloseClick = onCloseClick,
                                connectionVariantsPopup = { offset, onDismissRequest ->
                                    TerminalConnectionTabContextMenu(
                                        offset,
                                        connection.getId(),
                                        connectionsTabBarMode,
                                        onDismissRequest,
                                        onCloneViaTerminalClick,
                                        onCloneViaSftpClick,
                                        onChangeTitleClick,
                                        onCloseClick
                                    )
                                },
                                modifier = if (canShowFullWidthTab) {
                                    Modifier.fillParentMaxWidth()
                                } else {
                                    Modifier.width(tabWidth)
                                }
                            )
                        }
                    }
                }
            }
        }
        // Keeps a 10dp gap between the last tab and the plus button. With no tabs, the button
        // follows the empty row without the gap.
        if (list.tabs.isNotEmpty()) {
            Spacer(Modifier.width(10.dp))
        }
        TabPlusButton(
            connectionsTabBarMode,
            isNewConnectionVariantsPopupVisible,
            onNewConnectionClick,
            onNewConnectionVariantSelected,
            onDismissNewConnectionVariantsPopup
        )
    }
}

/**
 * Scrolls the tab row so that the selected tab ends up in the middle of the viewport.
 * A visible tab is animated there, a tab outside the viewport is jumped to.
 */
private suspend fun scrollToSelectedTab(
    scrollState: LazyListState,
    selectedItem: Int,
    viewportCenter: Int
) {
    val currentLayout: LazyListLayoutInfo = scrollState.layoutInfo
    // Looks for the selected tab only among the items currently laid out on screen. When it is not
    // among them, the function jumps instead of animating.
    val currentVisible: LazyListItemInfo? = currentLayout.visibleItemsInfo.firstOrNull { item ->
        item.index == selectedItem
    }

    if (currentVisible != null) {
        val viewportEnd: Int = currentLayout.viewportEndOffset
        val viewportStart: Int = currentLayout.viewportStartOffset
        val offset: Int = currentVisible.offset // in pixels
        val viewportSize: Int = viewportEnd - viewportStart
        // This is the start offset at which a tab of width viewportCenter sits in the middle. For
        // example, with a 1000px viewport and a 300px tab, it is 500 - 150 = 350.
        val targetOffset: Int = (viewportSize / 2) - (viewportCenter / 2)
        if (currentVisible.offset != targetOffset) {
            // Runs only when the tab is not already at targetOffset. It passes -targetOffset,
            // which puts the tab's start 350px into the viewport in the example above.
            scrollState.animateScrollToItem(
                selectedItem,
                if (offset < targetOffset || offset > targetOffset) -targetOffset else 0
            )
        }
    } else {
        // The tab is off screen, so its position is unknown and the row jumps with no animation.
        // It uses the same centring offset: with a 1000px viewport and a 300px tab, -((1000 - 300)
        // / 2) = -350.
        scrollState.scrollToItem(
            selectedItem,
            -(((currentLayout.viewportEndOffset - currentLayout.viewportStartOffset) - viewportCenter) / 2)
        )
    }
}

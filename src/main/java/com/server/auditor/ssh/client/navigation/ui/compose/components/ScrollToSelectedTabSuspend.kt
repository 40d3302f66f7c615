/*
 * Centres the selected tab using the list's current layout info. A tab already in visibleItemsInfo
 * is jumped into place without animation, while an off-screen one is animated there. Both paths
 * pass a negative scroll offset, which shifts the item's start rightward from the viewport start.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.foundation.lazy.LazyListState

// Scrolls the row so that the selected tab ends up in the middle of the viewport
internal suspend fun ScrollToSelectedTabSuspend(
    listState: LazyListState,
    tabWidthPx: Int,
    selectedIndex: Int
) {
    with(listState.layoutInfo) {
        val selectedItem =
            visibleItemsInfo.firstOrNull { it.index == selectedIndex }
        if (selectedItem != null) {
            val currentItemOffset = selectedItem.offset
            // For a 1000 px viewport and a 200 px tab, 500 - 100 = 400, so the tab spans 400..600.
            val viewportCenterOffset = ((viewportEndOffset - viewportStartOffset) / 2)
                .minus(tabWidthPx / 2)

            if (selectedItem.offset != viewportCenterOffset) {
                val scrollValue =
                    if (currentItemOffset in viewportCenterOffset..viewportCenterOffset) {
                        0
                    } else {
                        -viewportCenterOffset
                    }
                listState.scrollToItem(selectedIndex, scrollValue)
            }
        } else {
            val viewportSize = viewportEndOffset - viewportStartOffset
            val offset = (viewportSize - tabWidthPx) / 2
            listState.animateScrollToItem(selectedIndex, -offset)
        }
    }
}

/*
 * Shows a screen for reordering and deleting key groups, with a top bar for dismiss, custom key
 * and reset actions and a floating button that navigates back. ManageKeyGroupsScreen only wires
 * callbacks into ManageKeyGroupsContent, which copies the incoming groups into a local state list
 * and lets the user drag rows to reorder it. Drag gestures from dragToReorder update a shared
 * dragOffset and draggingItemId, and moveAcrossBoundaries turns the accumulated offset into slot
 * swaps. A per-frame loop uses computeEdgeScroll to scroll the list when the dragged row nears an
 * edge. The new order reaches the caller through onReorder only when a drag completes.
 */
package app.shortcuts.ui

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.FloatingButton
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import kotlinx.coroutines.isActive
import theme.AppTheme

/**
 * Height of the zone at each viewport edge where a dragged row starts auto-scrolling; converted to
 * px as edgePx.
 */
private val ItemMinHeight = 60.dp
/**
 * Converted to px as the largest auto-scroll step per frame, reached when the dragged row is at or
 * past an edge.
 */
private val ItemSpacing = 5.dp

/**
 * Holds no state of its own; the navigation icon calls onDismissRequest in both states and only
 * its image follows hasChanges, while the floating button calls onNavigateBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageKeyGroupsScreen(
    groups: List<KeyGroup>,
    onDismissRequest: () -> Unit,
    hasChanges: Boolean,
    onResetClick: () -> Unit,
    onNavigateBack: () -> Unit={},
    onGroupClick: (KeyGroup) -> Unit = {},
    onDeleteGroup: (KeyGroup) -> Unit = {},
    onReorder: (List<KeyGroup>) -> Unit = {},
    onCustomKeyClick: () -> Unit = {},
    modifier: Modifier
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(R.string.create_keyboard_key_group_description)) },
                navigationIcon = {
                    IconButton(onClick = onDismissRequest) {
                        Icon(
                            imageVector = if (hasChanges) Icons.Default.Close else Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = AppTheme.colors.iconTint
                        )
                    }
                },
                actions = {
                    IconButton(onClick = onCustomKeyClick) {
                        Icon(imageVector = Icons.Default.Add, contentDescription = stringResource(R.string.custom_key_title))
                    }
                    IconButton(onClick = onResetClick, modifier = Modifier.wrapContentSize()) {
                        Icon(
                            imageVector = Icons.Default.Refresh,
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
            )
        },
        floatingActionButton = { FloatingButton(onClick = onNavigateBack) }
    ) { paddings ->
        ManageKeyGroupsContent(
            groups = groups,
            onDeleteGroup = onDeleteGroup,
            onReorder = onReorder,
            onGroupSelected = onGroupClick,
            modifier = Modifier
                .padding(paddings)

        )
    }
}

/**
 * Keeps an editable copy of the groups so rows can swap live during a drag without a round trip
 * through the caller; dragOffset is the dragged row's translation from its current slot, and
 * draggingItemId is null when no drag is active.
 */
@Composable
fun ManageKeyGroupsContent(
    groups: List<KeyGroup>,
    onDeleteGroup: (KeyGroup) -> Unit,
    onReorder: (List<KeyGroup>) -> Unit,
    onGroupSelected: (KeyGroup) -> Unit = {},
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val hapticFeedback = LocalView.current
    val listState = rememberLazyListState()
    // The order shown by the list, refilled from groups only while no drag is active.
    val items = remember { mutableStateListOf<KeyGroup>() }

    val edgePx = with(density) { ItemMinHeight.toPx() }
    val spacingPx = with(density) { ItemSpacing.toPx() }
    var dragOffset by remember { mutableFloatStateOf(0f) }
    var draggingItemId by remember { mutableStateOf<String?>(null) }
    var itemsChanged by remember { mutableStateOf(false) }
    // Distance one row occupies including its gap; a drag must cover this much before the row
    // swaps with a neighbour.
    val snapThresholdPx = with(density) { (KeyGroupItemHeight + KeyGroupItemSpacing).toPx() }

    // Keeps the list anchored at its first visible item while the dragged item moves, except during auto-scroll
    val onItemMoved: () -> Unit = {
        hapticFeedback.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        if (!itemsChanged) {
            listState.requestScrollToItem(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
        }
    }

    // Keyed on draggingItemId, so the loop starts when a drag begins and is cancelled when the id
    // goes back to null at drag end.
    LaunchedEffect(draggingItemId) {
        val draggedId = draggingItemId ?: return@LaunchedEffect
        while (isActive) {
            // Suspends until the next frame, so the scroll step below is applied at most once per
            // frame.
            withFrameNanos { }
            val scrollDelta = computeEdgeScroll(
                listState = listState,
                draggingItemId = draggedId,
                dragOffset = dragOffset,
                edgePx = edgePx,
                scrollSpeedPx = spacingPx
            )
            if (scrollDelta != 0f) {
                itemsChanged = true
                // itemsChanged is true only around this scroll, which makes onItemMoved skip its
                // anchoring request while the list itself is scrolling.
                val consumed = listState.scrollBy(scrollDelta)
                itemsChanged = false
                // Scrolling moves the row's layout slot by consumed pixels, so the offset grows by
                // the same amount to keep the row under the finger, which may in turn cross a
                // threshold and swap slots; at the end of the list consumed is 0 and nothing
                // changes.
                if (consumed != 0f) {
                    dragOffset = moveAcrossBoundaries(
                        items = items,
                        draggingItemId = draggedId,
                        dragOffset = dragOffset + consumed,
                        snapThresholdPx = snapThresholdPx,
                        onOrderChanged = onItemMoved
                    )
                }
            }
        }
    }

    // Skipped during a drag so an incoming list cannot overwrite the order the user is building.
    LaunchedEffect(groups) {
        if (draggingItemId == null) {
            items.clear()
            items.addAll(groups)
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.create_keyboard_key_group_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            color = AppTheme.colors.descriptionText,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body1
        )

        Spacer(modifier = Modifier.height(10.dp))

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                start = KeyGroupListHorizontalPadding,
                top = KeyGroupListTopPadding,
                end = KeyGroupListHorizontalPadding,
                bottom = 80.dp
            ),
            verticalArrangement = Arrangement.spacedBy(KeyGroupItemSpacing)
        ) {
            // Keying by id makes composition state and item animations follow a group when it
            // changes position.
            items(items, key = { it.id }) { group ->
                val isDragging = group.id == draggingItemId

                // Resetting the offset makes each drag measure from the row's current slot.
                val onDragStart = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    draggingItemId = group.id
                    dragOffset = 0f
                }
                // Each vertical delta goes through moveAcrossBoundaries; the returned remainder is
                // what graphicsLayer draws as translation.
                val onDrag: (Float) -> Unit = { delta ->
                    dragOffset = moveAcrossBoundaries(
                        items = items,
                        draggingItemId = group.id,
                        dragOffset = dragOffset + delta,
                        snapThresholdPx = snapThresholdPx,
                        onOrderChanged = onItemMoved
                    )
                }
                // completed is false for a cancelled gesture, and then onReorder is not called.
                val onDragEnd: (Boolean) -> Unit = { completed ->
                    draggingItemId = null
                    dragOffset = 0f
                    if (completed) {
                        onReorder(items.toList())
                    }
                }

                // Two modifiers are passed: one carrying the immediate drag (afterLongPress
                // false), and one for the row that adds tap selection, long-press drag and the
                // dragged look.
                ShortcutGroupsKt.KeyGroupRow(
                    group,
                    isDragging,
                    { onDeleteGroup(group) },
                    Modifier.dragToReorder(group.id, false, onDragStart, onDrag, onDragEnd),
                    Modifier
                        .zIndex(if (isDragging) 1f else 0f)
                        .pointerInput(group.id) {
                            // Tapping selects the group; keying on group.id restarts the detector
                            // if the row is reused for another group.
                            detectTapGestures(onTap = { onGroupSelected(group) })
                        }
                        .dragToReorder(group.id, true, onDragStart, onDrag, onDragEnd)
                        .graphicsLayer {
                            // Translation by dragOffset keeps the dragged row under the finger
                            // between swaps; zIndex 1 above draws it over the rows it passes, and
                            // animateItem below is left off only for this row so its slot changes
                            // are not animated on top of the translation.
                            translationY = if (isDragging) dragOffset else 0f
                            scaleX = if (isDragging) 1.02f else 1f
                            scaleY = if (!isDragging) 1f else 1.02f
                            alpha = if (isDragging) 0.8f else 1f
                        }
                        .then(if (isDragging) Modifier else Modifier.animateItem()),
                    currentComposer, 0, 0
                )
            }
        }
    }
}

// Vertical drag handling; either right after touch slop or only after a long press
private fun Modifier.dragToReorder(
    key: Any,
    afterLongPress: Boolean,
    onDragStart: () -> Unit,
    onDrag: (Float) -> Unit,
    onDragEnd: (Boolean) -> Unit,
): Modifier = pointerInput(key, afterLongPress) {
    // pointerInput is keyed on key and afterLongPress, so the detector restarts when either
    // changes. With a long press first, only the y part of each step is forwarded; a normal end
    // reports true and a cancel false.
    if (afterLongPress) {
        detectDragGesturesAfterLongPress(
            onDragStart = { onDragStart() },
            onDragEnd = { onDragEnd(true) },
            onDragCancel = { onDragEnd(false) },
            onDrag = { change, dragAmount ->
                change.consume()
                onDrag(dragAmount.y)
            }
        )
    } else {
        // Otherwise each gesture is read step by step. The down is taken even if already consumed
        // and is consumed here, and the slop phase consumes its changes, so the enclosing list
        // does not start scrolling. If the pointer lifts or the gesture is taken elsewhere before
        // vertical slop is passed, it returns without calling onDragStart.
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            down.consume()
            val slopChange = awaitVerticalTouchSlopOrCancellation(down.id) { change, _ ->
                change.consume()
            } ?: return@awaitEachGesture
            onDragStart()
            // verticalDrag returns true when the pointer lifts normally and false when the drag is
            // cancelled, and that value goes to onDragEnd; movement during the slop phase is not
            // forwarded.
            val completed = verticalDrag(slopChange.id) { change ->
                onDrag(change.positionChange().y)
                change.consume()
            }
            onDragEnd(completed)
        }
    }
}

// Scroll step for the dragged item near the viewport edges: negative near the top, positive near the bottom
private fun computeEdgeScroll(
    listState: LazyListState,
    draggingItemId: String,
    dragOffset: Float,
    edgePx: Float,
    scrollSpeedPx: Float,
): Float {
    // Returns 0 when the dragged row is not among the laid-out items, such as after it is scrolled
    // out of view.
    val itemInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == draggingItemId }
        ?: return 0f

    // top and bottom are the gaps in px between the drawn row (layout offset plus drag
    // translation) and the viewport's start and end; they go negative once the row is dragged past
    // an edge.
    val itemTop = itemInfo.offset + dragOffset
    val top = itemTop - listState.layoutInfo.viewportStartOffset
    val bottom = listState.layoutInfo.viewportEndOffset - (itemTop + itemInfo.size)

    // When the row is inside both edge zones, the top one wins.
    return when {
        top < edgePx -> -scrollSpeedPx * edgeFactor(top, edgePx)
        bottom < edgePx -> scrollSpeedPx * edgeFactor(bottom, edgePx)
        else -> 0f
    }
}

/**
 * Linear ramp from 0 at the zone's inner boundary to 1 at the edge or beyond. E.g. edgePx 120 and
 * distance 30 give 0.75, so with a 10px speed the list moves 7.5px that frame; distance -20 clamps
 * to 1.
 */
private fun edgeFactor(distance: Float, edgePx: Float): Float =
    ((edgePx - distance) / edgePx).coerceIn(0f, 1f)

// Moves the dragged item one slot per threshold crossed and returns the remaining offset
private fun moveAcrossBoundaries(
    items: MutableList<KeyGroup>,
    draggingItemId: String,
    dragOffset: Float,
    snapThresholdPx: Float,
    onOrderChanged: () -> Unit,
): Float {
    var adjustedOffset = dragOffset
    // Loops because a fast drag or scroll can cover several slots in one step. E.g. threshold 100
    // and offset 250 give two moves down and return 50; offset -130 gives one move up and returns
    // -30.
    while (kotlin.math.abs(adjustedOffset) >= snapThresholdPx) {
        val direction = if (adjustedOffset > 0) 1 else -1
        // The index is looked up on each pass because the previous move changed it.
        val index = items.indexOfFirst { it.id == draggingItemId }
        val targetIndex = index + direction

        // Stops at either end of the list, or if the id is missing, and returns the offset uncut,
        // so the row can keep translating past the last slot.
        if (index < 0 || targetIndex < 0 || targetIndex >= items.size) break

        val moved = items.removeAt(index)
        items.add(targetIndex, moved)
        onOrderChanged()

        // Subtracting one threshold leaves the row's drawn position unchanged, since its layout
        // slot just moved by that distance.
        adjustedOffset -= direction * snapThresholdPx
    }
    return adjustedOffset
}

/*
 * Wraps table-cell content in a basic tooltip box that shows a small rounded text bubble, by
 * default above the anchor. It gives a long-press haptic pulse whenever the tooltip becomes
 * visible. The public composable owns the state, positioning and input handling, while the private
 * one only draws the bubble with the theme's tooltip color and caption style.
 */
@file:JvmName("SessionLogsTableItemCellTooltip")
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package app.sessionlogs.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.BasicTooltipBox
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberBasicTooltipState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupPositionProvider
import app.theme.ExtendedMaterialTheme

/**
 * isPersistent is passed on as enableUserInput, so it controls whether gestures on the anchor can
 * show the tooltip. The default state's own persistence is set separately to false.
 */
@Composable
@JvmName("Tooltip")
fun SessionLogsTableItemCellTooltip(
    tooltipText: String,
    positionProvider: PopupPositionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above),
    tooltipState: BasicTooltipState = rememberBasicTooltipState(isPersistent = false),
    isPersistent: Boolean = true,
    focusable: Boolean = true,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val hapticFeedback = LocalHapticFeedback.current
    // Keyed on visibility, so the effect restarts on every change and only vibrates on becoming
    // visible. If the state is already visible on first composition, it vibrates then too.
    LaunchedEffect(tooltipState.isVisible) {
        if (tooltipState.isVisible) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    BasicTooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            TooltipContent(tooltipText)
        },
        state = tooltipState,
        modifier = modifier,
        focusable = focusable,
        enableUserInput = isPersistent,
        content = content
    )
}

@Composable
private fun TooltipContent(tooltipText: String) {
    // The theme color is read as a raw value and converted through toULong into a Color.
    // Background comes before padding, so the color fills the padded area as well.
    Box(
        modifier = Modifier
            .background(
                color = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).tooltipBackground.toULong()),
                shape = RoundedCornerShape(10.dp),
            )
            .padding(
                horizontal = 8.dp,
                vertical = 5.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // The explicit 12.sp size takes precedence over the caption style's font size, while its
        // other attributes still apply.
        Text(
            text = tooltipText,
            modifier = Modifier,
            fontSize = 12.sp,
            style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).caption,
        )
    }
}

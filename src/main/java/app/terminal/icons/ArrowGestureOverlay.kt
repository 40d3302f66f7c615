/*
 * Draws a 70dp rounded panel with four arrow icons, one at the center of each edge, showing which
 * way a gesture points and how far it has gone. ArrowGestureOverlay works out each arrow's icon,
 * opacity, scale and drag progress from the selected direction, level and offset, then hands them
 * to ArrowStack. ArrowStack draws the icon in an offscreen layer, and drawArrowFlow paints two
 * complementary SrcIn rectangles over it, so the part the drag has covered shows the tint and the
 * rest shows the base color. A positive change of pulseTrigger briefly shrinks the selected arrow
 * and raises its tint alpha.
 */
package app.terminal.icons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.Icon
import androidx.compose.ui.unit.dp
import app.icons.IconPack
import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection
import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureLevel

/**
 * Serves as each arrow's size and, in drawArrowFlow, as the distance the fill boundary moves for
 * offsets 0 to 1; because the two match, a full offset sweeps the whole icon.
 */
private val padding = 16.dp

@Composable
public fun ArrowGestureOverlay(
    direction: ArrowGestureDirection,
    level: ArrowGestureLevel,
    offset: Float,
    pulseTrigger: Long,
    startColor: Color,
    endColor: Color,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    // Shared pulse progress: 0 at rest and 1 at the peak; only the selected arrow reads it.
    val pulse = remember { Animatable(0f) }
    val trigger = rememberUpdatedState(pulseTrigger)
    // Restarts on any change of trigger value or direction and cancels a running pulse. With NONE
    // the pulse resets and nothing animates; a trigger of zero or below starts nothing and leaves
    // the pulse where it stopped.
    LaunchedEffect(trigger.value, direction) {
        if (direction == ArrowGestureDirection.NONE) {
            pulse.snapTo(0f)
            return@LaunchedEffect
        }
        if (trigger.value <= 0L) return@LaunchedEffect
        pulse.snapTo(0f)
        // One pulse rises over 90 ms and falls over 140 ms, 230 ms in all.
        pulse.animateTo(1f, animationSpec = tween(durationMillis = 90))
        pulse.animateTo(0f, animationSpec = tween(durationMillis = 140))
    }

    // At the peak the selected arrow shrinks to 0.92 of its size, and colorPulse goes from 0.85 at
    // rest to 1.0, so the selected tint is slightly translucent except during a pulse.
    val sizeScale = 1f - (0.08f * pulse.value)
    val colorPulse = (0.85f + (0.15f * pulse.value)).coerceIn(0f, 1f)

    val rootShape = RoundedCornerShape(15.dp)
    // A single flat color: startColor at 0.2 alpha over endColor at 0.8 gives an alpha of 0.2 +
    // 0.8 × 0.8 = 0.84.
    val rootBrush = startColor.copy(alpha = 0.2f).compositeOver(endColor.copy(alpha = 0.8f))
    val rootBorderColor = startColor.copy(alpha = 0.1f)

    Box(
        modifier = modifier
            .size(70.dp)
            .background(rootBrush, rootShape)
            .border(1.dp, rootBorderColor, rootShape)
            .padding(5.dp),
    ) {
        // Entries run in the same order on each composition, so each arrow keeps its own
        // animateFloatAsState slot; NONE has no alignment and is skipped.
        ArrowGestureDirection.entries.forEach { target ->
            val alignment = when (target) {
                ArrowGestureDirection.UP -> Alignment.TopCenter
                ArrowGestureDirection.DOWN -> Alignment.BottomCenter
                ArrowGestureDirection.LEFT -> Alignment.CenterStart
                ArrowGestureDirection.RIGHT -> Alignment.CenterEnd
                ArrowGestureDirection.NONE -> null
            } ?: return@forEach

            val isSelected = direction == target
            // With no direction all arrows are opaque; otherwise the selected one fades to 0.6 and
            // the rest to 0.2, over 100 ms.
            val targetAlpha = when {
                direction == ArrowGestureDirection.NONE -> 1f
                isSelected -> 0.6f
                else -> 0.2f
            }
            val animatedAlpha = animateFloatAsState(
                targetValue = targetAlpha,
                animationSpec = tween(durationMillis = 100),
            ).value
            val base = startColor.copy(alpha = animatedAlpha)
            // ArrowStack applies this value as a scale, not as opacity.
            val alphaScale = if (isSelected) sizeScale else 1f
            val dragOffset = if (isSelected) offset else 0f
            val selectedTint = tint.copy(alpha = if (direction == target) colorPulse else 1f)

            // Only the selected arrow gets the requested level and the drag offset; the others
            // show the LEVEL_1 icon with offset 0, so they stay fully in the base color.
            ArrowStack(
                painter = selectArrowPainter(target, level = if (isSelected) level else ArrowGestureLevel.LEVEL_1),
                direction = target,
                offset = dragOffset,
                color = base,
                secondaryColor = selectedTint,
                alpha = alphaScale,
                modifier = Modifier.align(alignment),
            )
        }
    }
}

@Composable
private fun ArrowStack(
    painter: ImageVector,
    direction: ArrowGestureDirection,
    offset: Float,
    color: Color,
    secondaryColor: Color,
    alpha: Float,
    modifier: Modifier = Modifier,
) {
    // Offsets outside 0..1 saturate: anything past 1 keeps the icon fully tinted, and a negative
    // offset leaves it untinted.
    val finalOffset = offset.coerceIn(0f, 1f)
    Box(
        modifier = modifier
            .size(padding)
            // Offscreen compositing so the SrcIn rectangles only recolor the icon pixels
            .graphicsLayer(scaleX = alpha, scaleY = alpha, compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                drawArrowFlow(
                    direction = direction,
                    offset = finalOffset,
                    color = color,
                    tint = secondaryColor,
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // Unspecified tint keeps the vector's own colors; only its pixel coverage matters, since
        // drawArrowFlow recolors it.
        Icon(
            imageVector = painter,
            contentDescription = null,
            modifier = Modifier.size(padding),
            tint = Color.Unspecified,
        )
    }
}

/**
 * LEVEL_0 and LEVEL_1 share the single-arrow icons, LEVEL_2 and LEVEL_3 use chevron icons, and
 * NONE falls back to the upward icon of its level.
 */
private fun selectArrowPainter(direction: ArrowGestureDirection, level: ArrowGestureLevel): ImageVector {
    return when (level) {
        ArrowGestureLevel.LEVEL_0,
        ArrowGestureLevel.LEVEL_1 -> when (direction) {
            ArrowGestureDirection.UP -> ArrowUpIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.DOWN -> ArrowDownIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.LEFT -> ArrowLeftIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.RIGHT -> ArrowRightIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.NONE -> ArrowUpIcon.getIcon(IconPack.instance)
        }
        ArrowGestureLevel.LEVEL_2 -> when (direction) {
            ArrowGestureDirection.UP -> TerminalTwoChevronsUpIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.DOWN -> TerminalTwoChevronsDownIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.LEFT -> TerminalTwoChevronsLeftIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.RIGHT -> TerminalTwoChevronsRightIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.NONE -> TerminalTwoChevronsUpIcon.getIcon(IconPack.instance)
        }
        ArrowGestureLevel.LEVEL_3 -> when (direction) {
            ArrowGestureDirection.UP -> TerminalThreeChevronsUpIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.DOWN -> ThreeChevronsDownIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.LEFT -> ThreeChevronsLeftIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.RIGHT -> ThreeChevronsRightIcon.getIcon(IconPack.instance)
            ArrowGestureDirection.NONE -> TerminalThreeChevronsUpIcon.getIcon(IconPack.instance)
        }
    }
}

private fun ContentDrawScope.drawArrowFlow(
    direction: ArrowGestureDirection,
    offset: Float,
    color: Color,
    tint: Color,
) {
    // The icon must be drawn first so the SrcIn rectangles have destination pixels to recolor.
    drawContent()
    val pad = padding.toPx()
    // Split point along the arrow's axis is size/2 ± pad/2 ∓ pad × offset, clamped to the box.
    // With the 16dp box the size equals pad, so for UP with pad = 48 px and offset 0.25 it is 24 +
    // 24 − 12 = 36, and the tint covers y 36..48. For DOWN the same offset gives 12, which tints y
    // 0..12.
    val filledFraction = (
        when (direction) {
            ArrowGestureDirection.UP -> (size.height / 2f + pad / 2f - pad * offset).coerceIn(0f, size.height)
            ArrowGestureDirection.DOWN -> (size.height / 2f - pad / 2f + pad * offset).coerceIn(0f, size.height)
            ArrowGestureDirection.LEFT -> (size.width / 2f + pad / 2f - pad * offset).coerceIn(0f, size.width)
            ArrowGestureDirection.RIGHT -> (size.width / 2f - pad / 2f + pad * offset).coerceIn(0f, size.width)
            ArrowGestureDirection.NONE -> size.height
        }
        )

    // topRect gets the tint and starts from the trailing side: the bottom for UP, the top for
    // DOWN, the right for LEFT and the left for RIGHT, so the tint advances in the arrow's
    // direction.
    val topRect = when (direction) {
        ArrowGestureDirection.UP -> Pair(
            Offset(0f, filledFraction),
            Size(size.width, size.height - filledFraction),
        )
        ArrowGestureDirection.DOWN -> Pair(
            Offset(0f, 0f),
            Size(size.width, filledFraction),
        )
        ArrowGestureDirection.LEFT -> Pair(
            Offset(filledFraction, 0f),
            Size(size.width - filledFraction, size.height),
        )
        ArrowGestureDirection.RIGHT -> Pair(
            Offset(0f, 0f),
            Size(filledFraction, size.height),
        )
        ArrowGestureDirection.NONE -> Pair(Offset.Zero, Size.Zero)
    }

    // The complement of topRect, so the two cover the box once; for NONE it spans the whole box
    // while topRect is empty.
    val bottomRect = when (direction) {
        ArrowGestureDirection.UP -> Pair(
            Offset(0f, 0f),
            Size(size.width, filledFraction),
        )
        ArrowGestureDirection.DOWN -> Pair(
            Offset(0f, filledFraction),
            Size(size.width, size.height - filledFraction),
        )
        ArrowGestureDirection.LEFT -> Pair(
            Offset(0f, 0f),
            Size(filledFraction, size.height),
        )
        ArrowGestureDirection.RIGHT -> Pair(
            Offset(filledFraction, 0f),
            Size(size.width - filledFraction, size.height),
        )
        ArrowGestureDirection.NONE -> Pair(Offset.Zero, size)
    }

    // Recolor the drawn icon: the remaining part in color, the progressed part in tint
    drawRect(
        color = color,
        topLeft = bottomRect.first,
        size = bottomRect.second,
        blendMode = BlendMode.SrcIn,
    )
    drawRect(
        color = tint,
        topLeft = topRect.first,
        size = topRect.second,
        blendMode = BlendMode.SrcIn,
    )
}

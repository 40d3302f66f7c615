package com.server.auditor.ssh.client.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline

/**
 * Loading placeholder: while visible, the element is drawn as a block of the given shape filled
 * with the placeholder colours (a gradient when there are several) instead of its content.
 * durationMillis is the period of the shimmer; this plain version draws the fill without moving it.
 */
@Composable
fun Modifier.placeholder(
    visible: Boolean = true,
    shape: Shape = RectangleShape,
    durationMillis: Int = 0,
    colors: List<Color>? = null,
    brush: Brush? = null
): Modifier {
    if (!visible) return this
    val fillColors = colors ?: listOf(Color.LightGray, Color.Gray)
    val fill = brush ?: if (fillColors.size > 1) Brush.linearGradient(fillColors) else SolidColor(fillColors.first())
    return drawWithContent {
        drawOutline(shape.createOutline(size, layoutDirection, this), fill)
    }
}

package com.server.auditor.ssh.client.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/** The price text's loading placeholder, as the plan cards call it. */
object PriceLabel {

    /**
     * While [visible], the text is covered by a block of [shape] filled with [colors] (a gradient
     * when there are several), and [highlight] over it when given; the block fades over
     * [fadeDurationMillis] (0: at once).
     */
    @JvmStatic
    @Composable
    fun placeholder(
        modifier: Modifier,
        visible: Boolean,
        shape: Shape = RectangleShape,
        fadeDurationMillis: Int = 0,
        colors: List<Color> = listOf(Color.LightGray),
        highlight: Brush? = null
    ): Modifier {
        val alpha by animateFloatAsState(if (visible) 1f else 0f, tween(fadeDurationMillis))
        return modifier.drawWithContent {
            if (alpha < 1f) drawContent()
            if (alpha > 0f) {
                val outline = shape.createOutline(size, layoutDirection, this)
                val brush = if (colors.size > 1) Brush.linearGradient(colors) else null
                if (brush != null) {
                    drawOutline(outline, brush, alpha)
                } else {
                    drawOutline(outline, colors.firstOrNull() ?: Color.LightGray, alpha)
                }
                highlight?.let { drawOutline(outline, it, alpha) }
            }
        }
    }
}

package com.server.auditor.ssh.client.widget

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

/**
 * A ring of [color] drawn behind the element that grows from the element's size out to
 * [targetSize] dp and fades, once every [durationMillis]. Java calls it in its defaults form (the
 * mask's bit 3 leaves [startAlpha] at 0.5).
 */
object PulseEffect {
    @JvmStatic
    fun pulse(
        modifier: Modifier,
        color: Long,
        targetSize: Float,
        durationMillis: Int,
        startAlpha: Float,
        mask: Int,
        marker: Any?,
    ): Modifier {
        val alpha = if (mask and 8 != 0) 0.5f else startAlpha
        return modifier.composed {
            val progress by rememberInfiniteTransition(label = "pulse").animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
                label = "pulse",
            )
            drawBehind {
                val from = size.minDimension / 2
                val to = targetSize * density / 2
                drawCircle(
                    Color(color.toULong()).copy(alpha = alpha * (1f - progress)),
                    radius = from + (to - from) * progress,
                )
            }
        }
    }
}

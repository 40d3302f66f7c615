/*
 * Builds a pulsing placeholder modifier. While enabled, an infinite transition swings an alpha
 * from 0.3 to 0.9 and back. That alpha scales the fill colour's own alpha for a background clipped
 * to the shape. The JvmName annotation gives Java callers the ShimmerKt class name.
 */
@file:JvmName("ShimmerKt")

package com.server.auditor.ssh.client.widget

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * A placeholder that pulses while its content loads: the shape is filled with the first colour,
 * its opacity going up and down over durationMillis.
 */
@Composable
fun Modifier.shimmer(
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    durationMillis: Int = 1000,
    colors: List<Color>? = null,
    animationSpec: AnimationSpec<Float>? = null,
): Modifier {
    // When disabled, the receiver comes back untouched, so no transition starts and the content
    // shows as it is.
    if (!enabled) return this
    // Reverse mode runs 0.3 to 0.9 over durationMillis and then back over the same time, so with
    // the default 1000 one full pulse lasts two seconds.
    val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0.3f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween(durationMillis), RepeatMode.Reverse),
        label = "shimmer alpha",
    )
    // Only the first colour is used; a null or empty list falls back to gray.
    val color = colors?.firstOrNull() ?: Color.Gray
    // Multiplying keeps a translucent colour translucent: at alpha 0.5 the fill ranges from 0.15
    // to 0.45. Clipping first also cuts the element's own content to the shape.
    return this.clip(shape).background(color.copy(alpha = alpha * color.alpha), shape)
}

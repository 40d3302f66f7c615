/*
 * Draws a row of four equal-width bars, 4 dp apart, and colors each bar whose number the strength
 * reaches with the palette's color for that strength.
 */
package com.server.auditor.ssh.client.ui.components.passwordstrength

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passwordstrength.PasswordStrengthPalette

/** The password strength bar: four segments, filled up to the zxcvbn score (-1: none shown). */
object PasswordStrengthIndicator {

    @JvmStatic
    @Composable
    fun Indicator(strength: Int, palette: PasswordStrengthPalette, modifier: Modifier = Modifier) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Segments count from 1. Strength 2 colors bars 1 and 2 with colorFor(2) and leaves 3
            // and 4 empty; 0 or -1 leaves all four empty, and anything above 4 fills them all.
            for (segment in 1..4) {
                val color = if (strength >= segment) palette.colorFor(strength) else palette.emptyColor
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(4.dp)
                        .background(color, RoundedCornerShape(2.dp))
                )
            }
        }
    }
}

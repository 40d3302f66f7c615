@file:JvmName("SessionTabInteraction")

package gestures

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A connection tab's gestures: a tap, or a press held past the long-press timeout; each callback
 * gets the pointer's change, whose position places the tab's menu.
 */
fun tabGestures(
    modifier: Modifier,
    onLongPress: (PointerInputChange) -> Unit,
    onTap: (PointerInputChange) -> Unit,
): Modifier = modifier.pointerInput(onLongPress, onTap) {
    awaitEachGesture {
        val down = awaitFirstDown()
        var released = false
        val up = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
            waitForUpOrCancellation().also { released = true }
        }
        when {
            !released -> onLongPress(down)
            up != null -> onTap(up)
        }
    }
}

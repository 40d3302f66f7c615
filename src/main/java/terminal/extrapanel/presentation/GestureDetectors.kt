/*
 * Turns raw pointer input into tap, double-tap and repeating long-press callbacks, and mirrors
 * each press into an optional MutableInteractionSource as a Press followed by a Release or a
 * Cancel. Each detector suspends for as long as its pointer input scope runs. awaitEachGesture
 * restarts the body for every new gesture. Inside that gesture scope the code uses the
 * non-suspending tryEmit rather than emit.
 */
@file:JvmName("GestureDetectors")

package terminal.extrapanel.presentation

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects taps and reports the press, release and cancel interactions to [interactionSource].
 */
internal suspend fun PointerInputScope.detectTap(onTap: (Offset) -> Unit, interactionSource: MutableInteractionSource?) {
    detectTapGestures(
        onPress = { offset ->
            val press = PressInteraction.Press(offset)
            interactionSource?.emit(press)
            val success = tryAwaitRelease()
            interactionSource?.emit(if (success) PressInteraction.Release(press) else PressInteraction.Cancel(press))
        },
        onTap = onTap
    )
}

/**
 * Calls [onTap] for the first tap and [onDoubleTap] when a second tap follows
 * within the double tap timeout.
 */
internal suspend fun PointerInputScope.detectTapOrDoubleTap(onTap: (Offset) -> Unit, onDoubleTap: (Offset) -> Unit, interactionSource: MutableInteractionSource?) {
    awaitEachGesture {
        val firstDown = awaitFirstDown()
        // Consuming each down and up keeps other pointer handlers from reacting to the same
        // events.
        firstDown.consume()
        val firstPress = PressInteraction.Press(firstDown.position)
        interactionSource?.tryEmit(firstPress)
        val firstUp = waitForUpOrCancellation()
        // A null up means the gesture was cancelled, so the press indication is cancelled and
        // onTap is not called.
        if (firstUp == null) {
            interactionSource?.tryEmit(PressInteraction.Cancel(firstPress))
            return@awaitEachGesture
        }
        firstUp.consume()
        interactionSource?.tryEmit(PressInteraction.Release(firstPress))
        // onTap has already fired at this point, so a double tap delivers onTap followed by
        // onDoubleTap rather than onDoubleTap alone.
        onTap(firstUp.position)

        // If no second down arrives within the double tap timeout, the gesture ends after the
        // single tap.
        val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
            awaitFirstDown()
        } ?: return@awaitEachGesture
        secondDown.consume()
        // The second press indication starts at the position of the second down.
        val secondPress = PressInteraction.Press(secondDown.position)
        interactionSource?.tryEmit(secondPress)
        val secondUp = waitForUpOrCancellation()
        if (secondUp == null) {
            interactionSource?.tryEmit(PressInteraction.Cancel(secondPress))
            return@awaitEachGesture
        }
        secondUp.consume()
        interactionSource?.tryEmit(PressInteraction.Release(secondPress))
        onDoubleTap(secondUp.position)
    }
}

/**
 * Calls [onTap] for a short tap. Holding the pointer past the long press timeout
 * calls [onLongPress] and then repeats it every [timeout] milliseconds until release.
 */
internal suspend fun PointerInputScope.detectPressWithDelay(onTap: (Offset) -> Unit, onLongPress: (Offset) -> Unit, interactionSource: MutableInteractionSource?, timeout: Long) {
    awaitEachGesture {
        val down = awaitFirstDown()
        down.consume()
        val press = PressInteraction.Press(down.position)
        interactionSource?.tryEmit(press)
        try {
            // withTimeout throws PointerEventTimeoutCancellationException when the pointer is
            // still down at the long press timeout, which moves control into the repeat branch.
            val up = withTimeout(viewConfiguration.longPressTimeoutMillis) {
                waitForUpOrCancellation()
            }
            if (up != null) {
                up.consume()
                interactionSource?.tryEmit(PressInteraction.Release(press))
                onTap(up.position)
            } else {
                interactionSource?.tryEmit(PressInteraction.Cancel(press))
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            onLongPress(down.position)
            var finished = false
            var released = false
            while (!finished) {
                // If the window expires with no up or cancellation, the block returns null and
                // finished stays false. For example, with a 500 ms long press timeout and timeout
                // 100, holding for 820 ms calls onLongPress at about 500, 600, 700 and 800 ms.
                withTimeoutOrNull(timeout) {
                    val up = waitForUpOrCancellation()
                    finished = true
                    released = up != null
                    up?.consume()
                }
                if (!finished) {
                    onLongPress(down.position)
                }
            }
            // released is false when the hold ended by cancellation rather than a lift, so the
            // indication is cancelled instead of released.
            interactionSource?.tryEmit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
        }
    }
}

package utils

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

/** Where a press on an element happened, within the element. */
class PointerPress(val position: Offset)

/** A click, and a long click that is told where the element was pressed. */
fun Modifier.positionAwareClickable(onLongClick: (PointerPress) -> Unit, onClick: () -> Unit): Modifier =
    pointerInput(onLongClick, onClick) {
        detectTapGestures(
            onLongPress = { offset -> onLongClick(PointerPress(offset)) },
            onTap = { onClick() }
        )
    }

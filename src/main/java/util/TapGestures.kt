package util

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

/** Taps and long presses on an element, each with the pointer's position in it. */
fun Modifier.tapGestures(onLongPress: (Offset) -> Unit, onTap: (Offset) -> Unit): Modifier =
    pointerInput(onLongPress, onTap) {
        detectTapGestures(onLongPress = onLongPress, onTap = onTap)
    }

package palette

import androidx.compose.ui.graphics.Color

/** The thumb of the pickers' switches, on and off alike (the track tells the states apart). */
val SwitchThumb: Color = Color.White

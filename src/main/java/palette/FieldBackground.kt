package palette

import androidx.compose.ui.graphics.Color

// The background of a text field in the light and in the dark theme.
val FieldBackgroundLight = Color(0xFFF0F1F4)
val FieldBackgroundDark = Color(0xFF2A2D33)

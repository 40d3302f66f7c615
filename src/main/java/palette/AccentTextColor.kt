package palette

import androidx.compose.ui.graphics.Color
import app.theme.colors.ColorTokens

// The colour of a link in the welcome screens' text: the app's primary palette blue.
val AccentTextColor: Color get() = Color(ColorTokens.getPaletteB().toULong())

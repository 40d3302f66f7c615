package app.font

import androidx.compose.ui.text.font.FontFamily

/** The Circular family (its book, medium, bold and black weights), as the Kotlin screens name it. */
val circularFontFamily: FontFamily get() = CircularFonts.getCircularFontFamily()

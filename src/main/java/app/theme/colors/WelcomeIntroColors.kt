@file:JvmName("WelcomeIntroColors")

package app.theme.colors

import androidx.compose.ui.graphics.Color

/** The welcome intro's title gradient, white above fading to grey below, and its grid's lines. */
val welcomeGradientStartColor = Color.White
val welcomeGradientEndColor = Color(0xFF8A8F9E)
val welcomeGridLineColor = Color.White

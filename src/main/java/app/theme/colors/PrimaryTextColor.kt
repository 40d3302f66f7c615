package app.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.ExtendedMaterialTheme

/** The theme's primary text colour, as the Kotlin screens read it. */
val primaryTextColor: Color
    @Composable
    get() = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).textPrimary.toULong())

@file:JvmName("WelcomeAccentCardKt")

package app.welcome

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The welcome accent card (WelcomeAccentCard) as the Kotlin welcome screens call it, behind a Box's content. */
@Composable
fun BoxScope.WelcomeAccentCard(modifier: Modifier = Modifier) {
    WelcomeAccentCard.WelcomeAccentCard(this, modifier, currentComposer, 0, 0)
}

package welcomeflow

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.welcome.WelcomeAccentCard

/**
 * The welcome flow's card backdrop behind a form's block (the desktop app promo's link card): the
 * accent card, sized to the box it is drawn in.
 */
@Composable
fun BoxScope.WelcomeFlowFormBackground() {
    WelcomeAccentCard.WelcomeAccentCard(this, Modifier, currentComposer, 0, 0)
}

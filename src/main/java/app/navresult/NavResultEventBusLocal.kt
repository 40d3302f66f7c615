package app.navresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/** The result bus that screens of one flow share to post results to each other. */
object NavResultEventBusLocal {

    private val LocalNavResultEventBus = staticCompositionLocalOf { NavResultEventBus() }

    val current: NavResultEventBus
        @Composable get() = LocalNavResultEventBus.current

    val currentBus: NavResultEventBus
        @Composable get() = LocalNavResultEventBus.current
}

package app.ui.welcome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeIntroViewModel
import jo.WelcomeShineBoxKt
import jo.WelcomeShineBoxParams

/**
 * The welcome flow's first step as its host shows it: the intro screen over the shine, which
 * follows the values the intro reports.
 */
@Composable
fun WelcomeIntroStep(
    navigateToSignUpChooserScreen: (WelcomeIntroViewModel.SignUpChoice) -> Unit,
    onNotInitiatedFinish: () -> Unit,
    onShineParamsChanged: (WelcomeShineBoxParams) -> Unit = {}
) {
    var shineParams by remember { mutableStateOf(WelcomeShineBoxParams(1f, 0f, 1f)) }
    Box(Modifier.fillMaxSize()) {
        WelcomeShineBoxKt.WelcomeShineBox(shineParams, currentComposer, 0)
        WelcomeIntroScreen(navigateToSignUpChooserScreen, onNotInitiatedFinish, {
            shineParams = it
            onShineParamsChanged(it)
        })
    }
}

/**
 * The intro's shine on the step after it: it settles from where the intro left it
 * (WelcomeShineBoxPostAnimationEffect); on a tablet it leaves the screen upwards.
 */
@Composable
fun WelcomeShineAfterIntro(from: WelcomeShineBoxParams) {
    var shineParams by remember { mutableStateOf(from) }
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    WelcomeShineBoxKt.WelcomeShineBox(shineParams, currentComposer, 0)
    WelcomeShineBoxPostAnimationEffect(-screenHeightPx, from) { shineParams = it }
}

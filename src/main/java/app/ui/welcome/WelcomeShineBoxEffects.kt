/*
 * Animates a WelcomeShineBoxParams from its current values to fixed end values and reports each
 * animated frame back through the callback. Five animations first target the incoming params. A
 * LaunchedEffect keyed on all five values sends a params object built from them, then sets the
 * remembered flag. That retargets the animations to their end values, and every later value change
 * relaunches the effect to push another update.
 */
package app.ui.welcome

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jo.WelcomeShineBoxParams
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics

@Composable
fun WelcomeShineBoxPostAnimationEffect(
    screenHeightWithMinus: Float,
    welcomeShineBoxParams: WelcomeShineBoxParams,
    updateWelcomeShineBoxParams: (WelcomeShineBoxParams) -> Unit
) {
    // 250.dp is converted to pixels at the current density, so at density 3 it becomes 750f.
    val startRadius = with(LocalDensity.current) {
        250.dp.toPx()
    }
    val isTablet = LocalWelcomeFlowMetrics.current.isTablet
    val shineBoxOffset = remember { mutableStateOf(false) }
    val defaultOffset = 0f
    // On tablets the vertical offset ends at screenHeightWithMinus, otherwise at 0f.
    val finalOffset = if (isTablet) screenHeightWithMinus else defaultOffset
    // Until the first update runs, every animation targets the current params;
    // afterwards they animate towards the final values.
    val shineOffsetY: State<Float> = animateFloatAsState(
        targetValue = if (!shineBoxOffset.value) {
            welcomeShineBoxParams.radiusPx
        } else {
            startRadius
        },
        animationSpec = tween(300, 0),
    )
    val shineScaleY: State<Float> = animateFloatAsState(
        targetValue = if (!shineBoxOffset.value) {
            welcomeShineBoxParams.verticalOffsetPx
        } else {
            finalOffset
        },
        animationSpec = tween(300, 0),
    )
    val shineAlpha: State<Float> = animateFloatAsState(
        targetValue = if (!shineBoxOffset.value) {
            welcomeShineBoxParams.shineXScale
        } else {
            1f
        },
        animationSpec = tween(300, 0),
    )
    val shineRotation: State<Float> = animateFloatAsState(
        targetValue = if (!shineBoxOffset.value) {
            welcomeShineBoxParams.shineYScale
        } else {
            1f
        },
        animationSpec = tween(300, 0),
    )
    // The blur uses a spring rather than the 300 ms tween, so it can finish at a different time
    // than the other four values.
    val shineSize: State<Dp> = animateDpAsState(
        targetValue = if (!shineBoxOffset.value) {
            welcomeShineBoxParams.blurRadius.dp
        } else {
            84.dp
        },
        animationSpec = spring(stiffness = 1500f),
    )

    // The first run sees values equal to the incoming params, and each later frame change restarts
    // it.
    LaunchedEffect(
        shineOffsetY.value,
        shineScaleY.value,
        shineAlpha.value,
        shineRotation.value,
        shineSize.value
    ) {
        // Arguments are positional, in the same order as the sources the targets were read from;
        // the last is null.
        updateWelcomeShineBoxParams.invoke(
            WelcomeShineBoxParams(
                shineOffsetY.value,
                shineScaleY.value,
                shineAlpha.value,
                shineRotation.value,
                shineSize.value.value, null
            )
        )
        // Later runs set it again with no further effect.
        shineBoxOffset.value = true
    }
}

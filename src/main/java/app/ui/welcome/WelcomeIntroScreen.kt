/*
 * Shows the welcome intro: a Lottie animation whose progress, paired with the current stage, moves
 * the view model through its stages, while each stage's values drive the animated title, shine,
 * grid and button. `WelcomeIntroScreen` binds the view model's flows and events to the stateless
 * `WelcomeIntroContent`. That content measures where the animation sits and reports shine radius,
 * offset and scale upward. A progress collector converts progress updates into stage changes, and
 * a navigation event stops the shine reports and hands the chosen sign-up option to the caller.
 */
package app.ui.welcome

import androidx.compose.runtime.currentComposer
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars
import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeIntroViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import components.PrimaryButton
import app.ssh.ObserveAsEvents
import jo.WelcomeShineBoxParams
import app.theme.colors.welcomeGradientEndColor
import app.theme.colors.welcomeGradientStartColor
import app.theme.colors.welcomeGridLineColor
import app.font.circularFontFamily

/**
 * Brush stops for the title text: with the default clamp tiling, the top 30% of each text box is
 * solid start color, the part below 80% is solid end color, and the band between blends.
 */
private val gradientStops = arrayOf(
    0.3f to welcomeGradientStartColor,
    0.8f to welcomeGradientEndColor
)

/**
 * Connects the view model to the intro content, turning its navigation event into a caller
 * callback and routing stage, progress and button clicks back into the model.
 */
@Composable
fun WelcomeIntroScreen(
    navigateToSignUpChooserScreen: (WelcomeIntroViewModel.SignUpChoice) -> Unit,
    onNotInitiatedFinish: () -> Unit,
    onShineParamsChanged: (WelcomeShineBoxParams) -> Unit = {},
    model: WelcomeIntroViewModel = viewModel()
) {
    // Chooses both the Lottie asset and the spacer weights in the content layout.
    val isTablet = LocalWelcomeFlowMetrics.current.isTablet

    // Always enabled, so while this screen is composed, back goes to onNotInitiatedFinish instead
    // of the default back handling.
    BackHandler(true) { onNotInitiatedFinish() }

    // Kept with remember, not rememberSaveable, so it resets to false if the composition is
    // recreated.
    var dismissed by remember { mutableStateOf(false) }

    // The flag is set before navigating so that shine updates from the fading-out content no
    // longer reach the caller.
    ObserveAsEvents(model.navigateToSignUpChooserScreenEvent) {
        dismissed = true
        navigateToSignUpChooserScreen(it.signUpChoice)
    }

    // Each new stage recomposes the content and retargets every animated value taken from it.
    val animationStage by model.animationStage.collectAsStateWithLifecycle()
    val lottieAnimationMinProgress by model.lottieAnimationMinProgress.collectAsStateWithLifecycle()
    // Only the first collected minimum progress is used for the animation clip
    val initialMinProgress by remember { mutableStateOf(lottieAnimationMinProgress) }

    ConfigureSystemBars(true)

    // Every clamped progress value from the collector reaches onLottieAnimationFinished, not only
    // the final one.
    WelcomeIntroContent(
        isTablet = isTablet,
        lottieMinProgress = initialMinProgress,
        animationStage = animationStage,
        onStageChanged = { model.updateAnimationStage(it) },
        onNextClick = { model.onGetStartedClicked() },
        onProgress = { model.onLottieAnimationFinished(it) },
        // Shine updates stop once navigation has started
        onShineParamsChanged = { if (!dismissed) onShineParamsChanged(it) },
    )
}

/**
 * Stateless view of one intro stage, where each stage property is animated toward its new value
 * and the Lottie animation's progress is fed back through onProgress and onStageChanged.
 */
@Composable
fun WelcomeIntroContent(
    isTablet: Boolean = false,
    lottieMinProgress: Float = 0f,
    animationStage: WelcomeIntroStages,
    onStageChanged: (WelcomeIntroStages) -> Unit = {},
    onNextClick: () -> Unit = {},
    onProgress: (Float) -> Unit = {},
    onShineParamsChanged: (WelcomeShineBoxParams) -> Unit = {}
) {
    // Filled in by onGloballyPositioned; it stays at zero until the animation has been laid out
    // once.
    var shineCenterOffset by remember { mutableStateOf(IntOffset(0, 0)) }

    val density = LocalDensity.current

    // Each property uses its own spec, so they settle at different times; the shine radius uses a
    // soft spring (stiffness 50), making it the slowest to arrive.
    val shineRadius by animateDpAsState(animationStage.shineRadius.dp, spring(stiffness = 50f))
    val buttonVisible = animationStage.isButtonVisible
    val textAlpha by animateFloatAsState(animationStage.textAlpha, tween(1000))
    val textYOffset by animateDpAsState(animationStage.textYOffset.dp, tween(800))
    val shineXScale by animateFloatAsState(animationStage.shineXScale, spring())
    val gridAlpha by animateFloatAsState(animationStage.gridAlpha, tween(400))

    // Converted to pixels because WelcomeShineBoxParams is built from pixel values.
    val radiusPx = with(density) { shineRadius.toPx() }
    // Adds the top system bar inset, in pixels, to the measured center; for example, a center at
    // 400px with a 63px inset gives 463.
    val shineOffsetY = shineCenterOffset.y + WindowInsets.systemBars.getTop(density)

    // Restarts whenever any of the three values changes, so params are reported on each animation
    // frame of radius or scale, and once before layout with only the inset as the offset.
    LaunchedEffect(radiusPx, shineOffsetY, shineXScale) {
        onShineParamsChanged(
            WelcomeShineBoxParams(radiusPx, shineOffsetY.toFloat(), shineXScale)
        )
    }

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (isTablet) R.raw.intro_tablet else R.raw.intro_phone)
    )
    // Plays once, from lottieMinProgress to the end; a minimum of 0.4 starts playback at 40% of
    // the composition, and restartOnPlay is false, so playback does not start over if it is
    // started again.
    val lottieProgress by animateLottieCompositionAsState(
        composition,
        restartOnPlay = false,
        clipSpec = LottieClipSpec.Progress(lottieMinProgress, 1f),
        speed = 1f,
        iterations = 1
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // drawBehind is applied before the insets padding, so the grid covers the whole box,
        // including the area under the system bars.
        Box(
            modifier = Modifier
                .drawBehind { drawGrid(gridAlpha) }
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
        ) {
            // The effect below is keyed on Unit and never restarts, so it reads the stage through
            // this updated state instead of a stale captured value.
            val currentAnimationStage by rememberUpdatedState(animationStage)

            // Lottie progress tracking
            LaunchedEffect(Unit) {
                // Emits a new pair whenever either state read inside changes, so a stage update
                // alone also reaches the collector.
                snapshotFlow { lottieProgress to currentAnimationStage }
                    .collect(WelcomeIntroProgressCollector(onProgress, onStageChanged))
            }

            // The whole column fades out over 100ms once the stage becomes Exiting.
            AnimatedVisibility(
                visible = animationStage != WelcomeIntroStages.Exiting,
                modifier = Modifier.fillMaxSize(),
                exit = fadeOut(tween(100))
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // On phones, 0.7 weight above and 1.1 below place the animation above center;
                    // on tablets, 0.5 above and 0.5 below split the spare height evenly.
                    Spacer(Modifier.weight(if (isTablet) 0.5f else 0.7f))
                    // Progress is passed as a lambda, so the state is read while drawing.
                    LottieAnimation(
                        composition = composition,
                        progress = { lottieProgress },
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(128.dp)
                            .onGloballyPositioned {
                                // Vertical center of the animation anchors the shine
                                shineCenterOffset = IntOffset(
                                    0,
                                    (it.positionInRoot().y + it.size.height / 2).toInt()
                                )
                            }
                    )
                    Spacer(Modifier.height(40.dp))
                    Column(
                        modifier = Modifier
                            .heightIn(min = 100.dp)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Kept to one line; step-based auto size shrinks the title from 36sp
                            // until it fits the padded width.
                            BasicText(
                                text = stringResource(R.string.welcome_intro_app_title),
                                modifier = Modifier
                                    .offset(y = textYOffset)
                                    .alpha(textAlpha),
                                style = TextStyle(
                                    brush = gradientBrush(),
                                    fontSize = 36.sp,
                                    fontWeight = FontWeight(900),
                                    fontFamily = circularFontFamily,
                                    lineHeight = 54.sp,
                                    lineHeightStyle = LineHeightStyle(
                                        alignment = LineHeightStyle.Alignment.Center,
                                        trim = LineHeightStyle.Trim.Both
                                    )
                                ),
                                maxLines = 1,
                                autoSize = TextAutoSize.StepBased(maxFontSize = 36.sp)
                            )
                        }
                        Spacer(Modifier.height(5.dp))
                        Box(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Shrinks from 18sp down to a floor of 8sp to stay on one line.
                            BasicText(
                                text = stringResource(R.string.welcome_intro_app_subtitle),
                                modifier = Modifier
                                    .offset(y = textYOffset)
                                    .alpha(textAlpha),
                                style = TextStyle(
                                    brush = gradientBrush(),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(450),
                                    fontFamily = circularFontFamily,
                                    lineHeight = 27.sp,
                                    lineHeightStyle = LineHeightStyle(
                                        alignment = LineHeightStyle.Alignment.Center,
                                        trim = LineHeightStyle.Trim.Both
                                    )
                                ),
                                maxLines = 1,
                                autoSize = TextAutoSize.StepBased(minFontSize = 8.sp, maxFontSize = 18.sp)
                            )
                        }
                    }

                    // On phones, this weight pushes the button area toward the bottom.
                    if (!isTablet) {
                        Spacer(Modifier.weight(1.1f))
                    }

                    // Button or space
                    Column(
                        modifier = Modifier
                            .widthIn(max = if (isTablet) 240.dp else 567.dp)
                            .heightIn(min = 60.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The surrounding column's 60dp minimum height reserves room while the
                        // button is hidden, so the text above does not shift when it fades in.
                        AnimatedVisibility(
                            visible = buttonVisible,
                            modifier = Modifier.wrapContentSize(),
                            enter = fadeIn(tween(300))
                        ) {
                            PrimaryButton(
                                onNextClick,
                                Modifier
                                    .padding(horizontal = 20.dp)
                                    .fillMaxWidth()
                            ) {
                                // The button's content comes from buttonLambda, invoked with this
                                // lambda's receiver and the current composer.
                                WelcomeIntroComposables.INSTANCE.buttonLambda.invoke(this, currentComposer, 0)
                            }
                        }
                    }

                    // Tablets balance the top spacer with equal weight, while phones end with a
                    // fixed 40dp gap.
                    if (isTablet) {
                        Spacer(Modifier.weight(0.5f))
                    } else {
                        Spacer(Modifier.height(40.dp))
                    }
                }
            }
        }
    }
}

/**
 * Builds a new brush on each call from the shared stops.
 */
private fun gradientBrush(): Brush = Brush.verticalGradient(*gradientStops)

/**
 * Draws 1px lines every 85dp, starting from one vertical and one horizontal line and stepping
 * outward in both directions while the coordinate stays within 0..width or 0..height. For example,
 * a 1080px width at density 3 gives 255px cells, so centerX is 412.5, with vertical lines at
 * 157.5, 412.5, 667.5 and 922.5, and 1177.5 ends the loop.
 */
private fun DrawScope.drawGrid(alpha: Float) {
    val cellSize = 85.dp.toPx()
    // The grid color is copied with the animated alpha, so the grid fades with the stage's
    // gridAlpha.
    val lineColor = welcomeGridLineColor.copy(alpha = alpha)

    val w = size.width
    val h = size.height

    // Vertical lines are shifted by half a cell from the horizontal center
    val centerX = w / 2 - cellSize / 2
    val centerY = h / 2

    drawLine(lineColor, Offset(centerX, 0f), Offset(centerX, h), strokeWidth = 1f)
    var x = centerX - cellSize
    while (x >= 0) { drawLine(lineColor, Offset(x, 0f), Offset(x, h), strokeWidth = 1f); x -= cellSize }
    x = centerX + cellSize
    while (x <= w) { drawLine(lineColor, Offset(x, 0f), Offset(x, h), strokeWidth = 1f); x += cellSize }
    drawLine(lineColor, Offset(0f, centerY), Offset(w, centerY), strokeWidth = 1f)
    var y = centerY - cellSize
    while (y >= 0) { drawLine(lineColor, Offset(0f, y), Offset(w, y), strokeWidth = 1f); y -= cellSize }
    y = centerY + cellSize
    while (y <= h) { drawLine(lineColor, Offset(0f, y), Offset(w, y), strokeWidth = 1f); y += cellSize }
}

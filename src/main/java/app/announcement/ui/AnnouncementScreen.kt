/*
 * Shows a full-window announcement dialog that plays a staged intro animation and then lets the
 * user page through three slides. AnnouncementScreen decides whether the dialog is composed at
 * all. AnnouncementDialog turns the view model's animation stage into animated scale, color,
 * offset and alpha values, and picks a phone or tablet layout from the adaptive navigation type.
 * Both layouts host a three-page pager whose first page is the animated logo slide and whose page
 * changes are stored in the view model, so the close callback receives the page last reached.
 * Stage 1 shows the logo, stage 2 fades the background and shrinks and recolors the logo, and
 * stage 3 moves the logo up and enables paging and the buttons.
 */
package app.announcement.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.announcement.AnnouncementScreenViewModel

import app.theme.colors.primaryTextColor
import app.theme.ExtendedMaterialTheme
import app.ui.components.ComposeButton
import app.ui.components.ComposeSecondaryButton
import kotlinx.coroutines.launch

/**
 * Fill of the rounded frame around the logo tile, used only from stage 2 on.
 */
private val colorA = Color(0x26FFFFFF)
/**
 * Tint given to the logo icon and color of the frame's glow, both from stage 2 on.
 */
private val colorB = Color(0xFF21A3AD)
/**
 * colorC and colorD are the top and bottom of the vertical gradient inside the 100dp logo tile.
 */
private val colorC = Color(0xFF1C265B)
private val colorD = Color(0xFF060816)
/**
 * colorE and colorF are the top and bottom of the linear gradient that gridBackground paints
 * first.
 */
private val colorE = Color(0xFF05091C)
private val colorF = Color(0xFF162C4B)
/**
 * Stops of the radial gradient that gridBackground draws over the linear one. With the 800dp
 * radius, the middle stop lands 320dp from the center point at the bottom edge, and the edge of
 * the circle is fully transparent.
 */
private val gradientStops = arrayOf(
    0.0f to Color(0xFF12828C),
    0.4f to Color(0x3F2192F5),
    1.0f to Color.Transparent,
)
/**
 * Shadow color for the screenshots on both feature slides.
 */
private val glowColor = Color(0x40000000)

/**
 * The dialog exists only while isVisibleForScreen is true. When the flag turns false, the dialog
 * and its effects leave composition, and turning it true again composes a fresh dialog and calls
 * onShown again. onDismissRequest receives the page index held by the view model.
 */
@Composable
fun AnnouncementScreen(
    isVisibleForScreen: Boolean,
    onShown: () -> Unit,
    onDismissRequest: (Int) -> Unit
) {
    val navigationSuiteType =
        NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo())

    if (isVisibleForScreen) {
        // This runs once each time the screen becomes visible, not on every recomposition, so
        // onShown is called once for one display.
        LaunchedEffect(Unit) { onShown() }
        AnnouncementDialog(navigationSuiteType, onDismissRequest)
    }
}

/**
 * The view model comes from viewModel(), so it is scoped to the surrounding ViewModelStoreOwner.
 * Its currentPage is read at each close request rather than captured, so the callback gets the
 * page shown at the moment of closing.
 */
@Composable
private fun AnnouncementDialog(
    navigationSuiteType: NavigationSuiteType,
    onCloseScreen: (Int) -> Unit,
    viewModel: AnnouncementScreenViewModel = viewModel()
) {
    // Back presses and outside taps are set not to dismiss, so the Skip and Done buttons, which
    // call onCloseScreen with the same page value, close it. Turning off the platform default
    // width lets the content fill the window, and decorFitsSystemWindows = false lets it draw
    // behind the system bars, which is why each layout adds systemBarsPadding.
    Dialog(
        onDismissRequest = { onCloseScreen(viewModel.currentPage) },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // Kept as a State object and not only delegated, because the State itself is passed to
        // announcementAnimationSequence below.
        val animationStageState = viewModel.animationStage.collectAsStateWithLifecycle()
        val animationStage by animationStageState
        // Starts at full size. It is applied only through graphicsLayer on the logo slide, so
        // shrinking it to 0.8 changes how the logo is drawn without changing layout.
        val logoScale = remember { Animatable(1f) }
        // At alpha 1, the theme background drawn by fadingBackground hides the grid. From stage 2
        // on, it springs to 0 and uncovers the grid.
        val backgroundAlpha by animateFloatAsState(
            targetValue = if (animationStage >= 2) 0f else 1f,
            animationSpec = spring(),
        )
        // Below stage 3, the logo sits 50dp under center. At stage 3 it travels to 50dp above
        // center, a 100dp move, and the 0.5 damping ratio makes it overshoot and settle.
        val slideOffset by animateDpAsState(
            targetValue = if (animationStage >= 3) (-50).dp else 50.dp,
            animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        )
        // Also a MutableState object rather than only a delegate, so that
        // announcementAnimationSequence can write the same color the collector below sets.
        val logoColorState = remember { mutableStateOf(Color.White) }
        var logoColor by logoColorState
        // Theme background color, painted over the grid with backgroundAlpha.
        val backgroundColor = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())

        // The coroutine collects for as long as the dialog is composed. animateTo suspends until
        // the scale animation ends, so the next emitted stage is handled only after it. A repeated
        // stage of 2 or more re-targets 0.8, which changes nothing once the logo is at that scale.
        LaunchedEffect(Unit) {
            viewModel.animationStage.collect {
                // This reads the collected value rather than the delegated animationStage state,
                // so the logo shrinks and recolors as soon as stage 2 or later is emitted.
                if (it >= 2) {
                    logoScale.animateTo(targetValue = 0.8f)
                    logoColor = colorB
                }
            }
        }
        // The opening animation runs once per dialog and moves the stages on to 3.
        LaunchedEffect(Unit) { announcementAnimationSequence(viewModel, logoScale, animationStageState, logoColorState) }

        // The rail type selects the tablet layout, capped at 540 by 620dp. Every other navigation
        // type gets the full-window phone layout.
        if (navigationSuiteType == NavigationSuiteType.NavigationRail) {
            // Modifier order matters: gridBackground is earlier in the chain, so it draws first
            // and fadingBackground draws on top of it. systemBarsPadding comes last, so only the
            // content is inset while both backgrounds reach the window edges.
            AnnouncementTabletContent(
                modifier = Modifier
                    .shadow(elevation = 8.dp, shape = RoundedCornerShape(25.dp))
                    .widthIn(max = 540.dp)
                    .heightIn(max = 620.dp)
                    .fillMaxSize()
                    .gridBackground()
                    .fadingBackground(backgroundColor, backgroundAlpha)
                    .systemBarsPadding(),
                animationStage = animationStage,
                progress = logoScale.value,
                slideOffset = slideOffset,
                slideColor = logoColor,
                onDoneClick = { onCloseScreen(viewModel.currentPage) },
                onPageChanged = { viewModel.updateCurrentPage(it) },
            )
        } else {
            AnnouncementPhoneContent(
                modifier = Modifier
                    .shadow(elevation = 8.dp, shape = RoundedCornerShape(25.dp))
                    .fillMaxSize()
                    .gridBackground()
                    .fadingBackground(backgroundColor, backgroundAlpha)
                    .systemBarsPadding(),
                animationStage = animationStage,
                progress = logoScale.value,
                slideOffset = slideOffset,
                slideColor = logoColor,
                onDoneClick = { onCloseScreen(viewModel.currentPage) },
                onPageChanged = { viewModel.updateCurrentPage(it) },
            )
        }
    }
}

/**
 * Lays out the pager, the page dots and the buttons in one column. The pager takes all the height
 * the lower rows leave, and animateContentSize animates the change when those rows swap from
 * spacers to controls at stage 3.
 */
@Composable
private fun AnnouncementPhoneContent(
    modifier: Modifier = Modifier,
    animationStage: Int,
    progress: Float,
    slideOffset: Dp,
    slideColor: Color,
    onDoneClick: () -> Unit,
    onPageChanged: (Int) -> Unit = {},
) {
    // The page count is fixed at 3 and matches the three cases in the pager's when block and the
    // three dots below.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { 3 },
    )

    // Keyed on the page, so the effect restarts and reports each new page, including page 0 on
    // first composition.
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged(pagerState.currentPage)
    }

    val scope = rememberCoroutineScope()
    val title = stringResource(R.string.termiusx_meet_new_termius)

    Column(
        modifier = modifier
            .fillMaxSize()
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Swiping is locked until stage 3, so the user cannot leave the logo slide while the intro
        // is still running.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            userScrollEnabled = animationStage >= 3,
        ) { page ->
            when (page) {
                0 -> AnnouncementPhoneAnimatedSlide(animationStage, progress, slideOffset, slideColor)
                1 -> AnnouncementPhoneFeatureSlidePage(
                    title,
                    R.drawable.new_termius_x_navigation,
                    stringResource(R.string.termiusx_new_navigation_title),
                    stringResource(R.string.termiusx_new_navigation_description),
                )
                2 -> AnnouncementPhoneFeatureSlidePage(
                    title,
                    R.drawable.new_termius_x_terminal_tabs,
                    stringResource(R.string.termiusx_new_terminal_tabs_title),
                    stringResource(R.string.termiusx_new_terminal_tabs_description),
                )
            }
        }

        // Three 8dp dots: the current page is filled and the rest are outlined. For example, on
        // page 1 the middle dot is filled. The index < 2 check puts a spacer only between dots,
        // giving 2 spacers for 3 dots.
        if (animationStage >= 3) {
            Row(
                modifier = Modifier.padding(vertical = 40.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                repeat(3) { index ->
                    val selected = pagerState.currentPage == index
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .then(
                                if (selected) {
                                    Modifier.background(Color.White)
                                } else {
                                    Modifier.border(1.dp, Color.White, CircleShape)
                                }
                            )
                    )
                    if (index < 2) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        } else {
            // Holds space below the pager while the dots are hidden.
            Spacer(modifier = Modifier.height(48.dp))
        }

        if (animationStage >= 3) {
            // Read at composition, so the Next button scrolls one page past the page shown when it
            // was composed. On page 0, it animates to page 1.
            val currentPage = pagerState.currentPage
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
                    .padding(bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // On pages 0 and 1 the user can go on or skip. On the last page, only Done is
                // offered, and both Skip and Done close the dialog through onDoneClick.
                if (currentPage < 2) {
                    ComposeButton(
                        onClick = { scope.launch { pagerState.animateScrollToPage(currentPage + 1) } },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Next")
                    }
                    ComposeSecondaryButton(
                        onClick = { onDoneClick() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Skip")
                    }
                } else {
                    ComposeButton(
                        onClick = { onDoneClick() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Done")
                    }
                    // Takes the place of the second button on the last page.
                    Spacer(modifier = Modifier.height(35.dp))
                }
            }
        } else {
            // Holds space below the dots while the buttons are hidden.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/**
 * Same structure as the phone layout, with tablet screenshots and copy, tighter spacing, and a
 * button column capped at 355dp. Page 0 reuses the phone's animated logo slide.
 */
@Composable
private fun AnnouncementTabletContent(
    modifier: Modifier = Modifier,
    animationStage: Int,
    progress: Float,
    slideOffset: Dp,
    slideColor: Color,
    onDoneClick: () -> Unit,
    onPageChanged: (Int) -> Unit = {},
) {
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { 3 },
    )

    LaunchedEffect(pagerState.currentPage) {
        onPageChanged(pagerState.currentPage)
    }

    val scope = rememberCoroutineScope()
    val title = stringResource(R.string.termiusx_meet_new_termius)

    Column(
        modifier = modifier
            .fillMaxSize()
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            userScrollEnabled = animationStage >= 3,
        ) { page ->
            when (page) {
                // The logo slide is shared with the phone layout.
                0 -> AnnouncementPhoneAnimatedSlide(animationStage, progress, slideOffset, slideColor)
                1 -> AnnouncementTabletFeatureSlidePage(
                    title,
                    R.drawable.new_termius_x_tablet_navigation,
                    stringResource(R.string.termiusx_new_tablet_navigation_title),
                    stringResource(R.string.termiusx_new_tablet_navigation_description),
                )
                2 -> AnnouncementTabletFeatureSlidePage(
                    title,
                    R.drawable.new_termius_x_tablet_edit_form,
                    stringResource(R.string.termiusx_new_edit_form_title),
                    stringResource(R.string.termiusx_new_edit_form_description),
                )
            }
        }

        if (animationStage >= 3) {
            // The dots get 20dp above and below here instead of the phone layout's 40dp.
            Row(
                modifier = Modifier.padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                repeat(3) { index ->
                    val selected = pagerState.currentPage == index
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .then(
                                if (selected) {
                                    Modifier.background(Color.White)
                                } else {
                                    Modifier.border(1.dp, Color.White, CircleShape)
                                }
                            )
                    )
                    if (index < 2) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        } else {
            Spacer(modifier = Modifier.height(48.dp))
        }

        if (animationStage >= 3) {
            val currentPage = pagerState.currentPage
            // widthIn is applied before fillMaxWidth, so the buttons span the dialog width only up
            // to 355dp, minus the 20dp side padding.
            Column(
                modifier = Modifier
                    .widthIn(max = 355.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                if (currentPage < 2) {
                    ComposeButton(
                        onClick = { scope.launch { pagerState.animateScrollToPage(currentPage + 1) } },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Next")
                    }
                    ComposeSecondaryButton(
                        onClick = { onDoneClick() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Skip")
                    }
                } else {
                    ComposeButton(
                        onClick = { onDoneClick() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Done")
                    }
                    Spacer(modifier = Modifier.height(35.dp))
                }
            }
        } else {
            // A taller placeholder than the phone layout's 50dp, which holds space below the dots
            // while the buttons are hidden.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}

/**
 * The Column is centered vertically by the equal weighted spacers above and below its content.
 */
@Composable
private fun AnnouncementPhoneFeatureSlidePage(feature: String, image: Int, heading: String, subhead: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = feature,
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).header3,
            )
            Spacer(modifier = Modifier.height(40.dp))
            // fillMaxWidth with aspect ratio 1 makes the screenshot square at the column width. On
            // a 360dp-wide screen, the 30dp side padding leaves a 300 by 300dp image.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .shadow(elevation = 30.dp, ambientColor = glowColor, spotColor = glowColor),
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = heading,
                color = primaryTextColor,
                style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).subtitle1,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = subhead,
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).body1,
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Tablet variant of the feature slide: wider screenshot, smaller gaps, and no side padding on the
 * column. Only the image and the description are padded.
 */
@Composable
private fun AnnouncementTabletFeatureSlidePage(feature: String, image: Int, heading: String, subhead: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = feature,
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).header3,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Padding comes before shadow and aspectRatio, so the shadow follows the padded image.
            // At the 540dp dialog cap, the image is 500dp wide and 500 / 1.72, about 290.7dp,
            // tall.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .shadow(elevation = 30.dp, ambientColor = glowColor, spotColor = glowColor)
                    .aspectRatio(1.72f),
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = heading,
                color = primaryTextColor,
                style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).subtitle1,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = subhead,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).body1,
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Draws the logo and the app name for page 0, using the stage and the animated values passed down
 * from AnnouncementDialog.
 */
@Composable
private fun AnnouncementPhoneAnimatedSlide(
    animationStage: Int,
    progress: Float,
    slideOffset: Dp,
    slideColor: Color,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The logo appears at stage 1 with a 200ms fade. slideOffset and the progress scale apply
        // to its whole frame, glow included.
        AnimatedVisibility(
            visible = animationStage >= 1,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .offset(y = slideOffset)
                .graphicsLayer {
                    scaleX = progress
                    scaleY = progress
                },
            enter = fadeIn(animationSpec = tween(durationMillis = 200)),
        ) {
            // The frame stays transparent before stage 2, so only the 100dp tile shows. From stage
            // 2 on, it gets the colorA fill and the glow.
            var logoFrameModifier: Modifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize()
                .background(
                    color = if (animationStage >= 2) colorA else Color.Transparent,
                    shape = RoundedCornerShape(40.dp),
                )
            // The glow around the logo frame appears from the second stage on
            if (animationStage >= 2) {
                // clip = false lets the 60dp shadow spread around the frame without clipping its
                // content to the rounded shape.
                logoFrameModifier = logoFrameModifier.shadow(
                    elevation = 60.dp,
                    shape = RoundedCornerShape(40.dp),
                    clip = false,
                    ambientColor = colorB,
                    spotColor = colorB,
                )
            }
            // The 10dp padding inside the frame shows as a rim around the 100dp tile once the
            // frame is filled.
            Box(modifier = logoFrameModifier.padding(10.dp)) {
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .background(
                            brush = Brush.verticalGradient(colors = listOf(colorC, colorD)),
                            shape = RoundedCornerShape(30.dp),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // scale(2f) enlarges only the drawing, so the icon is still measured at most
                    // 70dp inside the tile. The tint follows logoColor, white before stage 2.
                    Icon(
                        painter = painterResource(R.drawable.ic_launcher_foreground),
                        contentDescription = null,
                        modifier = Modifier
                            .scale(2f)
                            .sizeIn(maxWidth = 70.dp, maxHeight = 70.dp),
                        tint = slideColor,
                    )
                }
            }
        }

        // initialOffsetY expects pixels, so 50dp is converted with the current density. At density
        // 2, the app name starts 100px below its place.
        val slideInOffset = with(LocalDensity.current) { 50.dp.toPx() }.toInt()
        // The app name appears at stage 3. The fade and the slide share a 300ms duration and a
        // 100ms delay, so the text moves up while the logo springs upward. The box fills the
        // height and is centered horizontally, so the text sits at the top, 16dp down.
        AnimatedVisibility(
            visible = animationStage >= 3,
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.Center)
                .padding(top = 16.dp),
            enter = fadeIn(animationSpec = tween(durationMillis = 300, delayMillis = 100)) +
                slideInVertically(
                    animationSpec = tween(durationMillis = 300, delayMillis = 100),
                    initialOffsetY = { slideInOffset },
                ),
        ) {
            Text(text = stringResource(R.string.app_name))
        }
    }
}

// Draws the given color behind the content, skipped once fully transparent
private fun Modifier.fadingBackground(color: Color, alpha: Float): Modifier = drawBehind {
    if (alpha > 0f) {
        // copy replaces the color's own alpha rather than multiplying it, so the rect is drawn
        // exactly at the animated alpha.
        drawRect(color = color.copy(alpha = alpha), size = size)
    }
}

// Gradient backdrop with a faint grid whose lines are laid out from the center
private fun Modifier.gridBackground(): Modifier = drawBehind {
    val linearBrush = Brush.verticalGradient(
        colors = listOf(colorE, colorF),
        startY = 0f,
        endY = size.height,
    )
    // The radial glow is centered at the bottom middle with an 800dp radius, so on most screens it
    // reaches far above the bottom edge.
    val radius = 800.dp.toPx()
    val radialBrush = Brush.radialGradient(
        *gradientStops,
        center = Offset(size.width / 2f, size.height),
        radius = radius,
    )
    // The linear gradient goes down first, and the radial gradient is drawn over it.
    drawRect(brush = linearBrush, size = size)
    drawRect(brush = radialBrush, size = size)

    // Cells are 85dp square at 10% white. The first vertical line sits half a step left of the
    // horizontal center, so the middle of the screen falls inside a column rather than on a line.
    // For example, at a width of 400px with a step of 85px, centerX is 157.5, and the lines fall
    // at 72.5, 157.5, 242.5 and 327.5.
    val step = 85.dp.toPx()
    val lineColor = Color.White.copy(alpha = 0.1f)
    val centerX = size.width / 2f - step / 2f
    val centerY = size.height / 2f

    drawLine(
        color = lineColor,
        start = Offset(centerX, 0f),
        end = Offset(centerX, size.height),
        strokeWidth = 1f,
    )
    // The loop walks left one step at a time and stops before reaching a negative x. In the 400px
    // example, it draws 72.5, then stops at -12.5.
    var leftX = centerX - step
    while (leftX >= 0f) {
        drawLine(
            color = lineColor,
            start = Offset(leftX, 0f),
            end = Offset(leftX, size.height),
            strokeWidth = 1f,
        )
        leftX -= step
    }
    // The loop walks right until it would pass the width. In the 400px example, it draws 242.5 and
    // 327.5, then stops at 412.5.
    var rightX = centerX + step
    while (rightX <= size.width) {
        drawLine(
            color = lineColor,
            start = Offset(rightX, 0f),
            end = Offset(rightX, size.height),
            strokeWidth = 1f,
        )
        rightX += step
    }

    // Horizontal lines, unlike the vertical ones, start exactly at the vertical center, so one
    // line always crosses the middle of the height.
    drawLine(
        color = lineColor,
        start = Offset(0f, centerY),
        end = Offset(size.width, centerY),
        strokeWidth = 1f,
    )
    // The upward and downward loops mirror the vertical ones, stopping before y goes below 0 or
    // past the height.
    var topY = centerY - step
    while (topY >= 0f) {
        drawLine(
            color = lineColor,
            start = Offset(0f, topY),
            end = Offset(size.width, topY),
            strokeWidth = 1f,
        )
        topY -= step
    }
    var bottomY = centerY + step
    while (bottomY <= size.height) {
        drawLine(
            color = lineColor,
            start = Offset(0f, bottomY),
            end = Offset(size.width, bottomY),
            strokeWidth = 1f,
        )
        bottomY += step
    }
}

/*
 * Shows a four-page announcement of SFTP features inside a full-screen dialog, in a phone layout
 * or a tablet layout chosen by the navigation suite type. `SftpAnnouncement` owns visibility: a
 * `MutableTransitionState` drives the fade and slide, and the dialog stays composed until the exit
 * animation ends. Each layout keeps its own pager state. That state decides which dot is filled
 * and whether the button reads next or done, and each settled page index is reported through
 * `onPageChanged`. The close button and the button on the last page both call `onFinish`, and
 * hiding the dialog is left to the caller through `visible`.
 */
package sftp.presentation

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.server.auditor.ssh.client.R
import app.ui.components.AccentTermiusButton
import app.ui.components.lockScreenOrientation
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import kotlinx.coroutines.launch

/** Phone announcement pages. */
private val phonePages = listOf<@Composable () -> Unit>(
    { SftpAnnouncementPhoneFirstPage() },
    { SftpAnnouncementPhoneSecondPage() },
    { SftpAnnouncementPhoneThirdPage() },
    { SftpAnnouncementPhoneFourthPage() },
)

/** Tablet announcement pages. */
private val tabletPages = listOf<@Composable () -> Unit>(
    { SftpAnnouncementTabletFirstPage() },
    { SftpAnnouncementTabletSecondPage() },
    { SftpAnnouncementTabletThirdPage() },
    { SftpAnnouncementTabletFourthPage() },
)

// ====================================================================
// Phone announcement screen
// ====================================================================

@Composable
private fun SftpAnnouncementPhone(
    onFinish: () -> Unit,
    onPageChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The page count of 4 is repeated in `phonePages`, in the dot loop `0..3` and in the `< 3`
    // checks below, so all of them must change together. If the count exceeds the list size, the
    // pager lambda indexes past the end of `phonePages`.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 4 })
    val scope = rememberCoroutineScope()
    // `LocalActivity` is null when no activity hosts the composition, for example in a preview, so
    // orientation is locked only when one exists. The call sits directly in the body, so it runs
    // on every recomposition of this function. The tablet layout makes no such call.
    val activity = LocalActivity.current
    if (activity != null) {
        activity.lockScreenOrientation()
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ExtendedMaterialTheme.colors.surface)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title bar
        Box(
            modifier = Modifier.fillMaxWidth().height(64.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Dismisses through the same `onFinish` used by the done button, from any page,
            // without scrolling to the end.
            IconButton(
                modifier = Modifier.padding(start = 5.dp, top = 10.dp),
                onClick = onFinish,
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = ExtendedMaterialTheme.colors.iconTint)
            }
        }
        Text(
            text = stringResource(R.string.new_sftp_announcement_title),
            color = ExtendedMaterialTheme.colors.text,
            textAlign = TextAlign.Center,
            style = ExtendedMaterialTheme.typography.headlineSmall,
        )
        // Fixed gap between the title and the pager, which then takes all remaining height through
        // `weight(1f)`.
        Spacer(Modifier.height(40.dp))

        // Pager
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            userScrollEnabled = true,
        ) { pageIndex ->
            phonePages[pageIndex]()
        }

        // Page dots
        Row(
            modifier = Modifier.padding(vertical = 40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Draws one dot per page, with the dot for `currentPage` filled and the rest outlined.
            // The `CircleShape` clip makes the filled background round, and the border is given
            // the same shape.
            for (i in 0..3) {
                val isSelected = (pagerState.currentPage == i)
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .then(if (isSelected) Modifier.background(ExtendedMaterialTheme.colors.textSecondary)
                            else Modifier.border(1.dp, ExtendedMaterialTheme.colors.textSecondary, CircleShape)),
                )
                // Spacers go only between dots, so 4 dots and 3 gaps give a row width of 4×10 +
                // 3×10 = 70dp.
                if (i < 3) Spacer(Modifier.width(10.dp))
            }
        }

        // Notify parent of page changes
        val currentPage = pagerState.currentPage
        // Keyed on `currentPage`, so this runs once with 0 on first composition and again only
        // when the page index changes. Returning to a page the pager already shows does not fire
        // it again.
        LaunchedEffect(currentPage) {
            onPageChanged(currentPage)
        }

        // Next button
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // `onClick` reads the `currentPage` captured at the last composition. If it is 1, a
            // tap animates to page 2. If it is 3, a tap calls `onFinish` instead of scrolling.
            AccentTermiusButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    scope.launch {
                        // `animateScrollToPage` suspends, so it runs in the remembered scope
                        // rather than in the click lambda. Two taps before the page changes both
                        // target the same next page.
                        if (currentPage < 3) {
                            pagerState.animateScrollToPage(currentPage + 1)
                        } else {
                            onFinish()
                        }
                    }
                },
            ) {
                // Uses the same `< 3` test as the click handler, so the label reads done exactly
                // when a tap would finish.
                Text(text = stringResource(
                    if (currentPage < 3) R.string.next else R.string.done,
                ))
            }
        }
    }
}

// ====================================================================
// Phone pages
// ====================================================================

@Composable
private fun SftpAnnouncementPhonePage(
    drawableRes: Int,
    title: String,
    description: String,
    boldText: String,
    modifier: Modifier = Modifier,
) {
    // Shared page body for the phone pager. It puts an image, a title and a description with one
    // bold phrase in a top-aligned column.
    Box(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Width fills the page and height is `width / 0.953`, so a 360dp-wide page gives an
            // image about 377.8dp tall.
            Image(
                painter = painterResource(drawableRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.953f),
            )
            // Phone pages use a 40dp gap under the image, where tablet pages use 20dp.
            Spacer(Modifier.height(40.dp))
            Text(
                text = title,
                color = ExtendedMaterialTheme.colors.text,
                style = ExtendedMaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(10.dp))
            // The bold range is found by plain substring search, so only the first occurrence is
            // bolded. For description "Select many files" and `boldText` "many files", `boldStart`
            // is 7 and the range is 7..17. `boldText` must appear verbatim inside `description`
            // for the same locale. An empty `boldText` matches at 0 and gives an empty range, so
            // nothing is bolded.
            val boldStart = description.indexOf(boldText)
            Text(
                text = buildAnnotatedString {
                    append(description)
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = boldStart,
                        end = boldStart + boldText.length,
                    )
                },
                color = ExtendedMaterialTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Each page wrapper pairs one drawable with a title, a description and a bold phrase from string
 * resources. The tablet wrappers reuse the same strings and differ only in the drawable. The order
 * of the wrappers in `phonePages` is the order of the pages.
 */
@Composable
private fun SftpAnnouncementPhoneFirstPage() = SftpAnnouncementPhonePage(
    drawableRes = R.drawable.new_sftp_multiselect_phone,
    title = stringResource(R.string.new_sftp_announcement_multiselect_title),
    description = stringResource(R.string.new_sftp_announcement_multiselect_description),
    boldText = stringResource(R.string.new_sftp_announcement_multiselect_description_bold),
)

@Composable
private fun SftpAnnouncementPhoneSecondPage() = SftpAnnouncementPhonePage(
    drawableRes = R.drawable.new_sftp_paste_phone,
    title = stringResource(R.string.new_sftp_announcement_paste_title),
    description = stringResource(R.string.new_sftp_announcement_paste_description),
    boldText = stringResource(R.string.new_sftp_announcement_paste_description_bold),
)

@Composable
private fun SftpAnnouncementPhoneThirdPage() = SftpAnnouncementPhonePage(
    drawableRes = R.drawable.new_sftp_upload_phone,
    title = stringResource(R.string.new_sftp_announcement_upload_title),
    description = stringResource(R.string.new_sftp_announcement_upload_description),
    boldText = stringResource(R.string.new_sftp_announcement_upload_description_bold),
)

/**
 * The last page, at index 3. While it is current, the button reads done and calls `onFinish`.
 */
@Composable
private fun SftpAnnouncementPhoneFourthPage() = SftpAnnouncementPhonePage(
    drawableRes = R.drawable.new_sftp_transfer_phone,
    title = stringResource(R.string.new_sftp_announcement_transfer_title),
    description = stringResource(R.string.new_sftp_announcement_transfer_description),
    boldText = stringResource(R.string.new_sftp_announcement_transfer_description_bold),
)

// ====================================================================
// Tablet announcement screen
// ====================================================================

@Composable
private fun SftpAnnouncementTablet(
    onFinish: () -> Unit,
    onPageChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Must stay equal to the size of `tabletPages` and to the `0..3` dot loop, exactly as in the
    // phone layout.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 4 })

    // Notify parent of page changes
    val currentPage = pagerState.currentPage
    // Same reporting as the phone layout, only placed before the layout. It fires on first
    // composition with 0 and then on each page change.
    LaunchedEffect(currentPage) {
        onPageChanged(currentPage)
    }

    // Needed because `animateScrollToPage` suspends and the button's `onClick` is not a coroutine.
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ExtendedMaterialTheme.colors.surface)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tablet layout has no 64dp title bar. The title and the close button share one row,
        // framed by 20dp spacers.
        Spacer(Modifier.height(20.dp))

        // Title bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 36.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The title is centered across the full width, and the close button is aligned to the
            // end of the same `Box`. A long title can therefore run under the button.
            // `heightIn(min = 36.dp)` with `wrapContentHeight` lets the row grow when the title
            // wraps.
            Text(
                text = stringResource(R.string.new_sftp_announcement_title),
                modifier = Modifier.align(Alignment.Center),
                color = ExtendedMaterialTheme.colors.text,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.headlineSmall,
            )
            // The close button sits on the end side here, while the phone layout puts it at the
            // start.
            IconButton(
                modifier = Modifier.padding(end = 5.dp).align(Alignment.CenterEnd),
                onClick = onFinish,
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = ExtendedMaterialTheme.colors.iconTint)
            }
        }
        Spacer(Modifier.height(20.dp))

        // Pager
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            userScrollEnabled = true,
        ) { pageIndex ->
            tabletPages[pageIndex]()
        }

        // Page dots
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Same dot logic as the phone layout, with one filled dot for `currentPage` and 10dp
            // gaps only between dots. This row has no vertical padding and relies on the spacer
            // below.
            for (i in 0..3) {
                val isSelected = pagerState.currentPage == i
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .then(if (isSelected) Modifier.background(ExtendedMaterialTheme.colors.textSecondary)
                            else Modifier.border(1.dp, ExtendedMaterialTheme.colors.textSecondary, CircleShape)),
                )
                if (i < 3) Spacer(Modifier.width(10.dp))
            }
        }
        Spacer(Modifier.height(20.dp))

        // Next button
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // `widthIn(max = 355.dp)` comes before `fillMaxWidth`, so the button fills the column
            // only up to 355dp. On wider columns it is capped and centered by the column's
            // `CenterHorizontally` alignment.
            AccentTermiusButton(
                modifier = Modifier.widthIn(max = 355.dp).fillMaxWidth(),
                onClick = {
                    scope.launch {
                        // Same branch as the phone button: pages 0–2 advance by one with
                        // animation, and page 3 calls `onFinish`.
                        if (currentPage < 3) {
                            pagerState.animateScrollToPage(currentPage + 1)
                        } else {
                            onFinish()
                        }
                    }
                },
            ) {
                // Next on pages 0–2 and done on page 3, matching the click branch above.
                Text(text = stringResource(
                    if (currentPage < 3) R.string.next else R.string.done,
                ))
            }
        }
    }
}

// ====================================================================
// Tablet pages
// ====================================================================

@Composable
private fun SftpAnnouncementTabletPage(
    drawableRes: Int,
    title: String,
    description: String,
    boldText: String,
    modifier: Modifier = Modifier,
) {
    // Tablet counterpart of the phone page body. It differs only in the image aspect ratio and the
    // gap under the image.
    Box(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A wide image whose height is `width / 1.915`, so a 500dp-wide page gives an image
            // about 261dp tall.
            Image(
                painter = painterResource(drawableRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.915f),
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = title,
                color = ExtendedMaterialTheme.colors.text,
                style = ExtendedMaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(10.dp))
            // Same substring rule as on phone. `boldText` must occur in `description`, only the
            // first match is bolded, and an empty `boldText` gives an empty range.
            val boldStart = description.indexOf(boldText)
            Text(
                text = buildAnnotatedString {
                    append(description)
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = boldStart,
                        end = boldStart + boldText.length,
                    )
                },
                color = ExtendedMaterialTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Tablet wrappers use the same string resources as the phone wrappers and switch only to the
 * tablet drawables. Their order in `tabletPages` sets the page order.
 */
@Composable
private fun SftpAnnouncementTabletFirstPage() = SftpAnnouncementTabletPage(
    drawableRes = R.drawable.new_sftp_multiselect_tablet,
    title = stringResource(R.string.new_sftp_announcement_multiselect_title),
    description = stringResource(R.string.new_sftp_announcement_multiselect_description),
    boldText = stringResource(R.string.new_sftp_announcement_multiselect_description_bold),
)

@Composable
private fun SftpAnnouncementTabletSecondPage() = SftpAnnouncementTabletPage(
    drawableRes = R.drawable.new_sftp_paste_tablet,
    title = stringResource(R.string.new_sftp_announcement_paste_title),
    description = stringResource(R.string.new_sftp_announcement_paste_description),
    boldText = stringResource(R.string.new_sftp_announcement_paste_description_bold),
)

@Composable
private fun SftpAnnouncementTabletThirdPage() = SftpAnnouncementTabletPage(
    drawableRes = R.drawable.new_sftp_upload_tablet,
    title = stringResource(R.string.new_sftp_announcement_upload_title),
    description = stringResource(R.string.new_sftp_announcement_upload_description),
    boldText = stringResource(R.string.new_sftp_announcement_upload_description_bold),
)

@Composable
private fun SftpAnnouncementTabletFourthPage() = SftpAnnouncementTabletPage(
    drawableRes = R.drawable.new_sftp_transfer_tablet,
    title = stringResource(R.string.new_sftp_announcement_transfer_title),
    description = stringResource(R.string.new_sftp_announcement_transfer_description),
    boldText = stringResource(R.string.new_sftp_announcement_transfer_description_bold),
)

// ====================================================================
// SftpAnnouncement — root-level composable
// ====================================================================

/**
 * Root-level SFTP announcement composable.
 *
 * Shows the announcement in a dialog while [visible] is true and animates it
 * in and out. The tablet layout is used for the navigation rail suite type,
 * the phone layout otherwise.
 */
@Composable
fun SftpAnnouncement(
    visible: Boolean = true,
    navigationSuiteType: NavigationSuiteType,
    onFinish: () -> Unit = {},
    onPageChanged: (Int) -> Unit = {},
) {
    // Remembered once, so its initial state comes from the first `visible` only. If `visible`
    // starts true, `currentState` is already true and the dialog appears without the enter
    // animation. Composing first with false and then passing true plays the enter animation.
    val visibleState = remember { MutableTransitionState(visible) }
    // Reassigned on each recomposition. `AnimatedVisibility` then moves `currentState` toward this
    // target and sets it to false only after the exit animation completes.
    visibleState.targetState = visible

    // Keep the dialog until the exit animation has finished
    if (visibleState.currentState || visibleState.targetState) {
        // When `visible` turns false, `targetState` is false but `currentState` stays true during
        // the exit animation. The dialog therefore remains until both are false. With back press
        // and outside clicks disabled, only the close and done buttons call `onFinish`, and the
        // caller must set `visible` to false for the dialog to go away. `decorFitsSystemWindows =
        // false` is why both layouts add system bar and cutout padding themselves.
        Dialog(
            onDismissRequest = onFinish,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            // Enter and exit each take 250ms, combining a fade with a vertical slide of a quarter
            // of the content height. For content 800px tall, it rises from 200px below on enter
            // and sinks 200px on exit.
            AnimatedVisibility(
                visibleState = visibleState,
                enter = fadeIn(animationSpec = tween(durationMillis = 250)) +
                    slideInVertically(animationSpec = tween(durationMillis = 250)) { it / 4 },
                exit = fadeOut(animationSpec = tween(durationMillis = 250)) +
                    slideOutVertically(animationSpec = tween(durationMillis = 250)) { it / 4 },
            ) {
                // Only `NavigationRail` selects the tablet layout. Every other suite type,
                // including `NavigationBar`, gets the phone layout.
                if (navigationSuiteType == NavigationSuiteType.NavigationRail) {
                    // Insets are applied before the shadow and the size limits, so the card is
                    // drawn inside the system bars and cutout. `fillMaxSize` comes after the caps,
                    // so the card fills the space up to 540×560dp.
                    SftpAnnouncementTablet(
                        onFinish = onFinish,
                        onPageChanged = onPageChanged,
                        modifier = Modifier
                            .systemBarsPadding()
                            .displayCutoutPadding()
                            .shadow(8.dp, RoundedCornerShape(20.dp))
                            .widthIn(max = 540.dp)
                            .heightIn(max = 560.dp)
                            .fillMaxSize(),
                    )
                } else {
                    // No size cap here, so the phone layout fills the whole window inside the
                    // system bar and cutout insets.
                    SftpAnnouncementPhone(
                        onFinish = onFinish,
                        onPageChanged = onPageChanged,
                        modifier = Modifier
                            .systemBarsPadding()
                            .displayCutoutPadding()
                            .shadow(8.dp, RoundedCornerShape(20.dp))
                            .fillMaxSize(),
                    )
                }
            }
        }
    }
}

// ====================================================================
// Previews: the phone layout (the navigation bar) and the tablet layout (the navigation rail)
// ====================================================================

@Composable
private fun SftpAnnouncementPhonePreview() {
    // `visible` defaults to true, so the dialog shows at once without the enter animation. The
    // default callbacks are no-ops, so close and done do nothing here.
    SftpAnnouncement(navigationSuiteType = NavigationSuiteType.NavigationBar)
}

/**
 * Same as the phone preview, but `NavigationRail` selects the tablet layout with its 540×560dp
 * cap.
 */
@Composable
private fun SftpAnnouncementTabletPreview() {
    SftpAnnouncement(navigationSuiteType = NavigationSuiteType.NavigationRail)
}

/*
 * Animates the pager to the page after index, suspending until it finishes.
 */
package app.announcement.ui

import androidx.compose.foundation.pager.PagerState

internal suspend fun advanceIndexOne(pagerState: PagerState, index: Int) =
    pagerState.animateScrollToPage(
        index + 1
    )

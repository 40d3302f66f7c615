/*
 * Builds a terminal's extra panel as a four-page horizontal pager stacked above a divider and a
 * bottom navigation bar. The pager opens on the page index held in the panel state and reports
 * every current-page change back through a callback. The nav bar moves between pages with an
 * animated scroll. Page 0 is the extra keyboard, page 1 is RensaZaPanelSlide fed the snippet
 * callbacks, page 2 is command history and page 3 is appearance settings, and each slide receives
 * only the callbacks it needs.
 */
package app.terminal.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.terminal.extrapanel.ExtraPanelState
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import kotlinx.coroutines.launch
import terminal.extrapanel.presentation.TerminalAdditionalKeyboardSlide
import terminal.extrapanel.presentation.TerminalHistoryPanelSlide
import terminal.extrapanel.presentation.RensaZaPanelSlide
import terminal.panel.TerminalExtraPanelBottomNavBar
import ui.theme.localTerminalPalette

/**
 * Most parameters are handed to one slide unchanged. onSlideSelected fires only when a nav-bar tap
 * changes the page, while onPageChanged fires for any change, swipes included.
 */
@ExperimentalFoundationApi
@Composable
fun TerminalExtraKeyboardPanel(
    extraPanelState: ExtraPanelState,
    panelToggleState: ExtraPanelState.ExtraPanelToggleState,
    panelBackground: Long,
    id: TypedSessionId,
    sessionTitle: String,
    fontSize: Int,
    availableFonts: List<TypefaceModel>,
    selectedTypeface: TypefaceModel,
    updateFontSize: (Int) -> Unit,
    onFontSelected: (Int) -> Unit,
    onColorSchemeSelected: (Int, Int) -> Unit,
    onPageChanged: (Int) -> Unit,
    onSlideSelected: (Int) -> Unit,
    onKeyboardHideClick: () -> Unit,
    onKeyPress: (TerminalKeyboardShortcut) -> Unit,
    onDoubleKeyPress: (TerminalKeyboardShortcut) -> Unit,
    onCustomizeKeyboardClick: () -> Unit,
    onCreateSnippetRequest: () -> Unit,
    onEditSnippetRequest: (SnippetId) -> Unit,
    onSetupSnippetVariablesRequest: (SnippetId) -> Unit,
    onExecuteSnippetRequest: (SnippetId) -> Unit,
    onPasteSnippetRequest: (SnippetId) -> Unit,
    onFullScreenSnippetsSearchRequest: () -> Unit,
    onFullScreenHistorySearchRequest: () -> Unit,
    onCurrentSessionFocusRequest: () -> Unit,
    onExecuteHistoryRequest: (String) -> Unit,
    onPasteHistoryRequest: (String) -> Unit,
    onSaveHistoryCommandRequest: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The scope is tied to this composition, so an animated scroll launched from a nav tap is
    // cancelled if the panel leaves composition.
    val scope = rememberCoroutineScope()
    // The page count of 4 must match the branches of the when below. initialPage is used only when
    // the state is first remembered, so a later change to extraPanelState.pageIndex does not move
    // the pager.
    val pagerState = rememberPagerState(initialPage = extraPanelState.pageIndex) { 4 }

    // Because the effect is keyed on currentPage, it restarts on each change and also runs once at
    // first composition, which reports the initial page.
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged(pagerState.currentPage)
    }

    // This local helper is passed to the nav bar as its selection callback.
    fun scrollToPage(page: Int) {
        // A tap on the page that is already current skips the callback. For example, with
        // currentPage 2, tapping 2 sends nothing, but the scroll still runs and finishes any
        // partial swipe.
        if (page != pagerState.currentPage) {
            onSlideSelected(page)
        }
        // animateScrollToPage suspends, so it has to run inside a coroutine.
        scope.launch {
            pagerState.animateScrollToPage(page)
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the pager all the height left over after the divider and the nav bar.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            when (page) {
                // Key events are never ignored on this slide.
                0 -> TerminalAdditionalKeyboardSlide(
                    ignoreKeyEvents = false,
                    extraPanelState = extraPanelState,
                    panelToggleState = panelToggleState,
                    panelBackground = panelBackground,
                    onKeyboardKeyPress = onKeyPress,
                    onKeyboardDoubleKeyPress = onDoubleKeyPress,
                    onCustomizeKeyboardClick = onCustomizeKeyboardClick
                )

                // settledPage changes only once scrolling stops, so visible is true only when page
                // 1 is fully shown, not partway through a swipe.
                1 -> RensaZaPanelSlide(
                    visible = pagerState.settledPage == page,
                    onCreateSnippetRequest = onCreateSnippetRequest,
                    onEditSnippetRequest = onEditSnippetRequest,
                    onSetupSnippetVariablesRequest = onSetupSnippetVariablesRequest,
                    onExecuteSnippetRequest = onExecuteSnippetRequest,
                    onPasteSnippetRequest = onPasteSnippetRequest,
                    onSearchRequest = onFullScreenSnippetsSearchRequest,
                    onCurrentSessionFocusRequest = onCurrentSessionFocusRequest
                )

                // isActive follows the same settled-page rule as the slide above.
                2 -> TerminalHistoryPanelSlide(
                    isActive = pagerState.settledPage == page,
                    onExecuteHistoryRequest = onExecuteHistoryRequest,
                    onPasteHistoryRequest = onPasteHistoryRequest,
                    onSaveHistoryCommandRequest = onSaveHistoryCommandRequest,
                    onCurrentSessionFocusRequest = onCurrentSessionFocusRequest,
                    onSearchFocusRequest = onFullScreenHistorySearchRequest
                )


                3 -> TerminalAppearanceSelectorSlide(
                    id = id,
                    sessionTitle = sessionTitle,
                    fontSize = fontSize,
                    availableFonts = availableFonts,
                    selectedTypeface = selectedTypeface,
                    updateFontSize = updateFontSize,
                    onFontSelected = onFontSelected,
                    onColorSchemeSelected = onColorSchemeSelected
                )
            }
        }

        Divider(
            modifier = Modifier.height(1.dp),
            color = localTerminalPalette.current.uiTintColor
        )

        // The nav bar highlights currentPage, which updates during a swipe, unlike the settledPage
        // used by the slides.
        TerminalExtraPanelBottomNavBar(
            currentPage = pagerState.currentPage,
            onSlideSelected = ::scrollToPage,
            onKeyboardHideClick = onKeyboardHideClick
        )
    }
}

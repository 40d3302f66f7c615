/*
 * Renders the terminal side panel. TerminalSidePanel collects state from the activity view model
 * and the home screen view model, applies the selected connection's palette and ripple colour, and
 * passes plain values and callbacks to Content while the panel is visible. Content hosts a
 * four-page pager that only the top navigation bar can move, and it reports every current-page
 * change back to the activity view model. The page shown first comes from
 * extraPanelState.selectedPage, so the stored page and the pager stay in step across openings.
 */
package app.terminal.presentation

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionData
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivityViewModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.ssh.terminal.domain.TerminalViewGestureController
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.TabletKeyboardButtonState
import app.terminal.extrapanel.ExtraPanelState
import extrapanel.PanelToggleState
import terminal.appearance.TerminalFontState
import kotlinx.coroutines.launch
import terminal.panel.TerminalSidePanelTopNavBar
import ui.theme.LocalTerminalPalette
import ui.theme.TerminalPaletteLocalKt
import ui.theme.backgroundColor
import ui.theme.rippleColor
import app.terminal.extrapanel.selectedPage
import terminal.appearance.fontSize
import terminal.appearance.typeface
import ripple.ProvideTerminalRipple
import shapes.SidePanelShape
import terminal.extrapanel.presentation.TerminalAdditionalKeyboardSlide
import terminal.extrapanel.presentation.TerminalHistoryPanelSlide
import slides.TerminalSnippetsPanelSlide
import app.theme.ExtendedMaterialTheme

/**
 * homeScreenViewModel defaults to the instance kept in the current activity's ViewModelStore, not
 * a composable-scoped one, so the caller must run inside an activity that is a ViewModelStoreOwner
 * or the cast throws. Nothing is drawn unless the selected connection is a terminal session and
 * isPanelVisible is true.
 */
@Composable
fun TerminalSidePanel(
    terminalActivityViewModel: TerminalActivityViewModel,
    homeScreenViewModel: HomeScreenViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner
    ),
    isPanelVisible: Boolean,
    onKeyPress: (Int) -> Unit,
    onDoubleKeyPress: (Int) -> Unit,
    onCustomizeKeyboardClick: () -> Unit,
    onSoftKeyboardOpenClick: () -> Unit,
    onSoftKeyboardCloseClick: () -> Unit
) {
    ExtendedMaterialTheme {
        // All seven flows are collected before the visibility check, so they stay subscribed while
        // the panel is hidden; collectAsStateWithLifecycle only delivers updates while the
        // lifecycle is at least started.
        val selectedConnectionStyle by homeScreenViewModel.selectedConnectionStyle.collectAsStateWithLifecycle()
        val fontState by homeScreenViewModel.fontState.collectAsStateWithLifecycle()
        val availableFonts by homeScreenViewModel.availableFonts.collectAsStateWithLifecycle()
        val cursorSpeed by terminalActivityViewModel.cursorSpeed.collectAsStateWithLifecycle()
        val extraPanelState by terminalActivityViewModel.extraPanelState.collectAsStateWithLifecycle()
        val panelToggleState by terminalActivityViewModel.panelToggleState.collectAsStateWithLifecycle()
        val tabletKeyboardButtonState by terminalActivityViewModel.tabletKeyboardButtonState.collectAsStateWithLifecycle()

        // The panel is only shown for terminal sessions
        if (selectedConnectionStyle.connectionId is TypedSessionId.Terminal) {
            val palette = selectedConnectionStyle.palette
            CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette() provides palette) {
                // LocalTerminalPalette is read inside the provider above, so the ripple colour
                // comes from the palette that was just provided for this connection.
                ProvideTerminalRipple(LocalTerminalPalette.current.rippleColor) {
                    // When isPanelVisible becomes false, Content leaves composition and its pager
                    // state is dropped; the next opening starts again from
                    // extraPanelState.selectedPage.
                    if (isPanelVisible) {
                        // Two adapters are built here. The theme callback swaps its arguments,
                        // because Content hands over (colorScheme, connectionId) while
                        // updateTerminalTheme takes the connection id first. Snippet variable
                        // setup is tagged with SNIPPETS_PANEL as its origin.
                        Content(
                            extraPanelState = extraPanelState,
                            tabletKeyboardButtonState = tabletKeyboardButtonState,
                            cursorSpeed = cursorSpeed,
                            selectedConnectionData = selectedConnectionStyle,
                            fontState = fontState,
                            panelToggleState = panelToggleState,
                            availableFonts = availableFonts,
                            onExtraPanelPageChanged = terminalActivityViewModel::onExtraPanelPageChanged,
                            onExtraPanelSlideSelected = terminalActivityViewModel::onExtraPanelSlideSelected,
                            onKeyPress = onKeyPress,
                            onDoubleKeyPress = onDoubleKeyPress,
                            onCustomizeKeyboardClick = onCustomizeKeyboardClick,
                            onUpdateFontSize = homeScreenViewModel::updateFontSize,
                            onSelectFont = homeScreenViewModel::selectFont,
                            onUpdateTerminalTheme = { colorScheme: String, connectionId: TypedSessionId ->
                                homeScreenViewModel.updateTerminalTheme(connectionId, colorScheme)
                            },
                            onCreateSnippet = homeScreenViewModel::onCreateSnippetRequest,
                            onEditSnippet = homeScreenViewModel::onEditSnippetRequest,
                            onSetupSnippetVariables = { snippetId: Long ->
                                homeScreenViewModel.onSetupSnippetVariablesRequest(
                                    snippetId,
                                    SnippetSourceOrigin.SNIPPETS_PANEL
                                )
                            },
                            onExecuteSnippet = terminalActivityViewModel::onExecuteSnippetRequest,
                            onPasteSnippet = terminalActivityViewModel::onPasteSnippetRequest,
                            onExecuteHistory = terminalActivityViewModel::onExecuteHistoryRequest,
                            onPasteHistory = terminalActivityViewModel::onPasteHistoryRequest,
                            onSaveHistoryCommand = homeScreenViewModel::onSaveHistoryCommandRequest,
                            onCurrentSessionFocus = terminalActivityViewModel::onCurrentSessionFocusRequest,
                            onSoftKeyboardOpenClick = onSoftKeyboardOpenClick,
                            onSoftKeyboardCloseClick = onSoftKeyboardCloseClick,
                            onBackGesture = terminalActivityViewModel::onBackGestureFromSidePanel
                        )
                    }
                }
            }
        }
    }
}

/**
 * Holds no state of its own beyond the pager and a coroutine scope; every value and action comes
 * in through its parameters.
 */
@Composable
private fun Content(
    extraPanelState: ExtraPanelState,
    tabletKeyboardButtonState: TabletKeyboardButtonState,
    cursorSpeed: Long,
    selectedConnectionData: SelectedConnectionData,
    fontState: TerminalFontState,
    panelToggleState: PanelToggleState,
    availableFonts: List<TypefaceModel>,
    onExtraPanelPageChanged: (Int) -> Unit,
    onExtraPanelSlideSelected: (Int) -> Unit,
    onKeyPress: (Int) -> Unit,
    onDoubleKeyPress: (Int) -> Unit,
    onCustomizeKeyboardClick: () -> Unit,
    onUpdateFontSize: (TerminalViewGestureController.ZoomDirection) -> Unit,
    onSelectFont: (TypefaceModel) -> Unit,
    onUpdateTerminalTheme: (String, TypedSessionId) -> Unit,
    onCreateSnippet: () -> Unit,
    onEditSnippet: (Long) -> Unit,
    onSetupSnippetVariables: (Long) -> Unit,
    onExecuteSnippet: (SnippetItem) -> Unit,
    onPasteSnippet: (SnippetItem) -> Unit,
    onExecuteHistory: (String) -> Unit,
    onPasteHistory: (String) -> Unit,
    onSaveHistoryCommand: (String) -> Unit,
    onCurrentSessionFocus: () -> Unit,
    onSoftKeyboardOpenClick: () -> Unit,
    onSoftKeyboardCloseClick: () -> Unit,
    onBackGesture: () -> Unit
) {
    // scrollToPage is a suspend function, so page switches are launched in this scope, which is
    // cancelled when Content leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val palette = LocalTerminalPalette.current
    // The handler is registered only while Content is composed, so the system back gesture goes to
    // onBackGesture just while the panel is open.
    BackHandler(onBack = onBackGesture)
    // Pages: 0 keyboard, 1 snippets, 2 history, 3 appearance
    val pagerState = rememberPagerState(
        initialPage = extraPanelState.selectedPage,
        pageCount = { 4 }
    )
    // The effect runs on first composition and again each time currentPage changes. On every
    // opening the initial page is therefore reported once, and each later switch is reported too.
    // For example, a jump from 0 to 2 sets currentPage to 2, which restarts the effect and reports
    // 2.
    LaunchedEffect(pagerState.currentPage) {
        onExtraPanelPageChanged(pagerState.currentPage)
    }
    // The insets and the 10 dp end and bottom padding are applied before clip and background, so
    // the shaped background covers only the inner area and leaves a gap at those two edges.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .displayCutoutPadding()
            .padding(end = 10.dp, bottom = 10.dp)
            .fillMaxHeight()
            .clip(SidePanelShape)
            .background(palette.backgroundColor)
    ) {
        // onExtraPanelSlideSelected fires only when the tapped page differs from the current one.
        // Choosing a new tab therefore reports the selection first, then scrolls, and the scroll
        // in turn triggers onExtraPanelPageChanged through the effect above. Tapping the active
        // tab reports nothing and scrolls to the page already shown.
        TerminalSidePanelTopNavBar(
            tabletKeyboardButtonState,
            pagerState.currentPage,
            { page: Int ->
                if (page != pagerState.currentPage) {
                    onExtraPanelSlideSelected(page)
                }
                coroutineScope.launch {
                    pagerState.scrollToPage(page)
                }
            },
            onSoftKeyboardOpenClick,
            onSoftKeyboardCloseClick
        )
        // userScrollEnabled is false, so pages change only through the navigation bar. weight(1f)
        // gives the pager all the height below the bar, and the bottom navigation-bar inset keeps
        // the slides above the system bar.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            userScrollEnabled = false
        ) { page ->
            when (page) {
                // The keyboard slide receives a constant true in the spot where the snippets and
                // history slides receive whether they are the settled page.
                0 -> TerminalAdditionalKeyboardSlide(
                    true,
                    extraPanelState,
                    panelToggleState,
                    cursorSpeed,
                    onKeyPress,
                    onDoubleKeyPress,
                    onCustomizeKeyboardClick
                )
                // settledPage == page is true only once the pager has come to rest on this page,
                // and it turns false when the pager settles on another one.
                1 -> TerminalSnippetsPanelSlide(
                    pagerState.settledPage == page,
                    onCreateSnippet,
                    onEditSnippet,
                    onSetupSnippetVariables,
                    onExecuteSnippet,
                    onPasteSnippet,
                    onFocusRequest = onCurrentSessionFocus
                )
                // Executing, pasting and focusing go to the activity view model, while saving a
                // command goes to the home screen view model, as wired in TerminalSidePanel.
                2 -> TerminalHistoryPanelSlide(
                    pagerState.settledPage == page,
                    onExecuteHistory,
                    onPasteHistory,
                    onSaveHistoryCommand,
                    onCurrentSessionFocus
                )
                // Connection id and theme name come from the selected connection, and font size
                // and typeface come from fontState. Pages above 3 never occur because pageCount is
                // fixed at 4, so the when needs no other branch.
                3 -> TerminalAppearanceSlide(
                    selectedConnectionData.connectionId,
                    selectedConnectionData.themeName,
                    fontState.fontSize,
                    availableFonts,
                    fontState.typeface,
                    onUpdateFontSize,
                    onSelectFont,
                    onUpdateTerminalTheme
                )
            }
        }
    }
}

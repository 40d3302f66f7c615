/*
 * Renders the session logs screen as a pull-to-refresh area showing either an empty-state message
 * or a table of log rows that scrolls both ways. SessionLogsScreenContent measures the available
 * width and picks EmptyStateContent when the table data has no rows, otherwise SessionLogsTable.
 * SessionLogsTable derives column widths from that width and fills one LazyColumn with an optional
 * promotion from sessionLogsPromotions, a sticky header and one row per log. Every user action is
 * passed upward through callbacks, and the only state kept here is remembered scroll, list,
 * refresh and icon-cache state.
 */
package ui.sessionlogs.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.sessionlog.SessionLogItem
import com.server.auditor.ssh.client.ui.sessionlogs.domain.id
import app.sessionlog.SessionLogsTableData
import app.sessionlog.VaultLogsWarning
import app.theme.ExtendedMaterialTheme
import ui.vaults.presentation.NoAccessToTeamVaultEmptyScreenKt.NoAccessToTeamVaultEmptyScreen
import app.sessionlogs.components.SessionLogsHeaderRowKt.SessionLogsHeaderRow
import app.sessionlogs.components.SessionLogsItemRowKt.SessionLogsItemRow
import app.sessionlogs.components.IconVectorCache
import app.sessionlogs.components.SessionLogsIconKt.LocalIconVectorCache
import app.sessionlogs.components.SessionLogsColumnWidthsKt.distributeColumnWidths
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import ui.sessionlogs.presentation.OversizedUnsyncedLogsPromotionKt.OversizedUnsyncedLogsPromotion
import ui.sessionlogs.presentation.SessionLogsSetupVaultPromotionKt.SessionLogsSetupVaultPromotion as SetupVaultPromotion
import ui.sessionlogs.presentation.SessionLogsEnableSyncPromotionKt.SessionLogsEnableSyncPromotion
import ui.sessionlogs.presentation.SessionLogsEnableSharingPromotionKt.SessionLogsEnableSharingPromotion
import ui.sessionlogs.presentation.SessionLogsEnableRetentionPromotion.EnableRetentionPromotion
import ui.sessionlogs.presentation.SessionLogsCommonEmptyScreenKt.SessionLogsCommonEmptyScreen as CommonEmptyScreen

/**
 * Top-level entry that owns the refresh state and the shared 10dp spacing. It hands each table and
 * promotion callback unchanged to SessionLogsTable, and only the back-to-personal-vault callback
 * to the empty state. isLoading drives only the refresh indicator; this function never shows a
 * separate loading view.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionLogsScreenContent(
    isLoading: Boolean,
    showSetupVault: Boolean,
    onRefreshRequest: () -> Unit,
    promotion: SessionLogsScreenPromotion?,
    sessionLogsTableData: SessionLogsTableData,
    emptyState: VaultLogsWarning,
    onLogItemClick: (SessionLogItem) -> Unit,
    onManageLogsClick: () -> Unit,
    onSetupVaultClick: () -> Unit,
    onDismissSetupVaultPromotion: () -> Unit,
    onUnlockSyncClick: () -> Unit,
    onDismissEnableSyncPromotion: () -> Unit,
    onInviteMembersClick: () -> Unit,
    onDismissEnableSharingPromotion: () -> Unit,
    onExtendRetentionPolicyClick: () -> Unit,
    onDismissEnableRetentionPromotion: () -> Unit,
    onBackToPersonalVaultClick: () -> Unit,
    onSessionLogDateSortClick: () -> Unit,
    onSessionLogItemBookmarkClick: (SessionLogItem) -> Unit,
    onSessionLogBookmarkSortClick: () -> Unit,
    onSessionLogItemCommentClick: (SessionLogItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same state object goes to both the pullToRefresh modifier and the Indicator, so the
    // indicator follows the drag distance and the refresh progress together.
    val pullRefreshState = rememberPullToRefreshState()
    // Used as the table's horizontal content padding and subtracted twice from the width, so
    // changing it changes both the padding and the column budget.
    val spacing = remember { 10.dp }

    Surface {
        BoxWithConstraints(
            modifier = modifier
                .fillMaxWidth()
        ) {
            // maxWidth is only available inside BoxWithConstraints, so it is captured here and
            // passed down; for example, a 400dp wide screen gives the table 400 - 2 * 10 = 380dp.
            val screenWidth = maxWidth
            // The refresh gesture is enabled only while showSetupVault is true; when it is false,
            // dragging down does nothing and onRefreshRequest is not called.
            Box(
                modifier = Modifier.pullToRefresh(
                    isRefreshing = isLoading,
                    state = pullRefreshState,
                    enabled = showSetupVault,
                    onRefresh = onRefreshRequest
                )
            ) {
                // Emptiness is judged on the rows alone, so a promotion is never shown while the
                // list is empty.
                if (sessionLogsTableData.data.isEmpty()) {
                    EmptyStateContent(
                        emptyState = emptyState,
                        onBackToPersonalVaultClick = onBackToPersonalVaultClick
                    )
                } else {
                    // The list state is remembered inside this branch, so it is dropped whenever
                    // the data becomes empty and a new one starting at the top is created when
                    // rows return.
                    SessionLogsTable(
                        lazyListState = rememberLazyListState(),
                        maxWidth = screenWidth,
                        spacing = spacing,
                        promotion = promotion,
                        sessionLogsTableData = sessionLogsTableData,
                        onLogItemClick = onLogItemClick,
                        onManageLogsClick = onManageLogsClick,
                        onSetupVaultClick = onSetupVaultClick,
                        onDismissSetupVaultPromotion = onDismissSetupVaultPromotion,
                        onUnlockSyncClick = onUnlockSyncClick,
                        onDismissEnableSyncPromotion = onDismissEnableSyncPromotion,
                        onInviteMembersClick = onInviteMembersClick,
                        onDismissEnableSharingPromotion = onDismissEnableSharingPromotion,
                        onExtendRetentionPolicyClick = onExtendRetentionPolicyClick,
                        onDismissEnableRetentionPromotion = onDismissEnableRetentionPromotion,
                        onSessionLogDateSortClick = onSessionLogDateSortClick,
                        onSessionLogItemBookmarkClick = onSessionLogItemBookmarkClick,
                        onSessionLogBookmarkSortClick = onSessionLogBookmarkSortClick,
                        onSessionLogItemCommentClick = onSessionLogItemCommentClick,
                    )
                }
                // Placed after the content in the same Box, so it draws above the table or empty
                // state and stays pinned to the top center.
                PullToRefreshDefaults.Indicator(
                    state = pullRefreshState,
                    isRefreshing = isLoading,
                    modifier = Modifier.align(Alignment.TopCenter),
                    color = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).progressIndicator.toULong())
                )
            }
        }
    }
}

/**
 * Builds the scrollable table. Column widths are computed once per change of columns, preferred
 * widths or table width. The whole LazyColumn sits in a horizontal scroller, so the header and the
 * rows move sideways together while promotions are shifted back to stay in view.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SessionLogsTable(
    lazyListState: LazyListState,
    maxWidth: Dp,
    spacing: Dp,
    promotion: SessionLogsScreenPromotion?,
    sessionLogsTableData: SessionLogsTableData,
    onLogItemClick: (SessionLogItem) -> Unit,
    onManageLogsClick: () -> Unit,
    onSetupVaultClick: () -> Unit,
    onDismissSetupVaultPromotion: () -> Unit,
    onUnlockSyncClick: () -> Unit,
    onDismissEnableSyncPromotion: () -> Unit,
    onInviteMembersClick: () -> Unit,
    onDismissEnableSharingPromotion: () -> Unit,
    onExtendRetentionPolicyClick: () -> Unit,
    onDismissEnableRetentionPromotion: () -> Unit,
    onSessionLogDateSortClick: () -> Unit,
    onSessionLogItemBookmarkClick: (SessionLogItem) -> Unit,
    onSessionLogBookmarkSortClick: () -> Unit,
    onSessionLogItemCommentClick: (SessionLogItem) -> Unit
) {
    // Shared by the horizontal scroller and the promotion offset; the offset reads its value in
    // the layout phase, so scrolling sideways repositions the promotion without recomposing it.
    val horizontalScrollState = rememberScrollState()
    // Read only to serve as the remember key for the icon cache below, so a configuration change
    // such as rotation builds a fresh cache.
    val configuration = LocalConfiguration.current
    // Example: maxWidth 380dp with spacing 10dp gives tableWidth 360dp, the minimum width every
    // header and row is stretched to.
    val tableWidth = remember(maxWidth, spacing) {
        maxWidth - (spacing * 2)
    }
    // Recomputed on every composition, but used only as a remember key, so distributeColumnWidths
    // runs again only when one of these widths actually changes.
    val preferredWidths = sessionLogsTableData.columns.map { it.preferredWidth() }
    val columns = remember(sessionLogsTableData.columns, preferredWidths, tableWidth) {
        // The width budget is passed as a plain dp number (tableWidth.value), not as a Dp.
        distributeColumnWidths(sessionLogsTableData.columns, preferredWidths, tableWidth.value) as List<Dp>
    }

    // Overscroll effects are switched off for both scroll directions inside the table, and every
    // row reads the same icon cache through LocalIconVectorCache instead of building its own.
    CompositionLocalProvider(
        LocalOverscrollFactory provides null,
        LocalIconVectorCache provides remember(configuration) { IconVectorCache() }
    ) {
        // Horizontal scrolling wraps the LazyColumn, so the list measures wider than the viewport
        // whenever the columns need more than tableWidth.
        Box(
            modifier = Modifier.horizontalScroll(horizontalScrollState)
        ) {
            // The vertical padding of 10dp sits above the first item and below the last; the
            // horizontal padding matches the spacing already subtracted from tableWidth.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = spacing, vertical = 10.dp)
            ) {
                // Adds nothing when promotion is null; otherwise it adds a promotion item and a
                // spacer, both placed before the sticky header.
                sessionLogsPromotions(
                    promotion = promotion,
                    onManageLogsClick = onManageLogsClick,
                    onSetupVaultClick = onSetupVaultClick,
                    onDismissSetupVaultPromotion = onDismissSetupVaultPromotion,
                    onUnlockSyncClick = onUnlockSyncClick,
                    onDismissEnableSyncPromotion = onDismissEnableSyncPromotion,
                    onInviteMembersClick = onInviteMembersClick,
                    onDismissEnableSharingPromotion = onDismissEnableSharingPromotion,
                    onExtendRetentionPolicyClick = onExtendRetentionPolicyClick,
                    onDismissEnableRetentionPromotion = onDismissEnableRetentionPromotion,
                    // Shifting by the horizontal scroll keeps promotions in view while the table scrolls sideways
                    modifier = Modifier
                        .width(tableWidth)
                        .offset { IntOffset(horizontalScrollState.value, 0) }
                )
                // The header stays pinned at the top while rows scroll vertically. Because it is
                // inside the horizontal scroller, it still scrolls sideways in step with the
                // columns.
                stickyHeader {
                    SessionLogsHeaderRow(
                        sessionLogsTableData.columns,
                        columns,
                        onSessionLogDateSortClick,
                        onSessionLogBookmarkSortClick,
                        Modifier.widthIn(min = tableWidth), currentComposer, 0, 0
                    )
                }
                // Keys come from item.id and must be unique within the list. Stable keys let
                // animateItem move rows instead of rebuilding them when a sort changes the order.
                itemsIndexed(
                    items = sessionLogsTableData.data,
                    key = { _, item -> item.id }
                ) { index, sessionLog ->
                    SessionLogsItemRow(
                        sessionLog,
                        sessionLogsTableData.columns,
                        columns, 0L,
                        when {
                            // The single-row case is checked first because index 0 would otherwise
                            // match the top-only branch. With 3 rows, index 0 gets the top
                            // corners, index 1 is square and index 2 gets the bottom corners, so
                            // the rows read as one rounded block.
                            sessionLogsTableData.data.size == 1 -> RoundedCornerShape(15.dp)
                            index == 0 -> RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
                            index == sessionLogsTableData.data.lastIndex -> RoundedCornerShape(
                                bottomStart = 15.dp,
                                bottomEnd = 15.dp
                            )
                            else -> RectangleShape
                        },
                        onLogItemClick,
                        onSessionLogItemBookmarkClick,
                        { onSessionLogItemCommentClick(sessionLog) },
                        Modifier
                            .padding(bottom = 1.dp)
                            .widthIn(min = tableWidth)
                            .animateItem(), currentComposer, 0, 8
                    )
                }
            }
        }
    }
}

/**
 * Extension on LazyListScope, so it adds items directly into the table's list rather than
 * composing anything itself. Every promotion case receives the caller's modifier (fixed width plus
 * horizontal offset) and exactly the two callbacks that belong to it.
 */
private fun LazyListScope.sessionLogsPromotions(
    promotion: SessionLogsScreenPromotion?,
    onManageLogsClick: () -> Unit,
    onSetupVaultClick: () -> Unit,
    onDismissSetupVaultPromotion: () -> Unit,
    onUnlockSyncClick: () -> Unit,
    onDismissEnableSyncPromotion: () -> Unit,
    onInviteMembersClick: () -> Unit,
    onDismissEnableSharingPromotion: () -> Unit,
    onExtendRetentionPolicyClick: () -> Unit,
    onDismissEnableRetentionPromotion: () -> Unit,
    modifier: Modifier,
) {
    // With no promotion, neither the promotion item nor its spacer is added, and the sticky header
    // becomes the first item.
    if (promotion == null) return

    // The when has no else branch, so each subtype of SessionLogsScreenPromotion needs a case
    // here.
    item {
        when (promotion) {
            is SessionLogsScreenPromotion.OversizedUnsyncedLogs -> {
                // LaunchedEffect(Unit) runs once each time this item enters composition, not on
                // every recomposition. The analytics event therefore fires when the promotion is
                // composed, not on each redraw.
                LaunchedEffect(Unit) {
                    AnalyticsTracker.get().trackOversizedLogsPromotionShown()
                }
                // The only promotion that takes data from the promotion value itself (logsSize);
                // it also has no dismiss callback.
                OversizedUnsyncedLogsPromotion(
                    promotion.logsSize,
                    onManageLogsClick,
                    Modifier.then(modifier), currentComposer, 0, 0
                )
            }

            // The remaining promotions are single objects matched by equality. Each one pairs its
            // own shown-event with an action callback and a dismiss callback.
            SessionLogsScreenPromotion.SetupVault -> {
                LaunchedEffect(Unit) {
                    AnalyticsTracker.get().trackSetupVaultPromotionShown()
                }
                SetupVaultPromotion(
                    onSetupVaultClick,
                    onDismissSetupVaultPromotion,
                    Modifier.then(modifier), currentComposer, 0, 0
                )
            }

            SessionLogsScreenPromotion.EnableSync -> {
                LaunchedEffect(Unit) {
                    AnalyticsTracker.get().trackEnableSyncPromotionShown()
                }
                SessionLogsEnableSyncPromotion(
                    onUnlockSyncClick,
                    onDismissEnableSyncPromotion,
                    Modifier.then(modifier), currentComposer, 0, 0
                )
            }

            SessionLogsScreenPromotion.EnableSharing -> {
                LaunchedEffect(Unit) {
                    AnalyticsTracker.get().trackEnableSharingPromotionShown()
                }
                SessionLogsEnableSharingPromotion(
                    onInviteMembersClick,
                    onDismissEnableSharingPromotion,
                    Modifier.then(modifier), currentComposer, 0, 0
                )
            }

            SessionLogsScreenPromotion.EnableRetention -> {
                LaunchedEffect(Unit) {
                    AnalyticsTracker.get().trackEnableRetentionPromotionShown()
                }
                EnableRetentionPromotion(
                    onExtendRetentionPolicyClick,
                    onDismissEnableRetentionPromotion,
                    Modifier.then(modifier), currentComposer, 0, 0
                )
            }
        }
    }
    // Separates the promotion from the sticky header that follows.
    item {
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Chooses a title and description for the empty list from the warning type and shows them in the
 * common empty screen. Any warning not listed below instead shows the no-access screen and returns
 * early.
 */
@Composable
private fun EmptyStateContent(
    emptyState: VaultLogsWarning,
    onBackToPersonalVaultClick: () -> Unit,
) {
    // The short phrase to be bolded inside the longer enable-logs sentence; it is looked up in
    // every case but used only by the two logs-disabled branches.
    val enableLogsSetting = stringResource(R.string.enable_logs_for_these_vaults_in_settings_highlight)

    // Each listed branch yields a title and an annotated description as a pair; the else branch
    // never yields a value because it returns from the function.
    val (title, description) = when (emptyState) {
        VaultLogsWarning.CommonWarning.INSTANCE -> {
            val emptyTitle = stringResource(R.string.no_logs_in_selected_vault_title)
            emptyTitle to buildAnnotatedString {
                append(stringResource(R.string.session_logs_empty_screen_common_description))
            }
        }

        // Differs from the common warning only in its title, which is the plural form.
        VaultLogsWarning.SelectedMultipleVaults.INSTANCE -> {
            val emptyTitle = stringResource(R.string.no_logs_in_selected_vaults_title)
            emptyTitle to buildAnnotatedString {
                append(stringResource(R.string.session_logs_empty_screen_common_description))
            }
        }

        is VaultLogsWarning.LogsDisabledInVault -> {
            val disabledTitle = stringResource(R.string.logs_are_disabled_for_selected_vaults)
            // When the user cannot change the vault's logs setting, the description stays empty,
            // and the bolding below is skipped.
            val substring = if (emptyState.canChangeVaultLogsSetting) {
                stringResource(R.string.enable_logs_for_these_vaults_in_settings)
            } else {
                ""
            }
            disabledTitle to buildAnnotatedString {
                append(substring)
                if (substring.isNotEmpty()) {
                    // Bolding is applied only if the phrase is found as written; if it is not
                    // found, the sentence is shown unstyled. Example: if the phrase starts at
                    // index 12 and has 8 characters, start = 12 and end = 20 (exclusive), so
                    // characters 12 through 19 are bold.
                    val index = substring.indexOf(enableLogsSetting)
                    if (index != -1) {
                        addStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            ),
                            start = index,
                            end = index + enableLogsSetting.length,
                        )
                    }
                }
            }
        }

        is VaultLogsWarning.LogsDisabledInVaults -> {
            val disabledTitle = stringResource(R.string.logs_are_disabled_for_selected_vaults)
            // The same logic as the single-vault branch, but it reads canChangeVaultsLogsSetting
            // from the multi-vault warning.
            val substring = if (emptyState.canChangeVaultsLogsSetting) {
                stringResource(R.string.enable_logs_for_these_vaults_in_settings)
            } else {
                ""
            }
            disabledTitle to buildAnnotatedString {
                append(substring)
                if (substring.isNotEmpty()) {
                    val index = substring.indexOf(enableLogsSetting)
                    if (index != -1) {
                        addStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            ),
                            start = index,
                            end = index + enableLogsSetting.length,
                        )
                    }
                }
            }
        }

        else -> {
            // Both screens fill the size and use verticalScroll, so the content can scroll and
            // pass scroll events to the parent pullToRefresh modifier.
            NoAccessToTeamVaultEmptyScreen(
                onBackToPersonalVaultClick,
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()), currentComposer, 0, 0
            )
            // Returns before CommonEmptyScreen runs, so the common empty screen is never composed
            // on top of the no-access screen.
            return
        }
    }

    // Reached only from the four listed warnings, with the title and description chosen above.
    CommonEmptyScreen(
        title,
        description,
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()), currentComposer, 0, 0
    )
}

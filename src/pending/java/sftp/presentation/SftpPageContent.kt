package sftp.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FilterState
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.NoticeBanner
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NameInputBottomSheet
import com.server.auditor.ssh.client.utils.sort.SftpSortType
import com.server.auditor.ssh.client.widget.loadingShimmer
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import s.h0_2
import sftp.entry.FileSystemEntry
import sftp.model.SftpDialogState
import sftp.model.SftpNoticeState
import sftp.model.SftpOptionsMenuState
import sftp.model.SftpPromptState
import sftp.model.loadingPlaceholderItems
import sftp.util.formatFileSize
import app.theme.ExtendedMaterialTheme

/**
 * One lazily built formatter using short date and short time in the locale current on first use; a
 * later locale change does not rebuild it.
 */
private val dateFormatLazy by lazy {
    DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SftpPageContent(
    path: String,
    fileItems: FileItemsStateWithMeta,
    title: String? = null,
    isSelectionDialogOpen: Boolean = false,
    dialogState: SftpDialogState = SftpDialogState.None,
    optionsMenuState: SftpOptionsMenuState = SftpOptionsMenuState.Hidden,
    sortType: SftpSortType? = SftpSortType.ByNameAscending,
    filterState: FilterState = FilterState.NoFilter,
    selectionModeState: SelectionModeState = SelectionModeState.None,
    isDownloadDialogOpen: Boolean = false,
    isCreateFolderOpen: Boolean = false,
    isRefreshing: Boolean = false,
    isNewFolderAvailable: Boolean = false,
    promptState: SftpPromptState = SftpPromptState.None,
    noticeState: SftpNoticeState = SftpNoticeState.None,
    onNoticeAction: () -> Unit = {},
    onNoticeDismiss: () -> Unit = {},
    onOpenMore: () -> Unit = {},
    onPromptConfirm: () -> Unit = {},
    onPromptDismiss: () -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    onToggleSelection: (Boolean) -> Unit = {},
    onOptionTap: (String) -> Unit = {},
    onDismissDialog: () -> Unit = {},
    onNewFolderCommit: (String) -> Unit = {},
    onRename: (String, String) -> Unit = { _, _ -> },
    onDismissTitle: () -> Unit = {},
    onSelectEntry: (FileSystemEntry) -> Unit = {},
    onRemoveEntry: (FileSystemEntry) -> Unit = {},
    onFilterChange: (FilterState) -> Unit = {},
    onDismissOptionsMenu: () -> Unit = {},
    onOptionsMenuItemTap: (String) -> Unit = {},
) {
    val backgroundColor = ExtendedMaterialTheme.colors.background
    val surfaceColor = ExtendedMaterialTheme.colors.surface
    // Skipping the partial state makes the name input sheets open fully expanded, and the same
    // state object is shared by the new folder and both rename sheets.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Back press leaves selection mode first, then clears an active filter
    BackHandler(enabled = selectionModeState is SelectionModeState.Active) {
        onOptionTap("sftp_option_title_selection_dismiss")
    }
    // Registered after the selection handler, so while both are enabled this one receives back
    // presses and clears the filter before selection mode is left.
    BackHandler(enabled = filterState is FilterState.FilterQuery) {
        onFilterChange(FilterState.NoFilter)
    }

    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        Column(modifier = Modifier.fillMaxSize()) {
            SftpPageToolbar(
                path,
                filterState,
                selectionModeState,
                isCreateFolderOpen,
                sortType,
                isDownloadDialogOpen,
                isRefreshing,
                isSelectionDialogOpen,
                isNewFolderAvailable,
                onOpenMore,
                onFocusChange,
                onToggleSelection,
                onOptionTap,
                onFilterChange,
                onSelectEntry,
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The weight lets the list take the height the toolbar and spacer leave over, with
            // notice and banners placed below it in the column.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(surfaceColor)
            ) {
                // rememberUpdatedState gives the shimmer modifier the latest loading flag on every
                // recomposition, so it stops as soon as the state leaves Loading.
                val loading by rememberUpdatedState(fileItems is FileItemsStateWithMeta.Loading)
                val listState = rememberLazyListState()

                // Jump back to the top whenever another directory is opened
                LaunchedEffect(path) {
                    // Reset only when the path changes, so a refresh or filter change inside the
                    // same directory keeps the scroll position.
                    listState.scrollToItem(0)
                }

                // An empty presented listing shows the no-matches view instead of a list; the else
                // branch below also covers Loading, which is drawn as placeholder rows.
                if (fileItems is FileItemsStateWithMeta.Presented && fileItems.items.isEmpty()) {
                    ShowNoMatchesFound()
                } else if (fileItems is FileItemsStateWithMeta.Error) {
                    ShowErrorMessage(fileItems.errorMessage)
                } else {
                    LazyColumn(
                        modifier = Modifier.loadingShimmer(loading, isSystemInDarkTheme(), 1000),
                        state = listState,
                    ) {
                        // While the listing is not yet presented, placeholder rows are laid out so
                        // the shimmer has item shapes to animate before real data arrives.
                        val items = if (fileItems is FileItemsStateWithMeta.Presented) {
                            fileItems.items
                        } else {
                            loadingPlaceholderItems()
                        }
                        itemsIndexed(
                            items = items,
                            key = { index, item -> "[$index]${item.fileSystemEntry.fileName}" },
                        ) { _, item ->
                            if (fileItems !is FileItemsStateWithMeta.Presented) {
                                composeSftpFileItemShimmer(
                                    item.fileSystemEntry.isDirectory,
                                    Modifier.animateItem(
                                        fadeOutSpec = tween(400, easing = h0_2.d()),
                                        fadeInSpec = tween(400, easing = h0_2.d()),
                                    ),
                                )
                            } else if (fileItems.items.isNotEmpty()) {
                                ComposeSftpFileItem(
                                    modifier = Modifier.animateItem(
                                        fadeOutSpec = tween(400, easing = h0_2.d()),
                                        fadeInSpec = tween(400, easing = h0_2.d()),
                                    ),
                                    isDirectory = item.fileSystemEntry.isDirectory,
                                    name = item.fileSystemEntry.fileName,
                                    longName = longNameOf(item.fileSystemEntry),
                                    selected = item.isSelected,
                                    locked = item.isLocked,
                                    query = item.query,
                                    size = if (!item.fileSystemEntry.isDirectory) {
                                        formatFileSize(item.fileSystemEntry.size, true)
                                    } else {
                                        ""
                                    },
                                    modifiedTime = formatModifiedTime(item.fileSystemEntry),
                                    onClick = { onSelectEntry(item.fileSystemEntry) },
                                    onLongClick = { onRemoveEntry(item.fileSystemEntry) },
                                )
                            } else {
                                // The list is only composed when presented items are non-empty or
                                // the state is not presented, so this branch is reached only if
                                // the items change between the outer check and item composition.
                                ShowNoMatchesFound()
                            }
                        }
                    }
                }
            }

            if (noticeState is SftpNoticeState.Visible) {
                NoticeBanner(
                    items = noticeState.items,
                    onAction = { onNoticeAction() },
                    onDismiss = { onNoticeDismiss() },
                )
            }

            when (optionsMenuState) {
                SftpOptionsMenuState.Hidden -> Unit
                is SftpOptionsMenuState.Visible -> SftpOptionsBottomSheet(
                    optionsMenuState.options,
                    onDismissOptionsMenu,
                    onOptionsMenuItemTap,
                )
            }

            when (dialogState) {
                SftpDialogState.None -> Unit
                SftpDialogState.NewFolder -> NameInputBottomSheet(
                    title = stringResource(R.string.sftp_title_new_folder),
                    onDismiss = onDismissDialog,
                    sheetState = sheetState,
                    placeholder = stringResource(R.string.sftp_hint_new_folder),
                    onConfirm = onNewFolderCommit,
                )
                is SftpDialogState.RenameFile -> NameInputBottomSheet(
                    title = stringResource(R.string.sftp_title_rename_file),
                    onDismiss = onDismissDialog,
                    sheetState = sheetState,
                    initialValue = dialogState.name,
                    placeholder = dialogState.name,
                    onConfirm = { onRename(dialogState.name, it) },
                )
                is SftpDialogState.RenameFolder -> NameInputBottomSheet(
                    title = stringResource(R.string.sftp_title_rename_folder),
                    onDismiss = onDismissDialog,
                    sheetState = sheetState,
                    initialValue = dialogState.name,
                    placeholder = dialogState.name,
                    onConfirm = { onRename(dialogState.name, it) },
                )
            }

            when (promptState) {
                SftpPromptState.None -> Unit
                is SftpPromptState.Visible -> SftpPromptDialog(
                    promptState.prompt,
                    onPromptConfirm,
                    onPromptDismiss,
                )
            }

            // Both null and empty titles hide the message banner.
            if (!title.isNullOrEmpty()) {
                SftpMessageBanner(message = title, onDismiss = onDismissTitle)
            }
        }
    }
}

// Modification time is stored in seconds
private fun formatModifiedTime(entry: FileSystemEntry): String {
    // Seconds are turned into the milliseconds Date expects, e.g. 1700000000 becomes
    // 1700000000000L; the Long literal keeps the product from overflowing Int.
    return dateFormatLazy.format(Date(entry.modifiedTime * 1000L))
}

private fun longNameOf(entry: FileSystemEntry): String {
    // Wraps getLongName with a fixed argument of 0 so the row builder stays a single call.
    return entry.getLongName(0)
}

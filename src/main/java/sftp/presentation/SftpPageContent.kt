/*
 * Renders the SFTP file browser screen from state passed in as parameters, and reports user
 * actions back through callbacks instead of changing any of that state itself. The screen is a
 * toolbar, a rounded list panel and a set of dialogs, each shown only while its own parameter is
 * non-null, Visible or not None. The list panel picks its view from the file items state: a
 * no-matches view for an empty presented list, an error message, or a lazy list that shimmers over
 * placeholder rows until real entries arrive. Two private helpers turn each entry's modification
 * time and long name into the strings its row displays.
 */
package sftp.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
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
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NameInputBottomSheet
import com.server.auditor.ssh.client.utils.sort.SftpSortType
import com.server.auditor.ssh.client.widget.shimmer
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.runtime.currentComposer
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntryWithMeta
import sftp.ui.SftpPlaceholders
import sftp.util.formatFileSize
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import app.files.FileModel as FileSystemEntry
import sftp.model.SftpDialogState
import sftp.model.SftpPromptState
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme

/**
 * Built once, on first use, with SHORT date and time styles and the default locale of that moment.
 * A later locale change is not picked up, and every row's timestamp shares this one formatter.
 */
private val dateFormatLazy by lazy {
    DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
}

/**
 * The opt-in is needed because the bottom sheet state below comes from experimental Material 3
 * API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SftpPageContent(
    path: String,
    fileItems: FileItemsStateWithMeta,
    errorMessage: String?,
    isShowOsDialog: Boolean,
    sftpRenameDialogRequest: SftpDialogState,
    sftpSelectEditorDialogRequest: String?,
    sortType: SftpSortType,
    filterQuery: FilterState,
    selectionModeState: SelectionModeState,
    hasCopyTasks: Boolean,
    showSelectionModeMorePopup: Boolean,
    showHiddenFiles: Boolean,
    showUploadActionsPopup: Boolean,
    downloadFolderDialogState: String?,
    deleteModel: SftpPromptState,
    onConfirmDeleteClicked: () -> Unit,
    onDismissDeleteClicked: () -> Unit,
    onUploadActionSelected: () -> Unit,
    onDownloadFolderDialogDismiss: () -> Unit,
    onChangeDownloadFolder: () -> Unit,
    onDownloadFolderDialogShow: (Boolean) -> Unit,
    onShowSelectionModePopup: (Boolean) -> Unit,
    onActionClick: (String) -> Unit,
    onNewDirectoryDismiss: () -> Unit,
    onNewDirectoryNameChange: (String) -> Unit,
    onConfirmRename: (String, String) -> Unit,
    onClearError: () -> Unit,
    onItemClick: (FileSystemEntry) -> Unit,
    onItemLongClick: (FileSystemEntry) -> Unit,
    onFilterQueryChange: (FilterState) -> Unit,
    onEditorDialogDismiss: () -> Unit,
    onEditCommandConfirm: (String) -> Unit,
) {
    // Background fills the whole screen, while surface fills only the list panel, so the panel
    // stands out against it.
    val backgroundColor = ExtendedMaterialTheme.colors.background
    val surfaceColor = ExtendedMaterialTheme.colors.surface
    // One sheet state is shared by the new-folder sheet and both rename sheets.
    // skipPartiallyExpanded makes each sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Back press leaves selection mode first, then clears an active filter
    BackHandler(enabled = selectionModeState is SelectionModeState.Active) {
        // Back goes through onActionClick with a fixed action id rather than through a dedicated
        // callback, so the caller must recognise this exact string.
        onActionClick("sftp_option_title_selection_dismiss")
    }
    // This handler is registered only while a query is active, and resetting to NoFilter disables
    // it again.
    BackHandler(enabled = filterQuery is FilterState.FilterQuery) {
        onFilterQueryChange(FilterState.NoFilter)
    }

    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The toolbar: the path row and the search, sort, upload and more actions, or the
            // selection's count and options.
            SftpPageToolbarKt.sftpPageToolbar(
                path,
                filterQuery,
                selectionModeState,
                showSelectionModeMorePopup,
                sortType,
                hasCopyTasks,
                showHiddenFiles,
                isShowOsDialog,
                showUploadActionsPopup,
                onUploadActionSelected,
                onDownloadFolderDialogShow,
                onShowSelectionModePopup,
                onActionClick,
                onFilterQueryChange,
                onItemClick,
                currentComposer, 0, 0, 0
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The weight lets the list take the height the toolbar and spacer leave over.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(surfaceColor)
            ) {
                // Loading is true only in the Loading state. It switches the shimmer on for the
                // whole list, including the placeholder rows.
                val loading by rememberUpdatedState(fileItems is FileItemsStateWithMeta.Loading)
                // The list position survives recomposition and is reset only by the effect below.
                val listState = rememberLazyListState()

                // Jump back to the top whenever another directory is opened
                LaunchedEffect(path) {
                    // The effect also runs on first composition and restarts only when the path
                    // string changes. Reloading or filtering the same directory therefore keeps
                    // the scroll position.
                    listState.scrollToItem(0)
                }

                // An empty presented list is checked before the error state. Every other state,
                // such as loading or a presented list with entries, falls through to the lazy
                // list.
                if (fileItems is FileItemsStateWithMeta.Presented && fileItems.items.isEmpty()) {
                    SftpFileItemNoMatchesFoundKt.showNoMatchesFound(currentComposer, 0)
                } else if (fileItems is FileItemsStateWithMeta.Error) {
                    SftpFileItemErrorMessageKt.showErrorMessage(fileItems.errorMessage, currentComposer, 0)
                } else {
                    LazyColumn(
                        modifier = Modifier.shimmer(loading, durationMillis = 1000),
                        state = listState,
                    ) {
                        // Until entries are presented, the rows come from SftpPlaceholders so the
                        // shimmer has rows to draw. Below, only their directory flag is read.
                        val items = if (fileItems is FileItemsStateWithMeta.Presented) {
                            fileItems.items
                        } else {
                            SftpPlaceholders.getPlaceholderEntries() as List<FileSystemEntryWithMeta>
                        }
                        // LazyColumn keys must be unique, so the index prefix keeps two equal
                        // names apart; for example, item 2 named notes.txt gets the key
                        // "[2]notes.txt". Because the index is part of the key, inserting a row
                        // shifts the keys of every row below it.
                        itemsIndexed(
                            items = items,
                            key = { index, item -> "[$index]${item.fileSystemEntry.fileName}" },
                        ) { _, item ->
                            if (fileItems !is FileItemsStateWithMeta.Presented) {
                                // Placeholder rows pass only the directory flag. Both branches
                                // give item animations the same 400 ms fade-in and fade-out with
                                // FastOutSlowInEasing.
                                SftpFileItemShimmerKt.composeSftpFileItemShimmer(
                                    item.fileSystemEntry.isDirectory,
                                    Modifier.animateItem(
                                        fadeOutSpec = tween(400, easing = FastOutSlowInEasing),
                                        fadeInSpec = tween(400, easing = FastOutSlowInEasing),
                                    ),
                                    currentComposer, 0, 0
                                )
                            } else {
                                val entry = item.fileSystemEntry
                                // Directories get an empty size string, and the sixth argument is
                                // true only for the ".." entry. Both click lambdas capture this
                                // entry, so the callbacks receive the file model rather than the
                                // row wrapper.
                                ComposeSftpFileItemKt.ComposeSftpFileItem(
                                    entry.isDirectory,
                                    entry.fileName,
                                    formatModifiedTime(entry),
                                    if (!entry.isDirectory) formatFileSize(entry.size, true) else "",
                                    longNameOf(entry),
                                    entry.fileName == "..",
                                    item.isSelected,
                                    item.query,
                                    { onItemClick(entry) },
                                    { onItemLongClick(entry) },
                                    Modifier.animateItem(
                                        fadeOutSpec = tween(400, easing = FastOutSlowInEasing),
                                        fadeInSpec = tween(400, easing = FastOutSlowInEasing),
                                    ),
                                    currentComposer, 0, 0, 0
                                )
                            }
                        }
                    }
                }
            }

            // All three sheets dismiss through onNewDirectoryDismiss. The two rename variants
            // prefill the field with the current name, then pass that old name first and the typed
            // name second to onConfirmRename.
            when (sftpRenameDialogRequest) {
                SftpDialogState.None -> Unit
                SftpDialogState.NewFolder -> NameInputBottomSheet(
                    title = stringResource(R.string.sftp_title_new_folder),
                    onDismiss = onNewDirectoryDismiss,
                    sheetState = sheetState,
                    placeholder = stringResource(R.string.sftp_hint_new_folder),
                    onConfirm = onNewDirectoryNameChange,
                )
                is SftpDialogState.RenameFile -> NameInputBottomSheet(
                    title = stringResource(R.string.sftp_title_rename_file),
                    onDismiss = onNewDirectoryDismiss,
                    sheetState = sheetState,
                    initialValue = sftpRenameDialogRequest.name,
                    placeholder = sftpRenameDialogRequest.name,
                    onConfirm = { onConfirmRename(sftpRenameDialogRequest.name, it) },
                )
                is SftpDialogState.RenameFolder -> NameInputBottomSheet(
                    title = stringResource(R.string.sftp_title_rename_folder),
                    onDismiss = onNewDirectoryDismiss,
                    sheetState = sheetState,
                    initialValue = sftpRenameDialogRequest.name,
                    placeholder = sftpRenameDialogRequest.name,
                    onConfirm = { onConfirmRename(sftpRenameDialogRequest.name, it) },
                )
            }

            // "Edit in terminal": the editor picker for the selected file.
            sftpSelectEditorDialogRequest?.let {
                // The dialog is shown whenever the request string is non-null, and that string is
                // handed to it unchanged.
                SftpSelectEditorDialogKt.SftpSelectEditorDialog(it, onEditorDialogDismiss, onEditCommandConfirm, null, currentComposer, 0, 8)
            }

            // The delete confirmation names the selected items.
            if (deleteModel is SftpPromptState.Visible) {
                // Both buttons only report back, so the dialog stays up until the caller replaces
                // deleteModel with a non-Visible state.
                SftpPromptDialog(deleteModel.prompt, onConfirmDeleteClicked, onDismissDeleteClicked)
            }

            downloadFolderDialogState?.let {
                // The dialog is shown while the state string is non-null. Dismissing only calls
                // back, so hiding it depends on the caller clearing that string.
                SftpDownloadFolderDialogKt.SftpDownloadFolderDialog(it, onDownloadFolderDialogDismiss, onChangeDownloadFolder, currentComposer, 0)
            }

            // Both null and empty messages hide the error dialog.
            if (!errorMessage.isNullOrEmpty()) {
                // The message is the only text passed, with null in the first slot, and
                // onClearError is expected to empty errorMessage so the dialog closes.
                SftpErrorAlertDialogKt.SftpErrorAlertDialog(null, errorMessage, onClearError, currentComposer, 0, 1)
            }
        }
    }
}

// Modification time is stored in seconds
private fun formatModifiedTime(entry: FileSystemEntry): String {
    // Multiplies by 1000 to get the milliseconds Date expects; for example, 90 becomes 90000 ms
    // before the shared formatter renders it. The Long literal keeps the product in Long
    // arithmetic.
    return dateFormatLazy.format(Date(entry.modifiedTime * 1000L))
}

private fun longNameOf(entry: FileSystemEntry): String {
    // A missing long name becomes an empty string, so the row always receives text.
    return entry.longName.orEmpty()
}

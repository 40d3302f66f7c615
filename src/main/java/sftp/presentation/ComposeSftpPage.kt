/*
 * Renders the SFTP browser screen for one session by turning the view model's state flows into
 * Compose state and passing them to SftpPageContent, with user callbacks routed back to the view
 * model. The view model asks for system pickers through one-shot event flows. The activity-result
 * launchers declared here open those pickers and hand the chosen URIs or DocumentFiles back to the
 * view model. While the session is not connected, a centred "connecting to" message with the host
 * address replaces the browser. A preview popup is drawn on top of either view unless the preview
 * state is HiddenTransfer.
 */
package sftp.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.IntentLauncherEffect
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpAnnouncementViewModel
import sftp.ui.SftpPreviewState
import app.ssh.ObserveAsEvents as EventsHandler
import java.util.Locale

/**
 * The page view model uses the default store owner. The announcement view model is taken from the
 * current activity's store, so other screens in the same activity share that instance.
 */
@Composable
fun ComposeSftpPage(
    sessionId: Long,
    model: ComposeSftpPageViewModel = viewModel(),
    announcementModel: SftpAnnouncementViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner
    ),
) {
    // This runs on every recomposition, not once, so the view model receives the session id again
    // each time this function recomposes.
    model.updateCurrentSessionId(sessionId)
    // Each collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    // Reading these values below makes this function recompose whenever any of the flows emits.
    val model_sftpRenameDialogRequest = model.sftpRenameDialogRequest.collectAsStateWithLifecycle()
    val model_path = model.path.collectAsStateWithLifecycle()
    val model_fileItems = model.fileItems.collectAsStateWithLifecycle()
    val model_sortType = model.sortType.collectAsStateWithLifecycle()
    val model_showHiddenFiles = model.showHiddenFiles.collectAsStateWithLifecycle()
    val model_isConnected = model.isConnected.collectAsStateWithLifecycle()
    val model_hostAddress = model.hostAddress.collectAsStateWithLifecycle()
    val model_sftpSelectEditorDialogRequest = model.sftpSelectEditorDialogRequest.collectAsStateWithLifecycle()

    val model_errorMessage = model.errorMessage.collectAsStateWithLifecycle()
    val model_previewState = model.previewState.collectAsStateWithLifecycle()
    val model_showSelectionModeMorePopup = model.showSelectionModeMorePopup.collectAsStateWithLifecycle()
    val model_downloadFolderDialogState =
        model.downloadFolderDialogState.collectAsStateWithLifecycle()
    val model_showUploadActionsPopup =
        model.showUploadActionsPopup.collectAsStateWithLifecycle()
    val model_filterQuery = model.filterQuery.collectAsStateWithLifecycle()
    val model_selectionModeState =
        model.selectionModeState.collectAsStateWithLifecycle()
    val model_deleteConfirmationState = model.deleteConfirmationState.collectAsStateWithLifecycle()

    // The queue is read again on each recomposition and is not observed itself. A new or finished
    // copy task therefore shows up only when something else triggers a recomposition.
    val hasCopyTasks = rememberUpdatedState(
        SessionManager.getInstance().sftpSessionHelper.copyTasksQueue.isNotEmpty()
    )
    // This local flag is set through onDownloadFolderDialogShow and passed as isShowOsDialog.
    // Plain remember keeps it across recompositions but not across configuration changes.
    val showOsAlertDialog = remember { mutableStateOf(false) }

    val context = LocalContext.current
    val resources = LocalResources.current
    // The download folder picker returns a tree URI. Read and write permission is persisted so the
    // folder stays usable after the app restarts. The tree is then wrapped in a DocumentFile and
    // handed to the view model. A cancelled result, missing data or a null DocumentFile does
    // nothing.
    val downloadFolderToSaveLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val data = result.data

        if (resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { root ->
                context.contentResolver.takePersistableUriPermission(
                    root,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                DocumentFile.fromTreeUri(context, root)?.let(model::onDocumentFileRootForDownloadChosen)
            }
        }
    }

    // A multi-select result comes back in clipData, and each non-null item URI is collected.
    // Picking three files gives a list of three, and a clipData with no URIs still sends an empty
    // list. Without clipData, the single data URI is sent as a one-element list, but only when
    // DocumentFile.fromSingleUri returns non-null. Unlike the folder pickers, no persistable
    // permission is taken here.
    val sftpUploadFileChooserLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            if (resultCode == Activity.RESULT_OK && data != null) {
                val mainUri = data.data
                val internalUris = mutableListOf<Uri>()

                data.clipData?.let { clipData ->
                    val itemCount: Int = clipData.itemCount
                    for (index in 0 until itemCount) {
                        val clipItem = clipData.getItemAt(index) ?: continue
                        clipItem.uri?.let(internalUris::add)
                    }
                    model::onUploadFileChosen.invoke(internalUris)
                } ?: mainUri?.let { uri ->
                    DocumentFile.fromSingleUri(context, uri)?.let { model::onUploadFileChosen.invoke(listOf(uri)) }
                }
            }
        }

    // This follows the same steps as the download folder launcher, but the chosen tree goes to
    // onUploadFolderChosen as the source of an upload.
    val sftpUploadFolderChooserLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            if (resultCode == Activity.RESULT_OK && data != null) {
                data.data?.let { root ->
                    context.contentResolver.takePersistableUriPermission(
                        root,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    DocumentFile.fromTreeUri(context, root)?.let(model::onUploadFolderChosen)
                }
            }
        }

    // The request payload is not read; every event simply opens the system folder-tree picker for
    // choosing a download destination.
    EventsHandler<ComposeSftpPageViewModel.SafRequest>(flow = model.sftpSAFRequest) {
        downloadFolderToSaveLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
    }

    EventsHandler<Unit>(flow = model.uploadSAFRequest) {
        sftpUploadFolderChooserLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
    }

    // The guide event is forwarded to the activity-scoped announcement model, which owns the
    // onboarding display.
    EventsHandler<Unit>(flow = model.showGuide) {
        announcementModel.onRequestShowSftpOnboarding()
    }

    // The title is resolved here during composition and captured by the handler below, which
    // launches the chooser.
    val selectFileTitle = stringResource(R.string.select_file)
    EventsHandler<ComposeSftpPageViewModel.FileChooseRequest>(flow = model.sftpFileChooseRequest) {
        // The intent accepts any MIME type and allows multiple selection. CATEGORY_OPENABLE limits
        // results to content that can be opened as a stream, and the chooser wraps it with the
        // resolved title.
        var intent = Intent(Intent.ACTION_GET_CONTENT)
        intent = intent.setType("*/*".lowercase(Locale.getDefault()))
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        resources.getString(R.string.select_file)
        sftpUploadFileChooserLauncher.launch(Intent.createChooser(intent, selectFileTitle))
    }

    // Intents emitted on openDownloadedItemIntent are launched by this effect. The error it
    // reports through the callback goes back to the view model.
    IntentLauncherEffect(model.openDownloadedItemIntent) { fileError ->
        model.onErrorViewFile(fileError)
    }

    // The popup is drawn whatever the connection state. Its cancel action calls
    // onCancelShowPreview, which leaves the visible state to the view model.
    when (model_previewState.value) {
        is SftpPreviewState.HiddenTransfer -> Unit
        else -> {
            SftpPreviewDownloadPopupKt.SftpPreviewDownloadPopup(
                model_previewState.value, { model.onCancelShowPreview() }, currentComposer, 0
            )
        }
    }

    // Every value is snapshotted here and passed to the stateless content composable, so this
    // function is the only place that reads the flows.
    if (model_isConnected.value) {
        val path = model_path.value
        val fileItems = model_fileItems.value
        val errorMessage = model_errorMessage.value
        val showOsDialog = showOsAlertDialog.value
        val sftpRenameDialogRequest = model_sftpRenameDialogRequest.value
        val sftpSelectEditorDialogRequest = model_sftpSelectEditorDialogRequest.value
        val sortType = model_sortType.value
        val filterQuery = model_filterQuery.value
        val selectionMode = model_selectionModeState.value
        val hasCopyTasks = hasCopyTasks.value
        val showSelectionModeMorePopup = model_showSelectionModeMorePopup.value
        val showHiddenFiles = model_showHiddenFiles.value
        val showUploadActionsPopup = model_showUploadActionsPopup.value
        val downloadFolderDialogState = model_downloadFolderDialogState.value
        val deleteModel = model_deleteConfirmationState.value

        // Confirming a delete does not use a dedicated method. It goes through the generic
        // onActionClick with a fixed action name, and the view model decides what that name
        // triggers.
        SftpPageContent(
            path = path,
            fileItems = fileItems,
            errorMessage = errorMessage,
            isShowOsDialog = showOsDialog,
            sftpRenameDialogRequest = sftpRenameDialogRequest,
            sftpSelectEditorDialogRequest = sftpSelectEditorDialogRequest,
            sortType = sortType,
            filterQuery = filterQuery,
            selectionModeState = selectionMode,
            hasCopyTasks = hasCopyTasks,
            showSelectionModeMorePopup = showSelectionModeMorePopup,
            showHiddenFiles = showHiddenFiles,
            showUploadActionsPopup = showUploadActionsPopup,
            downloadFolderDialogState = downloadFolderDialogState,
            deleteModel = deleteModel,
            onConfirmDeleteClicked = {
                model.onActionClick(actionName = "sftp_option_title_delete_confirmed")
            },
            onDismissDeleteClicked = model::onDismissDeleteRequest,
            onUploadActionSelected = model::onDismissUploadActionsPopup,
            onDownloadFolderDialogDismiss = model::onDismissDownloadFolderDialog,
            onChangeDownloadFolder = model::onChangeDownloadFolder,
            onDownloadFolderDialogShow = { showOsAlertDialog.value = it },
            onShowSelectionModePopup = model::onShowSelectionModeMorePopup,
            onActionClick = model::onActionClick,
            onNewDirectoryDismiss = model::onDismissNewDirectory,
            onNewDirectoryNameChange = model::onNewDirectoryName,
            onConfirmRename = model::onConfirmRename,
            onClearError = model::clearErrorMessage,
            onItemClick = model::onFileItemClick,
            onItemLongClick = model::onFileItemLongClick,
            onFilterQueryChange = model::onFilterQueryChange,
            onEditorDialogDismiss = model::onDismissEditDialogRequest,
            onEditCommandConfirm = model::onConfirmEditCommand,
        )
    } else {
        // Until the view model reports a connection, this full-screen box fills the screen
        // instead. It is padded for the system bars so the centred text stays clear of the status
        // and navigation bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ExtendedMaterialTheme.colors.background)
                .windowInsetsPadding(WindowInsets.systemBars),
            contentAlignment = Alignment.Center
        ) {
            // The host address is formatted into the connecting_to string, so its text refreshes
            // as soon as hostAddress emits a new value.
            Text(
                text = stringResource(R.string.connecting_to, model_hostAddress.value),
                color = ExtendedMaterialTheme.colors.onBackground,
                style = ExtendedMaterialTheme.typography.body
            )
        }
    }
}

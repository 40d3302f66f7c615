/*
 * Everything waits on updateCurrentSessionId. Until an id is set, every state stays at its initial
 * value, and each action returns without effect. The id resolves to a session, and the page's
 * flows are all derived from that session with transformLatest or flatMapLatest, so a new id drops
 * the old session's collection. Dialog and popup states are plain state flows owned here. One-shot
 * requests to the screen (folder and file pickers, guide, open intent) go through buffered
 * channels read with receiveAsFlow. Each such event reaches one collector once, and events sent
 * while nothing collects wait in the buffer. Copies are only queued until a paste. Downloads and
 * uploads go to the shared task manager, and the transfer worker is started for each.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.FileModel
import app.state.ClipboardWriter
import com.server.auditor.ssh.client.help.ClipBoardRepository
import com.server.auditor.ssh.client.utils.sort.SftpSortType
import com.valmenex.termius.libtermius.sftp.IGeneralCallback
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.valmenex.termius.libtermius.wrappers.sftp.FilterState
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.sftp.modern.DownloadFileForPreviewUseCase
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.models.SnippetItem
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import sftp.SftpPaths
import sftp.SftpQueuePaster
import sftp.StartSftpTransferWorkerUseCase
import sftp.model.SftpDialogState
import sftp.model.SftpPromptState

/**
 * The SFTP page's state for one SFTP session, found by id in the session registry: its path,
 * listing, sort, filter, selection, hidden files, preview and errors come from the session; the
 * page's actions (navigate, sort, select, rename, new folder, delete) go to it; "copy path" puts
 * the folder's or the selected item's path on the clipboard.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ComposeSftpPageViewModel : ViewModel() {

    /**
     * Null until the page sets an id; filterNotNull keeps the chain below idle until then.
     */
    private val currentSessionId = MutableStateFlow<Long?>(null)

    /**
     * Started eagerly so that action methods can read currentSession.value synchronously; a new id
     * cancels the previous id's emitter.
     */
    val currentSession: StateFlow<FileSystemSession?> = currentSessionId.filterNotNull()
        .transformLatest { mapValueEmitter(this, it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The non-null session stream every per-session flow below is built on.
     */
    private val session = currentSession.filterNotNull()

    /**
     * The emitter's values arrive untyped and are cast. The path is the empty string until the
     * session's first path arrives.
     */
    val path: StateFlow<String> = session.transformLatest { pathEmitter(this, it) }
        .map { it as String }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Shows Loading until the collector's first value; a new session restarts the collector from
     * scratch.
     */
    val fileItems: StateFlow<FileItemsStateWithMeta> = session.transformLatest { FileEntriesCollector().runWith(this, it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FileItemsStateWithMeta.Loading)

    /**
     * Starts at the same default the companion gives, ByNameAscending.
     */
    val sortType: StateFlow<SftpSortType> = session.transformLatest { sortOptionEmitter(this, it) }
        .map { it as SftpSortType }
        .stateIn(viewModelScope, SharingStarted.Eagerly, defaultSortOption())

    /**
     * These three switch to the new session's own flows when the session changes, through
     * flatMapLatest.
     */
    val showHiddenFiles: StateFlow<Boolean> = session.flatMapLatest { it.showHiddenFiles }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val filterQuery: StateFlow<FilterState> = session.flatMapLatest { it.filterQuery }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FilterState.NoFilter)

    val selectionModeState: StateFlow<SelectionModeState> = session.flatMapLatest { it.selectionModeState }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SelectionModeState.None)

    /**
     * Starts hidden, so no preview popup shows before the session reports one.
     */
    val previewState = session.transformLatest { previewStateEmitter(this, it) }
        .map { it as sftp.ui.SftpPreviewState }
        .stateIn(viewModelScope, SharingStarted.Eagerly, sftp.ui.SftpPreviewState.HiddenTransfer.instance)

    /**
     * Recomputed whenever the session or its listing changes; false before either has a value.
     */
    val isConnected: StateFlow<Boolean> = combine(currentSession, fileItems) { session, meta -> connectionCheck(session, meta) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Follows currentSession directly, and shows an empty host until it yields a name.
     */
    val hostAddress: StateFlow<String> = HostNameFlow(currentSession)
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** The session's last error; the empty string the session sends when it is dismissed clears it. */
    val errorMessage: StateFlow<String?> = session.transformLatest { ErrorChannelCollector().runWith(this, it) }
        .map { it.ifEmpty { null } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * One state serves both the new folder and the rename dialogs; None hides them.
     */
    private val _sftpRenameDialogRequest = MutableStateFlow<SftpDialogState>(SftpDialogState.None)
    val sftpRenameDialogRequest: StateFlow<SftpDialogState> = _sftpRenameDialogRequest.asStateFlow()

    /** "Edit in terminal": the selected file's path, for which the editor picker shows; null while it is closed. */
    private val _sftpSelectEditorDialogRequest = MutableStateFlow<String?>(null)
    val sftpSelectEditorDialogRequest: StateFlow<String?> = _sftpSelectEditorDialogRequest.asStateFlow()

    /**
     * Visible carries the selected names joined into one string, for the prompt to show.
     */
    private val _deleteConfirmationState = MutableStateFlow<SftpPromptState>(SftpPromptState.None)
    val deleteConfirmationState: StateFlow<SftpPromptState> = _deleteConfirmationState.asStateFlow()

    private val _showSelectionModeMorePopup = MutableStateFlow(false)
    val showSelectionModeMorePopup: StateFlow<Boolean> = _showSelectionModeMorePopup.asStateFlow()

    private val _showUploadActionsPopup = MutableStateFlow(false)
    val showUploadActionsPopup: StateFlow<Boolean> = _showUploadActionsPopup.asStateFlow()

    /** The picked download folder, which later downloads go to; the dialog shows its name. */
    private var downloadRoot: DocumentFile? = null

    /**
     * Null keeps the dialog closed. The empty string opens it with no folder picked yet.
     */
    private val _downloadFolderDialogState = MutableStateFlow<String?>(null)
    val downloadFolderDialogState: StateFlow<String?> = _downloadFolderDialogState.asStateFlow()

    /**
     * Marker values the screen reacts to by opening the matching system picker.
     */
    object SafRequest
    object FileChooseRequest

    /**
     * trySend does not suspend; an event sent with no collector waits in the buffer until the
     * screen collects it.
     */
    private val sftpSAFRequestChannel = Channel<SafRequest>(Channel.BUFFERED)
    val sftpSAFRequest: Flow<SafRequest> = sftpSAFRequestChannel.receiveAsFlow()

    private val uploadSAFRequestChannel = Channel<Unit>(Channel.BUFFERED)
    val uploadSAFRequest: Flow<Unit> = uploadSAFRequestChannel.receiveAsFlow()

    private val sftpFileChooseRequestChannel = Channel<FileChooseRequest>(Channel.BUFFERED)
    val sftpFileChooseRequest: Flow<FileChooseRequest> = sftpFileChooseRequestChannel.receiveAsFlow()

    /** "Show guide" in the more menu: the page asks the activity's announcement to show. */
    private val showGuideChannel = Channel<Unit>(Channel.BUFFERED)
    val showGuide: Flow<Unit> = showGuideChannel.receiveAsFlow()

    /** A previewed file, for the app the system picks to view it. */
    private val openDownloadedItemIntentChannel = Channel<Intent>(Channel.BUFFERED)
    val openDownloadedItemIntent: Flow<Intent> = openDownloadedItemIntentChannel.receiveAsFlow()

    /**
     * Setting the same id again emits nothing, since a state flow skips equal values, so the
     * current session stays.
     */
    fun updateCurrentSessionId(sessionId: Long) {
        currentSessionId.value = sessionId
    }

    /** A folder opens (a path row segment carries its whole path), a file opens in another app; in selection mode a tap selects. */
    fun onFileItemClick(fileModel: FileModel) {
        // Taps are ignored until a session is known.
        val session = currentSession.value ?: return
        if (selectionModeState.value is SelectionModeState.Active) {
            // Selection mode wins over opening, so tapping a folder while selecting does not
            // navigate.
            ToggleSelectionLambda(fileModel, this).invoke()
        } else if (fileModel.isDirectory) {
            session.changePath(fileModel.fileName)
        } else {
            openFile(session, fileModel)
        }
    }

    /** The file is fetched into the preview cache (the page's popup shows it, and hiding it cancels) and handed out by its content URI. */
    private fun openFile(session: FileSystemSession, fileModel: FileModel) {
        // The preview, download and transfer calls below all take the session id as an Int.
        val sessionId = session.sessionId.toInt()
        val remotePath = SftpPaths.join(path.value, fileModel.fileName)
        // Set before the background download starts, so the popup shows at once.
        session.updatePreviewState(sftp.ui.SftpPreviewState.Prepared(fileModel.fileName, remotePath, sessionId))
        viewModelScope.launch(Dispatchers.IO) {
            // For a remote path P, size 120 and modified time 5, the key is "P:120:5"; a changed
            // size or time gives a new key.
            val previewKey = "$remotePath:${fileModel.size}:${fileModel.modifiedTime}"
            val result = DownloadFileForPreviewUseCase(SessionManager.getInstance(), TermiusApplication.G(), this)
                .invoke(sessionId, remotePath, fileModel.fileName, fileModel.size, previewKey)
            when (result) {
                is DownloadFileForPreviewUseCase.Result.Success -> {
                    // The preview is hidden before the viewer intent is sent.
                    session.hidePreview()
                    openDownloadedItemIntentChannel.send(
                        Intent(Intent.ACTION_VIEW).setDataAndType(result.uri, result.mimeType)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    )
                }
                is DownloadFileForPreviewUseCase.Result.Error -> onErrorViewFile(result.error)
                // Cancelled downloads send no intent and show no error.
                DownloadFileForPreviewUseCase.Result.Canceled -> Unit
            }
        }
    }

    /** A file that could not be fetched or that no app opens: the page's error shows. */
    fun onErrorViewFile(message: String) {
        // No session means the message is dropped; trySend also drops it if the channel cannot
        // take it at once.
        currentSession.value?.errorChannel?.trySend(message)
    }

    fun onFileItemLongClick(fileModel: FileModel) {
        // Unlike a tap, a long press toggles selection whether or not selection mode is already
        // active.
        ToggleSelectionLambda(fileModel, this).invoke()
    }

    fun onFilterQueryChange(filterState: FilterState) {
        currentSession.value?.updateFilterQuery(filterState)
    }

    fun onShowSelectionModeMorePopup(show: Boolean) {
        _showSelectionModeMorePopup.value = show
    }

    fun onDismissUploadActionsPopup() {
        _showUploadActionsPopup.value = false
    }

    fun onActionClick(actionName: String) {
        val session = currentSession.value ?: return
        // Closed first, so any pick from the more popup closes it; the "more" action then reopens
        // it.
        _showSelectionModeMorePopup.value = false
        when (actionName) {
            "sftp_option_title_selection_dismiss" -> session.dismissSelection()
            "sftp_option_title_selection_more" -> _showSelectionModeMorePopup.value = true
            "sftp_option_title_hidden_files" -> session.toggleShowHiddenFiles()
            "sftp_option_title_sort_by_name" -> session.changeSortType(sortOf(SftpSortType.ByNameAscending, SftpSortType.ByNameDescending))
            "sftp_option_title_sort_by_date" -> session.changeSortType(sortOf(SftpSortType.ByDateNewestToOldest, SftpSortType.ByDateOldestToNewest))
            "sftp_option_title_sort_by_size" -> session.changeSortType(sortOf(SftpSortType.BySizeSmallestToLargest, SftpSortType.BySizeLargestToSmallest))
            "sftp_option_title_sort_by_kind" -> session.changeSortType(sortOf(SftpSortType.ByKindAscending, SftpSortType.ByKindDescending))
            "sftp_option_title_new_folder" -> _sftpRenameDialogRequest.value = SftpDialogState.NewFolder
            "sftp_option_title_upload" -> _showUploadActionsPopup.value = true
            "sftp_option_title_upload_file" -> {
                _showUploadActionsPopup.value = false
                sftpFileChooseRequestChannel.trySend(FileChooseRequest)
            }
            "sftp_option_title_upload_folder" -> {
                _showUploadActionsPopup.value = false
                uploadSAFRequestChannel.trySend(Unit)
            }
            "sftp_option_title_download" -> downloadRoot?.let(::onDocumentFileRootForDownloadChosen)
                ?: sftpSAFRequestChannel.trySend(SafRequest)
            "sftp_option_title_show_guide" -> showGuideChannel.trySend(Unit)
            "sftp_option_title_copy_path" -> copyToClipboard(path.value)
            "sftp_option_title_copy_item_path" -> selectedEntries().firstOrNull()?.let {
                session.dismissSelection()
                copyToClipboard(SftpPaths.join(path.value, it.fileName))
            }
            "sftp_option_title_change_download_folder" -> _downloadFolderDialogState.value = downloadRoot?.name.orEmpty()
            "sftp_option_title_copy" -> {
                // Copy only queues tasks on the shared copy queue, with an empty destination and
                // the same session on both sides. The paste action hands that queue to
                // SftpQueuePaster with the folder shown at that time.
                val queue = SessionManager.getInstance().sftpSessionHelper.copyTasksQueue
                selectedEntries().forEach { entry ->
                    val sourcePath = SftpPaths.join(path.value, entry.fileName)
                    queue.add(
                        if (entry.isDirectory) SftpTransferTask.TransferFolder(id = SftpTaskManager.createNewTransferTaskId(), sourcePath = sourcePath, destinationPath = "", sourceSessionId = session.sessionId.toInt(), destinationSessionId = session.sessionId.toInt())
                        else SftpTransferTask.Transfer(id = SftpTaskManager.createNewTransferTaskId(), sourcePath = sourcePath, destinationPath = "", sourceSessionId = session.sessionId.toInt(), destinationSessionId = session.sessionId.toInt())
                    )
                }
                session.dismissSelection()
            }
            "sftp_option_title_paste" -> SftpQueuePaster(StartSftpTransferWorkerUseCase(), SessionManager.getInstance())
                .pasteQueuedTasks(session.sessionId.toInt(), path.value, TermiusApplication.G())
            "sftp_option_title_edit_in_terminal" -> selectedEntries().firstOrNull()?.let {
                session.dismissSelection()
                _sftpSelectEditorDialogRequest.value = SftpPaths.join(path.value, it.fileName)
            }
            "sftp_option_title_rename" -> selectedEntries().firstOrNull()?.let {
                // Selection stays active here; onConfirmRename dismisses it once a new name is
                // given.
                _sftpRenameDialogRequest.value =
                    if (it.isDirectory) SftpDialogState.RenameFolder(it.fileName) else SftpDialogState.RenameFile(it.fileName)
            }
            "sftp_option_title_delete" -> selectedEntries().takeIf { it.isNotEmpty() }?.let {
                _deleteConfirmationState.value = SftpPromptState.Visible(it.joinToString { entry -> entry.fileName })
            }
            "sftp_option_title_delete_confirmed" -> {
                _deleteConfirmationState.value = SftpPromptState.None
                // Read before the selection is dismissed, so the list does not depend on how soon
                // the listing drops its selection flags.
                val entries = selectedEntries()
                session.dismissSelection()
                session.removeRecursively(path.value, entries)
            }
        }
    }

    private fun copyToClipboard(text: String) {
        // Without the clipboard service nothing is copied.
        val clipboard = TermiusApplication.G().getSystemService(ClipboardManager::class.java) ?: return
        ClipboardWriter(ClipBoardRepository(clipboard)).copyToClipboard("", text)
    }

    /** The active sort of the picked kind again (the session turns it round), else the kind's first. */
    private fun sortOf(first: SftpSortType, second: SftpSortType): SftpSortType =
        if (sortType.value == second) second else first

    /**
     * Empty unless the listing is Presented; only items flagged selected are kept, as their file
     * models.
     */
    private fun selectedEntries(): List<FileModel> =
        (fileItems.value as? FileItemsStateWithMeta.Presented)?.items.orEmpty()
            .filter { it.isSelected }
            .map { it.fileSystemEntry }

    fun onDismissEditDialogRequest() {
        _sftpSelectEditorDialogRequest.value = null
    }

    /** The picked command runs in a new terminal session to the SFTP session's host, as its startup snippet. */
    fun onConfirmEditCommand(command: String) {
        // The picker closes even when no session or connection is found.
        _sftpSelectEditorDialogRequest.value = null
        val session = currentSession.value ?: return
        // Nothing starts when the session registry has no SFTP session for this id.
        val connection = SessionManager.getInstance().getSftpSession(session.sessionId.toInt())?.cloneConnection() ?: return
        // With no SSH properties the snippet is not set, but the terminal session is still
        // enqueued.
        connection.sshProperties?.startupSnippet = SnippetItem("", command, -1L, null, null, 0L)
        TerminalConnectionManager.enqueueStartTerminalSession(connection)
    }

    fun onDismissDeleteRequest() {
        _deleteConfirmationState.value = SftpPromptState.None
    }

    fun onDismissNewDirectory() {
        _sftpRenameDialogRequest.value = SftpDialogState.None
    }

    /** Makes the named folder in the current folder and lists it again. */
    fun onNewDirectoryName(name: String) {
        // The dialog closes first, so a blank name still dismisses it.
        _sftpRenameDialogRequest.value = SftpDialogState.None
        val session = currentSession.value ?: return
        if (name.isBlank()) return
        // The listing is refreshed only on success; an error code is turned into the session's
        // error message.
        session.makeDirectory(SftpPaths.join(path.value, name), object : IGeneralCallback {
            override fun onSuccess() {
                session.listPath()
            }

            override fun onError(code: Int) {
                session.propagateErrorMessage(code)
            }
        })
    }

    fun onConfirmRename(oldName: String, newName: String) {
        _sftpRenameDialogRequest.value = SftpDialogState.None
        val session = currentSession.value ?: return
        // A blank or unchanged name closes the dialog and does nothing else.
        if (newName.isBlank() || newName == oldName) return
        session.dismissSelection()
        session.rename(SftpPaths.join(path.value, oldName), SftpPaths.join(path.value, newName))
    }

    fun clearErrorMessage() {
        val session = currentSession.value ?: return
        // The session's dismiss call runs in a coroutine on the view model scope.
        viewModelScope.launch { session.onDismissError() }
    }

    /** The selected files and folders are downloaded into the picked folder, which is kept for the next ones. */
    fun onDocumentFileRootForDownloadChosen(root: DocumentFile) {
        // Kept even without a session, so later downloads and the folder dialog use it.
        downloadRoot = root
        // Only an open dialog gets the new name; a closed one stays null.
        _downloadFolderDialogState.value?.let { _downloadFolderDialogState.value = root.name.orEmpty() }
        val session = currentSession.value ?: return
        // Read before dismissing the selection, for the same reason as in delete.
        val entries = selectedEntries()
        session.dismissSelection()
        entries.forEach { entry ->
            val remotePath = SftpPaths.join(path.value, entry.fileName)
            // Files carry their size. Both kinds write through the picked document tree, with an
            // empty local path.
            addTask(
                if (entry.isDirectory) SftpTransferTask.DownloadFolder(id = SftpTaskManager.createNewTransferTaskId(), remotePath = remotePath, localPath = "", remoteSessionId = session.sessionId.toInt(), safDocumentFile = root)
                else SftpTransferTask.Download(id = SftpTaskManager.createNewTransferTaskId(), remotePath = remotePath, localPath = "", remoteSessionId = session.sessionId.toInt(), safDocumentFile = root, size = entry.size)
            )
        }
    }

    /** Each picked file is uploaded into the current folder under its own name. */
    fun onUploadFileChosen(uris: List<Uri>) {
        val session = currentSession.value ?: return
        uris.forEach { uri ->
            val name = DocumentFile.fromSingleUri(TermiusApplication.G(), uri)?.name ?: uri.lastPathSegment ?: return@forEach
            addTask(SftpTransferTask.Upload(id = SftpTaskManager.createNewTransferTaskId(), localPath = uri.toString(), remotePath = SftpPaths.join(path.value, name), remoteSessionId = session.sessionId.toInt()))
        }
    }

    fun onUploadFolderChosen(root: DocumentFile) {
        val session = currentSession.value ?: return
        // The folder keeps its own name under the current folder; a nameless folder joins the
        // empty string to the path.
        addTask(SftpTransferTask.UploadFolder(id = SftpTaskManager.createNewTransferTaskId(), localPath = root.uri.toString(), remotePath = SftpPaths.join(path.value, root.name.orEmpty()), remoteSessionId = session.sessionId.toInt()))
    }

    private fun addTask(task: SftpTransferTask) {
        // Every task is added and then the worker is started, one start per task.
        SessionManager.getInstance().sftpTaskManager.addSftpTransferTask(task)
        StartSftpTransferWorkerUseCase().start(TermiusApplication.G())
    }

    fun onDismissDownloadFolderDialog() {
        _downloadFolderDialogState.value = null
    }

    fun onChangeDownloadFolder() {
        // Asks the screen for the folder picker again; its result comes back through
        // onDocumentFileRootForDownloadChosen.
        sftpSAFRequestChannel.trySend(SafRequest)
    }

    fun onCancelShowPreview() {
        // Hiding the preview is also what cancels its download.
        currentSession.value?.hidePreview()
    }

    companion object {
        /**
         * Also used as the sort state's initial value.
         */
        fun defaultSortOption(): SftpSortType = SftpSortType.ByNameAscending
    }
}

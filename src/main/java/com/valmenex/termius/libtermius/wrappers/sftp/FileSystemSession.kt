/*
 * Holds one file-system (SFTP) browsing session over a FileSystemSessionTransport and turns
 * transport callbacks into StateFlows for the UI. Raw listings land in _fullList, then pass
 * through a chain of eager flows. That chain applies the text filter and hidden-file rule, marks
 * selected and locked entries by full path, and sorts by _sortOption to produce fileEntries.
 * Navigation goes through _path: a non-empty new value clears the selection and triggers a
 * listing, and the shared sftpActionsListener writes results back into _fullList, _path and
 * _errorChannel. A connected transport requests the home path, which seeds _path and starts the
 * first listing; a completed disconnect deletes cached preview files.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

import android.view.View
import androidx.core.content.edit
import app.files.FileModel
import sessiontype.SessionType
import preview.FileExtensionNormalizer
import sftp.ui.SftpPreviewState
import com.valmenex.terminal.sessions.common.base.BaseTerminalSession
import com.valmenex.terminal.transport.common.base.SessionTransport
import com.valmenex.termius.libtermius.sftp.IGeneralCallback
import com.valmenex.termius.libtermius.sftp.IStatCallback
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel
import com.server.auditor.ssh.client.utils.sort.SftpSortType
import sorting.SortMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.crashreport.Logger2
import sftp.SftpPaths
import java.io.File

class FileSystemSession(transport: FileSystemSessionTransport) :
    BaseTerminalSession(SessionType.FileSystem, transport) {

    var sessionId = 0L

    private val supervisorJob = SupervisorJob()
    /**
     * Every stateIn below uses this scope with SharingStarted.Eagerly, so each derived flow starts
     * collecting when the object is built. The SupervisorJob keeps one failing child from
     * cancelling the others.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + supervisorJob)

    /**
     * Raw listing state. Callers set it to Loading before a request, and sftpActionsListener
     * replaces it with Loaded or Error when the transport answers.
     */
    val _fullList = MutableStateFlow<FileItemsState>(FileItemsState.Loading)
    private val _showHiddenFiles = MutableStateFlow(false)
    private val _filterQuery = MutableStateFlow<FilterState>(FilterState.NoFilter)
    private val _selectedItems = MutableStateFlow<Set<String>>(emptySet())
    private val _processingItems = MutableStateFlow<Set<String>>(emptySet())
    private val _sortOption =
        MutableStateFlow(ComposeSftpPageViewModel.defaultSortOption())  // Default sort option
    /**
     * Because sharing is eager, onStart runs once at construction and loads the persisted sort
     * name. An unknown name makes valueOf throw IllegalArgumentException, which is logged and
     * falls back to the default, as does a missing key.
     */
    val sortOption = _sortOption.onStart {
        val currentSort = try {
            TermiusStorage.getInstance().insensitiveKeyValueRepository.getString(
                KEY_LAST_USED_SORT_TYPE, null
            )?.let { SftpSortType.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            Logger2.logException(e)
            null
        }
        val sortOption = currentSort ?: ComposeSftpPageViewModel.defaultSortOption()

        // Writing into _sortOption rather than this flow matters because fileEntries combines
        // _sortOption, so the restored choice reaches the sorted list.
        this@FileSystemSession._sortOption.emit(sortOption)
    }.stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        ComposeSftpPageViewModel.defaultSortOption()
    )

    // Preview state management
    private val _previewState = MutableStateFlow<SftpPreviewState>(SftpPreviewState.HiddenTransfer.instance)
    val previewState = _previewState.asStateFlow()

    // Track all preview files for cleanup
    private val _previewFiles = mutableMapOf<String, PreviewFileCacheInfo>()

    val showHiddenFiles = _showHiddenFiles.asStateFlow()
    val filterQuery = _filterQuery.asStateFlow()

    /**
     * Maps the selection set to the action keys the UI shows. One selected path offers seven
     * entries, including rename, edit-in-terminal and copy-path. Two or more offer only copy,
     * download and delete, with "divider" as a separator key.
     */
    val selectionModeState = _selectedItems
        .map { selectedItems ->
            if (selectedItems.isEmpty()) {
                SelectionModeState.None
            } else {
                SelectionModeState.Active(
                    selectedItems = selectedItems,
                    options = if (selectedItems.size == 1) {
                        listOf(
                            "sftp_option_title_copy",
                            "sftp_option_title_download",
                            "sftp_option_title_edit_in_terminal",
                            "sftp_option_title_rename",
                            "sftp_option_title_copy_item_path",
                            "divider",
                            "sftp_option_title_delete"
                        )
                    } else {
                        listOf(
                            "sftp_option_title_copy",
                            "sftp_option_title_download",
                            "divider",
                            "sftp_option_title_delete"
                        )
                    }
                )
            }
        }
        .stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            SelectionModeState.None
        )

    /**
     * First stage of the listing pipeline, recomputed whenever the raw list, the filter or the
     * hidden-files switch changes. Error and Loading pass through as their with-meta counterparts.
     */
    private val _filteredList = combine(
        _fullList,
        _filterQuery,
        _showHiddenFiles
    ) { fullList, query, showHiddenFiles ->
        when (fullList) {
            is FileItemsState.Loaded -> {
                val list = fullList.items
                    .filter { item ->
                        when (query) {
                            is FilterState.FilterQuery -> {
                                // Case-insensitive substring match: a query of "log" keeps
                                // "Error.LOG" and "catalog.txt".
                                item.fileName.contains(query.query.text, ignoreCase = true)
                            }

                            else -> true
                        }
                    }
                    .filter { item -> item.fileName == ".." || !(item.fileName.startsWith(".") && !showHiddenFiles) }
                    .map { item -> FileSystemEntryWithMeta(item, query = query) }

                FileItemsStateWithMeta.Presented(list)
            }

            is FileItemsState.Error -> {
                FileItemsStateWithMeta.Error(fullList.errorMessage)
            }

            else -> {
                FileItemsStateWithMeta.Loading
            }
        }
    }
        .stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            FileItemsStateWithMeta.Loading
        )

    /**
     * Second stage: flags each presented entry as selected or locked by looking up its full path
     * in the selection and processing sets.
     */
    private val _selectedItemsWithMeta = combine(
        _filteredList,
        _selectedItems,
        _processingItems
    ) { filteredList, selectedItems, processingItems ->
        when (filteredList) {
            is FileItemsStateWithMeta.Presented -> {
                FileItemsStateWithMeta.Presented(
                    filteredList.items.map {
                        // path.value is read when the combine runs and is not one of its inputs,
                        // so a path change alone does not recompute these flags. They refresh when
                        // the list, selection or processing set emits.
                        it.copy(
                            isSelected = selectedItems.contains(
                                SftpPaths.join(
                                    path.value,
                                    it.fileSystemEntry.fileName
                                )
                            ),
                            isLocked = processingItems.contains(
                                SftpPaths.join(
                                    path.value,
                                    it.fileSystemEntry.fileName
                                )
                            )
                        )
                    }
                )
            }

            is FileItemsStateWithMeta.Error -> {
                filteredList
            }

            else -> {
                FileItemsStateWithMeta.Loading
            }
        }
    }
        .stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            FileItemsStateWithMeta.Loading
        )

    /**
     * Final stage that the UI observes. Only the Presented branch is reordered, so a sort change
     * while Loading or Error has no visible effect until items arrive.
     */
    val fileEntries = combine(
        _selectedItemsWithMeta,
        _sortOption
    ) { filteredList, sortType ->
        when (filteredList) {
            is FileItemsStateWithMeta.Presented -> {
                FileItemsStateWithMeta.Presented(
                    sortItems(filteredList.items, sortType)
                )
            }

            is FileItemsStateWithMeta.Error -> {
                filteredList
            }

            else -> {
                FileItemsStateWithMeta.Loading
            }
        }
    }
        .stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            FileItemsStateWithMeta.Loading
        )

    /**
     * Holds the path that was current before the last successful onGetPathRequestFinished.
     * onLsRequestFinished returns there when a listing fails.
     */
    var _previousPath: String = ""
    val _path = MutableStateFlow<String>("")

    /**
     * MutableStateFlow drops equal values, so re-setting the same path does not relist. The empty
     * initial value is skipped, so nothing is listed before the home path arrives.
     */
    val path = this._path.onEach { path ->
        if (path.isNotEmpty()) {
            // Clear selection when path changes
            if (_selectedItems.value.isNotEmpty()) {
                _selectedItems.value = emptySet()
            }
            // Lists without setting Loading, so the old entries stay on screen until the new
            // listing replaces them.
            listPathNoLoading(path)
        }
    }.stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        ""
    )
    /**
     * Created with the default rendezvous capacity. The trySend calls here hand a message over
     * only while a receiver is suspended on the channel, and send suspends until one takes it.
     */
    val _errorChannel = Channel<String>()
    val errorChannel = _errorChannel
    val _homePath = MutableStateFlow<String>("")
    val homePath = _homePath.asStateFlow()

    /**
     * Deletes every tracked cache file, skipping any that throw, then empties the map and hides
     * the preview. It is called from onDisconnectProcessingSuccessful.
     */
    private fun cleanupPreviewFiles() {
        _previewFiles.forEach { (filePath, _) ->
            try {
                val file = File(filePath)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                // Ignore and continue with the remaining files
            }
        }
        _previewFiles.clear()
        _previewState.value = SftpPreviewState.HiddenTransfer.instance
    }

    /**
     * Orders entries for the chosen mode and then moves ".." to the front. Example: names "b",
     * "..", "A" under ByNameDescending give "b", "A", ".."; the final pass then yields "..", "b",
     * "A".
     */
    private fun sortItems(
        items: List<FileSystemEntryWithMeta>,
        sortType: SftpSortType
    ): List<FileSystemEntryWithMeta> {
        val sortedList = when (sortType) {
            SftpSortType.ByNameAscending -> items.sortedBy { it.fileSystemEntry.fileName.lowercase() }
            SftpSortType.ByNameDescending -> items.sortedByDescending { it.fileSystemEntry.fileName.lowercase() }
            SftpSortType.ByDateNewestToOldest -> items.sortedByDescending { it.fileSystemEntry.modifiedTime }
            SftpSortType.ByDateOldestToNewest -> items.sortedBy { it.fileSystemEntry.modifiedTime }
            // Directories count as size 0, so in the ascending size order they come ahead of files
            // with a positive size.
            SftpSortType.BySizeSmallestToLargest -> items.sortedBy { item -> if (item.fileSystemEntry.isDirectory) 0L else item.fileSystemEntry.size }
            SftpSortType.BySizeLargestToSmallest -> items.sortedByDescending { item -> if (item.fileSystemEntry.isDirectory) 0L else item.fileSystemEntry.size }
            // Kind modes order by normalized extension in the direction given in each branch.
            // Because sortedBy is stable, a second pass moves directories first while keeping that
            // extension order within each group.
            SftpSortType.ByKindAscending -> items.sortedByDescending { item -> FileExtensionNormalizer.normalize(item.fileSystemEntry.fileName) }
                .sortedByDescending { item -> item.fileSystemEntry.isDirectory }

            SftpSortType.ByKindDescending -> items.sortedBy { item -> FileExtensionNormalizer.normalize(item.fileSystemEntry.fileName) }
                .sortedByDescending { item -> item.fileSystemEntry.isDirectory }
        }

        // Stable descending sort on a boolean: the single ".." entry goes first and all other
        // entries keep the order computed above.
        return sortedList.sortedByDescending { it.fileSystemEntry.fileName.lowercase() == ".." }
    }

    /**
     * Mode passed to the transport on every listPath call. It is separate from _sortOption, which
     * decides the order shown in fileEntries.
     */
    private var sortType: SortMode = SortMode.Abc_show

    /**
     * Default listener for listing, navigation, rename and remove requests. Each result is turned
     * into a state update, a follow-up listing or a message on _errorChannel.
     */
    val sftpActionsListener = object : DefaultSftpSessionActionListener() {
        override fun showErrorMessage(errorMessage: String?) {
            // A null message is replaced with the localized unknown-error string, so a collector
            // always receives text.
            _errorChannel.trySend(
                errorMessage
                    ?: TermiusApplication.G().getString(R.string.sftp_error_unknown_error)
            )
        }

        override fun onLsRequestFinished(
            prepared: MutableList<FileModel>?,
            error: String?
        ) {
            // On a failed listing the error is both sent and kept as Error state. Navigation then
            // returns to the previous path, or to home when there is none yet.
            if (!error.isNullOrEmpty()) {
                _errorChannel.trySend(error)
                _fullList.value =
                    FileItemsState.Error(error)
                if (_previousPath.isNotEmpty()) {
                    changePath(_previousPath)
                } else {
                    changePath(homePath.value)
                }
            } else if (prepared != null) {
                _fullList.value = FileItemsState.Loaded(prepared)
            } else {
                // No error and no list is handled as a failure too, and the session goes home.
                changePath(homePath.value)
            }
        }

        // A null path is ignored and leaves state unchanged. Otherwise the old path is saved for
        // error fallback before _path moves to the new one.
        override fun onGetPathRequestFinished(path: String?) {
            if (path != null) {
                _previousPath = _path.value
                _path.value = path
                listPathNoLoading(path)
            }
        }

        override fun onRenameRequestFinished(error: String?) {
            if (!error.isNullOrEmpty()) {
                _errorChannel.trySend(error)
            }
            // The listing is refreshed even after a failed rename so the UI matches the server.
            listPathNoLoading(path.value)
        }

        override fun onRmRequestFinished(error: String?, path: String?) {
            if (!error.isNullOrEmpty()) {
                _errorChannel.trySend(error)
            }
            // When the transport reports a directory other than the current one, the session
            // navigates there. Otherwise it relists in place, and _fullList stays Loading until
            // the listing answers.
            _fullList.value = FileItemsState.Loading
            if (!path.isNullOrEmpty() && path != this@FileSystemSession.path.value) {
                changePath(path)
            } else {
                listPath()
            }
        }

        override fun onRmDirRequestFinished(
            error: String?,
            path: String?,
            onDeleteListener: View.OnClickListener?
        ) {
            if (!error.isNullOrEmpty()) {
                _errorChannel.trySend(error)
            }
            // Same path rule as for files, but the in-place refresh keeps the current list visible
            // instead of showing Loading.
            if (!path.isNullOrEmpty() && path != this@FileSystemSession.path.value) {
                changePath(path)
            } else {
                listPathNoLoading(this@FileSystemSession.path.value)
            }
        }

        override fun onError(code: Int) {
            _errorChannel.trySend(SftpOptions.getErrorByCode(code))
        }

        override fun onGetHomePathRequestFinished(path: String?) {
            if (path != null) {
                // Setting _path to a new value triggers the listing through the path flow; a path
                // equal to the current one is not emitted again, so it is listed here.
                _fullList.value =
                    FileItemsState.Loading
                _homePath.value = path
                if (_path.value == path) listPathNoLoading(path)
                _path.value = path
            }
        }
    }

    private val mOnFileSystemSessionTransportStateChanged = object : SessionTransport.StateListener {
        override fun onConnected() {
            notifyOnConnect()
            // Asking for the home path on connect leads to the first listing through
            // onGetHomePathRequestFinished and the path flow.
            requestHomePath(null)
        }

        override fun onDisconnected() {
            notifyOnDisconnect()
        }

        override fun onFail(errorCode: Int, subCode: Int, reason: String?) {
            notifyFailed(errorCode, subCode, reason)
        }
    }

    init {
        // The transport is stored in the base field, which every method below casts back to
        // FileSystemSessionTransport.
        mTransport = transport
        transport.setOnFileSystemTransportStateChangedListener(mOnFileSystemSessionTransportStateChanged)
    }

    fun propagateErrorMessage(errorRes: Int) {
        _errorChannel.trySend(SftpOptions.getErrorByCode(errorRes))
    }

    fun toggleShowHiddenFiles() {
        _showHiddenFiles.value = !showHiddenFiles.value
    }

    fun updateFilterQuery(query: FilterState) {
        _filterQuery.value = query
    }

    /**
     * update applies the check and the write atomically, so a concurrent hidePreview cannot be
     * overwritten by a stale InProgress.
     */
    fun updatePreviewState(state: SftpPreviewState) {
        _previewState.update { currentState ->
            // Ignore loading updates if state was manually set to Idle
            if (currentState is SftpPreviewState.HiddenTransfer && state is SftpPreviewState.InProgress) {
                currentState
            } else {
                state
            }
        }
    }

    fun hidePreview() {
        _previewState.update { SftpPreviewState.HiddenTransfer.instance }
    }

    fun updatePreviewFileStatus(cacheFilePath: String, status: PreviewFileStatus) {
        // Only paths already passed to registerPreviewFile are changed; an unknown cacheFilePath
        // is ignored.
        _previewFiles[cacheFilePath]?.let { info ->
            _previewFiles[cacheFilePath] = info.copy(status = status)
        }
    }

    fun registerPreviewFile(cacheInfo: PreviewFileCacheInfo) {
        _previewFiles[cacheInfo.cacheFilePath] = cacheInfo
    }

    fun getCachedPreviewFile(uniqueKey: String): PreviewFileCacheInfo? {
        // Returns the first entry with a matching key whose download succeeded. Entries still in
        // progress or failed are never reused.
        return _previewFiles.values.find { fileInfo ->
            fileInfo.uniqueKey == uniqueKey &&
                    fileInfo.status == PreviewFileStatus.SUCCESS
        }
    }

    /**
     * Two-phase delete. The transport first expands absPath and the given entries into flat lists,
     * and then each prepared entry is removed one by one. Errors at any step go to _errorChannel.
     */
    fun removeRecursively(absPath: String, fileSystemEntries: List<FileModel>) {
        (mTransport as FileSystemSessionTransport).prepareListForDeleteAndGet(
            true,
            false,
            absPath,
            fileSystemEntries,
            object : DefaultSftpSessionActionListener() {
                override fun showErrorMessage(errorMessage: String?) {
                    if (!errorMessage.isNullOrEmpty()) {
                        _errorChannel.trySend(errorMessage)
                    }
                }

                override fun onError(code: Int) {
                    _errorChannel.trySend(SftpOptions.getErrorByCode(code))
                }

                override fun onFilesListPrepared(
                    isAdditionalListForRecursionRemove: Boolean,
                    isNeedToAppendAdditionalList: Boolean,
                    path: String,
                    fileModels: MutableList<FileModel>
                ) {
                    if (isAdditionalListForRecursionRemove) {
                        // The prepared list is walked in reverse, and each remove is issued only
                        // while _errorChannel reports empty.
                        fileModels.reversed().forEachIndexed { index, fileModel ->
                            if (_errorChannel.isEmpty) {
                                val pathToDelete = SftpPaths.join(path, fileModel.fileName)
                                (mTransport as FileSystemSessionTransport).remove(
                                    pathToDelete,
                                    fileModel.isDirectory,
                                    object : DefaultSftpSessionActionListener() {
                                        override fun onError(code: Int) {
                                            _errorChannel.trySend(
                                                SftpOptions.getErrorByCode(
                                                    code
                                                )
                                            )
                                        }

                                        override fun onRmRequestFinished(
                                            error: String?,
                                            path: String?
                                        ) {
                                            if (!error.isNullOrEmpty()) {
                                                _errorChannel.trySend(error)
                                                return
                                            }
                                            // Only the completion for the last index in the
                                            // reversed list is forwarded to sftpActionsListener,
                                            // and that triggers the navigate-or-relist step. A
                                            // failed removal returns before this point and
                                            // forwards nothing.
                                            if (index == fileModels.lastIndex) {
                                                sftpActionsListener.onRmRequestFinished(
                                                    null,
                                                    path
                                                )
                                            }
                                        }

                                        override fun onRmDirRequestFinished(
                                            error: String?,
                                            path: String?,
                                            onDeleteListener: View.OnClickListener?
                                        ) {
                                            if (!error.isNullOrEmpty()) {
                                                _errorChannel.trySend(error)
                                                return
                                            }
                                            if (index == fileModels.lastIndex) {
                                                sftpActionsListener.onRmDirRequestFinished(
                                                    null,
                                                    path,
                                                    null
                                                )
                                            }
                                        }

                                        override fun showErrorMessage(errorMessage: String?) {
                                            if (!errorMessage.isNullOrEmpty()) {
                                                _errorChannel.trySend(errorMessage)
                                            }
                                        }
                                    })
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onDisconnectProcessingSuccessful() {
        // Cache files are removed before listeners hear of the disconnect.
        cleanupPreviewFiles()
        notifyOnDisconnect()
    }

    protected fun onConnectProcessingSuccessful() {

    }

    override fun onConnectProcessingFailed(errorCode: Int, subCode: Int, reason: String?) {
        notifyFailed(errorCode, subCode, reason)
    }

    suspend fun onDismissError() {
        // Suspends until a collector receives the value.
        _errorChannel.send("")
    }

    suspend fun onSendErrorMessage(errorMessage: String) {
        _errorChannel.send(errorMessage)
    }

    fun listPath(
        sortMode: SortMode?,
        fileSystemEntries: List<FileModel>,
        path: String?,
        callback: OnLibTermiusSftpSessionActionListener?
    ) {
        // Shows Loading and lists this session's current path using the session sortType and
        // sftpActionsListener.
        _fullList.value =
            FileItemsState.Loading
        (mTransport as FileSystemSessionTransport).listPath(
            sortType,
            mutableListOf(),
            this@FileSystemSession.path.value,
            sftpActionsListener
        )
    }

    fun listPath() {
        _fullList.value =
            FileItemsState.Loading
        (mTransport as FileSystemSessionTransport).listPath(
            sortType,
            mutableListOf(),
            path.value,
            sftpActionsListener
        )
    }

    /**
     * Lists the given path, which may differ from path.value, and leaves _fullList untouched until
     * the result arrives.
     */
    fun listPathNoLoading(
        path: String
    ) {
        (mTransport as FileSystemSessionTransport).listPath(
            sortType,
            mutableListOf(),
            path,
            sftpActionsListener
        )
    }

    fun requestHomePath(callback: OnLibTermiusSftpSessionActionListener?) {
        (mTransport as FileSystemSessionTransport).requestHomePath(sftpActionsListener)
    }

    fun rename(path: String, newName: String?) {
        (mTransport as FileSystemSessionTransport).rename(path, newName, sftpActionsListener)
    }

    fun remove(
        path: String,
        isRemoveDir: Boolean,
        callback: OnLibTermiusSftpSessionActionListener?
    ) {
        (mTransport as FileSystemSessionTransport).remove(
            path,
            isRemoveDir,
            callback ?: sftpActionsListener
        )
    }

    /**
     * Read from the transport on each access, so it can differ from the path flow while a
     * navigation is pending.
     */
    val currentPath: String
        get() = (mTransport as FileSystemSessionTransport).currentPath

    fun changeSortType(sortType: SftpSortType) {
        // Choosing the active option flips its direction. For example, ByNameAscending chosen
        // again becomes ByNameDescending, while choosing ByDateNewestToOldest from a name order
        // sets it directly.
        if (_sortOption.value == sortType) {
            val reverse = when (sortType) {
                SftpSortType.ByNameAscending -> SftpSortType.ByNameDescending
                SftpSortType.ByNameDescending -> SftpSortType.ByNameAscending
                SftpSortType.ByDateNewestToOldest -> SftpSortType.ByDateOldestToNewest
                SftpSortType.ByDateOldestToNewest -> SftpSortType.ByDateNewestToOldest
                SftpSortType.BySizeSmallestToLargest -> SftpSortType.BySizeLargestToSmallest
                SftpSortType.BySizeLargestToSmallest -> SftpSortType.BySizeSmallestToLargest
                SftpSortType.ByKindAscending -> SftpSortType.ByKindDescending
                SftpSortType.ByKindDescending -> SftpSortType.ByKindAscending
            }
            _sortOption.value = reverse
        } else {
            _sortOption.value = sortType
        }
        rememberSortOption(sortType)
    }

    private fun rememberSortOption(sortType: SftpSortType) {
        // androidx edit without commit=true applies the SharedPreferences change asynchronously.
        // The key is read back by the sortOption onStart.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit {
            putString(KEY_LAST_USED_SORT_TYPE, sortType.name)
        }
    }

    fun changePath(filePath: String?) {
        // Shows Loading and drops any filter before the transport resolves the path. The answer
        // arrives in onGetPathRequestFinished, or as an error through the listener.
        _fullList.value = FileItemsState.Loading
        _filterQuery.value = FilterState.NoFilter
        (mTransport as FileSystemSessionTransport).changePath(filePath, sftpActionsListener)
    }

    fun makeDirectory(path: String, callback: IGeneralCallback) {
        (mTransport as FileSystemSessionTransport).makeDirectory(path, callback)
    }

    /**
     * Same preparation call as removeRecursively but with the first flag false, and the results go
     * straight to the caller's listener.
     */
    fun prepareItemsRecursively(
        absPath: String,
        fileSystemEntry: FileModel,
        listener: OnLibTermiusSftpSessionActionListener
    ) {
        (mTransport as FileSystemSessionTransport).prepareListForDeleteAndGet(
            false,
            false,
            absPath,
            listOf(fileSystemEntry),
            listener
        )
    }

    fun getFileRead(callback: Sftp.IFileReadyCallback?) {
        (mTransport as FileSystemSessionTransport).getFileRead(callback)
    }

    fun getFileWrite(callback: Sftp.IFileReadyCallback?) {
        (mTransport as FileSystemSessionTransport).getFileWrite(callback)
    }

    fun getStat(path: String, callback: IStatCallback) {
        (mTransport as FileSystemSessionTransport).getStat(path, callback)
    }

    fun toggleSelection(fileSystemEntry: FileModel) {
        val filePath = SftpPaths.join(path.value, fileSystemEntry.fileName)
        // Selection keys are full paths built from path.value, the same form the
        // selection-metadata stage looks up. A fresh set is built so that assigning it emits a new
        // StateFlow value.
        val newSet = HashSet(_selectedItems.value)
        if (newSet.contains(filePath)) {
            newSet.remove(filePath)
        } else {
            newSet.add(filePath)
        }
        _selectedItems.value = newSet
    }

    fun dismissSelection() {
        _selectedItems.update { emptySet() }
    }

    companion object {
        /**
         * Preference key under which the last sort option name is stored and later restored.
         */
        private const val KEY_LAST_USED_SORT_TYPE = "key_last_sftp_sort_type"
    }
}

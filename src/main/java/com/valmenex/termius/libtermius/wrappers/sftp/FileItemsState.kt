/*
 * Models a file listing as loading, loaded with file models, or failed with a message.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

import app.files.FileModel

sealed interface FileItemsState {

    data object Loading : FileItemsState

    data class Loaded(val items: List<FileModel>) : FileItemsState

    data class Error(val errorMessage: String) : FileItemsState
}

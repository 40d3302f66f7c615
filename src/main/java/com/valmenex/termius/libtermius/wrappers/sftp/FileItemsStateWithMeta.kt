/*
 * Listing states for display: loading, presented entries carrying selection, lock and filter data,
 * or an error message.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

sealed interface FileItemsStateWithMeta {

    data object Loading : FileItemsStateWithMeta

    data class Presented(val items: List<FileSystemEntryWithMeta>) : FileItemsStateWithMeta

    data class Error(val errorMessage: String) : FileItemsStateWithMeta
}

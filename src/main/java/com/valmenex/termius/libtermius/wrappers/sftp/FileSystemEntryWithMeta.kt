/*
 * Pairs one file model with its display flags and filter state; the defaults mean unselected,
 * unlocked and unfiltered.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

import app.files.FileModel

data class FileSystemEntryWithMeta(
    val fileSystemEntry: FileModel,
    val isSelected: Boolean = false,
    val isLocked: Boolean = false,
    val query: FilterState = FilterState.NoFilter,
)

package com.valmenex.termius.libtermius.wrappers.sftp.modern

import androidx.documentfile.provider.DocumentFile

/**
 * The name of a local transfer target: the storage document's own name, else the last segment of
 * its path; null when neither gives one.
 */
internal fun extractFileNameFromUri(document: DocumentFile?, localPath: String): String? =
    document?.name ?: localPath.substringAfterLast('/').ifEmpty { null }

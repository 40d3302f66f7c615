package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/**
 * The name of what a download writes into the picked folder [document]: the last segment of its
 * local path (the URI of the file or folder the download created there); null while it has none,
 * or while the path is still the folder's own.
 */
internal fun extractFileNameFromUri(document: DocumentFile?, localPath: String): String? =
    localPath.takeIf { it != document?.uri?.toString() }
        ?.let { Uri.parse(it).lastPathSegment?.substringAfterLast('/') }?.ifEmpty { null }

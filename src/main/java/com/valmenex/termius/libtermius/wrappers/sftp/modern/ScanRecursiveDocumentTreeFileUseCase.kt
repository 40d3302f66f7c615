package com.valmenex.termius.libtermius.wrappers.sftp.modern

import androidx.documentfile.provider.DocumentFile

/**
 * Lists every entry under a storage-access folder with its path relative to that folder, each
 * folder before its contents.
 */
class ScanRecursiveDocumentTreeFileUseCase {
    operator fun invoke(root: DocumentFile): List<Pair<String, DocumentFile>> {
        val entries = mutableListOf<Pair<String, DocumentFile>>()
        scan(root, "", entries)
        return entries
    }

    private fun scan(folder: DocumentFile, prefix: String, entries: MutableList<Pair<String, DocumentFile>>) {
        folder.listFiles().forEach { child ->
            val relativePath = prefix + (child.name ?: return@forEach)
            entries += relativePath to child
            if (child.isDirectory) scan(child, "$relativePath/", entries)
        }
    }
}

/*
 * Creates a file in the "sftp_preview" folder under the app cache and keeps an already open
 * FileOutputStream to it, which open() later hands to a LocalCacheFileWriter. The same file is
 * exposed as an absolute path and as a FileProvider content URI. create() has to come first: it
 * makes the folder, rejects names that resolve outside it, and opens the stream, which creates or
 * truncates the file. clearPreviewFiles empties the folder, blocking the caller.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Factory class for opening a file writer in the local cache dir.
 *
 * keeps ref to file to be able to provide its uri
 */
class LocalCacheFileWriterOpener(
    private val cacheFile: File,
    private val outputStream: FileOutputStream,
    private val context: Context
) {

    sealed interface Result {
        data class Success(val writer: FileWriter): Result
        data class Error(val error: String): Result
    }

    val filePath: String
        get() = cacheFile.absolutePath

    /**
     * The authority is the package name plus ".fileprovider"; getUriForFile throws if no such
     * provider is declared with a root covering this file.
     */
    val uri: Uri
        get() = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", cacheFile)

    /**
     * Only writability is checked here; the stream was opened in create(), so every Success from
     * one opener wraps that same stream.
     */
    suspend fun open(): Result =
        if (cacheFile.canWrite()) {
            Result.Success(LocalCacheFileWriter(outputStream))
        } else {
            Result.Error("Cannot write to cache file")
        }

    companion object {
        private const val CACHE_SUBDIR = "sftp_preview"

        suspend fun create(context: Context, fileName: String): LocalCacheFileWriterOpener =
            withContext(Dispatchers.IO) {
                val cacheRoot = File(context.cacheDir, CACHE_SUBDIR).apply {
                    if (!exists()) mkdirs()
                }

                val file = File(cacheRoot, fileName)
                // Canonical paths resolve ".." and symlinks, so a name such as "../x" lands
                // outside cacheRoot and is rejected before any stream is opened.
                if (!file.canonicalFile.toPath().startsWith(cacheRoot.canonicalFile.toPath())) {
                    throw IOException("Invalid cache file name")
                }

                LocalCacheFileWriterOpener(file, FileOutputStream(file), context)
            }

        fun clearPreviewFiles(context: Context) {
            // runBlocking holds the calling thread until the deletion on the IO dispatcher
            // finishes.
            runBlocking {
                withContext(Dispatchers.IO) {
                    try {
                        val dir = File(context.cacheDir, CACHE_SUBDIR)
                        if (dir.exists()) {
                            // listFiles gives null on an I/O error, and only direct children are
                            // deleted, so a non-empty subfolder stays; any exception is logged,
                            // not thrown.
                            dir.listFiles()?.forEach { file -> file.delete() }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }
}

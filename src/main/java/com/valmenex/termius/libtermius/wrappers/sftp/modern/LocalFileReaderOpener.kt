/*
 * Holds a DocumentFile and a ContentResolver so the document can be opened for reading later.
 * open() reports failure as a Result.Error with one of three fixed messages instead of throwing.
 * create() does no work beyond calling the constructor.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver

import androidx.documentfile.provider.DocumentFile

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class LocalFileReaderOpener(
    private val documentFile: DocumentFile,
    private val contentResolver: ContentResolver
) {
    companion object {
        private const val FILE_NOT_FOUND = "File not found"
        private const val NO_ACCESS_TO_FILE = "No access to file"
        private const val FAILED_TO_READ_FILE = "Failed to read file"

        suspend fun create(
            documentFile: DocumentFile,
            contentResolver: ContentResolver
        ): LocalFileReaderOpener {
            return LocalFileReaderOpener(documentFile, contentResolver)
        }
    }

    /**
     * Success wraps a LocalStorageFileReader over the opened stream; Error carries FILE_NOT_FOUND,
     * NO_ACCESS_TO_FILE or FAILED_TO_READ_FILE.
     */
    sealed interface Result {
        data class Success(val reader: FileReader) : Result
        data class Error(val errorMessage: String) : Result
    }

    suspend fun open(): Result {
        return try {
            val inputStream = contentResolver.openInputStream(documentFile.uri) as FileInputStream
            Result.Success(LocalStorageFileReader(inputStream))
        } catch (e: FileNotFoundException) {
            Result.Error(FILE_NOT_FOUND)
        } catch (e: IllegalArgumentException) {
            Result.Error(FILE_NOT_FOUND)
        } catch (e: IllegalStateException) {
            Result.Error(NO_ACCESS_TO_FILE)
        } catch (e: SecurityException) {
            Result.Error(NO_ACCESS_TO_FILE)
        } catch (e: IOException) {
            Result.Error(FAILED_TO_READ_FILE)
        }
    }


}

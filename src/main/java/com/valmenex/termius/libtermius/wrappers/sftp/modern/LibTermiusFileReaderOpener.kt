/*
 * Opens a remote file for reading in two suspending steps that wrap callback APIs. create asks the
 * session for a File handle, and open then opens it at the stored path. On success, open returns a
 * reader built on that same handle; otherwise it returns the native error code. create has to run
 * first, because the handle only exists once the session's callback has delivered it.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.File
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class LibTermiusFileReaderOpener(
    private val path: String,
    private val file: File,
) {

    suspend fun open(): Result {
        return suspendCancellableCoroutine { continuation ->
            // Read-only open flags, no creation mode
            file.open(path, 0, 0) { errorCode ->
                val result = if (errorCode == 0) {
                    Result.Success(LibTermiusFileReader(file))
                } else {
                    Result.Error(errorCode)
                }
                continuation.resume(result)
            }
        }
    }

    sealed interface Result {
        data class Success(val reader: FileReader) : Result
        data class Error(val errorCode: Int) : Result
    }

    companion object {
        suspend fun create(
            session: FileSystemSession,
            path: String,
        ): LibTermiusFileReaderOpener {
            // If the session's callback delivers null, the !! below throws NullPointerException
            // out of create.
            val file: File? = suspendCancellableCoroutine { continuation ->
                session.getFileRead { file ->
                    continuation.resume(file)
                }
            }

            return LibTermiusFileReaderOpener(
                path = path,
                file = file!!,
            )
        }
    }
}

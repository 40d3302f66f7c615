/*
 * Prepares a remote file for writing, with each step suspending until the library's callback fires
 * and logging the result under the SFTP tag. create fetches a write handle from the session. open
 * opens that handle at the path and, on code zero, returns a writer that shares the handle. close
 * shuts the same handle directly. Call create first, since open and close both act on the single
 * File it captured.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.File
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class LibTermiusFileWriteOpener(
    private val path: String,
    private val file: File,
) {

    /**
     * Returns the raw native code without mapping it to Result, so telling zero from nonzero is
     * left to the caller.
     */
    suspend fun close(): Int {
        return suspendCancellableCoroutine { continuation ->
            file.close { errorCode ->
                Timber.tag("SFTP").d("remoteLTFile.close onComplete: $errorCode")
                continuation.resume(errorCode)
            }
        }
    }

    suspend fun open(): Result {
        return suspendCancellableCoroutine { continuation ->
            // O_CREAT | O_TRUNC | O_WRONLY, mode 0644
            file.open(path, 577, 420) { errorCode ->
                Timber.tag("SFTP").d("remoteLTFile.open onComplete: $errorCode")
                val result = if (errorCode == 0) {
                    Result.Success(LibTermiusFileWriter(file))
                } else {
                    Result.Error(errorCode)
                }
                continuation.resume(result)
            }
        }
    }

    sealed interface Result {
        data class Success(val writer: FileWriter) : Result
        data class Error(val errorCode: Int) : Result
    }

    companion object {
        suspend fun create(
            path: String,
            session: FileSystemSession,
        ): LibTermiusFileWriteOpener {
            // A null handle from the session makes the !! at construction throw
            // NullPointerException.
            val file: File? = suspendCancellableCoroutine { continuation ->
                session.getFileWrite { file ->
                    continuation.resume(file)
                }
            }

            return LibTermiusFileWriteOpener(
                path = path,
                file = file!!,
            )
        }
    }
}

/*
 * Writes bytes to an already opened remote File by turning each callback call into a suspending
 * one. write maps code zero to Success and any other code to Error carrying that code. close waits
 * for the close callback but discards its code after logging it.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class LibTermiusFileWriter internal constructor(
    private val file: File,
) : FileWriter {

    override suspend fun write(
        data: ByteArray,
        autoFlush: Boolean,
    ): FileWriter.Result {
        return suspendCancellableCoroutine { continuation ->
            file.write(data, autoFlush) { errorCode ->
                val result = if (errorCode == 0) {
                    FileWriter.Result.Success
                } else {
                    FileWriter.Result.Error(errorCode)
                }

                continuation.resume(result)
            }
        }
    }

    override suspend fun close() {
        suspendCancellableCoroutine<Int> { continuation ->
            file.close { errorCode ->
                Timber.tag("SFTP").d("remoteLTFile.close onComplete: $errorCode")
                val result = errorCode
                continuation.resume(result)
            }
        }
    }
}

/*
 * Adapts a callback-based remote File to the suspending FileReader interface. read asks for up to
 * 64 KiB per call and maps the callback to Success (with data and an end-of-file flag) or to
 * Error. close waits for the close callback. Both calls have a timeout, so a callback that never
 * arrives cannot suspend the caller forever.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import timber.log.Timber

internal class LibTermiusFileReader(val file: File) : FileReader {

    companion object {
        const val DOWNLOAD_BUFFER_SIZE = 65_536
        private const val READ_TIMEOUT_MS = 10_000L
        private const val CLOSE_TIMEOUT_MS = 5_000L
    }

    override suspend fun close() {
        try {
            withTimeout(CLOSE_TIMEOUT_MS) {
                suspendCancellableCoroutine { continuation ->
                    file.close(object : File.ICompletionCallback {
                        override fun onComplete(error: Int) {
                            // The close error code is ignored, so close returns normally once the
                            // callback fires.
                            continuation.resume(Unit)
                        }

                    })
                }
            }

        } catch (e: TimeoutCancellationException) {
            // Ensure we don't hang forever waiting for a broken close callback
            Timber.tag("SFTP").d("remoteLTFile.close timed out, forcing close")
        }
    }

    override suspend fun read(): FileReader.Result {
        return try {
            withTimeout(READ_TIMEOUT_MS) {
                suspendCancellableCoroutine { continuation ->
                    val isCompleted = AtomicBoolean(false)
                    // This runs when withTimeout expires or the caller is cancelled. If no result
                    // has arrived yet, the file is closed because nothing will consume the pending
                    // read.
                    continuation.invokeOnCancellation {
                        if (isCompleted.compareAndSet(false, true)) {
                            file.close(object : File.ICompletionCallback {
                                override fun onComplete(error: Int) {
                                    // no-op
                                }
                            })
                        }
                    }
                    this@LibTermiusFileReader.file.read(DOWNLOAD_BUFFER_SIZE, object : File.IReadCallback {
                        override fun onComplete(data: ByteArray?, isEof: Boolean, error: Int) {
                            if (isCompleted.compareAndSet(false, true)) {
                                // A null buffer counts as an error even when error is 0, so
                                // Error(0) is possible.
                                val result = if (data != null && error == 0) {
                                    FileReader.Result.Success(data, isEof)
                                } else {
                                    FileReader.Result.Error(error)
                                }
                                continuation.resume(result)
                            }
                        }
                    })
                }
            }
        } catch (_: TimeoutCancellationException) {
            // A timed-out read returns Error(7) instead of throwing. Unless the callback came
            // first, the cancellation handler has already asked to close the file.
            FileReader.Result.Error(7)
        }
    }

    override suspend fun withAutoClose(block: suspend (fileReader: FileReader) -> Unit) {
        super.withAutoClose(block)
    }
}

/*
 * Copies data from a FileReader to a FileWriter chunk by chunk, checking a caller-supplied task
 * status before every read so that a cancel or failure stops the loop. Both ends are wrapped in
 * withAutoClose, so the destination closes before the source, even when an exception escapes. Each
 * successful write reports the running byte total, and read or write error codes are turned into
 * text by errorCodeMapper.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.wrappers.options.SftpOptions

class FileTransfer(
    private val source: FileReader,
    private val destination: FileWriter,
    private val getCurrentStatus: () -> TransferTaskStatus?,
    private val onBytesTransferred: (Long) -> Unit = {},
    private val errorCodeMapper: (Int) -> String = { SftpOptions.getErrorByCode(it) }
) {
    sealed interface Result {
        data object Cancelled : Result
        data class Success(val time: Long, val bytes: Long) : Result
        data class Error(val error: String) : Result
    }

    suspend fun transferData(): Result {
        val startTime = System.currentTimeMillis()
        var totalBytes = 0L
        var errorMessage = ""
        // Set only on cancellation; while it stays null, the final branch builds a Success from
        // elapsed time and bytes.
        var lastResult: Result? = null

        source.withAutoClose { sourceReader ->
            destination.withAutoClose { destinationWriter ->
                var eof = false

                // The status is polled before each read, so a read already in progress finishes
                // before a cancel takes effect.
                while (!eof) {
                    // Stop once the transfer has been canceled or has failed
                    when (val status = getCurrentStatus()) {
                        is TransferTaskStatus.Canceled -> {
                            lastResult = Result.Cancelled
                            break
                        }
                        is TransferTaskStatus.Failed -> {
                            errorMessage = status.error
                            break
                        }
                        else -> {}
                    }

                    val readResult = sourceReader.read()
                    when (readResult) {
                        is FileReader.Result.Success -> {
                            val data = readResult.data
                            if (data != null) {
                                // The reader's end-of-file flag is passed through so the writer
                                // knows this is the final chunk.
                                val writeResult = destinationWriter.write(data, readResult.isEOF)
                                when (writeResult) {
                                    is FileWriter.Result.Success -> {
                                        // Example: chunks of 4096, 4096 and 1000 bytes report
                                        // running totals of 4096, 8192 and 9192.
                                        totalBytes += data.size
                                        onBytesTransferred(totalBytes)
                                    }
                                    is FileWriter.Result.Error -> {
                                        errorMessage = errorCodeMapper(writeResult.errorCode)
                                        break
                                    }
                                }
                            }
                            // A null chunk skips the write; if it is not end-of-file, the loop
                            // simply reads again.
                            eof = readResult.isEOF
                        }
                        is FileReader.Result.Error -> {
                            errorMessage = errorCodeMapper(readResult.errorCode)
                            break
                        }
                    }
                }
            }
        }

        // An error message takes precedence over cancellation and success.
        return when {
            errorMessage.isNotEmpty() -> Result.Error(errorMessage)
            else -> lastResult ?: Result.Success(System.currentTimeMillis() - startTime, totalBytes)
        }
    }
}

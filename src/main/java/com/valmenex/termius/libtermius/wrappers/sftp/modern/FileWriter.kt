/*
 * Defines chunked file writing that reports Success or an integer error code, plus a helper that
 * closes the writer after a block.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

interface FileWriter {
    sealed interface Result {
        data object Success : Result

        data class Error(val errorCode: Int) : Result
    }
    suspend fun write(data: ByteArray, isDone: Boolean): Result

    suspend fun close()

    suspend fun withAutoClose(block: suspend (fileWriter: FileWriter) -> Unit) {
        try {
            block(this)
        } catch (e: Throwable) {
            // close runs before the rethrow, so a failing block still closes the writer.
            close()
            throw e
        }
        close()

    }
}

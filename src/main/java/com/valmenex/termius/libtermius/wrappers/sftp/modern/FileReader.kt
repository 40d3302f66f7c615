/*
 * Reads a file in chunks, where each read yields data with an end-of-file flag or an error code,
 * and withAutoClose runs close after the block even if it throws.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

interface FileReader {
    sealed interface Result {
        data class Success(val data: ByteArray?, val isEOF: Boolean) : Result
        data class Error(val errorCode: Int) : Result
    }

    suspend fun read(): Result
    suspend fun close()
    
    suspend fun withAutoClose(block: suspend (FileReader) -> Unit) {
        try {
            block(this)
        } finally {
            close()
        }
    }
}

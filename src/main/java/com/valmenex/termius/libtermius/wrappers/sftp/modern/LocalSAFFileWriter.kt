/*
 * Forwards each chunk to a storage-access FileOutputStream on the IO dispatcher and reports write
 * failures as a result instead of throwing.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes file located in local storage using SAF
 */
class LocalSAFFileWriter(
    private val outputStream: FileOutputStream
) : FileWriter {

    /**
     * lastPart is ignored here, and only close ends the stream.
     */
    override suspend fun write(data: ByteArray, lastPart: Boolean): FileWriter.Result {
        return withContext(Dispatchers.IO) {
            @Suppress("TooGenericExceptionCaught")
            try {
                outputStream.write(data)
                FileWriter.Result.Success
            } catch (e: IOException) {
                // Every IOException maps to code -1, and other exceptions still propagate.
                FileWriter.Result.Error(-1)
            }
        }
    }

    override suspend fun close() {
        withContext(Dispatchers.IO) {
            outputStream.close()
        }
    }
}

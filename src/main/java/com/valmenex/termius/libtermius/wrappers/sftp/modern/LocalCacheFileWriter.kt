/*
 * Gives a local file stream the same FileWriter contract as the remote writer, running each
 * blocking call on the IO dispatcher. autoFlush is ignored here.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalCacheFileWriter internal constructor(
    private val outputStream: FileOutputStream,
) : FileWriter {

    override suspend fun write(
        data: ByteArray,
        autoFlush: Boolean,
    ): FileWriter.Result {
        return withContext(Dispatchers.IO) {
            try {
                outputStream.write(data)
                FileWriter.Result.Success
            } catch (e: IOException) {
                // IOException has no numeric code, so every write failure is reported with the
                // fixed value -1.
                FileWriter.Result.Error(errorCode = -1)
            }
        }
    }

    override suspend fun close() {
        withContext(Dispatchers.IO) {
            try {
                // Any IOException from closing is swallowed, so close never reports failure.
                outputStream.close()
            } catch (e: IOException) {
            }
        }
    }
}

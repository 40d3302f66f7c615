/*
 * Reads a local file in chunks of at most 64 KiB through the stream's FileChannel, one chunk per
 * call, on the IO dispatcher. Each result pairs the bytes with an end-of-file flag, so callers
 * loop until the flag is true and then call close.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads local file using FileInputStream.
 */
class LocalStorageFileReader(
    private val inputStream: FileInputStream
) : FileReader {

    private val fileChannel = inputStream.channel

    override suspend fun read(): FileReader.Result {
        return withContext(Dispatchers.IO) {

            // The channel position advances with each read, so every call continues where the last
            // one stopped; a 150000-byte file yields 65536, 65536 and 18864 bytes.
            val remainingFileSize = fileChannel.size() - fileChannel.position()

            if (remainingFileSize <= 0) {
                return@withContext FileReader.Result.Success(null, true)
            }

            // toInt cannot overflow because this branch only runs below PART_SIZE.
            val size = if (remainingFileSize < PART_SIZE) {
                remainingFileSize.toInt()
            } else {
                PART_SIZE
            }

            val buffer = ByteBuffer.allocate(size)
            val count = fileChannel.read(buffer)
            // The final data chunk already carries the end flag, so callers need no extra empty
            // read.
            val eofReached = count == END_OF_FILE_RESULT ||
                fileChannel.size() - fileChannel.position() == 0L

            when {
                count > 0 -> {
                    // Only the bytes filled by this read are returned, so a short read carries
                    // no trailing zero bytes.
                    FileReader.Result.Success(buffer.array().copyOf(count), eofReached)
                }

                eofReached -> {
                    FileReader.Result.Success(null, true)
                }

                else -> {
                    // Reached only when zero bytes were read while data still remains, so count
                    // here is 0.
                    FileReader.Result.Error(count)
                }
            }
        }
    }

    override suspend fun close() {
        withContext(Dispatchers.IO) {
            @Suppress("TooGenericExceptionCaught", "SwallowedException")
            try {
                inputStream.close()
            } catch (e: IOException) {
                // Ignore errors while closing stream
            }
        }
    }

    companion object {
        private const val PART_SIZE = 64 * 1024
        private const val END_OF_FILE_RESULT = -1
    }
}

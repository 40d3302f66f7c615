/*
 * Measures the directory from LegacyPrivateStorageLocator on the injected I/O dispatcher. It
 * returns that directory's path, total bytes, file count and subdirectory count as a
 * LegacyPrivateStorageSummary. The walk is iterative, so deep trees do not grow the call stack.
 */
package app.cache2

import android.content.Context
import java.io.File
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CacheSizeCalculator(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun measureCache(): LegacyPrivateStorageSummary = withContext(ioDispatcher) {
        val cacheDir = LegacyPrivateStorageLocator.instance.getPrivateDirectory(context)
        // A missing path, or one that is not a directory, reports zero for all three numbers.
        val (totalBytes, fileCount, directoryCount) = if (cacheDir.exists() && cacheDir.isDirectory) {
            computeDirectoryStats(cacheDir)
        } else {
            Triple(0L, 0, 0)
        }

        LegacyPrivateStorageSummary(
            cacheDir,
            totalBytes,
            fileCount,
            directoryCount
        )
    }

    private fun computeDirectoryStats(root: File): Triple<Long, Int, Int> {
        if (!root.exists() || !root.isDirectory) return Triple(0L, 0, 0)
        var totalBytes = 0L
        var totalFiles = 0
        var totalDirectories = 0
        // The deque works as a stack for a depth-first walk; the root is never counted in
        // totalDirectories.
        val pending = ArrayDeque<File>()
        pending.add(root)

        while (pending.isNotEmpty()) {
            val current = pending.removeLast()
            // listFiles() gives null for an unreadable directory, which is then skipped, so its
            // contents are left out of the totals.
            val children = current.listFiles() ?: continue
            for (child in children) {
                if (child.isDirectory) {
                    totalDirectories += 1
                    pending.add(child)
                } else {
                    totalFiles += 1
                    // For example, a root holding a.txt (10 bytes) and sub/b.txt (5 bytes) yields
                    // Triple(15, 2, 1).
                    totalBytes += child.length()
                }
            }
        }

        return Triple(totalBytes, totalFiles, totalDirectories)
    }
}

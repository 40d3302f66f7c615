/*
 * Deletes the contents of the directory from LegacyPrivateStorageLocator on the injected I/O
 * dispatcher and wraps the outcome in a LegacyPrivateStorageClearResult. The caller chooses a full
 * recursive wipe or the removal of top-level files only, which leaves subdirectories in place.
 */
package app.cache2

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CacheCleaner(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun clearCache(
        includeNestedDirectories: Boolean
    ): LegacyPrivateStorageClearResult = withContext(ioDispatcher) {
        val cacheDir = LegacyPrivateStorageLocator.instance.getPrivateDirectory(context)
        // When nested directories are excluded, only top-level files are deleted and the result
        // reports whether all of them were removed.
        val success = if (includeNestedDirectories) {
            deleteContents(cacheDir)
        } else {
            // listFiles() gives null for a missing or unreadable directory, and that counts as
            // success; map runs every delete before all checks the results, so one failure does
            // not skip the rest.
            cacheDir.listFiles()?.filter { it.isFile }?.map { it.delete() }?.all { it } ?: true
        }

        LegacyPrivateStorageClearResult(success)
    }

    private fun deleteContents(directory: File): Boolean {
        // A missing path, or a path that is not a directory, counts as nothing to clear.
        if (!directory.exists() || !directory.isDirectory) return true
        val files = directory.listFiles() ?: return true
        var success = true
        for (child in files) {
            val deleted = if (child.isDirectory) child.deleteRecursively() else child.delete()
            // A failed child only clears success; the loop still visits the remaining entries.
            if (!deleted) success = false
        }

        // Verify that all entries were removed.
        val remaining = directory.listFiles()
        return success && (remaining == null || remaining.isEmpty())
    }
}

package app.instantupload

import android.net.Uri
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import upload.UploadSource

/**
 * Upload shared files into a session: a shared file is first copied into the app's upload
 * cache, to be deleted once sent; a file that can't be opened is reported as unavailable, the
 * permission on the shared file is given back once either way, and old cached copies are cleaned up.
 */
@RunWith(RobolectricTestRunner::class)
class CopySharedFileForUploadTest {

    @Test
    fun sharedFileIsCopiedOrReportedUnavailable() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val cache = InstantUploadCache(context)
        val shared = File(context.filesDir, "report.txt").apply { writeText("uptime 42 days") }
        var released = 0

        val copied = cache.copyToCacheAsync(UploadSource(Uri.fromFile(shared)) { released++ })
        val upload = (copied as InstantUploadCache.CopyResult.Success).upload
        assertEquals("uptime 42 days", upload.file.readText())
        assertEquals(14L, upload.totalBytes)
        assertTrue(upload.deleteWhenDone)
        assertEquals(1, released)

        val missing = cache.copyToCacheAsync(UploadSource(Uri.fromFile(File(context.filesDir, "gone.txt"))) { released++ })
        assertEquals(InstantUploadCache.CopyResult.SourceUnavailable, missing)
        assertEquals(2, released)

        upload.file.setLastModified(System.currentTimeMillis() - 2 * 24L * 60 * 60 * 1000)
        cache.cleanup()
        assertFalse(upload.file.exists())
    }
}

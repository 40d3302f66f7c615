package app.sessionlogs

import apiserver.ApiServer
import apiserver.SessionLogServer
import app.sessionlog.SessionLogChunk
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadDataRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.InitiateSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignSessionLogFileChunkDataRequest
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsBookmark
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J49: a session log file goes to the cloud in 5 MiB chunks: the upload is started, each chunk is
 * presigned and put to the object storage, and completing puts the file together on the server;
 * its bookmark is synced after it.
 */
@RunWith(RobolectricTestRunner::class)
class UploadSessionLogsTest {

    private val server = ApiServer()
    private val logs = SessionLogServer(server)

    @After
    fun stop() = server.close()

    @Test
    fun uploadsALogFileInChunksAndRefusesACorruptChunk() = runBlocking {
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("user@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))

        val context = RuntimeEnvironment.getApplication()
        val content = Random(7).nextBytes(6 * 1024 * 1024)
        val file = File(SessionLogsStorageRepository().getSessionLogPath(context, "web")!!).apply { writeBytes(content) }
        val checksum = SessionLogChecksumCalculator().calculateChecksum(file)!!

        val started = SessionLogUploadInitiator().initiateUpload(
            InitiateSessionLogFileUploadRequest(40, file.length(), checksum, "2026-12-14T03:00:00Z", null)
        ) as SessionLogUploadInitiator.InitiateUploadResult.Success
        val id = started.response.id

        val chunks = SessionLogChunker().splitIntoChunks(file).map { it as SessionLogChunk }
        assertEquals(listOf(5L * 1024 * 1024, 1024L * 1024), chunks.map { it.size })
        val uploaded = chunks.map { chunk ->
            val bytes = ReadSessionLogFileChunkContentUseCase().readSessionLogChunk(file, chunk)
            val chunkChecksum = Sha256Encoder().hashToBase64(bytes)
            val presigned = (SessionLogChunkPresigner().fetchPresignedChunks(
                id, listOf(PresignSessionLogFileChunkDataRequest(bytes.size, chunkChecksum, chunk.chunkIndex))
            ) as SessionLogChunkPresigner.PresignResult.Success).response.single()
            // A chunk whose bytes don't match its checksum is refused by the object storage.
            assertEquals(
                SessionLogChunkUploader.ChunkUploadResult.Failed("Response code: 400"),
                SessionLogChunkUploader().uploadChunk(presigned.presignedUrl, bytes.reversedArray(), chunkChecksum),
            )
            val put = SessionLogChunkUploader().uploadChunk(presigned.presignedUrl, bytes, chunkChecksum)
                as SessionLogChunkUploader.ChunkUploadResult.Success
            CompleteSessionLogFileUploadDataRequest(put.entityTag, put.responseChecksum, chunk.chunkIndex)
        }

        val completed = SessionLogUploader().completeUpload(id, uploaded) as SessionLogUploader.CompleteResult.Success
        assertEquals(content.size.toLong(), completed.response.size)
        assertArrayEquals(content, logs.upload(id)!!.file)

        // The log's bookmark goes up too, and its deletion.
        val bookmark = SessionLogsBookmark(id, "deploy")
        val synced = SessionLogsBookmarksSync().syncBookmarks(listOf(bookmark), emptyList())
        assertEquals(SessionLogsBookmarksSync.SyncResult.Success(listOf(bookmark), emptyList()), synced)
        val deleted = SessionLogsBookmarksSync().syncBookmarks(emptyList(), listOf("$id"))
        assertEquals(SessionLogsBookmarksSync.SyncResult.Success(emptyList(), listOf("$id")), deleted)
    }
}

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
import android.net.ConnectivityManager
import android.os.Looper
import app.crypto2.TeamKeyManager
import app.sessionlogs.upload.BookmarksSyncScheduler
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsViewModel
import java.time.Duration
import android.net.NetworkCapabilities
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import app.crypto3.KeyPairCryptoSystem
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.crypto.Utils
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.server.auditor.ssh.client.R
import org.robolectric.annotation.Config
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A session log file goes to the cloud in 5 MiB chunks: the upload is started, each chunk is
 * presigned and put to the object storage, and completing puts the file together on the server;
 * its bookmark is synced after it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadSessionLogsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ApiServer()
    private val logs = SessionLogServer(server)

    /** Rows an earlier test left in the open database would be taken for this session's. */
    @Before
    fun clearRows() {
        runBlocking {
            SessionLogRepository.getInstance().clearAll()
            LastConnectionRepository.getInstance().clearAll()
        }
    }

    @After
    fun stop() {
        server.close()
        TermiusStorage.getInstance().setApiKey(null)
        // The engine keeps its repositories on the open database: only the rows are cleared.
        runBlocking {
            SessionLogRepository.getInstance().clearAll()
            LastConnectionRepository.getInstance().clearAll()
        }
    }

    /**
     * The program's own path: a terminal session to a saved host ends, its session log is recorded;
     * the history record's sync or the program's start gives the row its id on the server; the start schedules the
     * upload; WorkManager runs the upload worker, which sends the encrypted file to the cloud, marks
     * the history row uploaded and deletes the local file; the cloud's record of the log (the complete
     * answer's) takes the local one's place, so later syncs keep it listed and a bookmark set on it goes up.
     * A bookmark's comment, set before the upload or typed in the Logs table after it, reaches the cloud
     * encrypted and stays as typed in the table.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun endedSessionsLogUploadsAfterTheNextSync() {
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("user@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val pair = Utils.generateKeyPair()
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey()))
        // The cloud holds the account's key set (the log's record and bookmark are read and sent with its keys).
        account.keySet = buildJsonObject {
            put("encrypted_private_key", "x"); put("encrypted_personal_key", "y"); put("public_key", TeamKeyManager.encodeKey(pair.publicKey).trim())
        }
        storage.setSyncEnabled(true)
        // The profile the cloud sends at sign-in: the user's id marks a signed-in user (bookmarks need one).
        storage.insensitiveKeyValueRepository.edit().putInt("user_profile_user_id", 5).commit()
        // On a device the manifest's startup provider initialises WorkManager; Robolectric runs no
        // providers at start, so its initializer is run here as the provider would (once a JVM:
        // made again over this test's application, whose network the test reports).
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerInitializer().create(RuntimeEnvironment.getApplication())
        // The bookmarks scheduler is one a process, made over the WorkManager it met first.
        BookmarksSyncScheduler.setInstance(null)
        LoopbackSshServer(null).use { ssh ->
            storage.setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = ssh.saveHost(LoopbackSshServer.PASSWORD, true)
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().hostMapper2.getHostById(hostId)!!) { ids.add(it) }
            val session = LoopbackSshServer.waitFor("a connected terminal session writing its log") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected && it.logSize > 0 }
            }!!
            session.sendChars("echo logged\n".toCharArray())
            LoopbackSshServer.waitFor("the output on the screen") { session.terminal.text.contains("logged").takeIf { it } }
            SessionManager.getInstance().disconnectAllTerminalSessions()
            val history = LoopbackSshServer.waitFor("the ended session's log ready to upload") {
                runBlocking { LastConnectionRepository.getInstance().loadAll().firstOrNull() }?.takeIf { it.sessionLogFileStatus == SessionLogFileStatus.READY_TO_UPLOAD }
            }!!
            // The history record's own sync (ConnectionStarter) may already have given it its id on the server.
            // The log is bookmarked with a comment before its upload.
            val typed = "rolled back nginx 1.25 - K5"
            SessionLogsViewModel(RuntimeEnvironment.getApplication()).onSessionLogCommentSaveClick(history.id, typed)
            LoopbackSshServer.waitFor("the comment saved") {
                shadowOf(Looper.getMainLooper()).idle()
                runBlocking { SessionLogRepository.getInstance().getSessionLogById(history.id) }?.bookmark
            }

            ActivityScenario.launch(MainActivity::class.java).use {
                // The upload waits for a connected network: the device's network is connected.
                val upload = LoopbackSshServer.waitFor("the uploaded session log") {
                    reportConnectedNetwork()
                    logs.upload(501)?.takeIf { it.file != null }
                }!!
                val uploaded = LoopbackSshServer.waitFor("the history row marked uploaded") {
                    runBlocking { LastConnectionRepository.getInstance().removeById(history.id) }?.takeIf { it.sessionLogFileStatus == SessionLogFileStatus.UPLOADED }
                }!!
                // The cloud keeps the connection under the id it gave, and neither it nor the log in plain text.
                assertEquals(account.history.keys.single(), uploaded.idOnServer)
                assertEquals(uploaded.idOnServer, upload.historyId)
                assertFalse(account.history.values.single().toString().contains("loopback"))
                assertFalse(upload.file!!.decodeToString().contains("logged"))
                assertFalse(upload.bookmark!!.contains("nginx"))
                // The local file is no longer kept once the cloud has it (deleted after the row is marked).
                LoopbackSshServer.waitFor("the local log deleted") {
                    (runBlocking { SessionLogsStorageRepository().findSessionLog(RuntimeEnvironment.getApplication(), uploaded.sessionLogFilename!!) } == null).takeIf { it }
                }
                // The cloud's record of the log takes the local one's place: two further syncs keep it in the Logs table.
                LoopbackSshServer.waitFor("the cloud's record kept") {
                    runBlocking { SessionLogRepository.getInstance().getSessionLogById(history.id) }?.takeIf { it.remoteId == upload.id }
                }
                repeat(2) { assertEquals(200, sync()) }
                val context = RuntimeEnvironment.getApplication()
                compose.onNodeWithText(context.getString(R.string.vaults_navigation_logs)).performClick()
                compose.waitUntil(60_000) { compose.onAllNodesWithText(typed).fetchSemanticsNodes().isNotEmpty() }
                // A comment typed on it in the table reaches the cloud encrypted (the bookmarks worker syncs it).
                compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeLeft() }
                compose.onNodeWithText(typed).performClick()
                compose.onNode(hasSetTextAction()).performTextClearance()
                "restarted php-fpm".forEach { compose.onNode(hasSetTextAction()).performTextInput("$it") }
                compose.onNodeWithText(context.getString(R.string.save)).performClick()
                val comment = LoopbackSshServer.waitFor("the bookmark in the cloud") {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    reportConnectedNetwork()
                    logs.bookmarks(account)[upload.id]
                }!!
                assertFalse(comment.contains("php"))
                // The cloud's answer is kept as typed, and after the next sync the table still shows it.
                val kept = LoopbackSshServer.waitFor("the synced bookmark") {
                    runBlocking { SessionLogRepository.getInstance().getSessionLogById(history.id) }?.bookmark?.takeIf { it.status == 0 }
                }!!
                assertEquals("restarted php-fpm", kept.comment)
                assertEquals(200, sync())
                compose.waitUntil(60_000) { compose.onAllNodesWithText("restarted php-fpm").fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }

    /** A full sync through the program's sync helper: the result code its listeners hear. */
    private fun sync(): Int {
        val helper = ServiceContainer.getInstance().syncServiceHelper
        var code: Int? = null
        val listener = SyncCallbackResultReceiver { resultCode, _ -> code = resultCode }
        helper.addListener(listener)
        helper.startFullSync()
        LoopbackSshServer.waitFor("the sync's result") {
            shadowOf(Looper.getMainLooper()).idle()
            code
        }
        helper.removeListener(listener)
        return code!!
    }

    private fun reportConnectedNetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
    }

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

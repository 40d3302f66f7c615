package com.server.auditor.ssh.client.synchronization

import android.os.Looper
import apiserver.ApiServer
import app.connections.HostInteractionRepository
import app.connections.SessionLogRepository
import com.server.auditor.ssh.client.room.AppDatabase
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.Column
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.valmenex.termius.libtermius.crypto.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.sync.FullSyncRequester
import androidx.test.core.app.ActivityScenario
import com.server.auditor.ssh.client.navigation.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * The vault syncs with the cloud through the program's sync service: a host created here is
 * sent encrypted, and comes back from the server after the local data is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class SyncVaultWithCloudTest {

    private val server = ApiServer()
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        server.close()
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
        // The merge opened the app database and its repositories: one per process, so they go too.
        for ((type, name) in listOf(AppDatabase::class.java to "instance", SessionLogRepository::class.java to "INSTANCE",
                HostInteractionRepository::class.java to "instance")) {
            val field = type.getDeclaredField(name).apply { isAccessible = true }
            (field.get(null) as? AppDatabase)?.close()
            field.set(null, null)
        }
        app.sessionlogs.resetSessionLogsDatabase()
    }

    /** Runs a sync through the service helper and returns the result code its listeners hear. */
    private fun sync(start: (SyncServiceHelper) -> Unit): Int {
        val helper = ServiceContainer.getInstance().syncServiceHelper
        var code: Int? = null
        val listener = SyncCallbackResultReceiver { resultCode, _ -> code = resultCode }
        helper.addListener(listener)
        start(helper)
        val deadline = System.currentTimeMillis() + 20_000
        while (code == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        helper.removeListener(listener)
        return code ?: -2
    }

    /** Signed up: the API key and the personal key pair with its sealed vault key. */
    private fun signUp(): ApiServer.Account {
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("user@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val pair = Utils.generateKeyPair()
        val sealed = KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey())
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, sealed)
        // On a device the manifest's startup provider initialises WorkManager (once a JVM here): the
        // sync's history part schedules the session logs' uploads and bookmarks sync with it.
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManagerInitializer().create(org.robolectric.RuntimeEnvironment.getApplication())
        return account
    }

    /** A host synced up, then deleted by another device: its local and remote ids. */
    private fun hostDeletedElsewhere(account: ApiServer.Account): Pair<Long, Long> {
        val localId = ServiceContainer.getInstance().hostsApiAdapter.postItem(HostWithTagsModel("web", "10.0.0.7"))
        assertEquals(200, sync { it.startFullSync() })
        val remoteId = ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(localId).idOnServer
        synchronized(server) {
            account.objects.getValue("host_set").remove(remoteId)
            account.deletions.getOrPut("host_set") { mutableListOf() }.add(remoteId to java.time.LocalDateTime.now(java.time.ZoneOffset.UTC))
        }
        return localId to remoteId
    }

    /** A signed-in home's start (UserTypeObserverHost) syncs the vault: a host only in the cloud comes down. */
    @Test
    fun signedInHomeStartBringsAHostOnlyInTheCloud() {
        signUp()
        val hosts = ServiceContainer.getInstance().hostDBAdapter
        val localId = ServiceContainer.getInstance().hostsApiAdapter.postItem(HostWithTagsModel("web", "10.0.0.7"))
        assertEquals(200, sync { it.startFullSync() })
        val remoteId = hosts.getItemByLocalId(localId).idOnServer
        hosts.remove(null)
        storage.insensitiveKeyValueRepository.edit().remove(SyncIntentService.LAST_SYNC_KEY).commit()

        lateinit var home: ActivityScenario<MainActivity>
        assertEquals(200, sync { home = ActivityScenario.launch(MainActivity::class.java) })
        home.use { assertEquals("10.0.0.7", hosts.getItemByRemoteId(remoteId).address) }
        storage.setApiKey(null)
    }

    @Test
    fun aBurstOfSyncRequestsRunsOneSync() {
        val account = signUp()
        val scheduler = app.state.FullSyncScheduler.Companion.getInstance()
        repeat(3) { scheduler.requestSync() }
        val deadline = System.currentTimeMillis() + 10_000
        while (account.requests.none { it == "POST /v1/sync/bulk" } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        Thread.sleep(2500)
        assertEquals(1, account.requests.count { it == "POST /v1/sync/bulk" })
    }

    @Test
    fun hostSyncedUpComesBackAfterTheLocalDataIsCleared() {
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        assertEquals(401, sync { it.startFullSync() })

        val account = signUp()

        val hosts = ServiceContainer.getInstance().hostDBAdapter
        val localId = ServiceContainer.getInstance().hostsApiAdapter.postItem(HostWithTagsModel("web", "10.0.0.7"))
        assertEquals(200, sync { it.startFullSync() })

        val stored = account.objects["host_set"].orEmpty().values.single().json.toString()
        assertFalse(stored.contains("10.0.0.7"))
        val remoteId = hosts.getItemByLocalId(localId).idOnServer
        assertTrue(remoteId > 0)

        hosts.remove(null)
        storage.insensitiveKeyValueRepository.edit().remove(SyncIntentService.LAST_SYNC_KEY).commit()
        assertEquals(200, sync { it.startFullSync() })

        val restored = hosts.getItemByRemoteId(remoteId)
        assertEquals("10.0.0.7", restored.address)
        assertEquals(1, hosts.getItemList(Column.STATUS + " = " + SyncableModel.STATUS_SYNCED).size)
    }

    /** A bulk get since the last sync merges what changed elsewhere and sends none of this device's changes. */
    @Test
    fun aBulkGetWithLastSyncedMergesRemoteChangesAndSendsNothing() {
        val account = signUp()
        val container = ServiceContainer.getInstance()
        val hosts = container.hostDBAdapter
        // Another device deletes the host; this one adds a host it has not sent yet.
        val (_, remoteId) = hostDeletedElsewhere(account)
        val unsent = container.hostsApiAdapter.postItem(HostWithTagsModel("db", "10.0.0.8"))
        fun count(request: String) = synchronized(server) { account.requests.count { it == request } }
        val puts = count("POST /v1/sync/bulk")
        val gets = count("GET /v1/sync/bulk")

        assertEquals(200, sync { it.startBulkGetWithLastSynced() })
        assertEquals(gets + 1, count("GET /v1/sync/bulk"))
        assertEquals(puts, count("POST /v1/sync/bulk"))
        assertEquals(null, hosts.getItemByRemoteId(remoteId))
        assertTrue(hosts.getItemByLocalId(unsent).idOnServer <= 0)
        assertTrue(synchronized(server) { account.objects.getValue("host_set").isEmpty() })
    }

    /** A host changed here since the last sync keeps its change when another device deletes it. */
    @Test
    fun aHostChangedHereOutlivesItsDeletionElsewhere() {
        val account = signUp()
        val container = ServiceContainer.getInstance()
        val hosts = container.hostDBAdapter
        val (localId, _) = hostDeletedElsewhere(account)
        container.hostsApiAdapter.putItem(hosts.getItemByLocalId(localId).apply { address = "10.0.0.9" })

        assertEquals(200, sync { it.startBulkGetWithLastSynced() })
        assertEquals("10.0.0.9", hosts.getItemByLocalId(localId)?.address)
    }

    /**
     * With the home screen in front, the connectivity broadcast of a lost network starts no sync;
     * the network back, the next broadcast starts a sync of the profile and the vault.
     */
    @Test
    fun networkReturnStartsASyncFromTheHomeScreen() {
        val account = signUp()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val home = org.robolectric.Robolectric.buildActivity(com.server.auditor.ssh.client.navigation.MainActivity::class.java).setup()
        fun bulks() = synchronized(server) { account.requests.count { it == "POST /v1/sync/bulk" } }
        fun broadcast(state: android.net.NetworkInfo.State): Int {
            val detailed = if (state == android.net.NetworkInfo.State.CONNECTED) android.net.NetworkInfo.DetailedState.CONNECTED else android.net.NetworkInfo.DetailedState.DISCONNECTED
            shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(detailed, android.net.ConnectivityManager.TYPE_WIFI, 0, true, state))
            // The start's own syncs are over first: no new bulk for a while.
            var seen = bulks()
            var quietSince = System.currentTimeMillis()
            val deadline = quietSince + 20_000
            while (System.currentTimeMillis() - quietSince < 1500 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                if (bulks() != seen) { seen = bulks(); quietSince = System.currentTimeMillis() }
            }
            app.sendBroadcast(android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
            return seen
        }

        val before = broadcast(android.net.NetworkInfo.State.DISCONNECTED)
        assertEquals("offline", storage.connectionManager.value)
        Thread.sleep(500)
        assertEquals(before, bulks())

        val offline = broadcast(android.net.NetworkInfo.State.CONNECTED)
        val deadline = System.currentTimeMillis() + 20_000
        while (bulks() == offline && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(offline + 1, bulks())
        home.pause().stop().destroy()
    }

    /** A full sync awaited as one suspending call ends with its own result, not another sync's. */
    @Test
    fun aSuspendingFullSyncEndsWithItsOwnResult() {
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val helper = ServiceContainer.getInstance().syncServiceHelper
        val requester = FullSyncRequester(helper)
        assertEquals(FullSyncRequester.FullSyncResult.Failed(401), await { requester.fetchFullSync() })

        signUp()
        ServiceContainer.getInstance().hostsApiAdapter.postItem(HostWithTagsModel("web", "10.0.0.7"))
        var otherResults = 0
        val other = SyncCallbackResultReceiver { _, _ -> otherResults++ }
        helper.addListener(other)
        helper.startFullSync()
        assertEquals(
            FullSyncRequester.FullSyncResult.Success(com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor.HistorySyncProcessResultCode.Success),
            await { requester.fetchFullSync() },
        )
        helper.removeListener(other)
        assertEquals(2, otherResults)
    }

    private fun <T> await(block: suspend () -> T): T? {
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return if (result.isCompleted) runBlocking { result.await() } else null
    }
}

package com.server.auditor.ssh.client.synchronization

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import apiserver.ApiServer
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.valmenex.termius.libtermius.crypto.Utils
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The account's profile: the sync the program starts when the network returns first fetches
 * the account (plan, name, features) and stores it, then syncs the vault.
 */
@RunWith(RobolectricTestRunner::class)
class SyncAccountProfileTest {

    private val server = ApiServer()
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        storage.setApiKey(null)
        server.close()
        // The sync opened the app's databases and their repositories (one per process): they go too.
        com.server.auditor.ssh.client.database.SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.di.ServiceContainer.reset()
        app.connections.HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.sessionlogs.resetSessionLogsDatabase()
    }

    private fun signUp(): ApiServer.Account {
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("user@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val pair = Utils.generateKeyPair()
        val sealed = KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey())
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, sealed)
        storage.setSyncEnabled(true)
        // On a device the manifest's startup provider initialises WorkManager (once a JVM here).
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(RuntimeEnvironment.getApplication())
        // The bookmarks scheduler is one a process, made over the storage of the application it met first.
        app.sessionlogs.upload.BookmarksSyncScheduler.setInstance(null)
        return account
    }

    /** The bundle of the last sync result the home screen heard. */
    private var resultData: android.os.Bundle? = null

    /** The network comes back while the home screen is in front; returns the sync's result code. */
    private fun networkReturns(): Int? {
        var code: Int? = null
        ServiceContainer.getInstance().syncServiceHelper.addListener { resultCode, data -> resultData = data; code = resultCode }
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val deadline = System.currentTimeMillis() + 20_000
        while (code == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return code
    }

    @Test
    fun syncFromTheStartStoresTheAccountProfile() {
        val account = signUp()
        account.fullName = "Ada Lovelace"
        account.planType = "Pro"
        account.proMode = true
        // A Pro account's first vault sync goes on once its settings are read.
        account.settings = buildJsonObject { put("color_scheme", "Termius Dark"); put("synchronize_key", true) }
        ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals(200, networkReturns())
        }
        val preferences = storage.insensitiveKeyValueRepository
        assertEquals("Ada Lovelace", preferences.getString("KEY_ACCOUNT_FULL_NAME", null))
        assertEquals("Pro", storage.planType)
        assertTrue(storage.isProMode)
        assertEquals("success", storage.bulkSyncState.value)
        // The start's vault sync (UserTypeObserverHost) may come before; the profile sync reads the account, then its settings.
        assertTrue(account.requests.windowed(2).contains(listOf("GET /v1/account/bulk", "GET /v1/account/settings")))
        assertTrue(account.requests.contains("POST /v1/sync/bulk"))
    }

    /** The profile stored, the account's avatar is fetched into the avatars' cache the account screen reads. */
    @Test
    fun syncFromTheStartCachesTheAccountsAvatar() {
        val account = signUp()
        account.avatar = byteArrayOf(1, 2, 3)
        ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals(200, networkReturns())
        }
        val uri = kotlinx.coroutines.runBlocking {
            app.di.ServiceLocator.dataCache.findAvatarUri(RuntimeEnvironment.getApplication(), account.id.toLong())
        }
        org.junit.Assert.assertArrayEquals(byteArrayOf(1, 2, 3), java.io.File(uri!!.path!!).readBytes())
    }

    /** Runs the profile and vault sync through the service helper and returns its result code. */
    private fun syncProfileAndVault(): Int? {
        val helper = ServiceContainer.getInstance().syncServiceHelper
        var code: Int? = null
        val listener = com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver { resultCode, _ -> code = resultCode }
        helper.addListener(listener)
        helper.startProfileAndBulkSync()
        val deadline = System.currentTimeMillis() + 20_000
        while (code == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        helper.removeListener(listener)
        return code
    }

    /**
     * A team account's sync stores the team and its vaults; a team the account left is cleared with
     * its pending action; a refused key stops the sync before the vault.
     */
    @Test
    fun accountSyncClearsALeftTeamAndStopsOnARefusedKey() {
        val account = signUp()
        account.team = buildJsonObject {
            put("id", 5); put("owner", "ann@example.com"); put("owner_id", 9); put("is_owner", true)
            put("pending_action", "DOWNGRADE_TO_TEAM"); put("members_count", 2); put("slots_count", 5); put("name", "Ops")
        }
        val preferences = storage.insensitiveKeyValueRepository
        assertEquals(200, syncProfileAndVault())
        assertEquals(5, preferences.getInt("team_id", 0))
        assertTrue(preferences.getBoolean("key_is_team_owner", false))
        // The first sync in a team stores the personal and team vaults, the owner's role on the team one.
        val vaults = kotlinx.coroutines.runBlocking { app.connections.VaultRepository.createRepository().getVaults() }
        assertEquals(listOf("Personal" to "Owner", "Team" to "Owner"), vaults.map { it.name to it.role }.sortedBy { it.first })

        account.team = null
        assertEquals(200, syncProfileAndVault())
        assertFalse(preferences.contains("team_id"))
        assertFalse(preferences.contains("key_is_team_owner"))
        assertEquals(null, storage.teamNameBytes)
        assertEquals("", app.state.TeamPendingActionStore(app.di.ServiceLocator.getSecureStorage()).pendingAction().value.orEmpty())

        storage.insensitiveKeyValueRepository.edit().remove(SyncIntentService.LAST_SYNC_KEY).commit()
        storage.setApiKey(ApiKey(account.username, "refused", account.salt, account.hmacSalt))
        assertEquals(401, syncProfileAndVault())
        assertEquals(null, preferences.getString(SyncIntentService.LAST_SYNC_KEY, null))
    }

    /** The history part of the sync: a synced vault starts the session logs' bookmarks sync. */
    @Test
    fun syncFromTheStartStartsTheBookmarksSync() {
        signUp()
        ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals(200, networkReturns())
        }
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosForUniqueWork("session_logs_bookmarks_syncing_worker_name").get()
        assertEquals(1, work.size)
        assertTrue(work.single().state != WorkInfo.State.CANCELLED)
    }

    /**
     * The history part of the sync first sends the session logs not sent yet: a finished session's
     * log that never reached the cloud is uploaded, and the sync's result carries the history's code.
     */
    @Test
    fun syncFromTheStartUploadsTheSessionLogsNotSentYet() {
        // WorkManager is one a JVM, made over the application of the test that met it first, whose
        // network this test can't report: it is made again over this test's application.
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        signUp()
        val logs = apiserver.SessionLogServer(server)
        val context = RuntimeEnvironment.getApplication()
        kotlinx.coroutines.runBlocking {
            app.connections.LastConnectionRepository.getInstance().insertConnection(
                app.hosts.model.LastConnectionDbModel(
                    idOnServer = 40,
                    title = "web", username = "root", host = "127.0.0.1", connectionType = "ssh", errorMessage = null,
                    startupSnippetExpression = null, colorScheme = null, charset = null, localShellPath = null,
                    localShellArgc = null, hostOs = null, moshServerCommand = null, deviceId = null, proxyType = null,
                    proxyHost = null, proxyPort = null, proxyUsername = null, proxyPassword = null, envVariables = null,
                    _encryptedWith = null, hostLocalId = 1, createdAt = "2026-12-14", updatedAt = null, timestamp = null,
                    actorId = null, customTags = emptyList(), protocol = null, sessionLogFilename = "web",
                    sessionLogFileSecretKey = null,
                    sessionLogFileStatus = com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus.READY_TO_UPLOAD,
                )
            )
            java.io.File(app.sessionlogs.SessionLogsStorageRepository().getSessionLogPath(context, "web")!!).writeText("echo logged\n")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            assertEquals(200, networkReturns())
        }
        assertEquals(
            com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor.HistorySyncProcessResultCode.Success,
            resultData!!.getParcelable<android.os.Parcelable>("HISTORY_SYNC_RESULT_CODE"),
        )
        // The upload runs in the background once the device's network is connected.
        val deadline = System.currentTimeMillis() + 20_000
        var upload: apiserver.SessionLogServer.Upload? = null
        while (upload == null && System.currentTimeMillis() < deadline) {
            reportConnectedNetwork()
            shadowOf(Looper.getMainLooper()).idle()
            upload = logs.upload(501)?.takeIf { it.file != null }
            Thread.sleep(50)
        }
        assertEquals(40L, upload!!.historyId)
        assertEquals("echo logged\n", upload.file!!.decodeToString())
        kotlinx.coroutines.runBlocking {
            app.connections.LastConnectionRepository.getInstance().clearAll()
            app.connections.SessionLogRepository.getInstance().clearAll()
        }
    }

    private fun reportConnectedNetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
    }
}

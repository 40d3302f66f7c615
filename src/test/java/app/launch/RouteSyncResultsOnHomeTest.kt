/*
 * Two tests run a real full sync against a local ApiServer and check what the home does with the
 * result code. signIn points the sync client at the server, stores an account's API key and
 * personal keys, starts MainActivity and drains the screens it opened. answerSyncWith adds a route
 * that answers the bulk sync with a chosen status and body. sync starts a full sync through the
 * container's helper and waits for its code. stop clears the key, closes the server and resets
 * per-process singletons so the next test reopens its databases.
 */
package app.launch

import android.os.Looper
import apiserver.ApiServer
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.LastSyncTimeInteractor
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.UpdateInfoActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home routes the sync's results (SyncCompletionHandler): an app the cloud no longer
 * serves (490) gets the update screen only with the server's message; a vault sync's end clears
 * the running flag and records its time.
 */
@RunWith(RobolectricTestRunner::class)
class RouteSyncResultsOnHomeTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and account
     * list.
     */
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

    /**
     * commit() writes synchronously, so the base URL is stored before the activity and its sync
     * client are created.
     */
    private fun signIn(): MainActivity {
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("user@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val pair = com.valmenex.termius.libtermius.crypto.Utils.generateKeyPair()
        val sealed = app.crypto3.KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair)
            .encrypt(com.valmenex.termius.libtermius.crypto.Utils.generateEncryptionKey())
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, sealed)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Each nextStartedActivity call takes one started intent off the shadow's queue, so this
        // loop empties it; later checks then see only screens the sync opened.
        while (shadowOf(main).nextStartedActivity != null) Unit
        return main
    }

    /** Runs a full sync as the program starts it; returns its code once the home heard it. */
    private fun sync(): Int? {
        val helper = ServiceContainer.getInstance().syncServiceHelper
        var code: Int? = null
        // The listener is added before startFullSync, so a result that arrives quickly is still
        // caught.
        val listener = SyncCallbackResultReceiver { resultCode, _ -> code = resultCode }
        helper.addListener(listener)
        helper.startFullSync()
        // At most 1000 rounds of idle plus 20 ms, about 20 s; return@repeat ends only the current
        // round, so once the code is set the remaining rounds just idle the looper without
        // sleeping.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (code != null) return@repeat
            Thread.sleep(20)
        }
        helper.removeListener(listener)
        // This is null if no result arrived in time, and the callers' assertEquals then fails on
        // null.
        return code
    }

    private fun answerSyncWith(code: Int, body: String) {
        // Any call not ending with " /v1/sync/bulk" returns false and is left to the server's
        // other handling; the leading space ties the match to the path after the method, as in
        // "POST /v1/sync/bulk".
        server.routes.add { exchange, _, call, _, _ ->
            if (!call.endsWith(" /v1/sync/bulk")) return@add false
            val bytes = body.encodeToByteArray()
            // The length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            true
        }
    }

    @Test
    fun outdatedAppOpensTheUpdateScreenOnlyWithTheServersMessage() {
        val main = signIn()
        // An empty error list still yields 490, but with no message no screen may open.
        answerSyncWith(490, """{"error": []}""")
        assertEquals(490, sync())
        assertNull(shadowOf(main).nextStartedActivity)

        // Without clearing, the earlier route with the empty list would still be registered for
        // the bulk call.
        server.routes.clear()
        answerSyncWith(490, """{"error": ["This version is no longer supported."]}""")
        assertEquals(490, sync())
        assertEquals(UpdateInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun finishedVaultSyncClearsTheRunningFlagAndRecordsItsTime() {
        signIn()
        // The flag is set both in the stored repository and in the live value, so each reset is
        // checked separately; the default of true at the next read means a removed key would also
        // fail.
        storage.insensitiveKeyValueRepository.edit().putBoolean("sync_in_progress", true).commit()
        storage.syncInProgress.value = true
        assertEquals(200, sync())
        assertFalse(storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", true))
        assertEquals(false, storage.syncInProgress.value)
        // A non-null text shows that a sync time was stored.
        assertNotNull(LastSyncTimeInteractor(storage.insensitiveKeyValueRepository).getLastSyncTimeText())
    }
}

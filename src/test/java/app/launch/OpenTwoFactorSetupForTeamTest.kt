package app.launch

import android.app.Activity
import android.os.Looper
import apiserver.ApiServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A team that asks for two-factor authentication (the sync's 487) gets the two-factor screen
 * from the home, where the sync's results are routed; it is marked open while shown (a second 487
 * opens no other), and once it closes, whatever its result, the device is activated again.
 */
@RunWith(RobolectricTestRunner::class)
class OpenTwoFactorSetupForTeamTest {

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

    @Test
    fun twoFactorScreenOpensAndItsCloseActivatesTheDevice() {
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("team-member@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val pair = com.valmenex.termius.libtermius.crypto.Utils.generateKeyPair()
        val sealed = app.crypto3.KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair)
            .encrypt(com.valmenex.termius.libtermius.crypto.Utils.generateEncryptionKey())
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, sealed)
        // The account's team asks its members for two-factor authentication before any sync.
        server.routes.add { exchange, _, call, _, _ ->
            if (!call.endsWith(" /v1/sync/bulk")) return@add false
            val body = """{"detail": "Two factor auth should be set up before sync."}""".encodeToByteArray()
            exchange.sendResponseHeaders(487, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            true
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(main).nextStartedActivityForResult != null) Unit

        val started = syncUntilAScreenOpens(main)!!
        assertEquals(RequireTwoFactorAuthActivity::class.java.name, started.intent.component!!.className)

        val screen = Robolectric.buildActivity(RequireTwoFactorAuthActivity::class.java, started.intent).setup()
        assertTrue(RequireTwoFactorAuthActivity.isActive())
        assertEquals(null, syncUntilAScreenOpens(main))
        screen.destroy()
        assertFalse(RequireTwoFactorAuthActivity.isActive())
        assertFalse(account.requests.contains("PUT /v1/account/device"))

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (account.requests.contains("PUT /v1/account/device")) return
            Thread.sleep(10)
        }
        throw AssertionError("the device was not activated after the two-factor screen closed")
    }

    /** Runs a full sync as the program starts it and returns the screen it opened, if any, once the home heard its result. */
    private fun syncUntilAScreenOpens(main: MainActivity): org.robolectric.shadows.ShadowActivity.IntentForResult? {
        val helper = app.di.ServiceContainer.getInstance().syncServiceHelper
        var code: Int? = null
        val listener = com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver { resultCode, _ -> code = resultCode }
        helper.addListener(listener)
        helper.startFullSync()
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (code != null) return@repeat
            Thread.sleep(20)
        }
        helper.removeListener(listener)
        assertEquals(487, code)
        return shadowOf(main).nextStartedActivityForResult
    }
}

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
 * J51: a team that asks for two-factor authentication (the sync's 487) gets the two-factor screen
 * from the home's launcher; it is marked open while shown, and once it closes, whatever its
 * result, the device is activated again with the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class OpenTwoFactorSetupForTeamTest {

    private val server = ApiServer()
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        storage.setApiKey(null)
        server.close()
    }

    @Test
    fun twoFactorScreenOpensAndItsCloseActivatesTheDevice() {
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("team-member@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(main).nextStartedActivityForResult != null) Unit

        main.require2FALauncher.launchTwoFactor()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(RequireTwoFactorAuthActivity::class.java.name, started.intent.component!!.className)

        val screen = Robolectric.buildActivity(RequireTwoFactorAuthActivity::class.java, started.intent).setup()
        assertTrue(RequireTwoFactorAuthActivity.isActive())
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
}

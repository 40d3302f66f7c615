package app.launch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import apiserver.ApiServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.MasterPasswordNavActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * A signed-in account that still holds its keys is asked for its master password once the
 * cloud refuses its key: the sync the network's return starts from the home screen is answered
 * 401, and MainActivity's UnauthorizedResponseHandler opens the master password screen. A key the
 * cloud takes asks for nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AskForMasterPasswordWhenKeyRefusedTest {

    private val server = ApiServer()
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        storage.setApiKey(null)
        storage.setPersonalKeys(null, null, null)
        server.close()
    }

    /** The network comes back while the home is shown; returns the master password screen it opened, if any. */
    private fun networkReturns(main: MainActivity): Intent? {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == MasterPasswordNavActivity::class.java.name }
                ?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Other screens the home opens at its start (an earlier test's stored end of trial) are passed over.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        return main
    }

    @Test
    fun refusedKeyAsksForTheMasterPassword() {
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        storage.setPersonalKeys(ByteArray(32) { 1 }, ByteArray(32) { 2 }, ByteArray(32) { 3 })

        val account = server.createAccount("taken@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        assertNull(networkReturns(home()))

        storage.setApiKey(ApiKey("refused@example.com", "unknown-token", "salt", "hmac-salt"))
        val asked = networkReturns(home())!!
        assertEquals(MasterPasswordNavActivity::class.java.name, asked.component!!.className)
    }
}

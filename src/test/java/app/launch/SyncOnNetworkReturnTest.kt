package app.launch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import apiserver.ApiServer
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * On network return: while the home screen is in front, losing the network marks the cloud
 * connection offline, and the network coming back starts a sync for a signed-in account only.
 */
@RunWith(RobolectricTestRunner::class)
class SyncOnNetworkReturnTest {

    private val server = ApiServer()
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        storage.setApiKey(null)
        server.close()
    }

    private fun network(connected: Boolean, syncs: List<String?>, expectedSyncs: Int) {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(
            if (connected) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null
        )
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The sync runs on its own thread and reports on the main one.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (syncs.size < expectedSyncs) Thread.sleep(10)
        }
    }

    @Test
    fun networkReturnSyncsOnlyWhenSignedIn() {
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val syncs = mutableListOf<String?>()
        ServiceContainer.getInstance().getSyncServiceHelper().addListener { _, data -> syncs.add(data?.getString("bundle_action")) }
        ActivityScenario.launch(MainActivity::class.java).use {
            network(connected = false, syncs, 0)
            assertEquals("offline", storage.connectionManager.value)
            network(connected = true, syncs, 0)
            assertEquals(0, syncs.size)

            val account = server.createAccount("user@example.com")
            storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
            network(connected = true, syncs, 1)
            // One sync for the network's return (the account without its keys then answers 401,
            // whose router tries one full sync more before it asks for the master password).
            assertEquals(listOf("action_full_profile_bulk_sync"), syncs.filter { it != "action_full_sync" })
        }
    }
}

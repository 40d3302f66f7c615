package app.launch

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.terminal.session.ConnectionsRefreshedEvent
import app.utils.SharedStateHolder
import com.server.auditor.ssh.client.navigation.MainActivity
import keychain.KeychainFragment
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The refresh broadcasts a finished sync sends (saved connections, SSH keys) reach the open
 * screens over the app's bus while the home is in front (MainActivity's ConnectionRefreshReceiver);
 * a home that is not in front drops them.
 */
@RunWith(RobolectricTestRunner::class)
class RefreshOpenScreensOnBroadcastTest {

    private val events = mutableListOf<Any>()

    private val listener = object {
        @Subscribe
        fun onConnections(event: ConnectionsRefreshedEvent) { events += event }

        @Subscribe
        fun onKeys(event: KeychainFragment.IdentityUpdatedEvent) { events += event }
    }

    @After
    fun stop() {
        SharedStateHolder.getInstance().unregister(listener)
    }

    private fun broadcast(main: MainActivity, vararg actions: String) {
        actions.forEach { LocalBroadcastManager.getInstance(main).sendBroadcast(Intent(it)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** How many of each event one round of both broadcasts posts. */
    private fun postedBy(main: MainActivity): Pair<Int, Int> {
        events.clear()
        broadcast(main, "com.valmenex.gloria.SA_REFRESH_CONNECTIONS", "com.valmenex.gloria.SA_REFRESH_SSH_KEYS")
        return events.count { it is ConnectionsRefreshedEvent } to events.count { it is KeychainFragment.IdentityUpdatedEvent }
    }

    @Test
    fun refreshBroadcastsReachTheOpenScreensWhileTheHomeIsInFront() {
        SharedStateHolder.getInstance().register(listener)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val main = controller.get()
        // Homes that earlier tests left open in this process answer too: only this home's share is counted.
        controller.pause()
        val (otherConnections, otherKeys) = postedBy(main)
        assertEquals(otherConnections, otherKeys)

        controller.resume()
        assertEquals(otherConnections + 1 to otherKeys + 1, postedBy(main))

        controller.pause().stop().destroy()
        assertEquals(otherConnections to otherKeys, postedBy(main))
    }
}

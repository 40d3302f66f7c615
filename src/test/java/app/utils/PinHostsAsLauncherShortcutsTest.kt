/*
 * Checks the dynamic launcher shortcuts that MainActivity leaves once it is stopped. With one
 * saved host there is one shortcut, and its intent opens a session to a loopback SSH server; once
 * a lock value is stored, no shortcuts remain. Each test starts from a cleared database singleton
 * and a reset service container, with a local key set and the three lock entries holding their
 * no-lock hashes. Tear-down removes those entries, clears the session logs and clears the database
 * again. The shortcut list is fetched from ShortcutManager afresh on every read.
 */
package app.utils

import android.app.Application
import android.content.pm.ShortcutManager
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.connections.SessionLogRepository
import app.crypto2.HexUtils
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import javax.crypto.spec.SecretKeySpec

/**
 * As the user leaves the home (MainActivity), DynamicShortcuts makes the hosts launcher
 * shortcuts, unless an app lock is set; a shortcut opens MainActivity, which connects to its host.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinHostsAsLauncherShortcutsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read queries ShortcutManager again and sees the result of the latest
     * leave.
     */
    private val shortcuts get() = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts
    private val storage get() = TermiusStorage.getInstance().keyValueStorage

    /** The keys of the PIN, six-digit PIN and pattern locks; their values when no lock is set. */
    private val lockOff = mapOf(
        "70696E5F73637265656E5F696E74656E745F636F6465" to HexUtils.getSHA256("disabled_pin_code"),
        "365F6C656E6774685F70696E5F636F6465" to HexUtils.getSHA256("disabled_pin_code_6_length"),
        "70696E5F73637265656E5F6C6F636B5F636F6465" to HexUtils.getSHA1("disabled_lock_pattern"),
    )

    @Before
    fun setUp() {
        freshDatabase()
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        // Each hash string is stored as its bytes under its key.
        lockOff.forEach { (key, value) -> storage.put(key, value.toByteArray()) }
    }

    @After
    fun tearDown() {
        lockOff.keys.forEach { storage.remove(it) }
        runBlocking { SessionLogRepository.getInstance().clearAll() }
        freshDatabase()
    }

    /** The local database of an earlier test stays open in the helper otherwise, with its hosts. */
    private fun freshDatabase() {
        // Clearing the helper's static instance through reflection makes the next use open a new
        // database, and the service container is reset along with it.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * Moving the launched activity to CREATED takes it through onStop; use closes the scenario
     * afterwards.
     */
    private fun leaveTheHome() = ActivityScenario.launch(MainActivity::class.java).use { it.moveToState(Lifecycle.State.CREATED) }

    @Test
    fun aHostsShortcutConnectsToIt() {
        // use closes the loopback server when the block ends, on failure too.
        LoopbackSshServer(null).use { server ->
            server.saveHost(LoopbackSshServer.PASSWORD, true)
            leaveTheHome()
            // single() fails unless exactly one shortcut exists, the one for the host just saved.
            val shortcut = shortcuts.single()
            assertEquals("loopback", shortcut.shortLabel)

            // The shortcut's own intent starts MainActivity, which is expected to connect to the
            // host.
            ActivityScenario.launch<MainActivity>(shortcut.intent).use {
                val sessions = SessionManager.getInstance()
                var id: Int? = null
                val end = System.currentTimeMillis() + 20_000
                // Polls for up to 20 seconds, idling the main looper each round so work posted
                // there runs, until a connected session id shows up.
                while (id == null && System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper()
                    id = sessions.getTerminalSessionIds().firstOrNull { sessions.getTerminalSession(it)?.isConnected == true }
                    Thread.sleep(50)
                }
                // When nothing connected in time, id!! fails the test; otherwise the session is
                // closed so it does not outlive the test.
                sessions.disconnectTerminalSession(id!!)
            }
        }
    }

    @Test
    fun anAppLockTakesTheShortcutsAway() {
        ServiceContainer.getInstance().hostDBAdapter.add(com.server.auditor.ssh.client.database.models.HostDBModel().apply {
            title = "office"; address = "10.0.0.2"
        })
        leaveTheHome()
        // One shortcut for the single host just added.
        assertEquals(1, shortcuts.size)
        // Any value other than the no-lock hash under the first lock key counts as a set lock, so
        // the next leave must remove every shortcut.
        storage.put(lockOff.keys.first(), "1234".toByteArray())
        leaveTheHome()
        assertTrue(shortcuts.isEmpty())
    }
}

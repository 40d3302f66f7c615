package app.utils

import android.os.Looper
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An accepted host key is saved as a known host once, and only a new one starts a full sync.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptHostKeyTest {

    /** The database outlives the test: its rows go, so that other tests see the table as it was. */
    @After
    fun removeSavedKeys() {
        val adapter = ServiceContainer.getInstance().getKnownHostsDBAdapter()
        adapter.getAllItems().filter { it.hostname == HOST }.forEach { adapter.removeItemByLocalId(it.idInDatabase) }
    }

    @Test
    fun anAcceptedKeyIsSavedOnceAndSyncedOnce() {
        val syncs = mutableListOf<String?>()
        ServiceContainer.getInstance().getSyncServiceHelper().addListener { _, data -> syncs.add(data?.getString("bundle_action")) }

        KnownHostsHelper.addKnownHost(KnownHostsDBModel(HOST, "ssh-ed25519 AAAA1"))
        KnownHostsHelper.addKnownHost(KnownHostsDBModel(HOST, "ssh-ed25519 AAAA1"))
        KnownHostsHelper.addKnownHost(KnownHostsDBModel(HOST, "ssh-ed25519 AAAA2"))
        // The syncs run on their own thread and report on the main one.
        repeat(1000) {
            if (syncs.size < 2) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        val saved = ServiceContainer.getInstance().getKnownHostsDBAdapter().getAllItems().filter { it.hostname == HOST }
        assertEquals(listOf("ssh-ed25519 AAAA1", "ssh-ed25519 AAAA2"), saved.map { it.publicKey })
        assertEquals(2, syncs.size)
    }

    private companion object {
        const val HOST = "[accepted.test]:2222"
    }
}

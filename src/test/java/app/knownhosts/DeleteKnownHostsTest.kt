package app.knownhosts

import android.os.Looper
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.KnownHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Deleting known hosts marks the chosen rows deleted (the list no longer shows them), tells
 * the screen it is done, leaves the other known hosts as they were, and runs a full sync.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteKnownHostsTest {

    /** Known hosts that tests before this one saved stay in the process's database: it is opened anew. */
    @Before
    fun openEmptyDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun deletedKnownHostsLeaveTheListAndTheScreenHearsOfIt() {
        val adapter = ServiceContainer.getInstance().getKnownHostsDBAdapter()
        val gone = adapter.add(KnownHostsDBModel("old.example.com", "ssh-ed25519 AAAA1"))
        adapter.add(KnownHostsDBModel("kept.example.com", "ssh-ed25519 AAAA2"))
        val events = mutableListOf<String>()
        val actions = KnownHostsActions(object : KnownHostsActions.Callback {
            override fun onNameRemoved(name: String) { events.add("name $name") }
            override fun onHostRemoved(host: KnownHost) { events.add("host ${host.host}") }
            override fun onDeleteFinished() { events.add("done") }
        })

        val syncs = mutableListOf<String?>()
        ServiceContainer.getInstance().getSyncServiceHelper().addListener { _, data -> syncs.add(data?.getString("bundle_action")) }

        actions.deleteHostsByIds(longArrayOf(gone))
        // The sync runs on its own thread and reports on the main one: waited for, so it ends here.
        repeat(1000) {
            if (syncs.isEmpty()) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // The service container's database outlives a test: other tests' known hosts are left out.
        assertEquals(listOf("done"), events)
        assertEquals(1, syncs.size)
        assertEquals(listOf("kept.example.com"), adapter.itemListWhichNotDeleted.map { it.hostname }.filter { it.endsWith(".example.com") })
    }
}

package app.evletec

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.KnownHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J31: deleting known hosts marks the chosen rows deleted for the next sync (the list no longer
 * shows them), tells the screen it is done, and leaves the other known hosts as they were.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteKnownHostsTest {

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

        actions.deleteHostsByIds(longArrayOf(gone))

        assertEquals(listOf("done"), events)
        assertEquals(listOf("kept.example.com"), adapter.itemListWhichNotDeleted.map { it.hostname })
    }
}

/*
 * Saves a host through the sync manager and reads it back both as raw rows and through
 * hostMapper2. The host row and its SSH config row must both have updated status, and the custom
 * port must round-trip. An update changes the address and port in place and keeps the same SSH
 * config row. Deleting the never-synced host must remove the host row and its SSH config row.
 * Afterwards, updating a host id that has no row must throw HostNotFoundException.
 */
package app.sync4

import app.di.ServiceContainer
import app.errors.HostNotFoundException
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A host saved through the program's host saver lands in the tables with its SSH settings
 * and marked for the next sync; an edit rewrites it; a delete of a host never synced removes
 * it with its config; an edit of a host that is gone fails.
 */
@RunWith(RobolectricTestRunner::class)
class SaveHostForSyncTest {
    private val db = ServiceContainer.getInstance()
    /**
     * The saver is the same sync manager the app uses, so these rows get the sync status the app
     * would give them.
     */
    private val saver = db.getSyncManager(db.syncServiceHelper)

    @After
    fun reset() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun savedHostIsStoredMarkedForSyncEditedAndDeleted() {
        val ssh = SshProperties().apply { port = 2222; identity = Identity("alice", "secret", null, false) }
        val host = Host("10.0.0.7", "web", ssh).apply { vaultKeyId = VaultKeyId.personal() }
        // The returned id is widened to Long for the adapter and mapper lookups.
        val id = saver.createHost(host, null, emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN,
            Avo.HostCreationMethod.ADD_EMPTY_HOST).toLong()

        val row = db.hostDBAdapter.getItemByLocalId(id)
        assertEquals("10.0.0.7", row.address)
        assertEquals(SyncableModel.STATUS_UPDATED, row.status)
        // The SSH config is its own row linked by sshConfigId, and it is marked for sync along
        // with the host.
        assertEquals(SyncableModel.STATUS_UPDATED, db.sshConfigDBAdapter.getItemByLocalId(row.sshConfigId!!).status)
        val saved = db.hostMapper2.getHostById(id)!!
        assertEquals(2222, saved.sshProperties.port)

        saved.host = "10.0.0.8"
        saved.sshProperties.port = 22
        saved.vaultKeyId = VaultKeyId.personal()
        // updateHost reports success as a boolean here, and the edit is then read back through the
        // mapper.
        assertTrue(saver.updateHost(saved, null, emptyList()))
        val edited = db.hostMapper2.getHostById(id)!!
        assertEquals("10.0.0.8", edited.host)
        assertEquals(22, edited.sshProperties.port)
        // An unchanged config id shows the edit rewrote the existing SSH config row instead of
        // adding a new one.
        assertEquals(row.sshConfigId, db.hostDBAdapter.getItemByLocalId(id).sshConfigId)

        // This host was never synced, so the delete removes its rows outright, including the SSH
        // config.
        saver.deleteHost(id)
        assertNull(db.hostDBAdapter.getItemByLocalId(id))
        assertNull(db.sshConfigDBAdapter.getItemByLocalId(row.sshConfigId!!))
        // Only one host was ever saved in this fresh database, so id + 100 has no row.
        assertThrows(HostNotFoundException::class.java) { saver.updateHost(Host("x").apply { this.id = id + 100 }, null, emptyList()) }
    }
}

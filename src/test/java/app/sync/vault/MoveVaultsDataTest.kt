/*
 * Checks that moving vault data reassigns rows. Two hosts are saved through the sync manager, one
 * in vault 7 and one in vault 9. A VaultDataMover is built from a MoveVaultsUseCase over a
 * VaultMoveService (backed by the sync keys preference) and the search index, and it moves only
 * vault 7. Both rows are then read back from the host table. The moved host must end in the
 * personal vault, unshared and with updated status, while the other host keeps vault 9. The
 * singletons are cleared after each test so the next one starts on a fresh database.
 */
package app.sync.vault

import app.di.ServiceContainer
import app.di.ServiceLocator
import app.state.SyncKeysPreference
import app.vaults.move.VaultMoveService
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The vaults' data moved as the downgrade flow and the debug panel build the mover (the
 * search index of the vaults' records, the move service): the records of the moved vaults go to
 * the personal vault marked for sync, another vault's records stay.
 */
@RunWith(RobolectricTestRunner::class)
class MoveVaultsDataTest {
    /**
     * The container is a process-wide singleton, and the sync manager below and every row lookup
     * come from it.
     */
    private val db = ServiceContainer.getInstance()
    private val saver = db.getSyncManager(db.syncServiceHelper)

    @After
    fun reset() {
        // The helper's private static instance is nulled by reflection before the container reset,
        // so the next test cannot reuse this test's database.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * Saves a host with an SSH identity in the given vault through the app's own create path and
     * returns its local row id, widened to Long for the adapter lookups.
     */
    private fun saveHost(address: String, vault: VaultKeyId): Long {
        val ssh = SshProperties().apply { identity = Identity("alice", "secret", null, false) }
        val host = Host(address, address, ssh).apply { vaultKeyId = vault }
        return saver.createHost(host, null, emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN,
            Avo.HostCreationMethod.ADD_EMPTY_HOST).toLong()
    }

    @Test
    fun movedVaultsRecordsGoToThePersonalVault() {
        val moved = saveHost("10.0.0.7", VaultKeyId(7L))
        val kept = saveHost("10.0.0.9", VaultKeyId(9L))
        val mover = VaultDataMover(
            MoveVaultsUseCase(
                VaultMoveService(SyncKeysPreference(TermiusStorage.getInstance().insensitiveKeyValueRepository)),
                ServiceLocator.buildSearchIndex()
            )
        )

        // moveVaults suspends, hence runBlocking. Only vault 7 is listed, so the vault 9 host is
        // the control that must stay put.
        runBlocking { mover.moveVaults(listOf(VaultKeyId(7L))) }

        val movedRow = db.hostDBAdapter.getItemByLocalId(moved)
        assertEquals(VaultKeyId.personal(), movedRow.vaultKeyId)
        assertFalse(movedRow.isShared)
        assertEquals(SyncableModel.STATUS_UPDATED, movedRow.status)
        assertEquals(VaultKeyId(9L), db.hostDBAdapter.getItemByLocalId(kept).vaultKeyId)
    }
}

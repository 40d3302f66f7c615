package app.vault.filter

import app.connections.VaultRepository
import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lists show the records of the vaults chosen in the selector, or the default vault's. */
@RunWith(RobolectricTestRunner::class)
class ChooseVaultFilterTest {

    @After
    fun closeDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    @Test
    fun choosingAVaultFiltersTheGroups() {
        // As VaultsFilter.Companion.createDefault builds it: over the app's vaults, with the shared container.
        val filter = VaultsFilter(VaultRepository.createRepository(), null, 2, null)
        val personal = GroupDBModel("home")
        val team = GroupDBModel("work").apply { vaultKeyId = VaultKeyId.teamVaultKeyId() }
        val groups = listOf(personal, team)

        assertEquals(listOf(personal), filter.filterGroups(emptyList<VaultKeyDbModel>(), groups))
        assertEquals(listOf(personal), filter.filterGroups(listOf(VaultRepository.createPersonalVault()), groups))
        // The team vault is flagged default, so the personal records show beside its own.
        assertEquals(groups, filter.filterGroups(listOf(VaultRepository.createTeamVault("Owner")), groups))
    }
}

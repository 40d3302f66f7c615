package app.vault.sharing

import com.server.auditor.ssh.client.app.TermiusStorage
import android.view.Menu
import android.widget.PopupMenu
import app.connections.VaultRepository
import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules for the vault actions of the lists' context menus: who may change the records of a
 * vault, and which of move and copy to another vault the menus offer.
 */
@RunWith(RobolectricTestRunner::class)
class VaultActionsAccessTest {

    @After
    fun closeDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    private fun setPlan(plan: String) {
        TermiusStorage.getInstance().insensitiveKeyValueRepository
            .edit().putString("key_current_plan_type", plan).commit()
    }

    @Test
    fun teamVaultRecordsNeedAPaidPlanAndARoleAboveMember() = runBlocking {
        val vaults = VaultRepository.createRepository()
        vaults.saveVault(VaultKeyDbModel(1, "Ops", 11, 7L, "Member", false, true))
        vaults.saveVault(VaultKeyDbModel(2, "Dev", 12, 8L, "Owner", false, true))
        val checker = VaultKeyAccessChecker()

        assertTrue(checker.checkVaultAccess(VaultKeyId.personalVaultKeyId))
        // The free plan leaves team vaults read-only, whatever the role.
        assertFalse(checker.checkVaultAccess(VaultKeyId(8L)))
        setPlan("Team")
        assertTrue(checker.checkVaultAccess(VaultKeyId(8L)))
        assertFalse(checker.checkVaultAccess(VaultKeyId(7L)))
        // A vault the account does not have is never writable.
        assertFalse(checker.checkVaultAccess(VaultKeyId(9L)))
    }

    @Test
    fun menusOfferCopyOnlyToSignedInAccounts() {
        val menu: Menu = PopupMenu(RuntimeEnvironment.getApplication(), null).menu
        menu.add(0, R.id.move_to_vault, 0, "Move").isVisible = false
        menu.add(0, R.id.copy_to_vault, 0, "Copy").isVisible = false

        VaultSelectorMenus.companion.updateMenuVisibility(menu)
        assertTrue(menu.findItem(R.id.move_to_vault).isVisible)
        assertFalse(menu.findItem(R.id.copy_to_vault).isVisible)

        TermiusStorage.getInstance().insensitiveKeyValueRepository
            .edit().putInt("user_profile_user_id", 42).commit()
        VaultSelectorMenus.companion.updateMenuVisibility(menu)
        assertTrue(menu.findItem(R.id.copy_to_vault).isVisible)
        // Moving to another vault is an action of the paid plans.
        assertFalse(VaultSelectorMenus.companion.isVaultMoveAllowed(true))
    }
}

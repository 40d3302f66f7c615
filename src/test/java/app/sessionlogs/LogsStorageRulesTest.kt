package app.sessionlogs

import android.os.Looper
import apiserver.ApiServer
import app.connections.VaultRepository
import app.hosts.model.VaultKeyDbModel
import app.sessionlog.VaultLogsSettingState
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.VaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.sessionlogs.domain.LogsStorageViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.sessionlogs.presentation.ConfirmDisablingLogsDialogState

/**
 * The rules on the logs storage screen's model: who may change a vault's session logs, and what
 * a change the cloud refuses leaves behind.
 */
@RunWith(RobolectricTestRunner::class)
class LogsStorageRulesTest {

    @Before
    @After
    fun closeDatabase() = resetSessionLogsDatabase()

    /** Idles the main looper until [found] gives a value; the rows are made off the main thread. */
    private inline fun <T> waitFor(what: String, found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    private fun LogsStorageViewModel.row() = uiState.value.vaultLogsSettingsState.firstOrNull() as VaultLogsSettingState?

    /**
     * Signed out, a vault's row can't be edited and a change asks nothing; signed in as the vault's
     * owner on a paid plan, a change the cloud refuses (it doesn't know the vault) keeps the stored
     * setting and ends the row's progress; a member may not change it; turning logs off only asks
     * to confirm.
     */
    @Test
    fun onlyAnOwnerOnAPaidPlanChangesAVaultsLogsAndARefusedChangeKeepsTheSetting() = runBlocking<Unit> {
        val context = RuntimeEnvironment.getApplication()
        val server = ApiServer()
        try {
            val storage = TermiusStorage.getInstance()
            storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
            val database = AppDatabase.getInstance(context)
            val vaults = VaultRepository(database.vaultKeyDao())
            vaults.saveVault(VaultKeyDbModel(5, "Ops", 5, 55L, "Owner", false, true))
            VaultLogsSettingsSynchronizer(database.vaultLogsSettingsDao()).syncSettingsFromApi(listOf(VaultLogsSettingApiPayload(5, false)))

            val model = LogsStorageViewModel()
            val signedOut = waitFor("the vault's row") { model.row() }
            assertFalse(signedOut.canEdit)
            assertFalse(signedOut.isVaultLogsSettingEnabled)
            model.onVaultLogsSettingChange(5, true)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(model.row()!!.isInProgress)
            assertFalse(database.vaultLogsSettingsDao().getSettingByVaultId(5)!!.isEnabled)

            val account = server.createAccount("owner@company.example")
            storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
            storage.insensitiveKeyValueRepository.edit().putInt("user_profile_user_id", 5).putString("key_current_plan_type", "Team").commit()
            model.onVaultLogsSettingChange(5, true)
            val refused = waitFor("the refused change's end") { model.row()?.takeIf { it.canEdit && !it.isInProgress } }
            assertFalse(refused.isVaultLogsSettingEnabled)
            assertFalse(database.vaultLogsSettingsDao().getSettingByVaultId(5)!!.isEnabled)
            assertTrue(account.vaultLogs.isEmpty())

            model.onVaultLogsSettingChange(5, false)
            assertEquals(ConfirmDisablingLogsDialogState.Visible(5, "Ops", false), model.uiState.value.confirmDisablingLogsDialogState)
            model.onDismissConfirmDisablingLogsDialog()
            assertEquals(ConfirmDisablingLogsDialogState.Hidden, model.uiState.value.confirmDisablingLogsDialogState)

            vaults.updateVault(VaultKeyDbModel(5, "Ops", 5, 55L, "Member", false, true))
            waitFor("the member's row") { model.row()?.takeIf { !it.canEdit } }
        } finally {
            server.close()
        }
    }
}

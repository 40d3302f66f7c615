/*
 * Runs the vault settings use cases against a local ApiServer. First the base URL preference is
 * pointed at the server, and one fetch is made before any API key is stored to show that it fails.
 * Once an account exists and its key is stored, the personal vault's logs setting is written and
 * then read back equal. Next, a vault with id 5 is added to the account. Updating id 9 fails,
 * updating id 5 returns that vault, and the vault list reports one vault and one session logs
 * setting. The server is closed after each test.
 */
package app.sync.vault

import apiserver.ApiServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cloud side: the session logs setting of the personal vault and of a team vault is changed
 * and read back through the vault requests; an unsigned call or an unknown vault fails.
 */
@RunWith(RobolectricTestRunner::class)
class VaultSessionLogsSettingsTest {

    private val server = ApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun vaultSessionLogsSettingsAreStoredInTheCloud() = runBlocking {
        val storage = TermiusStorage.getInstance()
        // commit writes the preference synchronously, so the server URL is in place before the
        // first request is made.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        assertEquals(PersonalVaultLogsSettingUseCase.Result.Failed, PersonalVaultLogsSettingUseCase().fetchPersonalVaultLogsSetting())

        // Up to here no API key is stored, which is what made the fetch above fail.
        val account = server.createAccount("user@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val enabled = PersonalVaultLogsSettingApiPayload(true)
        assertEquals(
            UpdatePersonalVaultUseCase.UpdatePersonalVaultResult.Success(enabled),
            UpdatePersonalVaultUseCase().updatePersonalVault(UpdatePersonalVaultApiRequest(enabled)),
        )
        assertEquals(PersonalVaultLogsSettingUseCase.Result.Success(enabled), PersonalVaultLogsSettingUseCase().fetchPersonalVaultLogsSetting())

        // The vault goes straight into the server's account data as JSON. No vault with id 9 is
        // ever added, so the update of 9 must fail while 5 succeeds.
        account.vaults.add(buildJsonObject { put("id", 5); put("name", "Team"); put("is_default", true); put("role", "owner") })
        assertEquals(VaultUpdater.VaultUpdateResult.Failed, VaultUpdater().updateVault(9, UpdateVaultApiRequest(enabled)))
        val updated = VaultUpdater().updateVault(5, UpdateVaultApiRequest(enabled)) as VaultUpdater.VaultUpdateResult.Success
        assertEquals("Team", updated.updatedVault.name)
        val vaults = RequestVaultsUseCase().fetchVaultsAndSettings() as RequestVaultsUseCase.Result.Success
        assertEquals(1, vaults.vaults.size)
        assertEquals(1, vaults.sessionLogsSettings.size)
    }
}

/*
 * Builds a REST client from the stored API key and syncs keys through the repository, returning
 * the personal vault key data, or null when no API key is set.
 */
package app.melsalia.sync

import app.pendinginvites.TeamKeySyncRepository
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory

class CustomApiKeyKeyringLoader(
    private val vaultsKeyringRepository: TeamKeySyncRepository,
    private val syncRestApiClientFactory: SyncRestApiClientFactory,
    private val apiKey: ApiKey?,
) {
    suspend fun fetchCustomApiKeyKeyring(): PersonalVaultKeyData? {
        // Without an API key, no client is built and no request is made.
        val currentApiKey = apiKey ?: return null

        val customApiKeyRestApiClient = syncRestApiClientFactory.createCustomApiKeyApiClient(
            apiKey = currentApiKey,
        )

        return vaultsKeyringRepository.syncKeys(
            restInterface = customApiKeyRestApiClient,
        ).personalKeyData
    }
}

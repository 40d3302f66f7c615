/*
 * Produces the remote annotation cryptor from personal vault key data. That data is either passed
 * in or fetched with the stored API key, and the result is null when neither is available. The key
 * data goes into the remote cryptor, which the annotation cryptor then wraps.
 */
package app.melsalia.sync

import app.crypto2.FieldCryptor
import app.di.ServiceLocator
import app.pendinginvites.TeamKeySyncRepository
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory

class VaultsKeyringFetcher(
    private val termiusStorage: TermiusStorage,
    private val vaultsKeyringRepository: TeamKeySyncRepository,
    private val syncRestApiClientFactory: SyncRestApiClientFactory
) {
    /**
     * Passing key data skips the network fetch entirely.
     */
    suspend fun fetchVaultsKeyring(
        personalVaultKeyData: PersonalVaultKeyData? = null,
    ): FieldCryptor? {
        // This loader takes its client factory from the ServiceLocator, not from the injected
        // syncRestApiClientFactory.
        val keyData = personalVaultKeyData ?: CustomApiKeyKeyringLoader(
            vaultsKeyringRepository = vaultsKeyringRepository,
            syncRestApiClientFactory = ServiceLocator.getSyncRestApiClientFactory(),
            apiKey = termiusStorage.getApiKey()
        ).fetchCustomApiKeyKeyring() ?: return null

        // Both cryptors are created for an account with personal keys.
        val remoteCryptor = CreateRemoteCryptorUseCase(
            termiusStorage = termiusStorage
        ).execute(
            hasPersonalKey = true,
            personalVaultKeyData = keyData,
        )

        // The annotation cryptor is built on top of the remote cryptor, so the remote one must be
        // created first.
        return CreateRemoteAnnotationCryptorUseCase().execute(
            cryptor = remoteCryptor,
            hasPersonalKey = true
        )
    }
}

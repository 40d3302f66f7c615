package app.melsalia.sync

import app.di.AppDependencies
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
     * A supplied key is used as is; otherwise it is fetched with the stored API key. Returns null
     * when neither is available.
     */
    suspend fun fetchVaultsKeyring(
        personalVaultKeyData: PersonalVaultKeyData? = null,
    ): IAnnotationsCryptor? {
        // This loader takes its client factory from AppDependencies, not from the injected
        // syncRestApiClientFactory.
        val keyData = personalVaultKeyData ?: CustomApiKeyKeyringLoader(
            vaultsKeyringRepository = vaultsKeyringRepository,
            syncRestApiClientFactory = AppDependencies.provideSyncRestApiClientFactory(),
            apiKey = termiusStorage.getApiKey()
        ).fetchCustomApiKeyKeyring() ?: return null

        // Both cryptors are created with postponedModel set to true.
        val remoteCryptor = CreateRemoteCryptorUseCase(
            termiusStorage = termiusStorage
        ).create(
            postponedModel = true,
            vaultsKeyringData = keyData,
        )

        return CreateRemoteAnnotationCryptorUseCase().create(
            crypto = remoteCryptor,
            postponedModel = true
        )
    }
}

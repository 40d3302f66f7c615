package vaults

import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import daorepositories.VaultsRepository

/**
 * The vault a saved host is kept in, or null when the host is gone.
 */
class GetVaultByHostLocalIdUseCase(
    private val hostsDBAdapter: HostsDBAdapter,
    private val vaultsRepository: VaultsRepository,
) {
    suspend fun execute(hostLocalId: Long): VaultKeyDbModel? {
        val host = hostsDBAdapter.getItemByLocalId(hostLocalId) ?: return null
        return vaultsRepository.getVault(host.vaultKeyId)
    }

    suspend operator fun invoke(hostLocalId: Long): VaultKeyDbModel? = execute(hostLocalId)
}

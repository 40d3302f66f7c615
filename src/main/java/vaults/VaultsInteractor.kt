package vaults

import app.connections.VaultRepository
import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/** The vaults an editor offers: the default one for new entities and all the user's vaults. */
object VaultsInteractor {
    fun getDefaultVaultKeyId(): VaultKeyId = VaultKeyId.default

    suspend fun getAvailableVaults(): List<VaultKeyDbModel> = VaultRepository.getInstance().getVaults()
}

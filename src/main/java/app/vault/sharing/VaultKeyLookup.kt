package app.vault.sharing

import app.account2.TeamRepository
import app.connections.VaultRepository
import app.hosts.model.VaultKeyDbModel
import app.team.access.isAvailable
import app.team.cache.GetTeamAccessStatusUseCase
import app.utils.PreferenceStore
import app.di.ServiceLocator
import app.vaults.VaultKeyFilters
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.runBlocking

/**
 * Picks a vault key id from the shared vaults whose role is not "Member",
 * falling back to [VaultKeyId.DefaultVault].
 */
abstract class VaultKeyLookup {

  companion object {

    private val ioDispatcher: PreferenceStore = ServiceLocator.instance.getSecureStorage()
    private val vaultsRepository: VaultRepository = VaultRepository.createRepository()
    /**
     * The use case is built on first use, so TeamRepository isn't created until an availability
     * query is needed.
     */
    private val clientLazy = lazy { createVaultClient() }

    fun createVaultClient(): GetTeamAccessStatusUseCase {
      return GetTeamAccessStatusUseCase(TeamRepository(ioDispatcher))
    }

    private suspend fun resolveVaultKeyId(): VaultKeyId {
      val allSharedVaults = vaultsRepository.getSharedVaults()
      val usableSharedVaults = allSharedVaults.filter { vault -> vault.getRole() != "Member" }

      // No shared vault with a role other than "Member"
      if (usableSharedVaults.isEmpty()) return VaultKeyId.DefaultVault()

      // Only the first qualifying vault counts, so the result follows the order getSharedVaults
      // returns.
      val candidateVault = usableSharedVaults.first()

      // A candidate that isn't a member vault under VaultKeyFilters is returned directly, with no
      // availability query.
      if (!VaultKeyFilters.isMemberVault(candidateVault)) {
        return candidateVault.toVaultKeyId()
      }

      // For a member vault the availability check decides between the default id and the vault's own id
      val hasGroupRealmAccess = queryAvailability()
      // When access is available the default id wins even though a candidate vault exists.
      return if (hasGroupRealmAccess) {
        VaultKeyId.DefaultVault()
      } else {
        candidateVault.toVaultKeyId()
      }
    }

    /**
     * Blocks the calling thread until the repository and access lookups finish.
     */
    fun getVaultKeyIdBlocking(): VaultKeyId {
      return runBlocking { resolveVaultKeyId() }
    }

    private suspend fun queryAvailability(): Boolean {
      return isAvailable(getClient().execute())
    }

    suspend fun fetchVaults(): List<VaultKeyDbModel> {
      return vaultsRepository.getVaults()
    }

    /**
     * Blocks the calling thread for the whole repository read.
     */
    fun getVaultsBlocking(): List<VaultKeyDbModel> {
      return runBlocking { fetchVaults() }
    }

    private fun getClient(): GetTeamAccessStatusUseCase = clientLazy.value
  }
}

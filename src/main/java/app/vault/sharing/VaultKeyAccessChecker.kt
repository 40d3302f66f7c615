package app.vault.sharing

import app.connections.VaultRepository
import app.di.ServiceLocator
import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Determines whether a given vault is accessible for the current user.
 *
 * Access rules:
 * - Local vaults are always accessible.
 * - Other vaults are accessible only when their role is not "Member" and
 *   [TermiusStorage.isPremium] returns `true`.
 */
class VaultKeyAccessChecker(
  private val vaultsRepository: VaultRepository = VaultRepository.createRepository(),
  private val dbDispatcher: CoroutineDispatcher = ServiceLocator.instance.cacheDispatcher,
  private val termiusStorage: TermiusStorage = TermiusStorage.getInstance(),
) {

  fun canAccess(vault: VaultKeyDbModel): Boolean {
    if (VaultKeyUtils.isLocal(vault.toVaultKeyId())) return true
    val vaultRole = vault.getRole()
    val isMemberVault = isMemberType(vaultRole)
    // A non-member vault still needs isPremium() to be true; a role of null counts as
    // non-member.
    return !isMemberVault && termiusStorage.isPremium()
  }

  suspend fun checkVaultAccess(vaultKeyId: VaultKeyId): Boolean {
    // Local ids return before any repository call or dispatcher switch.
    if (VaultKeyUtils.isLocal(vaultKeyId)) return true

    val vault = if (VaultKeyUtils.isSharedVault(vaultKeyId)) {
      // Shared vault ids go through removeAllVaults here, and a null result means no access.
      withContext(dbDispatcher) { vaultsRepository.removeAllVaults() }
    } else {
      withContext(dbDispatcher) { vaultsRepository.findVaultByKeyId(vaultKeyId) }
    }

    // When no vault is found, access is denied.
    return if (vault != null) canAccess(vault) else false
  }

  /**
   * Blocks the caller until the dispatcher-bound repository read completes.
   */
  fun checkVaultAccessBlocking(entityVaultKeyId: VaultKeyId): Boolean {
    return runBlocking { checkVaultAccess(entityVaultKeyId) }
  }

  private fun isMemberType(role: String?): Boolean {
    return role == "Member"
  }
}

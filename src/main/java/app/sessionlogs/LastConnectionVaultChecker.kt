/*
 * Decides whether a stored last connection may be used for session logs. It takes the record
 * returned by removeById, then applies the login and session-log gates, a shortcut when the actor
 * equals the current vault, and finally a vault key access check.
 */
package app.sessionlogs

import app.connections.LastConnectionRepository
import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

class LastConnectionVaultChecker(
    private val termiusStorage: TermiusStorage,
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val vaultsPermissionsHelper: VaultKeyAccessChecker
) {

    suspend fun checkLastConnectionVault(lastConnectionId: Long) : Boolean {
        val lastConnectionDbModel =
            lastConnectionsDaoRepository.removeById(lastConnectionId) ?: return false

        val actorId = lastConnectionDbModel.actorId
        val vaultKeyId = lastConnectionDbModel.vaultKeyId

        return isVaultAccessPermitted(actorId, vaultKeyId)
    }

    suspend fun isVaultAccessPermitted(
        actorId: Long?,
        vaultKeyId: VaultKeyId
    ): Boolean {
        if (!termiusStorage.isUserLoggedIn()) {
            return false
        }

        if (!termiusStorage.isSessionLogsEnabled()) {
            return false
        }

        val currentVaultId = termiusStorage.getCurrentVaultId()?.toLong()
        // An actorId equal to the current vault id grants access without the key check: actor 42
        // with current vault 42 returns true, while null on either side falls through to
        // checkVaultAccess.
        if (actorId != null) {
            if (currentVaultId != null && actorId == currentVaultId) {
                return true
            }
        }

        return vaultsPermissionsHelper.checkVaultAccess(vaultKeyId)
    }
}

package usecases

import app.hosts.model.VaultKeyDbModel
import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * Whether the user may turn a vault's session logs on or off: a signed-in user with access to the
 * vault (not a member-only role, on a paid plan).
 */
class CanChangeVaultLogsSettingUseCase(
    private val termiusStorage: TermiusStorage,
    private val vaultsPermissionsHelper: VaultKeyAccessChecker,
) {

    fun canChange(vault: VaultKeyDbModel): Boolean =
        termiusStorage.isUserLoggedIn() && vaultsPermissionsHelper.canAccess(vault)
}

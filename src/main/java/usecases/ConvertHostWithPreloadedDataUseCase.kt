package usecases

import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.app.AppStorage

/**
 * The config editors' connection interactor: made with the app's storage and the vault access
 * check; the Telnet editor calls none of its members.
 */
class ConvertHostWithPreloadedDataUseCase(
    private val appStorage: AppStorage,
    private val vaultKeyAccessChecker: VaultKeyAccessChecker
)

/*
 * Deletes session logs from each vault whose per-vault log setting is disabled. Nothing happens
 * when session logs are globally off or the app is in offline mode. Each disabled setting is
 * matched to a vault by remoteId, and the vault's key id is passed to VaultSessionLogsCleaner.
 */
package app.sessionlogs

import android.content.Context
import app.connections.VaultRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.sessionlogs.domain.VaultLogsSettingsDao

class VaultsWithLogsOffCleaner(
    private val termiusStorage: TermiusStorage,
    private val vaultsRepository: VaultRepository,
    private val vaultLogsSettingsDaoRepository: VaultLogsSettingsDao,
    private val deleteSessionLogsFromVaultUseCase: VaultSessionLogsCleaner,
) {

    suspend fun deleteSessionLogsFromVault(context: Context) {

        if (!termiusStorage.isSessionLogsEnabled()) {
            return
        }

        if (termiusStorage.isOfflineMode()) {
            return
        }

        for (item in vaultLogsSettingsDaoRepository.getAll()) {
            if (!item.isEnabled) {
                // The vault list is fetched again for every disabled setting, and settings with no
                // matching vault are skipped.
                val vault = vaultsRepository.getVaults().firstOrNull { it.remoteId == item.vaultRemoteId }

                if (vault != null) {
                    deleteSessionLogsFromVaultUseCase.clearVaultSessionLogs(
                        context,
                        vault.toVaultKeyId()
                    )
                }
            }
        }
    }

}

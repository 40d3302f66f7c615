/*
 * Replaces the stored vault log settings with a list converted from API payloads, removing stored
 * entries whose vault ids are absent from the incoming list.
 */
package app.sessionlogs

import app.sessionlog.VaultLogsSettingDbModel
import com.server.auditor.ssh.client.ui.sessionlogs.data.VaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.sessionlogs.domain.VaultLogsSettingsDao

class VaultLogsSettingsSynchronizer(
    private val vaultLogsSettingsDaoRepository: VaultLogsSettingsDao
) {

    private suspend fun applySettings(settings: List<VaultLogsSettingDbModel>) {

        val serverIds = vaultLogsSettingsDaoRepository.getAllSettings()
            .map { it.vaultRemoteId }
            .toSet()
        val localIds = settings.map { it.vaultRemoteId }.toSet()

        // For stored ids {1, 2, 3} and incoming {2, 4}, ids 1 and 3 are passed for removal.
        // Duplicate incoming ids collapse in the set but stay in settings.
        val redundantIds = (serverIds - localIds).toList()
        vaultLogsSettingsDaoRepository.replaceSettings(redundantIds, settings)

    }

    suspend fun syncSettingsFromApi(apiSettings: List<VaultLogsSettingApiPayload>) {
        val settings = apiSettings.map {
            VaultLogsSettingDbModel(
                it.vaultRemoteId ?: -1024L,
                it.isEnabled
            )
        }

        applySettings(settings)
    }
}

/*
 * Reports whether session logs are allowed for a vault. A null vault key or a missing stored
 * setting counts as enabled, so only a stored setting with isEnabled false yields false.
 */
package app.sessionlogs

import app.hosts.model.VaultKeyDbModel
import app.sessionlog.VaultLogsSettingDbModel
import com.server.auditor.ssh.client.ui.sessionlogs.domain.VaultLogsSettingsDao

class VaultLogsSettingsValidator(
    private val vaultLogsSettingsDaoRepository: VaultLogsSettingsDao
) {

    suspend fun validateSessionLog(vaultKey: VaultKeyDbModel?) : Boolean {
        //local vaults are enabled for session logs
        if (vaultKey == null) return true

        return isSettingEnabled(vaultLogsSettingsDaoRepository.getSettingByVaultId(vaultKey.remoteId))
    }


    fun isSettingEnabled(setting: VaultLogsSettingDbModel?) = setting?.isEnabled ?: true

    companion object
}

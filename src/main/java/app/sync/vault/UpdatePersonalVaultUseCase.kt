/*
 * Calls PersonalVaultRepository to update the personal vault and reduces its outcomes to two:
 * Success, which carries the returned session-log setting, or Failed. Only the Error outcome is
 * logged, through Logger2. Callers cannot tell a network or throttling failure from any other
 * failure.
 */
package app.sync.vault

import app.logging.Logger2
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import kotlinx.coroutines.coroutineScope

class UpdatePersonalVaultUseCase(
    private val updatePersonalVaultApiRepository: PersonalVaultRepository = PersonalVaultRepository(),
) {

    sealed interface UpdatePersonalVaultResult {
        data object Failed : UpdatePersonalVaultResult

        /**
         * The setting is passed through from the repository unchanged, including when it is null.
         */
        data class Success(val sessionLogsSetting: PersonalVaultLogsSettingApiPayload?) : UpdatePersonalVaultResult
    }

    suspend fun updatePersonalVault(request: UpdatePersonalVaultApiRequest): UpdatePersonalVaultResult = coroutineScope {
        when (val result = updatePersonalVaultApiRepository.updatePersonalVault(request)) {
            is PersonalVaultRepository.PersonalVaultUpdateResult.Success -> {
                UpdatePersonalVaultResult.Success(
                    sessionLogsSetting = result.sessionLogsSetting,
                )
            }

            is PersonalVaultRepository.PersonalVaultUpdateResult.Error -> {
                // The exception is kept only in this log entry; the returned Failed holds no
                // detail.
                Logger2.logError(result.exception)
                UpdatePersonalVaultResult.Failed
            }

            // A rejected request, a network failure and throttling all give the same Failed, and
            // none of them is logged.
            PersonalVaultRepository.PersonalVaultUpdateResult.Failed,
            PersonalVaultRepository.PersonalVaultUpdateResult.NetworkError,
            is PersonalVaultRepository.PersonalVaultUpdateResult.ThrottlingError -> {
                UpdatePersonalVaultResult.Failed
            }
        }
    }
}

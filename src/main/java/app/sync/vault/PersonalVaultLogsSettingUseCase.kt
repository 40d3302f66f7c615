/*
 * Fetches the personal vault's session-logs setting through the repository and reduces the
 * repository's five result kinds to two for callers: success with the setting, or failure. The
 * repository does the network work, and this class only translates its outcome. Only an unexpected
 * exception gets logged here.
 */
package app.sync.vault

import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import kotlinx.coroutines.coroutineScope
import app.logging.Logger2

class PersonalVaultLogsSettingUseCase(
    private val requestPersonalVaultApiRepository: RequestPersonalVaultApiRepository = RequestPersonalVaultApiRepository()
) {

    sealed interface Result {
        object Failed : Result

        data class Success(
            val sessionLogsSetting: PersonalVaultLogsSettingApiPayload?
        ) : Result
    }

    suspend fun fetchPersonalVaultLogsSetting(): Result {
        return coroutineScope {
            when (val result: RequestPersonalVaultApiRepository.Result = requestPersonalVaultApiRepository.requestPersonalVaultLogsSetting()) {

                is RequestPersonalVaultApiRepository.Result.Error -> {
                    // Only the Error case is logged, because it is the only one that carries an
                    // exception.
                    Logger2.logException(result.exception)
                    Result.Failed
                }

                // Network, plain and throttling failures become Failed without logging, so any
                // throttling time or message is dropped here.
                RequestPersonalVaultApiRepository.Result.NetworkError,
                RequestPersonalVaultApiRepository.Result.Failed,
                is RequestPersonalVaultApiRepository.Result.ThrottlingError -> Result.Failed

                is RequestPersonalVaultApiRepository.Result.Success -> {
                    // The setting may be null even on success, and it is passed on as it is.
                    Result.Success(sessionLogsSetting = result.sessionLogsSetting)
                }
            }

        }
    }
}

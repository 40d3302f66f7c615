/*
 * Fetches vaults together with participants and session-logs settings through
 * RequestVaultsRepository, and reduces its outcome to success or failure for callers. Only the
 * repository's Error case logs its exception. Network, plain and throttling failures all map
 * silently to Failed.
 */
package app.sync.vault

import kotlinx.coroutines.coroutineScope
import app.logging.Logger2

class RequestVaultsUseCase(
    private val requestVaultsApiRepository: RequestVaultsRepository = RequestVaultsRepository()
) {
    sealed interface Result {
        object Failed : Result

        /**
         * The three lists are star-projected, so callers must check the type of each element
         * themselves.
         */
        data class Success(
            val vaults: List<*>,
            val participants: List<*>,
            val sessionLogsSettings: List<*>
        ) : Result
    }

    suspend fun fetchVaultsAndSettings(): Result {
        return coroutineScope {
            when (val result: RequestVaultsRepository.RequestVaultsResult = requestVaultsApiRepository.fetchVaults()) {

                is RequestVaultsRepository.RequestVaultsResult.Error -> {
                    Logger2.logException(result.exception)
                    Result.Failed
                }

                // Throttling details are discarded here, so callers cannot tell a retry-later case
                // apart from the other failures.
                RequestVaultsRepository.RequestVaultsResult.NetworkError,
                RequestVaultsRepository.RequestVaultsResult.Failed,
                is RequestVaultsRepository.RequestVaultsResult.ThrottlingError -> Result.Failed

                is RequestVaultsRepository.RequestVaultsResult.Success -> {
                    // The repository's three lists are passed through as they are, keeping the
                    // repository's order and element types.
                    Result.Success(
                        vaults = result.vaults,
                        participants = result.participants,
                        sessionLogsSettings = result.sessionLogsSettings
                    )
                }

            }

        }
    }
}

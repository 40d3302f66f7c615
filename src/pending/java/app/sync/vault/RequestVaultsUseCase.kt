package app.sync.vault

import kotlinx.coroutines.coroutineScope
import sa.Logger2

/**
 * Reduces repository outcomes to Success or Failed; only unexpected exceptions get logged.
 */
class RequestVaultsUseCase(
    private val requestVaultsApiRepository: RequestVaultsRepository = RequestVaultsRepository()
) {
    sealed interface Result {
        object Failed : Result

        /**
         * The type parameters keep the concrete item types from the repository result, so callers
         * can read them without casts.
         */
        data class Success<VI : VaultItem, PI : ParticipantItem, SLS : SessionLogsSettingItem>(
            val vaults: List<VI>,
            val participants: List<PI>,
            val sessionLogsSettings: List<SLS>
        ) : Result
    }

    suspend fun fetchVaultsAndSettings(): Result {
        return coroutineScope {
            when (val result: RequestVaultsRepository.RequestVaultsResult = requestVaultsApiRepository.fetchVaults()) {

                is RequestVaultsRepository.RequestVaultsResult.ErrorResult -> {
                    Logger2.logException(exception = result.exception)
                    Result.Failed
                }

                // Network, throttling and plain failures are merged into Failed without logging,
                // so the throttling time is dropped here.
                RequestVaultsRepository.RequestVaultsResult.NetworkErrorResult,
                RequestVaultsRepository.RequestVaultsResult.FailedResult,
                is RequestVaultsRepository.RequestVaultsResult.ThrottlingErrorResult -> Result.Failed

                is RequestVaultsRepository.RequestVaultsResult.SuccessResult -> {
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

/*
 * Asks the trial extension repository to extend a team trial and reduces its result to the four
 * outcomes of ExtensionResult.
 */
package promo

import app.pendinginvites.TrialExtensionRepository
import app.pendinginvites.TrialExtensionRepository.TrialExtensionResult
import kotlinx.coroutines.coroutineScope

class TeamTrialExtensionRequester(
    private val requestTeamTrialExtensionRepository: TrialExtensionRepository
) {

    suspend fun requestExtension(): ExtensionResult = coroutineScope {
        // The when is an expression, so it must be exhaustive: a new repository result type needs
        // a branch here. Error, NetworkError and UnknownError all collapse to Unavailable, so
        // callers cannot tell them apart.
        when (val result = requestTeamTrialExtensionRepository.fetchTrialExtension()) {
            is TrialExtensionResult.Success -> ExtensionResult.Success(
                validUntil = result.validUntil,
                extendedTimes = result.extendedTimes,
            )

            is TrialExtensionResult.Failed -> ExtensionResult.Failed(
                errorMessage = result.message,
            )

            is TrialExtensionResult.NotAllowed -> ExtensionResult.Ineligible

            is TrialExtensionResult.Error,
            is TrialExtensionResult.NetworkError,
            is TrialExtensionResult.UnknownError -> ExtensionResult.Unavailable
        }
    }

    /**
     * Success carries the repository's validUntil string and extension count unchanged; Failed
     * carries the repository's message.
     */
    sealed class ExtensionResult {
        object Unavailable : ExtensionResult()
        object Ineligible : ExtensionResult()
        data class Failed(
            val errorMessage: String,
        ) : ExtensionResult()

        data class Success(
            val validUntil: String,
            val extendedTimes: Int,
        ) : ExtensionResult()
    }

}

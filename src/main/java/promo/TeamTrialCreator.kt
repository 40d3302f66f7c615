/*
 * Creates a team trial through the team repository and reports the outcome to a callback.
 * createTeamTrial hands the repository result to handleResult, which sends Failed and Error alike
 * to the failure callback and NetworkError to its own callback. On success, when the response
 * carries an account, the account info, authorized features, team response and pro-mode flag are
 * saved before the success callback fires. With no account, success is reported without saving
 * anything.
 */
package promo

import com.server.auditor.ssh.client.synchronization.api.models.user.CreateATeamResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TrialResponse
import account.messages.AccountSyncer
import app.pendinginvites.TeamRepository
import app.pendinginvites.TeamRepository.CreateTeamResult

class TeamTrialCreator(
    private val teamTrialCreateApiRepository: TeamRepository,
    private val teamTrialAccountInfoSaveRepository: AccountSyncer,
    private val callback: TeamTrialCallback
) {

    interface TeamTrialCallback {

        fun onTeamTrialCreationFailed()

        fun onTeamTrialCreationNetworkError()

        fun onTeamTrialCreationSuccess(trial: TrialResponse?)

    }

    suspend fun createTeamTrial(username: String, selectedRegions: List<String>) {
        val result = teamTrialCreateApiRepository.createTeam(username, selectedRegions)
        handleResult(result)
    }

    private suspend fun handleResult(result: CreateTeamResult) {
        when (result) {
            is CreateTeamResult.Success -> handleCreateResponse(result.createTeamResponse)
            is CreateTeamResult.Failed -> callback.onTeamTrialCreationFailed()
            CreateTeamResult.NetworkError -> callback.onTeamTrialCreationNetworkError()
            is CreateTeamResult.Error -> callback.onTeamTrialCreationFailed()
        }
    }

    private suspend fun handleCreateResponse(response: CreateATeamResponse) {
        when (val account = response.account) {
            null -> callback.onTeamTrialCreationSuccess(response.trial)
            else -> {
                // The four saves run one after another, and each must return before the success
                // callback runs, so listeners see the stored account data.
                teamTrialAccountInfoSaveRepository.saveAccountInfo(account)
                teamTrialAccountInfoSaveRepository.saveAuthorizedFeatures(account)
                teamTrialAccountInfoSaveRepository.saveTeamResponse(response)
                teamTrialAccountInfoSaveRepository.saveAccountFlag(account.proMode)
                callback.onTeamTrialCreationSuccess(response.trial)
            }
        }
    }

}

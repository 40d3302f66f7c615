/*
 * Changes the account password through ChangePasswordRepository and maps the repository's result
 * onto this class's own ChangePasswordResult. On success it builds a replacement ApiKey from the
 * stored key's username and the token, salt and hmacSalt returned by the server, stores it, and
 * then updates TermiusStorage. The call blocks its thread until the repository call and these
 * local writes finish.
 */
package app.account

import app.sync2.ApiKeyStorage
import app.sync2.ChangePasswordRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.ChangePasswordModel
import kotlinx.coroutines.runBlocking

/**
 * Use case for changing a user password via the remote API.
 * If the password is changed successfully, saves the new API-key to the local storage.
 */
class ChangePasswordUseCase(
    private val changePasswordRepository: ChangePasswordRepository,
    private val appApiKeyRepository: ApiKeyStorage,
    private val termiusStorage: TermiusStorage
) {

    /**
     * These are the results seen by callers. Failed carries the server response code and optional
     * error body, or code 0 when no server code applies.
     */
    sealed class ChangePasswordResult {
        data object Success : ChangePasswordResult()
        data class Failed(val resultCode: Int, val errorBody: String? = null) : ChangePasswordResult()
        data class ThrottlingError(val seconds: Int) : ChangePasswordResult()
    }

    /**
     * runBlocking lets callers outside coroutines use this, but it blocks the calling thread for
     * the whole network round trip.
     */
    fun changePassword(changePasswordModel: ChangePasswordModel): ChangePasswordResult = runBlocking {
        when (val changePasswordRepoResult = changePasswordRepository.changePassword(changePasswordModel)) {
            is ChangePasswordRepository.ChangePasswordResult.Success -> {
                val oldApiKey = appApiKeyRepository.getApiKey()
                if (oldApiKey != null) {
                    val newApiKey = ApiKey(
                        oldApiKey.username,
                        changePasswordRepoResult.result.token,
                        changePasswordRepoResult.result.salt,
                        changePasswordRepoResult.result.hmacSalt
                    )
                    appApiKeyRepository.setApiKey(newApiKey)
                    termiusStorage.clearRestrictedToken()
                    termiusStorage.setNeedNewToken(true)
                    termiusStorage.removeHostKeys(null)

                    return@runBlocking ChangePasswordResult.Success
                } else {
                    // If the server reports success but no key is stored, the result is still
                    // Failed(0) and no local state is changed.
                    return@runBlocking ChangePasswordResult.Failed(0)
                }
            }
            is ChangePasswordRepository.ChangePasswordResult.UnexpectedError -> {
                return@runBlocking ChangePasswordResult.Failed(0)
            }
            is ChangePasswordRepository.ChangePasswordResult.ThrottlingError -> {
                return@runBlocking ChangePasswordResult.ThrottlingError(changePasswordRepoResult.seconds)
            }
            is ChangePasswordRepository.ChangePasswordResult.Failed -> {
                return@runBlocking ChangePasswordResult.Failed(changePasswordRepoResult.responseCode,
                        changePasswordRepoResult.errorBody)
            }
        }
    }
}

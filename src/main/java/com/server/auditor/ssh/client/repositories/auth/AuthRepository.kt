package com.server.auditor.ssh.client.repositories.auth

import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.synchronization.api.models.user.UserAuthModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The REST sign-in, for accounts the SRP service answers NOT_MIGRATED: the password's hash goes to
 * the cloud API, which answers with the API key and the bulk account.
 */
class AuthRepository(
    private val apiFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher,
    private val json: Json
) {

    sealed class LoginResult {
        data class Success(val value: AuthResponseModel) : LoginResult()
        data class AuthyTokenError(val value: AuthyTokenErrorModel) : LoginResult()
        data class MinimalVersionError(val value: MinimalVersionErrorModel) : LoginResult()
        data object Cancelled : LoginResult()
        data class FailureMessage(val value: String) : LoginResult()
        data class GenericError(val value: Throwable) : LoginResult()
        data object NetworkError : LoginResult()
        data class AccountError(val value: Int?) : LoginResult()
        data class WarningMessage(val value: String) : LoginResult()
    }

    /** 487 asks for the two-factor code, an outdated app gets the minimal version, other refusals their message. */
    suspend fun login(model: UserAuthModel): LoginResult = try {
        val response = withContext(ioDispatcher) { apiFactory.createRegularRestApiClient().login(model) }
        val body = response.body()
        if (response.isSuccessful && body != null) {
            LoginResult.Success(body)
        } else {
            val error = ErrorMapper.map(response)
            val errorBody = error.body?.string() ?: "{}"
            val message = error.message
            when {
                error.code == 487 -> LoginResult.AuthyTokenError(json.decodeFromString(AuthyTokenErrorModel.serializer, errorBody))
                error is AppOutdatedModel -> LoginResult.MinimalVersionError(json.decodeFromString(MinimalVersionErrorModel.serializer, errorBody))
                message != null -> LoginResult.FailureMessage(message)
                else -> LoginResult.GenericError(IllegalStateException("Sign-in answered ${error.code}"))
            }
        }
    } catch (e: CancellationException) {
        LoginResult.Cancelled
    } catch (e: IOException) {
        LoginResult.NetworkError
    } catch (e: Exception) {
        LoginResult.GenericError(e)
    }
}

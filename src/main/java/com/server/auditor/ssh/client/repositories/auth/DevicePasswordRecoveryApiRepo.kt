package com.server.auditor.ssh.client.repositories.auth

import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.synchronization.api.models.password.DevicePasswordRecoveryRequest
import com.server.auditor.ssh.client.synchronization.api.models.password.DevicePasswordRecoveryResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Sends the password set anew on this device with the records encrypted by it, and reads the
 * account's new key from the answer.
 */
class DevicePasswordRecoveryApiRepo(
    private val apiFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher
) {

    sealed class Result {
        data class Success(val data: DevicePasswordRecoveryResponse) : Result()
        data class DetailedError(val message: String?) : Result()
        data class Throttled(val seconds: Int) : Result()
        data class UnexpectedError(val throwable: Throwable) : Result()
        data object UnknownError : Result()
        data object NetworkError : Result()
        data class ServerError(val message: String?) : Result()
        data class InvalidCode(val message: String?) : Result()
        data object CodeExpired : Result()
    }

    /** 400 with a message is a DetailedError, 401 InvalidCode, 410 CodeExpired, 429 Throttled, 5xx a ServerError. */
    suspend fun recover(request: DevicePasswordRecoveryRequest): Result {
        val client = apiFactory.createAuthenticatedRestApiClient() ?: return Result.UnknownError
        return try {
            val response = withContext(ioDispatcher) { client.recoverDevicePassword(request) }
            val body = response.body()
            if (response.isSuccessful) return if (body != null) Result.Success(body) else Result.UnknownError
            val error = ErrorMapper.map(response)
            when {
                error.code == 401 -> Result.InvalidCode(error.message)
                error.code == 410 -> Result.CodeExpired
                error.code == 429 -> Result.Throttled(error.retryAfter() ?: 0)
                error.code >= 500 -> Result.ServerError(error.message)
                error.message != null -> Result.DetailedError(error.message)
                else -> Result.UnknownError
            }
        } catch (e: IOException) {
            Result.NetworkError
        } catch (e: Exception) {
            Result.UnexpectedError(e)
        }
    }
}

package com.server.auditor.ssh.client.repositories.auth

import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Asks the cloud for new salts of the signed-in account's keys (its crypto spec). [regenerate]
 * answers by the HTTP status, [regenerateCrypto] by what the migration shows.
 */
class CryptoRegenerateApiRepository(
    private val apiFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher
) {

    sealed class RegenerateResult {
        data class Success(val salt: String, val hmacSalt: String) : RegenerateResult()
        data object Unknown : RegenerateResult()
        data class Failure(val throwable: Throwable) : RegenerateResult()
        data object NetworkError : RegenerateResult()
        data object Unauthorized : RegenerateResult()
        data class HttpError(val code: Int) : RegenerateResult()
    }

    sealed class Result {
        data class Success(val salt: String, val hmacSalt: String) : Result()
        data class ServerError(val code: Int) : Result()
        data object SessionExpired : Result()
        data object Unknown : Result()
        data object NetworkError : Result()
        data class DetailedError(val message: String) : Result()
    }

    /** 401 is Unauthorized, any other refusal an HttpError with its status; no client is Unknown. */
    suspend fun regenerate(): RegenerateResult {
        val client = apiFactory.createAuthenticatedRestApiClient() ?: return RegenerateResult.Unknown
        return try {
            val response = withContext(ioDispatcher) { client.regenerateCryptoSpec() }
            val body = response.body()
            when {
                response.isSuccessful && body != null -> RegenerateResult.Success(body.salt, body.hmacSalt)
                response.isSuccessful -> RegenerateResult.Unknown
                response.code() == 401 -> RegenerateResult.Unauthorized
                else -> RegenerateResult.HttpError(response.code())
            }
        } catch (e: IOException) {
            RegenerateResult.NetworkError
        } catch (e: Exception) {
            RegenerateResult.Failure(e)
        }
    }

    /** 401 is SessionExpired, 5xx a ServerError, a refusal with a message a DetailedError. */
    suspend fun regenerateCrypto(): Result {
        val client = apiFactory.createAuthenticatedRestApiClient() ?: return Result.SessionExpired
        return try {
            val response = withContext(ioDispatcher) { client.regenerateCryptoSpec() }
            val body = response.body()
            if (response.isSuccessful) {
                return if (body != null) Result.Success(body.salt, body.hmacSalt) else Result.Unknown
            }
            val error = ErrorMapper.map(response)
            val message = error.message
            when {
                error.code == 401 -> Result.SessionExpired
                error.code >= 500 -> Result.ServerError(error.code)
                message != null -> Result.DetailedError(message)
                else -> Result.Unknown
            }
        } catch (e: IOException) {
            Result.NetworkError
        } catch (e: Exception) {
            Result.Unknown
        }
    }
}

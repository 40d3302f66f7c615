package com.server.auditor.ssh.client.repositories.auth

import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import java.io.IOException

/**
 * A security token for a signed-in account of the password-hash sign-in (no personal key pair, so
 * no SRP exchange): the password's SHA-256 proves the account again.
 */
class SecurityTokenApiRepository(
    private val apiFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher
) {

    @Serializable
    data class SecurityTokenRequest(@SerialName("password") val passwordHash: String)

    @Serializable
    data class SecurityTokenResponse(@SerialName("security_token") val token: String)

    sealed class SecurityTokenResult {
        data class Success(val token: String) : SecurityTokenResult()
        data class UnexpectedError(val throwable: Throwable) : SecurityTokenResult()
        data object ServerError : SecurityTokenResult()
        data object ClientError : SecurityTokenResult()
        data class ParseError(val throwable: Throwable) : SecurityTokenResult()
        data object InvalidResponse : SecurityTokenResult()
        data class ThrottlingError(val seconds: Int) : SecurityTokenResult()
        data object NetworkError : SecurityTokenResult()
        data class ApiError(val title: String, val message: String) : SecurityTokenResult()
    }

    /** A refusal with a message is an ApiError, 429 a ThrottlingError, other 4xx a ClientError. */
    suspend fun requestToken(passwordHash: String): SecurityTokenResult {
        val client = apiFactory.createAuthenticatedRestApiClient() ?: return SecurityTokenResult.ClientError
        return try {
            val response = withContext(ioDispatcher) { client.requestSecurityToken(SecurityTokenRequest(passwordHash)) }
            val body = response.body()
            if (response.isSuccessful) {
                return if (body != null) SecurityTokenResult.Success(body.token) else SecurityTokenResult.InvalidResponse
            }
            val error = ErrorMapper.map(response)
            val message = error.message
            when {
                error.code == 429 -> SecurityTokenResult.ThrottlingError(error.retryAfter() ?: 0)
                error.code >= 500 -> SecurityTokenResult.ServerError
                message != null -> SecurityTokenResult.ApiError("", message)
                else -> SecurityTokenResult.ClientError
            }
        } catch (e: IOException) {
            SecurityTokenResult.NetworkError
        } catch (e: SerializationException) {
            SecurityTokenResult.ParseError(e)
        } catch (e: Exception) {
            SecurityTokenResult.UnexpectedError(e)
        }
    }
}

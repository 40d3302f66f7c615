/*
 * Offers four readings of the same authenticated security-token request, one per caller. Each
 * sends the password hash on the IO dispatcher and maps the response into its own result variants.
 * No state is shared between calls, and each method first needs an authenticated client, returning
 * its own fallback variant without sending anything when there is none. The methods differ in
 * which status codes they single out, the order they test them in and which exceptions they tell
 * apart, so the same server answer can land in different variants per method.
 */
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

    /**
     * The hash goes out under the JSON key password.
     */
    @Serializable
    data class SecurityTokenRequest(@SerialName("password") val passwordHash: String)

    @Serializable
    data class SecurityTokenResponse(@SerialName("security_token") val token: String)

    /**
     * Not sealed, so a when over it needs an else branch. requestToken returns only the variants
     * from Success to ApiError, and requestSecurityToken only those from Token on.
     */
    abstract class SecurityTokenResult {
        data class Success(val token: String) : SecurityTokenResult()
        data class UnexpectedError(val throwable: Throwable) : SecurityTokenResult()
        data object ServerError : SecurityTokenResult()
        data object ClientError : SecurityTokenResult()
        data class ParseError(val throwable: Throwable) : SecurityTokenResult()
        data object InvalidResponse : SecurityTokenResult()
        data class ThrottlingError(val seconds: Int) : SecurityTokenResult()
        data object NetworkError : SecurityTokenResult()
        data class ApiError(val title: String, val message: String) : SecurityTokenResult()
        // The vault encryption migration's reading of the same answer (requestSecurityToken).
        data class Token(val token: String) : SecurityTokenResult()
        data object UnknownError : SecurityTokenResult()
        data class Throttled(val seconds: Int) : SecurityTokenResult()
        data object LockedOut : SecurityTokenResult()
        data class Rejected(val message: String) : SecurityTokenResult()
        data class Failure(val message: String) : SecurityTokenResult()
    }

    /** The security token check's reading of the answer (verifyToken). */
    sealed class Result {
        data class Success(val token: String) : Result()
        /**
         * Both verifyToken and requestMigrationToken fill password with the server's error
         * message; message gives it back, empty when null.
         */
        data class InvalidPassword(val password: String?) : Result() {
            val message: String get() = password.orEmpty()
        }
        data object NetworkError : Result()
        data object Unsupported : Result()
        /**
         * The retry-after value as given, null when the response has none.
         */
        data class Rejected(val seconds: Int?) : Result()
        data class Expired(val message: String?) : Result()
        data object Unavailable : Result()
        data object Unknown : Result()
        data class Blocked(val value: Int?) : Result()
        // The password migration's reading of the answer (requestMigrationToken).
        data class MessageError(val message: String) : Result()
        data class Throttled(val seconds: Int) : Result()
        data class ExceptionError(val exception: Throwable) : Result()
        data object GenericError : Result()
        data object UnexpectedError : Result()
        data object UnknownError : Result()
    }

    /** A refusal with a message is an ApiError, 429 a ThrottlingError, other 4xx a ClientError. */
    suspend fun requestToken(passwordHash: String): SecurityTokenResult {
        // The caller gets ClientError here, the same variant as a 4xx without a message below.
        val client = apiFactory.createAuthenticatedRestApiClient() ?: return SecurityTokenResult.ClientError
        return try {
            val response = withContext(ioDispatcher) { client.requestSecurityToken(SecurityTokenRequest(passwordHash)) }
            val body = response.body()
            if (response.isSuccessful) {
                return if (body != null) SecurityTokenResult.Success(body.token) else SecurityTokenResult.InvalidResponse
            }
            val error = ErrorMapper.map(response)
            val message = error.message
            // Tested in order, so status codes beat the message. For example, a 503 with a message
            // is ServerError, a 403 with message "x" is ApiError("", "x"), and a 403 without one
            // is ClientError.
            when {
                error.code == 429 -> SecurityTokenResult.ThrottlingError(error.retryAfter() ?: 0)
                error.code >= 500 -> SecurityTokenResult.ServerError
                message != null -> SecurityTokenResult.ApiError("", message)
                else -> SecurityTokenResult.ClientError
            }
        } catch (e: IOException) {
            // An IOException, as on a lost connection or a timeout, is NetworkError.
            SecurityTokenResult.NetworkError
        } catch (e: SerializationException) {
            // Caught before the general Exception branch, so a SerializationException is
            // ParseError rather than UnexpectedError.
            SecurityTokenResult.ParseError(e)
        } catch (e: Exception) {
            SecurityTokenResult.UnexpectedError(e)
        }
    }

    /** 429 is Throttled, 403 LockedOut, another refusal with a message Rejected; no connection a Failure. */
    suspend fun requestSecurityToken(passwordHash: String?): SecurityTokenResult {
        val client = apiFactory.createAuthenticatedRestApiClient() ?: return SecurityTokenResult.UnknownError
        return try {
            // A null hash is sent as an empty string.
            val response = withContext(ioDispatcher) { client.requestSecurityToken(SecurityTokenRequest(passwordHash.orEmpty())) }
            val body = response.body()
            // A 2xx without a body is not returned here and goes on to the error mapping.
            if (response.isSuccessful && body != null) return SecurityTokenResult.Token(body.token)
            val error = ErrorMapper.map(response)
            val message = error.message
            when {
                // 403 is decided before the message, so it is LockedOut even with one, while a 500
                // with a message becomes Rejected.
                error.code == 429 -> SecurityTokenResult.Throttled(error.retryAfter() ?: 0)
                error.code == 403 -> SecurityTokenResult.LockedOut
                message != null -> SecurityTokenResult.Rejected(message)
                else -> SecurityTokenResult.UnknownError
            }
        } catch (e: IOException) {
            // The exception's localized message, empty when it has none.
            SecurityTokenResult.Failure(e.localizedMessage.orEmpty())
        } catch (e: Exception) {
            SecurityTokenResult.UnknownError
        }
    }

    /**
     * 400 is a refused password (with the server's reason), 401 an expired session, 404 no such
     * check, 429 Rejected for its seconds, 487 a blocked app version, 5xx Unavailable.
     */
    suspend fun verifyToken(passwordHash: String?): Result {
        val client = apiFactory.createAuthenticatedRestApiClient() ?: return Result.Unknown
        return try {
            val response = withContext(ioDispatcher) { client.requestSecurityToken(SecurityTokenRequest(passwordHash.orEmpty())) }
            val body = response.body()
            if (response.isSuccessful) return if (body != null) Result.Success(body.token) else Result.Unknown
            val error = ErrorMapper.map(response)
            // Only these codes are singled out, and messages are kept only for 400 and 401; for
            // example, a 403 with any message is Unknown.
            when {
                error.code == 400 -> Result.InvalidPassword(error.message)
                error.code == 401 -> Result.Expired(error.message)
                error.code == 404 -> Result.Unsupported
                error.code == 429 -> Result.Rejected(error.retryAfter())
                // Always null here.
                error.code == 487 -> Result.Blocked(null)
                error.code >= 500 -> Result.Unavailable
                else -> Result.Unknown
            }
        } catch (e: IOException) {
            Result.NetworkError
        } catch (e: Exception) {
            // Every other Exception, parsing errors included, is Unknown.
            Result.Unknown
        }
    }

    /**
     * The password migration's request: 400 is a refused password, 429 Throttled, 5xx a
     * GenericError, another refusal with a message a MessageError.
     */
    suspend fun requestMigrationToken(passwordHash: String): Result {
        val client = apiFactory.createAuthenticatedRestApiClient() ?: return Result.UnknownError
        return try {
            val response = withContext(ioDispatcher) { client.requestSecurityToken(SecurityTokenRequest(passwordHash)) }
            val body = response.body()
            // A 2xx without a body counts as UnexpectedError, the same as a SerializationException
            // below.
            if (response.isSuccessful) return if (body != null) Result.Success(body.token) else Result.UnexpectedError
            val error = ErrorMapper.map(response)
            val message = error.message
            // Codes are tested before the message: a 503 with a message is GenericError, and a 403
            // with message "x" is MessageError("x").
            when {
                error.code == 400 -> Result.InvalidPassword(message)
                error.code == 429 -> Result.Throttled(error.retryAfter() ?: 0)
                error.code >= 500 -> Result.GenericError
                message != null -> Result.MessageError(message)
                else -> Result.UnknownError
            }
        } catch (e: IOException) {
            Result.NetworkError
        } catch (e: SerializationException) {
            Result.UnexpectedError
        } catch (e: Exception) {
            // Any other Exception is passed on to the caller inside ExceptionError.
            Result.ExceptionError(e)
        }
    }
}

package com.server.auditor.ssh.client.repositories.auth

import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The password change on the cloud API: the new password's SRP verifier and salt, the personal key
 * pair sealed with it, the old salts, proven by a security token (and the two-factor code when the
 * account has one). The server answers with the account's API token and its new salts.
 */
class AuthDevicePasswordApiRepository(
    private val apiFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher
) {

    @Serializable
    data class ChangePasswordRequest(
        @SerialName("verifier") val verifier: String,
        @SerialName("salt") val salt: String,
        @SerialName("encrypted_private_key") val encryptedPrivateKey: String,
        @SerialName("public_key") val publicKey: String,
        @SerialName("old_salt") val oldSalt: String,
        @SerialName("old_hmac_salt") val oldHmacSalt: String,
        @SerialName("security_token") val securityToken: String,
        @SerialName("otp_token") val securityCode: String? = null
    )

    @Serializable
    data class CryptoSpec(@SerialName("salt") val salt: String, @SerialName("hmac_salt") val hmacSalt: String)

    @Serializable
    data class ChangePasswordResponse(@SerialName("token") val token: String, @SerialName("crypto_spec") val cryptoSpec: CryptoSpec)

    sealed class AuthResult {
        data class Success(val data: ChangePasswordResponse) : AuthResult()
        data class Error(val message: String) : AuthResult()
        data object Ignored : AuthResult()
        data object Completed : AuthResult()
        data class Throttled(val seconds: Int) : AuthResult()
    }

    /** A refusal with a message is an Error, 429 Throttled; no answer is Ignored, anything else Completed. */
    suspend fun changePassword(
        verifier: String, salt: String, encryptedPrivateKey: String, publicKey: String,
        oldSalt: String, oldHmacSalt: String, securityToken: String, securityCode: String?
    ): AuthResult {
        val client = apiFactory.createAuthenticatedRestApiClient() ?: return AuthResult.Completed
        return try {
            val request = ChangePasswordRequest(verifier, salt, encryptedPrivateKey, publicKey, oldSalt, oldHmacSalt, securityToken, securityCode)
            val response = withContext(ioDispatcher) { client.changePassword(request) }
            val body = response.body()
            if (response.isSuccessful && body != null) return AuthResult.Success(body)
            val error = ErrorMapper.map(response)
            val message = error.message
            when {
                error.code == 429 -> AuthResult.Throttled(error.retryAfter() ?: 0)
                message != null -> AuthResult.Error(message)
                else -> AuthResult.Completed
            }
        } catch (e: IOException) {
            AuthResult.Ignored
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AuthResult.Completed
        }
    }
}

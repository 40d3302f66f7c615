/*
 * Turns the HTTP reply to one sign-on token request into a TokenResult that callers branch on, so
 * the caller never sees an exception. The request runs on the injected network dispatcher, status
 * codes are mapped to result states, and any exception becomes Unknown.
 */
package com.server.auditor.ssh.client.repositories.auth

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.synchronization.api.models.sso.SsoDomainTokenBadRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks the cloud for the single sign-on token of a domain's sign-in once the identity provider's
 * page has been passed.
 */
class SsoDomainTokenRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    @Serializable
    data class TokenResponse(@SerialName("token") val token: String)

    sealed class TokenResult {
        data class Success(val data: TokenResponse) : TokenResult()
        data object NotReady : TokenResult()
        data object Pending : TokenResult()
        data class Failed(val message: String) : TokenResult()
        data object Expired : TokenResult()
        data object Unknown : TokenResult()
    }

    /** 202 is a sign-in still pending, 404 none begun yet, 410 an expired one, 400 the server's reason. */
    suspend fun fetchToken(domainName: String?): TokenResult = try {
        val response = withContext(networkDispatcher) {
            restApiClientFactory.createRegularRestApiClient().requestSsoDomainToken(domainName)
        }
        val body = response.body()
        when {
            // This must come before the isSuccessful checks, because 202 counts as successful and,
            // with a body, would otherwise be taken as Success.
            response.code() == 202 -> TokenResult.Pending
            response.isSuccessful && body != null -> TokenResult.Success(body)
            // A success code other than 202 that has no parsed body carries no token.
            response.isSuccessful -> TokenResult.Unknown
            else -> {
                val error = ErrorMapper.map(response)
                when (error.code) {
                    400 -> TokenResult.Failed(
                        runCatching {
                            val badRequest = ServiceLocator.jsonDefault.decodeFromString(
                                SsoDomainTokenBadRequest.serializer(), error.rawText().orEmpty()
                            )
                            // The first entry of errors wins over the first of authCode. If both
                            // are null, the text is not valid JSON for SsoDomainTokenBadRequest,
                            // or decoding throws, the mapped error message is used instead, or an
                            // empty string.
                            badRequest.errors?.firstOrNull() ?: badRequest.authCode?.firstOrNull()
                        }.getOrNull() ?: error.message.orEmpty()
                    )
                    404 -> TokenResult.NotReady
                    410 -> TokenResult.Expired
                    else -> TokenResult.Unknown
                }
            }
        }
    } catch (e: Exception) {
        // Network, decoding and mapping failures all end here rather than reaching the caller.
        TokenResult.Unknown
    }
}

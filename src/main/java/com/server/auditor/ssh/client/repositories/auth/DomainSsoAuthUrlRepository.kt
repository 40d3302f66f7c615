/*
 * Runs one request on the network dispatcher and turns the Retrofit response, or any Exception
 * raised while making it, into one AuthUrlResult instead of throwing. A 2xx answer yields its
 * body, while a failed one goes through ErrorMapper and is sorted by status code. Unlisted codes
 * end up as Unavailable, the same as exceptions.
 */
package com.server.auditor.ssh.client.repositories.auth

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.synchronization.api.models.sso.SsoDomainRedirectUriBadRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks the cloud for the identity provider's page of a company's single sign-on domain, which
 * returns to the app's redirect path once the person signed in.
 */
class DomainSsoAuthUrlRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    @Serializable
    data class AuthUrlResponse(@SerialName("auth_url") val authUrl: String)

    /**
     * Sealed, so a when over the result can cover every outcome without an else branch.
     */
    sealed class AuthUrlResult {
        data class Success(val data: AuthUrlResponse) : AuthUrlResult()
        data class Error(val message: String) : AuthUrlResult()
        data class Rejected(val message: String) : AuthUrlResult()
        /**
         * Holds the server's retry-after value, or 0 when the error gives none.
         */
        data class Throttled(val seconds: Int) : AuthUrlResult()
        data object NoAuthNeeded : AuthUrlResult()
        data object Unavailable : AuthUrlResult()
    }

    /** 204 needs no sign-in, 400 is the server's reason, 403 a refusal, 429 a throttle. */
    suspend fun fetchAuthUrl(domainName: String?, redirectPath: String): AuthUrlResult = try {
        // Only the network call runs on the network dispatcher; the response is read on the
        // caller's context.
        val response = withContext(networkDispatcher) {
            restApiClientFactory.createRegularRestApiClient().requestSsoDomainAuthUrl(domainName, redirectPath)
        }
        val body = response.body()
        if (response.isSuccessful) {
            if (body != null) AuthUrlResult.Success(body) else AuthUrlResult.NoAuthNeeded
        } else {
            val error = ErrorMapper.map(response)
            when (error.code) {
                400 -> AuthUrlResult.Error(
                    runCatching {
                        // Reads the raw error text as SsoDomainRedirectUriBadRequest and takes the
                        // first entry of errors, or else the first of email. If parsing throws, or
                        // both lists are null or empty, the mapped error's message is used, or an
                        // empty string.
                        val badRequest = ServiceLocator.jsonDefault.decodeFromString(
                            SsoDomainRedirectUriBadRequest.serializer(), error.rawText().orEmpty()
                        )
                        badRequest.errors?.firstOrNull() ?: badRequest.email?.firstOrNull()
                    }.getOrNull() ?: error.message.orEmpty()
                )
                403 -> AuthUrlResult.Rejected(error.message.orEmpty())
                429 -> AuthUrlResult.Throttled(error.retryAfter() ?: 0)
                else -> AuthUrlResult.Unavailable
            }
        }
    } catch (e: Exception) {
        AuthUrlResult.Unavailable
    }
}

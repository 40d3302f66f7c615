package com.server.auditor.ssh.client.repositories.auth

import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.sso.DetectFirebaseActionModel
import com.server.auditor.ssh.client.synchronization.api.models.sso.FirebaseBadRequestModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import app.di.ServiceLocator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Asks the server what a Firebase sign-in (Google, Apple) leads to: the action it names ("sign-up",
 * "sign-in", "link"), a throttle, or a failure.
 */
class DetectActionRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class DetectActionResponse {
        data class SignUpResponse(val type: String) : DetectActionResponse()
        data class ThrottledResponse(val secondsRemaining: Int) : DetectActionResponse()
        data class EmptyResponse(val error: Any?) : DetectActionResponse()
        data class FailedResponse(val errorMessage: String) : DetectActionResponse()
    }

    suspend fun detectAction(firebaseToken: String): DetectActionResponse = try {
        val response = withContext(networkDispatcher) {
            restApiClientFactory.createRegularRestApiClient().detectFirebaseAction(DetectFirebaseActionModel(firebaseToken))
        }
        val body = response.body()
        when {
            response.isSuccessful && body != null -> DetectActionResponse.SignUpResponse(body.action)
            response.isSuccessful -> DetectActionResponse.EmptyResponse("Empty response")
            else -> when (val error = ErrorMapper.map(response)) {
                is BadRequestResponse -> DetectActionResponse.FailedResponse(
                    runCatching {
                        ServiceLocator.jsonDefault.decodeFromString(FirebaseBadRequestModel.serializer(), error.rawText().orEmpty()).getErrorMessage()
                    }.getOrNull() ?: error.message ?: "Unexpected error code: ${error.code}"
                )
                is ServerError -> error.retryAfter()?.let { DetectActionResponse.ThrottledResponse(it) }
                    ?: DetectActionResponse.FailedResponse(error.message ?: "Unexpected error code: ${error.code}")
                else -> DetectActionResponse.FailedResponse(error.message ?: "Unexpected error code: ${error.code}")
            }
        }
    } catch (e: Exception) {
        DetectActionResponse.EmptyResponse(e)
    }
}

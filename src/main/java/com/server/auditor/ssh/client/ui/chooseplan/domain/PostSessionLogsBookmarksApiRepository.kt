/*
 * Fetches subscription pricing from the server and reduces every outcome to one of three results.
 * A new regular REST client is made on each call and the request runs on the injected network
 * dispatcher. A successful response with a body becomes Success, any other response is mapped to
 * an API error and becomes Error, an IOException becomes NetworkError, and any other exception
 * becomes Error.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricingResponse
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PostSessionLogsBookmarksApiRepository(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher
) {

    sealed interface PricingResult {
        data class Success(val subscriptionPricing: SubscriptionsPricingResponse) : PricingResult
        data object Error : PricingResult
        data object NetworkError : PricingResult
    }

    suspend fun fetchPricing() : PricingResult {
        val restInterface =  restApiClientFactory.createRegularRestApiClient()
        return try {
            val response = withContext(networkDispatcher) { restInterface.requestSubscriptionsPricing() }
            val pricing = response.body()
            // A successful status with a null body still counts as a failure and goes through the
            // error mapper.
            if (response.isSuccessful && pricing != null) {
                return PricingResult.Success(subscriptionPricing = pricing)
            } else {
                return toError(ErrorMapper.map(response))
            }
        } catch (e: IOException) {
            // Network errors (timeout, no connection, etc.)
            PricingResult.NetworkError
        } catch (e: Exception) {
            // The error mapping also runs inside the try, so an exception thrown there ends up
            // here too.
            PricingResult.Error
        }
    }

    private fun toError(error: ApiError): PricingResult {
        // With no else branch, this when expression compiles only while it covers every ApiError
        // subtype, so adding a subtype needs a branch here; every listed kind currently maps to
        // Error.
        return when(error) {
            is BadRequestResponse,
            is AppOutdatedModel,
            is ClientErrorResponse,
            is ServerError,
            is BadRequestError,
            is ConflictModel -> PricingResult.Error
        }
    }
}

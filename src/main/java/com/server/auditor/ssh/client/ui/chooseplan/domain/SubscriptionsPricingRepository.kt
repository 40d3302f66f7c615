/*
 * Keeps locally stored subscription pricing fresh by fetching it from the API at most once every
 * 12 hours. loadPricing runs on the injected dispatcher, which is IO by default. It reads the
 * cache, and only when the stored fetch timestamp is missing or stale does it call the API, map
 * the response with the current time and save it. A failed fetch leaves the old cache in place.
 * Because timeProvider is injected, expiry can be driven by a fixed clock.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.billing.plan.SubscriptionPricingMapperKt.toSubscriptionsPricing
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricingResponse
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubscriptionsPricingRepository(
    private val apiRepository: PostSessionLogsBookmarksApiRepository,
    private val localDataStore: SubscriptionPricingRepository,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val timeProvider: () -> Long = { System.currentTimeMillis() }
) {
    companion object {
        // 12 hours in milliseconds
        private val cacheDurationMillis = 12.hours.inWholeMilliseconds
    }

    suspend fun loadPricing() {
        withContext(coroutineDispatcher) {
            val localCache = localDataStore.loadPricing()
            // loadPricing returns Unit on every path, so the only outcome of a call is what ends
            // up in localDataStore.
            if (!isCacheExpired(localCache.fetchTimestamp)) return@withContext
            val apiResponse = fetchPricingFromApi() ?: return@withContext
            val pricing = toSubscriptionsPricing(apiResponse, timeProvider())
            localDataStore.savePricing(pricing)
        }
    }

    // A null timestamp counts as expired. For example, a cache fetched at 1,000 ms and checked at
    // 43,201,000 ms is 43,200,000 ms old, which equals the limit, so it is expired. Checked one
    // millisecond earlier, it is still fresh.
    private fun isCacheExpired(localCacheRequestDateTimestamp: Long?): Boolean {
        if (localCacheRequestDateTimestamp == null) return true
        val timeSinceLastFetch = timeProvider() - localCacheRequestDateTimestamp
        return timeSinceLastFetch >= cacheDurationMillis
    }

    // Any result other than Success becomes null, which makes loadPricing keep the existing cache.
    private suspend fun fetchPricingFromApi(): SubscriptionsPricingResponse? {
        return when (val apiResponse = apiRepository.fetchPricing()) {
            is PostSessionLogsBookmarksApiRepository.PricingResult.Success -> apiResponse.subscriptionPricing
            else -> null
        }
    }
}

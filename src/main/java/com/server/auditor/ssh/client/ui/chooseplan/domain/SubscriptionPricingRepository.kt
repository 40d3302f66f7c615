/*
 * Exposes subscription pricing kept in a DataStore: one call reads the current stored value, one
 * overwrites it, and three flows each project the stored SubscriptionsPricing onto one plan's
 * SubscriptionPricing. Each flow wraps dataStore.data with a collector that forwards only its
 * plan's field, so collecting any of them reads the store and then tracks later saves. The
 * repository caches nothing, and all state lives in the DataStore.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionPricing
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricing
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class SubscriptionPricingRepository(
    private val dataStore: DataStore<SubscriptionsPricing>
) {
    /**
     * Built once but cold: each collect starts its own collection of dataStore.data.
     */
    val proSubscriptionPricingFlow: Flow<SubscriptionPricing> = ProPricingFlow(dataStore.data)

    val teamSubscriptionPricingFlow: Flow<SubscriptionPricing> = TeamPricingFlow(dataStore.data)

    val businessSubscriptionPricingFlow: Flow<SubscriptionPricing> = BusinessPricingFlow(dataStore.data)

    /**
     * Suspends until the store yields its current value and returns that single snapshot; read
     * failures surface as exceptions from first().
     */
    suspend fun loadPricing(): SubscriptionsPricing {
        return dataStore.data
            .first()
    }

    // Replaces the stored pricing with the given one.
    suspend fun savePricing(pricing: SubscriptionsPricing): SubscriptionsPricing {
        // The transform ignores the current value, so the returned result is the given pricing
        // itself once written.
        return dataStore.updateData {
            pricing
        }
    }

    /**
     * Nothing filters repeats: if a save changes only team pricing, collectors of this flow still
     * get the same pro pricing again.
     */
    class ProPricingFlow(
        private val upstream: Flow<SubscriptionsPricing>,
    ) : Flow<SubscriptionPricing> {
        override suspend fun collect(collector: FlowCollector<SubscriptionPricing>) =
            upstream.collect(ProPricingCollector(collector))

        class ProPricingCollector(
            private val collector: FlowCollector<SubscriptionPricing>
        ) : FlowCollector<SubscriptionsPricing> {
            override suspend fun emit(value: SubscriptionsPricing) =
                collector.emit(value.proSubscriptionPricing)
        }
    }

    class TeamPricingFlow(
        private val upstream: Flow<SubscriptionsPricing>,
    ) : Flow<SubscriptionPricing> {
        override suspend fun collect(collector: FlowCollector<SubscriptionPricing>) =
            upstream.collect(TeamPricingCollector(collector))

        class TeamPricingCollector(
            private val collector: FlowCollector<SubscriptionPricing>
        ) : FlowCollector<SubscriptionsPricing> {
            override suspend fun emit(value: SubscriptionsPricing) =
                collector.emit(value.teamSubscriptionPricing)
        }
    }

    class BusinessPricingFlow(
        private val upstream: Flow<SubscriptionsPricing>,
    ) : Flow<SubscriptionPricing> {
        override suspend fun collect(collector: FlowCollector<SubscriptionPricing>) =
            upstream.collect(BusinessPricingCollector(collector))

        class BusinessPricingCollector(
            private val collector: FlowCollector<SubscriptionPricing>
        ) : FlowCollector<SubscriptionsPricing> {
            override suspend fun emit(value: SubscriptionsPricing) =
                collector.emit(value.businessSubscriptionPricing)
        }
    }
}

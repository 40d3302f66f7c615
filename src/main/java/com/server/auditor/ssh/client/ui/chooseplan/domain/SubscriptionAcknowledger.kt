package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import java.io.IOException
import kotlinx.coroutines.withContext
import subscription.SubscriptionStore

/**
 * Hands a store purchase to the cloud, which checks it and moves the account to the plan bought.
 * The purchase is kept on the device until the cloud has taken it, so that a restore can hand it
 * on again. True when the cloud took it.
 */
class SubscriptionAcknowledger(
    private val subscriptionStore: SubscriptionStore = SubscriptionStore(TermiusStorage.getInstance().insensitiveKeyValueRepository),
) {

    suspend fun acknowledge(purchase: AcknowledgeSubscriptionInfo): Boolean {
        subscriptionStore.saveSubscription(purchase)
        val client = ServiceLocator.syncRestApiClientFactory.createAuthenticatedRestApiClient() ?: return false
        val acknowledged = try {
            withContext(ServiceLocator.ioDispatcher) { client.acknowledgeSubscription(purchase) }.isSuccessful
        } catch (e: IOException) {
            false
        }
        if (acknowledged) subscriptionStore.clearSubscription()
        return acknowledged
    }

    /** The purchase kept on the device that the cloud has not taken yet, if any. */
    suspend fun pendingPurchase(): AcknowledgeSubscriptionInfo? = subscriptionStore.getSubscriptionInfo()
}

/*
 * Persists one acknowledged subscription as four string preferences (platform, product id,
 * purchase token, package name), reads them back, and removes them. Every operation switches to
 * Dispatchers.IO. getSubscriptionInfo returns a value only when all four keys are present, so a
 * cleared or partly missing record reads as null. The same four key strings must be used in all
 * three methods.
 */
package subscription

import androidx.core.content.edit
import app.di.AppPreferences
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionStore(private val insensitiveKeyValueRepository: AppPreferences) {

    suspend fun saveSubscription(info: AcknowledgeSubscriptionInfo) {
        withContext(Dispatchers.IO) {
            // The KTX edit applies asynchronously by default, so the values are visible to readers
            // right away while the disk write finishes later.
            insensitiveKeyValueRepository.edit {
                putString("PURCHASED_SUBSCRIPTION_PLATFORM", info.platform)
                // productId is stored under the sku key and comes back as the sku value.
                putString("sa_pro_subscription_sku", info.productId)
                putString("sa_pro_purchase_tooken", info.purchaseToken)
                putString(
                    "PURCHASED_SUBSCRIPTION_PACKAGE_NAME",
                    info.packageName
                )
            }
        }
    }

    suspend fun getSubscriptionInfo(): AcknowledgeSubscriptionInfo? {
        return withContext(Dispatchers.IO) {
            val platform =
                insensitiveKeyValueRepository.getString("PURCHASED_SUBSCRIPTION_PLATFORM", null)
            val purchaseToken =
                insensitiveKeyValueRepository.getString("sa_pro_purchase_tooken", null)
            val sku = insensitiveKeyValueRepository.getString("sa_pro_subscription_sku", null)
            val packageName =
                insensitiveKeyValueRepository.getString("PURCHASED_SUBSCRIPTION_PACKAGE_NAME", null)
            // Any missing key gives null rather than a partial object; the values are passed
            // positionally in this order.
            if (platform != null && purchaseToken != null && sku != null && packageName != null) {
                return@withContext AcknowledgeSubscriptionInfo(
                    platform,
                    purchaseToken,
                    sku,
                    packageName
                )
            } else {
                return@withContext null
            }
        }
    }

    suspend fun clearSubscription() {
        withContext(Dispatchers.IO) {
            // Removing all four keys makes later getSubscriptionInfo calls return null.
            insensitiveKeyValueRepository.edit {
                remove("PURCHASED_SUBSCRIPTION_PLATFORM")
                remove("sa_pro_subscription_sku")
                remove("sa_pro_purchase_tooken")
                remove("PURCHASED_SUBSCRIPTION_PACKAGE_NAME")
            }
        }
    }

    companion object

}

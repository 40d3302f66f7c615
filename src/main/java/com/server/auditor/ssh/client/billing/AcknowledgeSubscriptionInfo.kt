package com.server.auditor.ssh.client.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A store purchase the server is to acknowledge.
 */
@Serializable
@Parcelize
data class AcknowledgeSubscriptionInfo(
    val platform: String,
    val purchaseToken: String,
    val productId: String,
    val packageName: String,
) : Parcelable

package app.session

import android.net.Uri
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.domain.BillingPurchaseUrlPeriod
import com.server.auditor.ssh.client.ui.domain.BillingPurchaseUrlPlan

/**
 * The address of the web billing page for a plan and period, with the account's email filled in.
 * The page lives under the cloud's address (the api_base_url setting).
 */
class BillingPurchaseUrlBuilder {

    private var email: String? = null
    private var plan: BillingPurchaseUrlPlan? = null
    private var period: BillingPurchaseUrlPeriod? = null

    fun withEmail(email: String?) = apply { this.email = email }

    fun withPlan(plan: BillingPurchaseUrlPlan) = apply { this.plan = plan }

    fun withPeriod(period: BillingPurchaseUrlPeriod) = apply { this.period = period }

    fun buildUrl(): String {
        val baseUrl = TermiusStorage.getInstance().preferences
            .getString(SyncRestApiClientFactory.API_BASE_URL_KEY, null).orEmpty()
        val builder = Uri.parse(baseUrl).buildUpon().appendPath("billing")
        email?.let { builder.appendQueryParameter("email", it) }
        plan?.let { builder.appendQueryParameter("plan", it.value) }
        period?.let { builder.appendQueryParameter("period", it.value) }
        return builder.build().toString()
    }
}

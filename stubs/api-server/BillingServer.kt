// Stand-in for the cloud's billing service, which can't be had: it answers the plans' prices the app
// shows (in USD, by plan and billing period). Purchases open the maker's web billing page, which is
// not served here: nothing marks a subscription as paid, so every account stays unpaid. A store
// purchase handed on to be acknowledged is taken only when a test names its token in [paidPurchases]. A team trial
// is extended only for an account a test names in [trialExtensions]; every other request is refused.
// Tests run it beside [ApiServer], whose base URL the app's API setting points at.
package apiserver

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class BillingServer(api: ApiServer) {

    /** Yearly and monthly USD prices by plan: "SINGLE" (Pro), "TEAM", "TEAM_BUSINESS". */
    val prices = linkedMapOf(
        "SINGLE" to (120.0 to 15.0),
        "TEAM" to (240.0 to 24.0),
        "TEAM_BUSINESS" to (360.0 to 36.0),
    )

    /** Usernames of the accounts whose team trial may be extended once more, by [trialExtensionDays]. */
    val trialExtensions = mutableSetOf<String>()
    val trialExtensionDays = 7L
    /** How many of the next extension requests fail as in an outage of the cloud (500). */
    var failingTrialExtensionRequests = 0

    /** Store purchase tokens a test marks as paid; the tokens acknowledged, by username. */
    val paidPurchases = mutableSetOf<String>()
    val acknowledged = mutableMapOf<String, MutableList<String>>()

    /** How many times the prices were asked for. */
    var pricingRequests = 0
        private set

    init {
        api.routes.add(::route)
    }

    private fun route(exchange: HttpExchange, account: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        if (call == "POST /v1/teams/trial/extend") {
            if (account == null) return false
            if (failingTrialExtensionRequests > 0) {
                failingTrialExtensionRequests--
                respond(exchange, buildJsonObject { put("detail", "Service unavailable.") }, 500)
                return true
            }
            if (!trialExtensions.remove(account.username)) {
                respond(exchange, buildJsonObject { put("error", "The trial can't be extended.") }, 400)
                return true
            }
            val validUntil = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).plusDays(trialExtensionDays).withNano(0)
            respond(exchange, buildJsonObject {
                put("valid_until", validUntil.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
                put("extended_times", 1)
            })
            return true
        }
        if (call == "POST /v1/subscriptions/acknowledge") {
            if (account == null) return false
            val token = kotlinx.serialization.json.Json.parseToJsonElement(body).jsonObject["purchaseToken"]?.jsonPrimitive?.content
            if (token == null || token !in paidPurchases) {
                respond(exchange, buildJsonObject { put("detail", "The purchase is not paid.") }, 400)
            } else {
                acknowledged.getOrPut(account.username) { mutableListOf() } += token
                respond(exchange, buildJsonObject { put("detail", "Acknowledged.") })
            }
            return true
        }
        if (call != "GET /v1/subscriptions/pricing") return false
        pricingRequests++
        respond(exchange, buildJsonObject {
            prices.forEach { (plan, yearMonth) ->
                putJsonObject(plan) {
                    putJsonObject("YEAR") { put("USD", yearMonth.first) }
                    putJsonObject("MONTH") { put("USD", yearMonth.second) }
                }
            }
        })
        return true
    }

    private fun respond(exchange: HttpExchange, body: JsonElement, status: Int = 200) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

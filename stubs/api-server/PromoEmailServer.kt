// Stand-in for the cloud's promo emails, which can't be had: the Backup & Sync desktop promo and
// the welcome flow's desktop app promo ask the cloud to email the desktop app's link to the
// signed-in account. No mail is sent: the
// addresses asked for are kept in memory. Tests run it beside [ApiServer], whose base URL the
// app's API setting points at.
package apiserver

import com.sun.net.httpserver.HttpExchange

class PromoEmailServer(api: ApiServer) {

    /** The accounts (usernames) the desktop app's link was emailed to, in order. */
    val emailedTo = mutableListOf<String>()

    init {
        api.routes.add(::route)
    }

    private fun route(exchange: HttpExchange, account: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        if (account == null || call !in EMAIL_CALLS) return false
        emailedTo.add(account.username)
        exchange.sendResponseHeaders(204, -1)
        return true
    }

    private companion object {
        val EMAIL_CALLS = setOf("POST /v1/account/promo/backup-and-sync/email", "POST /v1/account/promo/email")
    }
}

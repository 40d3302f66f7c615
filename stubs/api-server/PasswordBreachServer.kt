// Stand-in for the breached passwords range service the sign-up asks, which can't be had: on
// [ApiServer] it answers "GET /range/{first five hex digits of a SHA-1}" with the breached hashes
// that start with them, one "SUFFIX:COUNT" line each, from the passwords a test marks as breached.
package apiserver

import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest

class PasswordBreachServer(api: ApiServer) {

    /** The SHA-1 hashes (upper-case hex) of the breached passwords. */
    private val breached = mutableListOf<String>()

    init {
        api.routes.add(::route)
    }

    fun addBreached(password: String) {
        breached += MessageDigest.getInstance("SHA-1").digest(password.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }

    private fun route(exchange: HttpExchange, account: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        if (!call.startsWith("GET /range/")) return false
        val prefix = call.removePrefix("GET /range/").uppercase()
        val text = breached.filter { it.startsWith(prefix) }.joinToString("\r\n") { it.substring(5) + ":1" }.toByteArray()
        exchange.sendResponseHeaders(200, text.size.toLong())
        exchange.responseBody.write(text)
        return true
    }
}

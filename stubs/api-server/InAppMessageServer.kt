// Stand-in for the cloud's in-app messages and team key exchange, which can't be had: it lists each
// account's in-app messages (a team member's key exchange request among them), answers the team
// key sealed for the account (and takes the one an account seals for itself when it has none), lists a member's public keys (whether each holds the team key yet),
// and takes a member's access confirmation: the team key sealed for the member, for the key exchange
// message whose id is its code; that message is then handled and goes from the list. Kept in memory
// for the tests to read. Tests run it beside [ApiServer], whose base URL the app's API setting points at.
package apiserver

import com.sun.net.httpserver.HttpExchange
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.addJsonObject

class InAppMessageServer(api: ApiServer) {

    /** Each account's in-app messages, by username, as `v1/in-app-messages` lists them. */
    val messages = mutableMapOf<String, MutableList<JsonObject>>()

    /** Each account's team key sealed for it ({"encrypted_key", "encrypted_with": {"public_key"}}), by username. */
    val teamKeys = mutableMapOf<String, JsonObject>()

    /** The hex public key of each team member's device, by the member's user id. */
    val memberKeys = mutableMapOf<Int, String>()

    /** The confirmations taken ({"encrypted_key", "public_key", "code"}), by the member's user id. */
    val confirmedAccess = mutableMapOf<Int, JsonObject>()

    init {
        api.routes.add(::route)
    }

    /** A team member's key exchange request to [username]'s account, with [id] as its code. */
    fun addKeyExchangeRequest(username: String, id: Int, memberId: Int, memberName: String, memberEmail: String) {
        messages.getOrPut(username) { mutableListOf() } += buildJsonObject {
            put("id", id)
            put("is_read", false)
            put("title", "$memberName asks for access to the team's data")
            put("message", "Confirm that $memberEmail may read the team's shared data.")
            put("action_title", "Confirm access")
            put("created_at", "2026-01-01T00:00:00")
            putJsonObject("sender") { put("id", memberId); put("name", memberName); put("email", memberEmail) }
            put("action", "termius-message://kex")
            put("link", "termius-message://kex")
        }
    }

    private fun route(exchange: HttpExchange, account: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        if (account == null) return false
        val memberPath = Regex("(GET|POST) /v1/(teams|team/members)/(\\d+)/(public-keys|confirm-access)").matchEntire(call)
        when {
            call == "GET /v1/in-app-messages" -> {
                val list = messages[account.username].orEmpty()
                respond(exchange, buildJsonObject {
                    putJsonObject("meta") { put("total_count", list.size); put("limit", 20); put("offset", 0) }
                    put("objects", JsonArray(list))
                })
            }
            call == "GET /v1/team/encryption-key" -> respond(exchange, teamKeys[account.username] ?: return false)
            call == "POST /v1/team/encryption-key" -> if (account.username in teamKeys) {
                respond(exchange, buildJsonObject { put("detail", "The team has a key.") }, 400)
            } else {
                // Sealed by the account to its own key set's public key (Base64 there, hex here).
                val publicKey = Base64.getMimeDecoder().decode(account.keySet!!.jsonObject.getValue("public_key").jsonPrimitive.content)
                teamKeys[account.username] = buildJsonObject {
                    put("encrypted_key", Json.parseToJsonElement(body).jsonObject.getValue("encrypted_key"))
                    putJsonObject("encrypted_with") { put("public_key", publicKey.joinToString("") { "%02x".format(it) }) }
                }
                respond(exchange, teamKeys.getValue(account.username), 201)
            }
            memberPath != null && memberPath.groupValues[4] == "public-keys" -> {
                val memberId = memberPath.groupValues[3].toInt()
                respond(exchange, buildJsonObject {
                    putJsonArray("objects") {
                        memberKeys[memberId]?.let { key -> addJsonObject { put("public_key", key); put("has_team_key", memberId in confirmedAccess) } }
                    }
                })
            }
            memberPath != null -> {
                val memberId = memberPath.groupValues[3].toInt()
                val request = Json.parseToJsonElement(body).jsonObject
                val code = request["code"]?.jsonPrimitive?.content
                val list = messages[account.username].orEmpty()
                val asked = list.firstOrNull {
                    it["id"]?.jsonPrimitive?.content == code && it["sender"]?.jsonObject?.get("id")?.jsonPrimitive?.int == memberId
                }
                if (asked == null || account.username !in teamKeys) {
                    respond(exchange, buildJsonObject { put("code", "No key exchange request of this member has this code.") }, 400)
                } else {
                    confirmedAccess[memberId] = request
                    messages[account.username]?.remove(asked)
                    exchange.sendResponseHeaders(204, -1)
                }
            }
            else -> return false
        }
        return true
    }

    private fun respond(exchange: HttpExchange, body: JsonElement, status: Int = 200) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

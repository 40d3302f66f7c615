// Stand-in for the cloud's team service, which can't be had: it takes a team's invitations and
// makes team trials, keeping what it was sent in memory for the tests to read. Tests run it beside
// [ApiServer], whose base URL the app's API setting points at.
package apiserver

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.addJsonObject

class TeamServer(api: ApiServer) {

    /** The addresses invited into each account's team, by username, in the order they came. */
    val invitations = mutableMapOf<String, MutableList<String>>()

    /** The team trials made, by username: the team's name and the addresses invited with it. */
    val teamTrials = mutableMapOf<String, Pair<String, List<String>>>()
    val teamTrialDays = 14L

    /** Each account's team members, by username: user id, email and full name, as `v1/team/members` lists them. */
    val members = mutableMapOf<String, List<Triple<Long, String, String>>>()

    /** Addresses the next invitation of which is refused (400), as the cloud refuses an address it can't invite. */
    val refusedInvitations = mutableSetOf<String>()

    init {
        api.routes.add(::route)
    }

    private fun route(exchange: HttpExchange, account: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        if (account == null) return false
        when (call) {
            "POST /v1/team/invitations" -> {
                val email = Json.parseToJsonElement(body).jsonObject["email"]?.jsonPrimitive?.content
                if (email.isNullOrBlank()) {
                    respond(exchange, buildJsonObject { put("email", "This field is required.") }, 400)
                } else if (refusedInvitations.remove(email)) {
                    respond(exchange, buildJsonObject { put("email", "This address can't be invited.") }, 400)
                } else {
                    invitations.getOrPut(account.username) { mutableListOf() } += email
                    respond(exchange, buildJsonObject { put("email", email) }, 201)
                }
                return true
            }
            "GET /v1/team/members" -> {
                respond(exchange, buildJsonObject {
                    putJsonArray("results") {
                        members[account.username].orEmpty().forEach { (id, email, fullName) ->
                            addJsonObject { put("user_id", id); put("email", email); put("full_name", fullName) }
                        }
                    }
                })
                return true
            }
            "POST /v1/teams/trial" -> {
                val request = Json.parseToJsonElement(body).jsonObject
                val name = request["team_name"]?.jsonPrimitive?.content.orEmpty()
                val emails = request["invites"]?.jsonArray?.map { it.jsonObject["email"]!!.jsonPrimitive.content }.orEmpty()
                teamTrials[account.username] = name to emails
                val validUntil = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).plusDays(teamTrialDays).withNano(0)
                respond(exchange, buildJsonObject {
                    putJsonObject("trial") {
                        put("valid_until", validUntil.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
                    }
                }, 201)
                return true
            }
        }
        return false
    }

    private fun respond(exchange: HttpExchange, body: JsonElement, status: Int = 200) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

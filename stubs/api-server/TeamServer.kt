// Stand-in for the cloud's team service, which can't be had: it takes and lists a team's invitations, lists
// the team's devices with the public key each generated (the multi-key's keys), makes
// team trials (the account then owns the team, which the answer names) and deactivates teams (taking back the shared objects re-encrypted), keeping what it was sent in memory for the tests to read. Tests run it beside
// [ApiServer], whose base URL the app's API setting points at.
package apiserver

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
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

    /** A team member's device and the public key it generated for the team's multi-key (null while pending). */
    data class TeamDevice(val id: Long, val userId: Long, val name: String, val osVersion: String, val publicKey: String? = null, val generatedAt: String? = null)

    /** Each account's team devices, by username, as `v1/team/public-keys` lists them with the members. */
    val teamDevices = mutableMapOf<String, List<TeamDevice>>()

    /** Addresses the next invitation of which is refused (400), as the cloud refuses an address it can't invite. */
    val refusedInvitations = mutableSetOf<String>()

    /** Accounts the next team deactivation of which the cloud fails (500), by username. */
    val refusedDeactivations = mutableSetOf<String>()

    /** The accounts whose team was deactivated, by username: the cloud answers 403 for their team after. */
    val deactivatedTeams = mutableSetOf<String>()

    /** The objects each deactivation sent back re-encrypted, by username: the bulk put's body. */
    val deactivations = mutableMapOf<String, JsonObject>()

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
            "GET /v1/team/invitations" -> {
                respond(exchange, buildJsonObject {
                    putJsonArray("results") {
                        invitations[account.username].orEmpty().forEach { email -> addJsonObject { put("email", email) } }
                    }
                })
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
            "GET /v1/team/public-keys" -> {
                val devices = teamDevices[account.username].orEmpty()
                respond(exchange, buildJsonObject {
                    putJsonArray("users") {
                        members[account.username].orEmpty().forEach { (id, email, _) -> addJsonObject { put("id", id); put("email", email) } }
                    }
                    putJsonArray("devices") {
                        devices.forEach { addJsonObject { put("id", it.id); put("name", it.name); put("os_version", it.osVersion); put("user_id", it.userId) } }
                    }
                    putJsonArray("public_keys") {
                        devices.filter { it.publicKey != null }.forEach {
                            addJsonObject { put("device_id", it.id); put("public_key", it.publicKey); put("generated_at", it.generatedAt) }
                        }
                    }
                })
                return true
            }
            "GET /v1/sync/bulk/shared" -> {
                // The account's objects kept in a team vault (encrypted with a vault key).
                if (account.username in deactivatedTeams) {
                    respond(exchange, buildJsonObject { put("detail", "The team is deactivated.") }, 403)
                } else {
                    respond(exchange, buildJsonObject {
                        for (kind in ApiServer.KINDS) {
                            put(kind, JsonArray(account.objects[kind].orEmpty().values.map { it.json }
                                .filter { (it["encrypted_with"] as? JsonPrimitive)?.longOrNull != null }))
                        }
                        put("now", now())
                    })
                }
                return true
            }
            "POST /v1/teams/trial/deactivate" -> {
                if (refusedDeactivations.remove(account.username)) {
                    respond(exchange, buildJsonObject { put("detail", "The team can't be deactivated now.") }, 500)
                    return true
                }
                if (account.username in deactivatedTeams) {
                    respond(exchange, buildJsonObject { put("detail", "The team is deactivated.") }, 403)
                    return true
                }
                // The shared objects come back re-encrypted with the personal key: they replace
                // the stored ones, in no vault now; the team and its members are gone.
                val objects = Json.parseToJsonElement(body).jsonObject["terminal_objects"]!!.jsonObject
                val changedAt = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC)
                for (kind in ApiServer.KINDS) {
                    for (item in (objects[kind] as? JsonArray).orEmpty()) {
                        val fields = item.jsonObject.toMutableMap()
                        val id = (fields["id"] as? JsonPrimitive)?.longOrNull ?: continue
                        fields["encrypted_with"] = JsonNull
                        fields["updated_at"] = JsonPrimitive(now())
                        account.objects.getOrPut(kind) { LinkedHashMap() }[id] = ApiServer.Stored(JsonObject(fields), changedAt)
                    }
                }
                deactivations[account.username] = objects
                deactivatedTeams += account.username
                members.remove(account.username)
                teamTrials.remove(account.username)
                respond(exchange, buildJsonObject {
                    putJsonObject("bulk_account") {
                        putJsonObject("account") {
                            put("user_id", account.id)
                            put("email", account.username)
                            put("plan_type", "Free")
                            put("user_type", "free")
                            put("team", false)
                            put("now", now())
                            putJsonObject("feature_toggles") { put("encryption_schema", "personal") }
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
                // The account owns the team made (or kept) with the trial; the answer names it.
                val team = account.team ?: buildJsonObject {
                    put("id", account.id)
                    put("owner", account.username)
                    put("owner_id", account.id)
                    put("is_owner", true)
                    put("members_count", 1)
                    put("slots_count", 1 + emails.size)
                    put("name", name)
                }.also { account.team = it }
                respond(exchange, buildJsonObject {
                    putJsonObject("trial") {
                        put("valid_until", validUntil.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
                    }
                    put("team", team)
                }, 201)
                return true
            }
        }
        return false
    }

    private fun now(): String =
        java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

    private fun respond(exchange: HttpExchange, body: JsonElement, status: Int = 200) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

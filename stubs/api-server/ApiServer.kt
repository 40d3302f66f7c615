// Stand-in for the cloud API, which can't be had: a small working server on 127.0.0.1 with only
// the REST endpoints the app's SyncRestInterface calls. It keeps its accounts and their data in
// memory and does the real work (a bulk put stores what was sent and assigns ids, a bulk get
// returns what was stored since a given time). Tests and the start command run it in their JVM
// and point the app's API base URL setting at [ApiServer.baseUrl].
package apiserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

class ApiServer : AutoCloseable {

    /** An account: its API key and the data the app stores with the server. */
    class Account(val id: Int, var username: String, var token: String) {
        // Base64, as the app decodes the salts when it derives its keys.
        val salt: String = java.util.Base64.getEncoder().encodeToString(UUID.randomUUID().toString().toByteArray())
        val hmacSalt: String = java.util.Base64.getEncoder().encodeToString(UUID.randomUUID().toString().toByteArray())
        /** Stored objects by kind ("host_set", ...), then by remote id, each with its change time. */
        val objects = LinkedHashMap<String, LinkedHashMap<Long, Stored>>()
        /** Deleted remote ids by kind, with the time of the deletion. */
        val deletions = LinkedHashMap<String, MutableList<Pair<Long, LocalDateTime>>>()
        var settings: JsonElement? = null
        var avatar: ByteArray? = null
        val requests = mutableListOf<String>()
        /** The personal vault's session logs setting. */
        var personalVaultLogs: JsonElement = buildJsonObject { put("enabled", false) }
        /** The team vaults ({"id", "name", "is_default", "role"}) and their session logs settings. */
        val vaults = mutableListOf<JsonObject>()
        val vaultLogs = LinkedHashMap<Long, JsonElement>()
        /** The vault keys sealed to the account's key, as the vault keys list gives them. */
        val vaultKeys = mutableListOf<JsonObject>()
        /** The profile the account fetch answers: name, plan and whether its Pro features are on. */
        var fullName: String? = null
        var planType = "Free"
        var proMode = false
        /** The team the account fetch answers with the account ({"id", "name", "owner", "pending_action", ...}); null for none. */
        var team: JsonObject? = null
        /** The personal key set the app posted at its first sign-in. */
        var keySet: JsonElement? = null
        /** The features the account's plan grants ({"show_bell": true, "show_presence_effect": true, ...}), as the account fetch answers them; null for none. */
        var authorizedFeatures: JsonObject? = null
        /** The vault's encryption schema the account fetch answers in its feature toggles ("v5": the new crypto). */
        var encryptionSchema = "personal"
        /** The customer survey's interactions the app sent ({"action", "rating", "started_at", "feedback"}). */
        val surveys = mutableListOf<JsonObject>()
        /** How many times the account's email confirmation link was mailed again on the app's request. */
        var confirmationMailsSent = 0
        /** The connection history the app sent ({"id", "local_id", "content", "encrypted_with"}), by the id given. */
        val history = LinkedHashMap<Long, JsonObject>()
    }

    class Stored(val json: JsonObject, val changedAt: LocalDateTime)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val accounts = LinkedHashMap<String, Account>()
    private val ids = AtomicLong(1000)
    private val json = Json { ignoreUnknownKeys = true }

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, buildJsonObject { put("detail", e.toString()) })
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    /** Creates an account and returns it; its username and token are the app's API key. */
    @Synchronized
    fun createAccount(username: String): Account {
        val account = Account(accounts.size + 1, username, UUID.randomUUID().toString())
        accounts[account.token] = account
        return account
    }

    @Synchronized
    fun account(username: String): Account? = accounts.values.firstOrNull { it.username == username }

    /**
     * Further endpoints, tried before the ones here: each answers a call (with the caller's account,
     * null when unsigned) and returns true, or returns false. stubs/api-server/AuthServer.kt adds the
     * account's.
     */
    val routes = mutableListOf<(HttpExchange, Account?, String, Map<String, String>, String) -> Boolean>()

    /** The body of the call being answered, as sent (the routes get it as text). */
    var requestBytes: ByteArray = ByteArray(0)
        private set

    override fun close() {
        server.stop(0)
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val method = exchange.requestMethod
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        requestBytes = exchange.requestBody.readBytes()
        val body = requestBytes.decodeToString()
        val caller = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("ApiKey ")?.substringAfter(':')?.let { accounts[it] }
        if (routes.any { it(exchange, caller, "$method $path", query, body) }) return
        val account = exchange.requestHeaders.getFirst("Authorization")
            ?.removePrefix("ApiKey ")?.substringAfter(':')?.let { accounts[it] }
            ?: return respond(exchange, 401, buildJsonObject { put("detail", "Invalid token.") })
        account.requests.add("$method $path")
        when ("$method $path") {
            "GET /v1/sync/bulk" -> respond(exchange, 200, bulkSince(account, query["since"]?.takeIf { it.isNotBlank() }))
            "POST /v1/sync/bulk" -> respond(exchange, 200, bulkPut(account, json.parseToJsonElement(body).jsonObject))
            "GET /v1/account/settings" ->
                account.settings?.let { respond(exchange, 200, it) } ?: respond(exchange, 404, JsonObject(emptyMap()))
            "PUT /v1/account/settings" -> {
                account.settings = json.parseToJsonElement(body)
                respond(exchange, 200, account.settings!!)
            }
            "GET /v1/vaults" -> respond(exchange, 200, vaultsState(account))
            "GET /v1/vaults/personal" -> respond(exchange, 200, personalVault(account))
            "PUT /v1/vaults/personal" -> {
                json.parseToJsonElement(body).jsonObject["session_logs_settings"]?.let { account.personalVaultLogs = it }
                respond(exchange, 200, personalVault(account))
            }
            "GET /v1/crypto/vault-keys" -> respond(exchange, 200, JsonArray(account.vaultKeys))
            "GET /v1/crypto/keyset" -> account.keySet?.let { respond(exchange, 200, it) } ?: respond(exchange, 404, null)
            "POST /v1/crypto/keyset" -> if (account.keySet != null) respond(exchange, 400, null) else {
                account.keySet = json.parseToJsonElement(body)
                respond(exchange, 201, account.keySet)
            }
            // No account of this server is in a team.
            "GET /v1/team/encryption-key" -> respond(exchange, 404, buildJsonObject { put("detail", "Not found.") })
            "GET /v1/account/bulk" -> respond(exchange, 200, buildJsonObject {
                put("account", buildJsonObject {
                    put("user_id", account.id)
                    put("email", account.username)
                    put("full_name", account.fullName)
                    put("pro_mode", account.proMode)
                    put("plan_type", account.planType)
                    put("team", account.team != null)
                    put("user_type", "free")
                    put("now", now().format(FORMAT))
                    put("feature_toggles", buildJsonObject { put("encryption_schema", account.encryptionSchema) })
                    account.authorizedFeatures?.let { put("authorized_features", it) }
                })
                account.team?.let { put("team", it) }
            })
            "POST /v1/customer-survey" -> {
                val survey = json.parseToJsonElement(body).jsonObject
                if (survey["action"] !is JsonPrimitive) {
                    respond(exchange, 400, buildJsonObject { put("action", "This field is required.") })
                } else {
                    account.surveys.add(survey)
                    respond(exchange, 201, survey)
                }
            }
            // The history's new connections are kept, each with an id given, and answered as kept.
            "POST /v1/history/sync" -> respond(exchange, 200, buildJsonObject {
                put("historyconnection_set", JsonArray((json.parseToJsonElement(body).jsonObject.getValue("historyconnection_set") as JsonArray).map { posted ->
                    val id = ids.incrementAndGet()
                    JsonObject(posted.jsonObject + ("id" to JsonPrimitive(id))).also { account.history[id] = it }
                }))
                put("revision", account.history.size.toString())
            })
            "POST /v1/account/email/confirmation" -> {
                account.confirmationMailsSent++
                respond(exchange, 204, null)
            }
            // Ends this token's session; the account stays, and its next sign-in gets a new token.
            "POST /v1/account/logout" -> {
                accounts.remove(account.token)
                account.token = UUID.randomUUID().toString()
                accounts[account.token] = account
                respond(exchange, 204, null)
            }
            else -> updateVault(exchange, account, method, path, body)
                ?: userAvatar(exchange, method, path)
                ?: respond(exchange, 404, buildJsonObject { put("detail", "Not found.") })
        }
    }

    /** GET /v1/users/{id}/avatar: that user's [Account.avatar] (404 for none); null when the call is another. */
    private fun userAvatar(exchange: HttpExchange, method: String, path: String): Unit? {
        val id = Regex("/v1/users/(\\d+)/avatar").matchEntire(path)?.groupValues?.get(1)?.toIntOrNull()
            ?.takeIf { method == "GET" } ?: return null
        val bytes = accounts.values.firstOrNull { it.id == id }?.avatar
            ?: return respond(exchange, 404, buildJsonObject { put("detail", "Not found.") })
        exchange.responseHeaders.add("Content-Type", "image/jpeg")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
        return Unit
    }

    private fun personalVault(account: Account) = buildJsonObject { put("session_logs_settings", account.personalVaultLogs) }

    private fun vaultsState(account: Account) = buildJsonObject {
        put("vaults", JsonArray(account.vaults))
        put("participants", JsonArray(emptyList()))
        put("session_logs_settings", JsonArray(account.vaultLogs.map { (id, setting) ->
            JsonObject(setting.jsonObject + ("vault" to JsonPrimitive(id)))
        }))
    }

    /** PUT /v1/vaults/{id}: stores a team vault's session logs setting; null when the call is another. */
    private fun updateVault(exchange: HttpExchange, account: Account, method: String, path: String, body: String): Unit? {
        val id = path.removePrefix("/v1/vaults/").toLongOrNull()?.takeIf { method == "PUT" && path.startsWith("/v1/vaults/") }
            ?: return null
        val vault = account.vaults.firstOrNull { it["id"]?.jsonPrimitive?.longOrNull == id } ?: return null
        json.parseToJsonElement(body).jsonObject["vault"]?.jsonObject?.get("session_logs_settings")?.let { account.vaultLogs[id] = it }
        respond(exchange, 200, JsonObject(vaultsState(account) + ("updated_vault" to vault)))
        return Unit
    }

    private fun respond(exchange: HttpExchange, code: Int, body: JsonElement?) {
        val bytes = body?.toString()?.encodeToByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun now(): LocalDateTime = LocalDateTime.now(ZoneOffset.UTC)

    /**
     * Stores the objects of a bulk put, kind by kind in the order their links need: a new object (id
     * 0) gets an id, a link given as "kind_set/local id" points at the object put under that local
     * id. Deletes what the delete sets name. Answers like a bulk get since the put's last sync, with
     * each object put here carrying its local id.
     */
    private fun bulkPut(account: Account, put: JsonObject): JsonObject {
        val time = now()
        val byLocalId = HashMap<String, Long>()
        val localIds = HashMap<Pair<String, Long>, JsonElement>()
        for (kind in KINDS) {
            val items = put[kind] as? JsonArray ?: continue
            for (item in items) {
                val fields = item.jsonObject.toMutableMap()
                val localId = fields.remove("local_id")
                var id = fields["id"]?.jsonPrimitive?.longOrNull ?: 0L
                if (id == 0L) id = ids.incrementAndGet()
                fields["id"] = JsonPrimitive(id)
                fields["updated_at"] = JsonPrimitive(time.format(FORMAT))
                // An object encrypted with a vault key is in that team vault: shared.
                fields["is_shared"] = JsonPrimitive(fields["encrypted_with"].let { it != null && it != JsonNull })
                for (link in LINKS) {
                    val value = fields[link] ?: continue
                    fields[link] = resolveLink(value, byLocalId)
                }
                if (localId != null && localId != JsonNull) {
                    byLocalId["$kind/${localId.jsonPrimitive.content}"] = id
                    localIds[kind to id] = localId
                }
                account.objects.getOrPut(kind) { LinkedHashMap() }[id] = Stored(JsonObject(fields), time)
            }
        }
        (put["delete_sets"] as? JsonObject)?.forEach { (kind, removed) ->
            for (id in (removed as JsonArray).mapNotNull { it.jsonPrimitive.longOrNull }) {
                if (account.objects[kind]?.remove(id) != null) {
                    account.deletions.getOrPut(kind) { mutableListOf() }.add(id to time)
                }
            }
        }
        val since = put["last_synced"]?.takeIf { it != JsonNull }?.jsonPrimitive?.content
        return bulkSince(account, since, localIds)
    }

    private fun resolveLink(value: JsonElement, byLocalId: Map<String, Long>): JsonElement {
        if (value == JsonNull || value is JsonObject) return value
        val primitive = value.jsonPrimitive
        val id = primitive.longOrNull ?: byLocalId[primitive.content] ?: return JsonNull
        return buildJsonObject { put("id", id) }
    }

    /** Every object changed at or after [since] (all when null), the deletions since then, and now. */
    private fun bulkSince(
        account: Account,
        since: String?,
        localIds: Map<Pair<String, Long>, JsonElement> = emptyMap()
    ): JsonObject {
        val from = since?.let { LocalDateTime.parse(it.replace(' ', 'T').take(19), FORMAT) }
        return buildJsonObject {
            for (kind in KINDS) {
                val changed = account.objects[kind].orEmpty().filterValues { from == null || !it.changedAt.isBefore(from) }
                put(kind, JsonArray(changed.map { (id, stored) ->
                    val local = localIds[kind to id] ?: return@map stored.json
                    JsonObject(stored.json + ("local_id" to local))
                }))
            }
            put("delete_sets", buildJsonObject {
                account.deletions.forEach { (kind, removed) ->
                    put(kind, JsonArray(removed.filter { from == null || !it.second.isBefore(from) }
                        .map { JsonPrimitive(it.first) }))
                }
            })
            put("now", now().format(FORMAT))
        }
    }

    companion object {
        private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        /** The kinds of a bulk, in the order a put stores them so that links point backwards. */
        val KINDS = listOf(
            "sshkeycrypt_set", "sshcertificate_set", "identity_set", "snippetpackage_set", "snippet_set",
            "proxycommand_set", "sshconfig_set", "telnetconfig_set", "group_set", "host_set", "pfrule_set",
            "tag_set", "taghost_set", "snippethost_set", "hostchain_set", "knownhost_set",
            "sshconfigidentity_set", "telnetconfigidentity_set", "sharedsshconfigidentity_set",
            "sharedtelnetconfigidentity_set", "multikey_set",
        )

        /** The fields that link an object to another; the server stores them as {"id": remote id}. */
        val LINKS = setOf(
            "ssh_config", "telnet_config", "group", "parent_group", "ssh_key", "host", "identity",
            "package", "proxycommand", "startup_snippet", "tag", "snippet",
        )
    }
}

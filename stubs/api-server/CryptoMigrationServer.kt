// Stand-in for the cloud's move of an account to the new crypto (encryption schema "v5"), which
// can't be had: for the accounts of [ApiServer] that are still on the old crypto it lists their
// devices and team members whose apps are not updated yet, proves their password (the SHA-256 the
// old password-hash sign-in kept) for a security token, hands out the salt and identifier of the
// SRP sign-in they move to, and on the move stores the verifier and salt sent with a valid token
// and marks the account migrated (its feature toggles then answer "v5"). In memory; tests run it
// beside [ApiServer], whose base URL the app's API setting points at.
package apiserver

import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CryptoMigrationServer(private val api: ApiServer) {

    /**
     * An account of the old crypto: the hex SHA-256 of its password, its devices ({"id", "name",
     * "os_version", "app_version", "latest_activity"}) and its team members (emails) not updated,
     * and the SRP salt and identifier it moves to; the verifier once it moved.
     */
    class OldCryptoAccount(val passwordSha256: String, val staleDevices: List<JsonObject>, val staleMembers: List<String>) {
        val salt: ByteArray = ByteArray(16).also(SecureRandom()::nextBytes)
        val identifier: String = UUID.randomUUID().toString()
        var verifier: String? = null
    }

    /** The old crypto accounts, by username. */
    private val accounts = LinkedHashMap<String, OldCryptoAccount>()
    private val securityTokens = HashMap<String, String>()
    private val json = Json { ignoreUnknownKeys = true }

    init {
        api.routes.add(::route)
    }

    /** Puts [account] on the old crypto, with [password] and what is not updated yet. */
    @Synchronized
    fun addOldCryptoAccount(account: ApiServer.Account, password: String, staleDevices: List<JsonObject>, staleMembers: List<String> = emptyList()): OldCryptoAccount {
        account.encryptionSchema = "v4"
        return OldCryptoAccount(sha256(password.toByteArray()), staleDevices, staleMembers).also { accounts[account.username] = it }
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    @Synchronized
    private fun route(exchange: HttpExchange, caller: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        val account = caller ?: return false
        val old = accounts[account.username] ?: return false
        val request = runCatching { json.parseToJsonElement(body).jsonObject }.getOrDefault(JsonObject(emptyMap()))
        fun field(name: String) = (request[name] as? JsonPrimitive)?.content.orEmpty()
        fun answer(code: Int, value: JsonElement?) = true.also { respond(exchange, code, value) }
        fun page(items: List<JsonElement>): JsonObject {
            val offset = query["offset"]?.toIntOrNull() ?: 0
            val limit = query["limit"]?.toIntOrNull() ?: 20
            return buildJsonObject {
                put("meta", buildJsonObject { put("total_count", items.size); put("limit", limit); put("offset", offset) })
                put("objects", JsonArray(items.drop(offset).take(limit)))
            }
        }
        val migrated = old.verifier != null
        return when (call) {
            "GET /v1/crypto/stale/devices" -> answer(200, page(if (migrated) emptyList() else old.staleDevices))
            "GET /v1/crypto/stale/members" -> answer(200, page(if (migrated) emptyList() else old.staleMembers.map(::JsonPrimitive)))
            "GET /v1/auth/srp/salt" -> answer(200, buildJsonObject {
                put("salt", Base64.getEncoder().encodeToString(old.salt))
                put("identifier", old.identifier)
            })
            "POST /v1/account/security-token" ->
                if (migrated || field("password") != old.passwordSha256) answer(400, buildJsonObject { put("detail", "Invalid password.") })
                else answer(200, buildJsonObject { put("security_token", UUID.randomUUID().toString().also { securityTokens[it] = account.username }) })
            "POST /v1/auth/srp/migrate" -> when {
                migrated -> answer(403, buildJsonObject { put("detail", "The account is already migrated.") })
                securityTokens.remove(field("security_token")) != account.username ->
                    answer(400, buildJsonObject { put("security_token", JsonArray(listOf(JsonPrimitive("The security token has expired.")))) })
                field("verifier").isEmpty() ->
                    answer(400, buildJsonObject { put("verifier", JsonArray(listOf(JsonPrimitive("This field is required.")))) })
                !Base64.getMimeDecoder().decode(field("salt")).contentEquals(old.salt) ->
                    answer(400, buildJsonObject { put("salt", JsonArray(listOf(JsonPrimitive("The salt is not the account's.")))) })
                else -> {
                    old.verifier = field("verifier")
                    account.encryptionSchema = "v5"
                    answer(204, null)
                }
            }
            else -> false
        }
    }

    private fun respond(exchange: HttpExchange, code: Int, body: JsonElement?) {
        val bytes = body?.toString()?.encodeToByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}

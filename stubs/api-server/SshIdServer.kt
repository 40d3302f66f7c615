// Stand-in for the cloud's SSH ID record, which can't be had: each account's record (its CA key
// pair as sent, its devices and the passkeys bound to them), kept in memory. Tests run it beside
// [ApiServer], whose base URL the app's API setting points at.
package apiserver

import com.sun.net.httpserver.HttpExchange
import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Answers only `/v1/ssh-id` calls from a signed-in caller, keeping each account's record in
 * memory. No route here sets the record's username, default passkey type or setup flag, so they
 * stay at their initial values. Every device is reported enabled and active, and `security_keys`
 * is always empty.
 */
class SshIdServer(api: ApiServer) {

    class Device(val id: Long, val type: String, val name: String)

    class Key(val deviceId: Long, val publicKey: String, val createdAt: String)

    /** An account's SSH ID record. */
    class Record {
        var caPublicKey = ""
        var caEncryptedPrivateKey = ""
        var username = ""
        var defaultPasskeyType = "ed25519"
        var isSetupCompleted = false
        val devices = mutableListOf<Device>()
        val keys = mutableListOf<Key>()
    }

    /** Each account's record, by username; an account without one has no SSH ID yet. */
    val records = mutableMapOf<String, Record>()

    private val json = Json { ignoreUnknownKeys = true }
    private var nextDeviceId = 1L

    init {
        api.routes.add(::route)
    }

    private fun route(exchange: HttpExchange, account: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        if (account == null || !call.substringAfter(' ').startsWith("/v1/ssh-id")) return false
        when (call) {
            "GET /v1/ssh-id" -> {
                val record = records[account.username]
                if (record == null) respond(exchange, buildJsonObject { put("detail", "Not found.") }, 404) else respond(exchange, toJson(record), 200)
            }
            "PUT /v1/ssh-id/ca" -> {
                val request = json.parseToJsonElement(body).jsonObject
                val record = records.getOrPut(account.username) { Record() }
                record.caPublicKey = request.getValue("ca_public_key").jsonPrimitive.content
                record.caEncryptedPrivateKey = request.getValue("ca_encrypted_private_key").jsonPrimitive.content
                respond(exchange, toJson(record), 200)
            }
            "POST /v1/ssh-id/device-keys" -> {
                val request = json.parseToJsonElement(body).jsonObject
                val record = records.getOrPut(account.username) { Record() }
                val name = request.getValue("device_name").jsonPrimitive.content
                val device = record.devices.firstOrNull { it.name == name }
                    ?: Device(nextDeviceId++, request.getValue("device_type").jsonPrimitive.content, name).also { record.devices.add(it) }
                request.getValue("public_keys").jsonArray.map { it.jsonPrimitive.content }
                    .filter { key -> record.keys.none { it.publicKey == key } }
                    .forEach { record.keys.add(Key(device.id, it, Instant.now().toString())) }
                respond(exchange, toJson(record), 200)
            }
            else -> respond(exchange, buildJsonObject { put("detail", "Not found.") }, 404)
        }
        return true
    }

    private fun toJson(record: Record): JsonElement = buildJsonObject {
        put("ca_public_key", record.caPublicKey)
        put("ca_encrypted_private_key", record.caEncryptedPrivateKey)
        put("username", record.username)
        put("default_passkey_type", record.defaultPasskeyType)
        put("is_setup_completed", record.isSetupCompleted)
        putJsonArray("devices") {
            record.devices.forEach { device ->
                addJsonObject {
                    put("id", device.id)
                    put("device_type", device.type)
                    put("name", device.name)
                    put("is_enabled", true)
                    put("is_active", true)
                }
            }
        }
        putJsonArray("device_bound_keys") {
            record.keys.forEach { key ->
                addJsonObject {
                    putJsonObject("device") { put("id", key.deviceId) }
                    put("public_key", key.publicKey)
                    put("created_at", key.createdAt)
                }
            }
        }
        putJsonArray("security_keys") {}
    }

    private fun respond(exchange: HttpExchange, body: JsonElement, status: Int) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

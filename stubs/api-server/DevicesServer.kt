// Stand-in for the cloud's list of the devices signed in to an account, which can't be had: it
// lists each account's devices, signs one out (drops it) and takes a device's own state (the
// app's device activation: added or updated by its token), keeping them in memory. Tests run it
// beside [ApiServer], whose base URL the app's API setting points at.
package apiserver

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put

class DevicesServer(api: ApiServer) {

    /** A signed-in device: its id, name and kind (`mobile_type`), whether it is the caller's own; the device token and state it sent, if it did. */
    data class Device(val id: Int, val name: String, val mobileType: String, val isCurrent: Boolean = false, val token: String? = null, val active: Boolean = true)

    /** Each account's signed-in devices, by username. */
    val devices = mutableMapOf<String, MutableList<Device>>()

    /** How many of the next device lists fail (500), as the cloud does when it is down. */
    var failingListRequests = 0

    init {
        api.routes.add(::route)
    }

    private fun route(exchange: HttpExchange, account: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        if (account == null) return false
        val list = devices.getOrPut(account.username) { mutableListOf() }
        if (call == "GET /v1/account/devices" && failingListRequests > 0) {
            failingListRequests--
            respond(exchange, buildJsonObject { put("detail", "Server error.") }, 500)
            return true
        }
        if (call == "GET /v1/account/devices") {
            respond(exchange, buildJsonArray {
                list.forEach { device ->
                    addJsonObject {
                        put("id", device.id)
                        put("name", device.name)
                        put("mobile_type", device.mobileType)
                        put("is_current", device.isCurrent)
                    }
                }
            }, 200)
            return true
        }
        if (call == "PUT /v1/account/device") {
            val sent = Json.parseToJsonElement(body).jsonObject
            val token = sent["token"]?.jsonPrimitive?.content
            val index = list.indexOfFirst { it.token == token }
            val device = Device(
                if (index >= 0) list[index].id else (devices.values.flatten().maxOfOrNull { it.id } ?: 0) + 1,
                sent["name"]?.jsonPrimitive?.content.orEmpty(),
                sent["mobile_type"]?.jsonPrimitive?.content.orEmpty(),
                isCurrent = true,
                token = token,
                active = sent["is_active"]?.jsonPrimitive?.boolean ?: true,
            )
            if (index >= 0) list[index] = device else list.add(device)
            exchange.sendResponseHeaders(204, -1)
            return true
        }
        val id = call.removePrefix("DELETE /v1/account/devices/").takeIf { it != call }?.toIntOrNull() ?: return false
        if (list.removeAll { it.id == id }) {
            exchange.sendResponseHeaders(204, -1)
        } else {
            respond(exchange, buildJsonObject { put("detail", "Not found.") }, 404)
        }
        return true
    }

    private fun respond(exchange: HttpExchange, body: JsonElement, status: Int) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

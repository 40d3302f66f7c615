// Stand-in for the cloud's shell assistant and the AI model behind it, which can't be had: it answers
// `POST v1/assistant/shell` for a signed-in account from a small table of requests and their commands
// (a plain stand-in for the model), keeping the requests it was sent in memory for the tests to read.
// A blank prompt is refused (400 with the prompt's error), a request the table has no command for gets
// 204 (no command generated). Tests run it beside [ApiServer], whose base URL the app's API setting points at.
package apiserver

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class AssistantServer(api: ApiServer) {

    /** The requests each account sent, by username: the prompt and its meta (os, transport, shell). */
    val requests = mutableMapOf<String, MutableList<Pair<String, JsonObject?>>>()

    /** The stand-in model: requests (lower case) and the commands they give. */
    val commands = mutableMapOf(
        "list files" to "ls -la",
        "show disk usage" to "df -h",
        "current directory" to "pwd",
    )

    init {
        api.routes.add(::route)
    }

    private fun route(exchange: HttpExchange, account: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        if (account == null || call != "POST /v1/assistant/shell") return false
        val json = Json.parseToJsonElement(body).jsonObject
        val prompt = json["prompt"]?.jsonPrimitive?.content.orEmpty()
        requests.getOrPut(account.username) { mutableListOf() } += prompt to (json["meta"] as? JsonObject)
        val command = commands[prompt.trim().lowercase()]
        when {
            prompt.isBlank() -> respond(exchange, buildJsonObject { putJsonArray("prompt") { add(JsonPrimitive("This field may not be blank.")) } }, 400)
            command == null -> {
                exchange.sendResponseHeaders(204, -1)
                exchange.close()
            }
            else -> respond(exchange, buildJsonObject { put("result", command) })
        }
        return true
    }

    private fun respond(exchange: HttpExchange, body: JsonObject, status: Int = 200) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
        exchange.close()
    }
}

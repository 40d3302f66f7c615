// Stand-in for the crash report service (Sentry's ingestion server), which can't be had: a small
// server on 127.0.0.1 that takes the envelopes the Sentry SDK posts to /api/{project}/envelope/
// (gzip or plain), refuses a key other than its DSN's, and keeps each envelope's items in memory.
// Tests and the start command run it in their JVM and point the "sentry.dsn" setting at [dsn].
package apiserver

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import java.util.UUID
import java.util.zip.GZIPInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.intOrNull

class CrashReportServer : AutoCloseable {

    /** An envelope item: its type ("event", "session"...) and its JSON payload. */
    class Item(val type: String, val payload: JsonObject)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val key = UUID.randomUUID().toString().replace("-", "")
    private val items = mutableListOf<Item>()

    val dsn: String
        get() = "http://$key@127.0.0.1:${server.address.port}/1"

    init {
        server.createContext("/api/1/envelope/") { exchange ->
            val auth = exchange.requestHeaders.getFirst("X-Sentry-Auth").orEmpty()
            if ("sentry_key=$key" !in auth) {
                exchange.sendResponseHeaders(401, -1)
            } else {
                val raw = exchange.requestBody.readBytes()
                val gzip = exchange.requestHeaders.getFirst("Content-Encoding") == "gzip"
                val body = if (gzip) GZIPInputStream(ByteArrayInputStream(raw)).readBytes() else raw
                synchronized(items) { items.addAll(parse(body)) }
                val answer = "{}".toByteArray()
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.write(answer)
            }
            exchange.close()
        }
        server.start()
    }

    /** The events received so far (messages and exceptions), in order. */
    fun events(): List<JsonObject> = synchronized(items) { items.filter { it.type == "event" }.map { it.payload } }

    override fun close() {
        server.stop(0)
    }

    /** An envelope: a header line, then for each item a header line and a payload of its length (or to the line's end). */
    private fun parse(body: ByteArray): List<Item> {
        val parsed = mutableListOf<Item>()
        var at = body.indexOf('\n'.code.toByte()).takeIf { it >= 0 } ?: return parsed
        while (++at < body.size) {
            val headerEnd = body.indexOf('\n'.code.toByte(), at).takeIf { it >= 0 } ?: break
            val header = Json.parseToJsonElement(body.decodeToString(at, headerEnd)).jsonObject
            val length = header["length"]?.jsonPrimitive?.intOrNull
            val start = headerEnd + 1
            val end = length?.let { start + it } ?: body.indexOf('\n'.code.toByte(), start).takeIf { it >= 0 } ?: body.size
            val payload = body.decodeToString(start, end)
            if (payload.startsWith("{")) {
                parsed += Item(header["type"]?.jsonPrimitive?.content.orEmpty(), Json.parseToJsonElement(payload).jsonObject)
            }
            at = end
        }
        return parsed
    }

    private fun ByteArray.indexOf(byte: Byte, from: Int = 0): Int = (from until size).firstOrNull { this[it] == byte } ?: -1
}

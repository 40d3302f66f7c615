// Stand-in for the cloud's real-time service (team presence), which can't be had: the connection
// token (`v1/centrifugo/token`) and the private channel tokens (`v1/centrifugo/subscribe`) beside
// [ApiServer], and a small WebSocket server on 127.0.0.1 speaking the JSON form of the real-time
// protocol's commands the app sends (connect, subscribe, unsubscribe, presence), with join and leave
// pushes. Each team has one channel, "$team:<team id>"; its presence is the clients subscribed to it,
// plus the other members' devices a test puts online with [online] (and [offline]). Everything is kept in memory.
package apiserver

import com.sun.net.httpserver.HttpExchange
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.addJsonObject

class RealtimeServer(api: ApiServer) : AutoCloseable {

    private class Client(val id: String, val userId: Int, val socket: Socket?) {
        val channels = mutableSetOf<String>()
    }

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val connectionTokens = mutableMapOf<String, ApiServer.Account>()
    private val channelTokens = mutableMapOf<String, Pair<String, String>>()
    private val clients = mutableMapOf<String, Client>()

    /** The address the app's real-time setting points at. */
    val url: String
        get() = "ws://127.0.0.1:${server.localPort}/connection/websocket"

    init {
        api.routes.add(::route)
        Thread {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                Thread { serve(socket) }.apply { isDaemon = true }.start()
            }
        }.apply { isDaemon = true }.start()
    }

    /** Puts another device of [account] online in the channel of team [teamId], as its own app would. */
    @Synchronized
    fun online(account: ApiServer.Account, teamId: Int) {
        val client = Client(UUID.randomUUID().toString(), account.id, null)
        clients[client.id] = client
        join(client, "\$team:$teamId")
    }

    /** Takes the devices of [account] that [online] put there offline again. */
    @Synchronized
    fun offline(account: ApiServer.Account) {
        clients.values.filter { it.userId == account.id && it.socket == null }.forEach { leaveAll(it) }
    }

    private fun route(exchange: HttpExchange, account: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        if (account == null) return false
        when (call) {
            "GET /v1/centrifugo/token" -> {
                val token = UUID.randomUUID().toString()
                synchronized(this) { connectionTokens[token] = account }
                respond(exchange, buildJsonObject { put("token", token); put("client_id", account.id) })
            }
            "POST /v1/centrifugo/subscribe" -> {
                val client = Json.parseToJsonElement(body).jsonObject["client"]?.jsonPrimitive?.content.orEmpty()
                val teamId = account.team?.get("id")?.jsonPrimitive?.longOrNull
                synchronized(this) {
                    if (clients[client]?.userId != account.id) {
                        respond(exchange, buildJsonObject { put("detail", "Unknown client.") }, 403)
                    } else respond(exchange, buildJsonObject {
                        putJsonArray("channels") {
                            if (teamId != null) {
                                val token = UUID.randomUUID().toString()
                                channelTokens[token] = client to "\$team:$teamId"
                                addJsonObject { put("channel", "\$team:$teamId"); put("token", token) }
                            }
                        }
                    })
                }
            }
            else -> return false
        }
        return true
    }

    private fun serve(socket: Socket) {
        var client: Client? = null
        try {
            val input = socket.getInputStream()
            val headers = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((headers["sec-websocket-key"] + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
            socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n" +
                "Connection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
            while (true) {
                val text = readFrame(socket) ?: break
                for (line in text.lines().filter { it.isNotBlank() }) {
                    client = command(socket, client, Json.parseToJsonElement(line).jsonObject)
                }
            }
        } catch (e: Exception) {
            // The connection is gone.
        } finally {
            socket.close()
            client?.let { synchronized(this) { leaveAll(it) } }
        }
    }

    @Synchronized
    private fun command(socket: Socket, current: Client?, command: JsonObject): Client? {
        val id = command["id"]?.jsonPrimitive?.longOrNull ?: 0
        fun reply(name: String, body: JsonObject) = send(socket, buildJsonObject { put("id", id); put(name, body) })
        fun error(code: Int, message: String) =
            send(socket, buildJsonObject { put("id", id); putJsonObject("error") { put("code", code); put("message", message) } })
        command["connect"]?.jsonObject?.let { connect ->
            val account = connectionTokens.remove(connect["token"]?.jsonPrimitive?.content)
                ?: return current.also { error(109, "token expired") }
            val client = Client(UUID.randomUUID().toString(), account.id, socket)
            clients[client.id] = client
            reply("connect", buildJsonObject { put("client", client.id); put("version", "0.0.0") })
            return client
        }
        val client = current ?: return null.also { error(101, "unauthorized") }
        val channel = command.values.filterIsInstance<JsonObject>().firstOrNull()?.get("channel")?.jsonPrimitive?.content.orEmpty()
        when {
            command.containsKey("subscribe") -> {
                val token = command["subscribe"]!!.jsonObject["token"]?.jsonPrimitive?.content
                if (channelTokens.remove(token) != (client.id to channel)) {
                    error(103, "permission denied")
                } else {
                    reply("subscribe", JsonObject(emptyMap()))
                    join(client, channel)
                }
            }
            command.containsKey("unsubscribe") -> {
                leave(client, channel)
                reply("unsubscribe", JsonObject(emptyMap()))
            }
            command.containsKey("presence") -> if (channel !in client.channels) error(103, "permission denied") else {
                reply("presence", buildJsonObject {
                    putJsonObject("presence") {
                        clients.values.filter { channel in it.channels }.forEach {
                            putJsonObject(it.id) { put("client", it.id); put("user", it.userId.toString()) }
                        }
                    }
                })
            }
            else -> error(104, "method not found")
        }
        return client
    }

    private fun join(client: Client, channel: String) {
        client.channels += channel
        push(client, channel, "join")
    }

    private fun leave(client: Client, channel: String) {
        if (client.channels.remove(channel)) push(client, channel, "leave")
    }

    private fun leaveAll(client: Client) {
        client.channels.toList().forEach { leave(client, it) }
        clients.remove(client.id)
    }

    /** Tells the channel's other subscribers that [client] joined or left it. */
    private fun push(client: Client, channel: String, kind: String) {
        val message = buildJsonObject {
            putJsonObject("push") {
                put("channel", channel)
                putJsonObject(kind) { putJsonObject("info") { put("client", client.id); put("user", client.userId.toString()) } }
            }
        }
        clients.values.filter { it !== client && channel in it.channels }.forEach { other ->
            other.socket?.let { runCatching { send(it, message) } }
        }
    }

    private fun readLine(input: InputStream): String {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0 || c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    /** One text frame's payload (frames from a client are masked); null once the client closes. */
    private fun readFrame(socket: Socket): String? {
        val input = socket.getInputStream()
        while (true) {
            val first = input.read()
            if (first < 0) return null
            val second = input.read()
            var length = (second and 0x7f).toLong()
            if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
            if (length == 127L) length = (0 until 8).fold(0L) { value, _ -> (value shl 8) or input.read().toLong() }
            val mask = if (second and 0x80 != 0) input.readNBytes(4) else ByteArray(4)
            val payload = input.readNBytes(length.toInt())
            for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            when (first and 0x0f) {
                1 -> return payload.decodeToString()
                8 -> {
                    writeFrame(socket.getOutputStream(), 0x88, payload)
                    return null
                }
                9 -> writeFrame(socket.getOutputStream(), 0x8a, payload)
            }
        }
    }

    private fun send(socket: Socket, message: JsonObject) = writeFrame(socket.getOutputStream(), 0x81, message.toString().toByteArray())

    private fun writeFrame(output: OutputStream, head: Int, payload: ByteArray) = synchronized(output) {
        output.write(head)
        when {
            payload.size < 126 -> output.write(payload.size)
            payload.size < 65536 -> { output.write(126); output.write(payload.size shr 8); output.write(payload.size and 0xff) }
            else -> { output.write(127); for (shift in 56 downTo 0 step 8) output.write(((payload.size.toLong() shr shift) and 0xff).toInt()) }
        }
        output.write(payload)
        output.flush()
    }

    private fun respond(exchange: HttpExchange, body: JsonObject, status: Int = 200) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() {
        server.close()
        synchronized(this) { clients.values.mapNotNull { it.socket }.forEach { runCatching { it.close() } } }
    }
}

// Stand-in for the cloud's real-time service (team presence), which can't be had: the connection
// token (`v1/centrifugo/token`) and the private channel tokens (`v1/centrifugo/subscribe`) beside
// [ApiServer], and a small WebSocket server on 127.0.0.1 speaking the real-time protocol's protobuf
// form as the Centrifugo client library sends it (length-delimited Command and Reply messages of the
// library's own Protocol classes in binary frames): connect, subscribe, unsubscribe, presence, join and
// leave pushes to the subscribers that asked for them, and a ping every 25 seconds. Each team has one
// channel, "$team:<team id>"; its presence is the clients subscribed to it, plus the other members'
// devices a test puts online with [online] (and [offline]). Everything is kept in memory.
package apiserver

import com.sun.net.httpserver.HttpExchange
import io.github.centrifugal.centrifuge.internal.protocol.Protocol
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.Timer
import java.util.UUID
import kotlin.concurrent.fixedRateTimer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.addJsonObject

/**
 * Serves team presence in two parts: HTTP routes on ApiServer hand out one-use connection tokens
 * and channel tokens tied to a client id, and a raw WebSocket loop turns each binary frame into
 * delimited Protocol.Command messages for command. A connect uses up its token and registers a
 * Client, and a subscribe must bring a token made for that client and channel. Join and leave
 * pushes reach only the other clients that asked for them. Clients put there by online have no
 * socket, so they show in presence but receive nothing. The instance monitor guards the shared
 * maps, and a lock on each socket's output stream keeps its frames whole.
 */
class RealtimeServer(api: ApiServer) : AutoCloseable {

    private class Client(val id: String, val userId: Int, val socket: Socket?) {
        val channels = mutableSetOf<String>()
        /** The channels whose joins and leaves this client asked to be told. */
        val joinLeave = mutableSetOf<String>()
    }

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val connectionTokens = mutableMapOf<String, ApiServer.Account>()
    private val channelTokens = mutableMapOf<String, Pair<String, String>>()
    private val clients = mutableMapOf<String, Client>()
    private val pings: Timer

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
        pings = fixedRateTimer("realtime-ping", true, PING * 1000L, PING * 1000L) {
            synchronized(this@RealtimeServer) { clients.values.mapNotNull { it.socket } }
                .forEach { runCatching { send(it, Protocol.Reply.getDefaultInstance()) } }
        }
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

    /** Closes the apps' connections, as a restart of the service would; their clients stay until each socket's end is read. */
    @Synchronized
    fun dropConnections() {
        clients.values.mapNotNull { it.socket }.forEach { runCatching { it.close() } }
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
            // Always answers with the protobuf subprotocol, whatever the client offered; a real
            // Centrifugo server also speaks the JSON form.
            socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n" +
                "Connection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\nSec-WebSocket-Protocol: centrifuge-protobuf\r\n\r\n").toByteArray())
            while (true) {
                val commands = ByteArrayInputStream(readFrame(socket) ?: break)
                while (true) {
                    client = command(socket, client, Protocol.Command.parseDelimitedFrom(commands) ?: break)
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
    private fun command(socket: Socket, current: Client?, command: Protocol.Command): Client? {
        fun reply(build: Protocol.Reply.Builder.() -> Unit) = send(socket, Protocol.Reply.newBuilder().setId(command.id).apply(build).build())
        fun error(code: Int, message: String) = reply { setError(Protocol.Error.newBuilder().setCode(code).setMessage(message)) }
        if (command.hasConnect()) {
            val account = connectionTokens.remove(command.connect.token)
                ?: return current.also { error(109, "token expired") }
            val client = Client(UUID.randomUUID().toString(), account.id, socket)
            clients[client.id] = client
            // Reports the fixed version "0.0.0", where a real Centrifugo server reports its own
            // version.
            reply { setConnect(Protocol.ConnectResult.newBuilder().setClient(client.id).setVersion("0.0.0").setPing(PING)) }
            return client
        }
        // An empty command answers a ping.
        if (command.id == 0) return current
        val client = current ?: return null.also { error(101, "unauthorized") }
        when {
            command.hasSubscribe() -> {
                val channel = command.subscribe.channel
                if (channelTokens.remove(command.subscribe.token) != (client.id to channel)) {
                    error(103, "permission denied")
                } else {
                    reply { setSubscribe(Protocol.SubscribeResult.getDefaultInstance()) }
                    if (command.subscribe.joinLeave) client.joinLeave += channel
                    join(client, channel)
                }
            }
            command.hasUnsubscribe() -> {
                leave(client, command.unsubscribe.channel)
                reply { setUnsubscribe(Protocol.UnsubscribeResult.getDefaultInstance()) }
            }
            command.hasPresence() -> if (command.presence.channel !in client.channels) error(103, "permission denied") else {
                reply {
                    setPresence(Protocol.PresenceResult.newBuilder().putAllPresence(
                        clients.values.filter { command.presence.channel in it.channels }.associate { it.id to info(it) }
                    ))
                }
            }
            else -> error(104, "method not found")
        }
        return client
    }

    private fun join(client: Client, channel: String) {
        client.channels += channel
        push(channel, client) { setJoin(Protocol.Join.newBuilder().setInfo(info(client))) }
    }

    private fun leave(client: Client, channel: String) {
        client.joinLeave -= channel
        if (client.channels.remove(channel)) push(channel, client) { setLeave(Protocol.Leave.newBuilder().setInfo(info(client))) }
    }

    private fun leaveAll(client: Client) {
        client.channels.toList().forEach { leave(client, it) }
        clients.remove(client.id)
    }

    private fun info(client: Client) = Protocol.ClientInfo.newBuilder().setClient(client.id).setUser(client.userId.toString()).build()

    /** Tells the channel's other subscribers that asked for joins and leaves that [client] joined or left it. */
    private fun push(channel: String, client: Client, build: Protocol.Push.Builder.() -> Unit) {
        val message = Protocol.Reply.newBuilder().setPush(Protocol.Push.newBuilder().setChannel(channel).apply(build)).build()
        clients.values.filter { it !== client && channel in it.joinLeave }.forEach { other ->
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

    /** One binary frame's payload (frames from a client are masked); null once the client closes. */
    private fun readFrame(socket: Socket): ByteArray? {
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
            // Only opcodes 2, 8 and 9 are acted on, so continuation and text frames are dropped
            // unread, where RFC 6455 has fragments reassembled into one message.
            when (first and 0x0f) {
                2 -> return payload
                8 -> {
                    writeFrame(socket.getOutputStream(), 0x88, payload)
                    return null
                }
                9 -> writeFrame(socket.getOutputStream(), 0x8a, payload)
            }
        }
    }

    private fun send(socket: Socket, reply: Protocol.Reply) =
        writeFrame(socket.getOutputStream(), 0x82, ByteArrayOutputStream().also { reply.writeDelimitedTo(it) }.toByteArray())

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
        pings.cancel()
        server.close()
        synchronized(this) { clients.values.mapNotNull { it.socket }.forEach { runCatching { it.close() } } }
    }

    private companion object {
        /** Seconds between the server's pings (the client drops a connection that misses them). */
        const val PING = 25
    }
}

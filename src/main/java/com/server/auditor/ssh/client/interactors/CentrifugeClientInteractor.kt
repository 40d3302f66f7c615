package com.server.auditor.ssh.client.interactors

import app.di.ServiceLocator
import app.pendinginvites.TeamMembersFetcher
import app.sync.CentrifugoTokenRepository
import app.sync.ChannelTokenRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The real-time channel to the cloud (team presence rooms). Once the account has the presence
 * feature, [connect] takes a connection token from the cloud API, opens the WebSocket that the
 * setting [REALTIME_URL_KEY] names, asks the API for the tokens of the team's private channels
 * (rooms) with the client id the connection got, subscribes to them and asks each for its presence.
 * The team members online in them (the other users, by the team's members list) go to the team
 * members cache's online list, which the settings' team row shows; joins and leaves update it.
 */
class CentrifugeClientInteractor {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val teamRooms = mutableSetOf<String>()
    /** The clients present in each room, with their user ids. */
    private val presence = mutableMapOf<String, MutableMap<String, Long>>()
    private val pendingRooms = mutableMapOf<Long, Pair<String, String>>()
    private var members = mapOf<Long, TeamMembersOnlineCacheRepository.TeamUser>()
    private var socket: WebSocket? = null
    private var clientId: String? = null
    /** The user the connection token was given for (the token's client id): not listed as online. */
    private var self: Long? = null
    private var commandId = 0L

    var foregroundReturns = 0
        private set

    /** Leaves the rooms of the team, as when the account leaves it. */
    @Synchronized
    fun clearTeamRooms() {
        teamRooms.forEach { send("unsubscribe", it) }
        teamRooms.clear()
        presence.clear()
        publish()
    }

    /** Forgets the team's channels, as after the team's deactivation. */
    fun reset() {
        clearTeamRooms()
    }

    /** Whether the channel for the team's presence is wanted (the account has the presence feature). */
    var isConnected = false
        private set

    @Synchronized
    fun connect() {
        isConnected = true
        if (socket == null) {
            open()
        } else if (teamRooms.isEmpty()) {
            clientId?.let { subscribeTeamRooms(it) }
        }
    }

    @Synchronized
    fun disconnect() {
        isConnected = false
        socket?.close(1000, null)
        closed()
    }

    @Synchronized
    fun onAppForeground() {
        foregroundReturns++
        if (isConnected && socket == null) {
            open()
        }
    }

    private fun open() {
        val url = TermiusStorage.getInstance().getPreferences().getString(REALTIME_URL_KEY, null) ?: return
        val tokens = CentrifugoTokenRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
        val opened = OkHttpClient().newWebSocket(Request.Builder().url(url).build(), Listener())
        socket = opened
        scope.launch {
            val result = tokens.fetchCentrifugoToken()
            synchronized(this@CentrifugeClientInteractor) {
                if (socket !== opened) {
                    opened.close(1000, null)
                } else if (result is CentrifugoTokenRepository.ConnectionTokenResult.Success) {
                    self = result.centrifugeToken.clientId
                    send("connect") { put("token", result.centrifugeToken.token) }
                } else {
                    socket?.close(1000, null)
                    closed()
                }
            }
        }
    }

    /** Asks the API for the team rooms' tokens, then subscribes to each room. */
    private fun subscribeTeamRooms(client: String) {
        val channels = ChannelTokenRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
        scope.launch {
            val result = channels.requestChannelTokens(client)
            if (result !is ChannelTokenRepository.ChannelTokenResult.Success) return@launch
            synchronized(this@CentrifugeClientInteractor) {
                if (clientId != client) return@launch
                result.channels.channels.forEach { room ->
                    pendingRooms[send("subscribe") { put("channel", room.channel); put("token", room.token) }] =
                        "subscribe" to room.channel
                }
            }
        }
    }

    private fun send(method: String, room: String) = send(method) { put("channel", room) }

    private fun send(method: String, params: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit): Long {
        val id = ++commandId
        socket?.send(buildJsonObject { put("id", id); putJsonObject(method, params) }.toString())
        return id
    }

    @Synchronized
    private fun receive(webSocket: WebSocket, reply: JsonObject) {
        if (webSocket != socket) return
        val push = reply["push"]?.jsonObject
        if (push != null) {
            val room = push["channel"]?.jsonPrimitive?.content ?: return
            push["join"]?.jsonObject?.get("info")?.jsonObject?.let { present(room, it) }
            push["leave"]?.jsonObject?.get("info")?.jsonObject?.let { info ->
                presence[room]?.remove(info["client"]?.jsonPrimitive?.content)
            }
            publish()
            return
        }
        if (reply["error"] != null) {
            pendingRooms.remove(reply["id"]?.jsonPrimitive?.longOrNull)
            return
        }
        reply["connect"]?.jsonObject?.let { connected ->
            val client = connected["client"]?.jsonPrimitive?.content ?: return
            clientId = client
            subscribeTeamRooms(client)
            return
        }
        val (method, room) = pendingRooms.remove(reply["id"]?.jsonPrimitive?.longOrNull) ?: return
        if (method == "subscribe") {
            teamRooms += room
            pendingRooms[send("presence", room)] = "presence" to room
        } else if (room in teamRooms) {
            presence[room] = mutableMapOf()
            reply["presence"]?.jsonObject?.get("presence")?.jsonObject?.values?.forEach { present(room, it.jsonObject) }
            publish()
        }
    }

    private fun present(room: String, info: JsonObject) {
        val client = info["client"]?.jsonPrimitive?.content ?: return
        val user = info["user"]?.jsonPrimitive?.content?.toLongOrNull() ?: return
        presence.getOrPut(room) { mutableMapOf() }[client] = user
    }

    /** Posts the other users online in the team rooms, named as the team's members list names them. */
    private fun publish() {
        val users = presence.values.flatMap { it.values }.filter { it != self }.distinct()
        if (users.isEmpty()) {
            ServiceLocator.teamMembersCache.onlineMembers.postValue(emptyList())
            return
        }
        val known = members
        scope.launch {
            var named = known
            if (users.any { it !in named }) {
                val result = TeamMembersFetcher(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher).fetchTeamMembers()
                if (result is TeamMembersFetcher.TeamMembersResult.Success) {
                    named = result.inviteResponse.results.associate {
                        it.userId to TeamMembersOnlineCacheRepository.TeamUser(it.userId, it.email, it.fullName.orEmpty())
                    }
                    synchronized(this@CentrifugeClientInteractor) { members = named }
                }
            }
            ServiceLocator.teamMembersCache.onlineMembers.postValue(users.mapNotNull { named[it] })
        }
    }

    private fun closed() {
        socket = null
        clientId = null
        self = null
        teamRooms.clear()
        pendingRooms.clear()
        presence.clear()
        members = emptyMap()
        publish()
    }

    private inner class Listener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            text.lines().filter { it.isNotBlank() }.forEach {
                receive(webSocket, ServiceLocator.jsonDefault.parseToJsonElement(it).jsonObject)
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@CentrifugeClientInteractor) {
                if (webSocket == socket) closed()
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@CentrifugeClientInteractor) {
                if (webSocket == socket) closed()
            }
        }
    }

    companion object {
        /** The setting that holds the real-time service's WebSocket address. */
        const val REALTIME_URL_KEY = "realtime_url"
    }
}

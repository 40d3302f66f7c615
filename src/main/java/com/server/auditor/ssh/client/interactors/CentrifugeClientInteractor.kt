package com.server.auditor.ssh.client.interactors

import app.di.ServiceLocator
import app.pendinginvites.TeamMembersFetcher
import app.sync.CentrifugoTokenRepository
import app.sync.ChannelTokenRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ClientInfo
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.ConnectingEvent
import io.github.centrifugal.centrifuge.ConnectionTokenEvent
import io.github.centrifugal.centrifuge.ConnectionTokenGetter
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.JoinEvent
import io.github.centrifugal.centrifuge.LeaveEvent
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.SubscribedEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.SubscriptionOptions
import io.github.centrifugal.centrifuge.TokenCallback
import io.github.centrifugal.centrifuge.UnsubscribedEvent
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The real-time channel to the cloud (team presence rooms), over the Centrifugo client library.
 * Once the account has the presence feature, [connect] opens the library's [Client] at the address
 * that the setting [REALTIME_URL_KEY] names; the client takes its connection token from the cloud
 * API ([CentrifugoTokenRepository]). Once connected, the tokens of the team's private channels
 * (rooms) are asked with the client id the connection got ([ChannelTokenRepository]), each room is
 * subscribed with its token and asked for its presence. The team members online in them (the other
 * users, by the team's members list) go to the team members cache's online list, which the
 * settings' team row shows; joins and leaves update it.
 */
class CentrifugeClientInteractor {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val teamRooms = mutableSetOf<String>()
    /** The clients present in each room, with their user ids. */
    private val presence = mutableMapOf<String, MutableMap<String, Long>>()
    private var members = mapOf<Long, TeamMembersOnlineCacheRepository.TeamUser>()
    /** The number of the latest [publish]: only its list is posted. */
    private var published = 0
    private var client: Client? = null
    private var clientId: String? = null
    /** The user the connection token was given for (the token's client id): not listed as online. */
    private var self: Long? = null

    var foregroundReturns = 0
        private set

    /** Leaves the rooms of the team, as when the account leaves it. */
    @Synchronized
    fun clearTeamRooms() {
        client?.let { current -> teamRooms.forEach { room -> current.getSubscription(room)?.let { current.removeSubscription(it) } } }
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
        val current = client
        if (current == null) {
            open()
        } else if (teamRooms.isEmpty()) {
            clientId?.let { subscribeTeamRooms(current, it) }
        }
    }

    @Synchronized
    fun disconnect() {
        isConnected = false
        closed()
    }

    @Synchronized
    fun onAppForeground() {
        foregroundReturns++
        if (isConnected && client == null) {
            open()
        }
    }

    private fun open() {
        val url = TermiusStorage.getInstance().getPreferences().getString(REALTIME_URL_KEY, null) ?: return
        val options = Options()
        options.tokenGetter = ConnectionTokens()
        client = Client(url, options, Listener()).also { it.connect() }
    }

    /** Asks the API for the team rooms' tokens, then subscribes to each room with its token. */
    private fun subscribeTeamRooms(current: Client, id: String) {
        val channels = ChannelTokenRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
        scope.launch {
            val result = channels.requestChannelTokens(id)
            if (result !is ChannelTokenRepository.ChannelTokenResult.Success) return@launch
            synchronized(this@CentrifugeClientInteractor) {
                if (client !== current || clientId != id) return@launch
                result.channels.channels.forEach { room ->
                    current.getSubscription(room.channel)?.let { current.removeSubscription(it) }
                    val options = SubscriptionOptions()
                    options.token = room.token
                    options.isJoinLeave = true
                    current.newSubscription(room.channel, options, RoomListener()).subscribe()
                    teamRooms += room.channel
                }
            }
        }
    }

    /** Whether [subscription] is one of the current client's rooms. */
    private fun isCurrent(subscription: Subscription) =
        subscription.channel in teamRooms && client?.getSubscription(subscription.channel) === subscription

    private fun present(room: String, info: ClientInfo) {
        val user = info.user.toLongOrNull() ?: return
        presence.getOrPut(room) { mutableMapOf() }[info.client] = user
    }

    /** Posts the other users online in the team rooms, named as the team's members list names them. */
    private fun publish() {
        val generation = ++published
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
            synchronized(this@CentrifugeClientInteractor) {
                if (generation == published) ServiceLocator.teamMembersCache.onlineMembers.postValue(users.mapNotNull { named[it] })
            }
        }
    }

    private fun closed() {
        client?.close(0)
        client = null
        clientId = null
        self = null
        teamRooms.clear()
        presence.clear()
        members = emptyMap()
        publish()
    }

    /** The connection token from the cloud API; an account without the right gets none (the client stops). */
    private inner class ConnectionTokens : ConnectionTokenGetter() {
        override fun getConnectionToken(event: ConnectionTokenEvent, callback: TokenCallback) {
            val tokens = CentrifugoTokenRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
            scope.launch {
                when (val result = tokens.fetchCentrifugoToken()) {
                    is CentrifugoTokenRepository.ConnectionTokenResult.Success -> {
                        synchronized(this@CentrifugeClientInteractor) { self = result.centrifugeToken.clientId }
                        callback.Done(null, result.centrifugeToken.token)
                    }
                    CentrifugoTokenRepository.ConnectionTokenResult.NoPermissions,
                    CentrifugoTokenRepository.ConnectionTokenResult.Unauthorized -> callback.Done(null, "")
                    else -> callback.Done(IOException(result.toString()), null)
                }
            }
        }
    }

    private inner class Listener : EventListener() {
        override fun onConnected(client: Client, event: ConnectedEvent) {
            synchronized(this@CentrifugeClientInteractor) {
                if (client !== this@CentrifugeClientInteractor.client) return
                // A new connection has a new client id: the rooms are subscribed again with tokens for it.
                teamRooms.forEach { room -> client.getSubscription(room)?.let { client.removeSubscription(it) } }
                teamRooms.clear()
                clientId = event.client
                subscribeTeamRooms(client, event.client)
            }
        }

        override fun onConnecting(client: Client, event: ConnectingEvent) {
            synchronized(this@CentrifugeClientInteractor) {
                if (client !== this@CentrifugeClientInteractor.client || presence.isEmpty()) return
                presence.clear()
                publish()
            }
        }

        override fun onDisconnected(client: Client, event: DisconnectedEvent) {
            synchronized(this@CentrifugeClientInteractor) {
                if (client === this@CentrifugeClientInteractor.client) closed()
            }
        }
    }

    private inner class RoomListener : SubscriptionEventListener() {
        override fun onSubscribed(sub: Subscription, event: SubscribedEvent) {
            sub.presence { error, result ->
                synchronized(this@CentrifugeClientInteractor) {
                    if (error != null || !isCurrent(sub)) return@presence
                    presence[sub.channel] = mutableMapOf()
                    result.clients.values.forEach { present(sub.channel, it) }
                    publish()
                }
            }
        }

        override fun onJoin(sub: Subscription, event: JoinEvent) {
            synchronized(this@CentrifugeClientInteractor) {
                if (!isCurrent(sub)) return
                present(sub.channel, event.info)
                publish()
            }
        }

        override fun onLeave(sub: Subscription, event: LeaveEvent) {
            synchronized(this@CentrifugeClientInteractor) {
                if (!isCurrent(sub)) return
                presence[sub.channel]?.remove(event.info.client)
                publish()
            }
        }

        override fun onUnsubscribed(sub: Subscription, event: UnsubscribedEvent) {
            synchronized(this@CentrifugeClientInteractor) {
                // Only a room the server unsubscribed: a room this client removed may have a successor.
                if (isCurrent(sub) && presence.remove(sub.channel) != null) publish()
            }
        }
    }

    companion object {
        /** The setting that holds the real-time service's WebSocket address. */
        const val REALTIME_URL_KEY = "realtime_url"
    }
}

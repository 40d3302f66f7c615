/*
 * Tests presence against in-process API, team and realtime servers. signIn gives the account team
 * 5, the show_presence_effect feature, personal keys and sync, and resets a pending post in the
 * shared members cache. The first test drives the UI: it reports the network as connected, opens
 * settings and reads the visible texts of the team row. The second test skips the UI: it connects
 * the hosts interactor directly and watches the cache's online LiveData. realtime.online and
 * realtime.offline change who is present, and idleUntil waits for each change to reach the main
 * looper. signOut disconnects first and then clears static singletons by reflection, so the next
 * test builds fresh ones.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.LiveData
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import apiserver.ApiServer
import apiserver.RealtimeServer
import apiserver.TeamServer
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceLocator
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.CentrifugeClientInteractor
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.widget.TeamOnlineWidgetPreference
import com.valmenex.termius.libtermius.crypto.Utils
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Online presence: an account whose plan shows the team's presence joins the team's room once
 * the profile sync (the network returning) grants it; the settings' team row then shows the other
 * members online, by their initials and count; a member who comes online later joins them, and the row
 * hides once all have left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SeeTeamMembersOnlineTest {

    /**
     * No activity is launched by the rule; ActivityScenario supplies it, and the rule only finds
     * Compose nodes in it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val api = ApiServer()
    private val team = TeamServer(api)
    /**
     * The realtime server shares the API server's accounts, so realtime.online takes the accounts
     * created there.
     */
    private val realtime = RealtimeServer(api)
    private val storage = TermiusStorage.getInstance()

    @Before
    fun signIn() {
        // Both URLs are committed synchronously before anything reads them.
        storage.preferences.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl)
            .putString(CentrifugeClientInteractor.REALTIME_URL_KEY, realtime.url)
            .commit()
        val account = api.createAccount("ann@example.com")
        // The team id 5 is the same number the tests pass to realtime.online, and members_count 3
        // matches the three members each test lists.
        account.team = buildJsonObject {
            put("id", 5); put("owner", "ann@example.com"); put("owner_id", account.id); put("is_owner", true)
            put("members_count", 3); put("slots_count", 5); put("name", "Ops")
        }
        account.authorizedFeatures = buildJsonObject { put("show_presence_effect", true) }
        // Unlike a literal pair, the account's own salt and hmacSalt are stored here.
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val pair = Utils.generateKeyPair()
        // The new key pair is sealed with a freshly generated encryption key; the public key, the
        // private key and the sealed form are stored together.
        val sealed = KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey())
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, sealed)
        storage.setSyncEnabled(true)
        // isInitialized guards the WorkManager setup, so it runs only once for all the tests in
        // one process.
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(RuntimeEnvironment.getApplication())
        app.sessionlogs.upload.BookmarksSyncScheduler.setInstance(null)
        // The app-wide members cache outlives each test: a post to its online list that an earlier test's end
        // dropped from the main looper leaves the list waiting for it, and every later post waits behind it.
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        // Writing LiveData's NOT_SET sentinel into mPendingData makes the next postValue treat
        // nothing as queued and schedule its own dispatch.
        pending.set(ServiceLocator.teamMembersCache.onlineMembers, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
    }

    @After
    fun signOut() {
        // Disconnect and idle while the servers are still up, so the disconnect work queued on the
        // main looper runs before the servers close.
        ServiceLocator.hostsInteractor.disconnect()
        ShadowLooper.idleMainLooper()
        storage.setApiKey(null)
        realtime.close()
        api.close()
        // The database helper, service container and host repository are static singletons;
        // nulling them makes the next test create new ones.
        com.server.auditor.ssh.client.database.SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.di.ServiceContainer.reset()
        app.connections.HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.sessionlogs.resetSessionLogsDatabase()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /**
     * Gathers the texts of visible TextViews in depth-first pre-order. Only each view's own
     * visibility is checked, so a visible text inside a hidden parent is still collected.
     */
    private fun texts(view: View): List<String> =
        (if (view is TextView && view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun settingsTeamRowShowsTheMembersOnline() {
        // The signed-in account is one of the three members, but only another member is online
        // before launch.
        val bob = api.createAccount("bob@example.com")
        val carol = api.createAccount("carol@example.com")
        val ann = api.account("ann@example.com")!!
        team.members["ann@example.com"] = listOf(
            Triple(ann.id.toLong(), "ann@example.com", "Ann Lee"),
            Triple(bob.id.toLong(), "bob@example.com", "Bob Stone"),
            Triple(carol.id.toLong(), "carol@example.com", "Carol King"),
        )
        realtime.online(bob, 5)

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val context = RuntimeEnvironment.getApplication()
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Reporting a connected Wi-Fi network and broadcasting CONNECTIVITY_ACTION is the
            // network return that starts the profile sync.
            shadowOf(connectivity).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
            )
            context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.waitForIdle()
            lateinit var settings: SettingsFragment
            // single() fails unless exactly one SettingsFragment is attached.
            scenario.onActivity { settings = it.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single() }
            fun row() = settings.findPreference<TeamOnlineWidgetPreference>("team_online")!!
            // dropWhile removes every text before the row title, so take(n) reads the title, then
            // the count, then the initials in order.
            fun shown(): List<String> = texts(settings.listView).filter { it.isNotBlank() }.dropWhile { it != "Team online" }
            idleUntil { row().isVisible && shown().contains("BS") }
            // The count is 1 with three members, because the signed-in account does not count
            // itself.
            assertEquals(listOf("Team online", "1", "BS"), shown().take(3))

            realtime.online(carol, 5)
            idleUntil { shown().contains("CK") }
            // A second member online raises the count to 2 and adds their initials after the
            // first.
            assertEquals(listOf("Team online", "2", "BS", "CK"), shown().take(4))

            // The row shows only while others are online: it hides once both have left.
            realtime.offline(bob)
            idleUntil { !shown().contains("BS") }
            assertEquals(listOf("Team online", "1", "CK"), shown().take(3))
            realtime.offline(carol)
            // With no other member online, the whole row hides instead of showing a zero count.
            idleUntil { !row().isVisible }
        }
    }

    /** After the service drops the connection, the client reconnects and subscribes the room again with new tokens. */
    @Test
    fun presenceReturnsAfterTheConnectionDrops() {
        val bob = api.createAccount("bob@example.com")
        val carol = api.createAccount("carol@example.com")
        val ann = api.account("ann@example.com")!!
        team.members["ann@example.com"] = listOf(
            Triple(ann.id.toLong(), "ann@example.com", "Ann Lee"),
            Triple(bob.id.toLong(), "bob@example.com", "Bob Stone"),
            Triple(carol.id.toLong(), "carol@example.com", "Carol King"),
        )
        realtime.online(bob, 5)
        // Connecting the interactor directly starts presence without opening any screen.
        ServiceLocator.hostsInteractor.connect()
        val online = ServiceLocator.teamMembersCache.onlineMembers
        // Only the other online member appears in the cache; the signed-in account does not.
        idleUntil { online.value?.map { it.username } == listOf("bob@example.com") }

        // Presence changes while the connection is down, so the update to the second member can
        // only arrive after the client reconnects and subscribes again.
        realtime.dropConnections()
        realtime.offline(bob)
        realtime.online(carol, 5)
        idleUntil { online.value?.map { it.username } == listOf("carol@example.com") }
    }
}
